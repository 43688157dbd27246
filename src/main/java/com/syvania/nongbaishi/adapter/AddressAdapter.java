package com.syvania.nongbaishi.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.syvania.nongbaishi.R;
import com.syvania.nongbaishi.base.ListBaseAdapter;
import com.syvania.nongbaishi.base.SuperViewHolder;
import com.syvania.nongbaishi.entity.AddressListBean;
import com.syvania.nongbaishi.ui.demand.AddressActivity;
import com.syvania.nongbaishi.utils.common.Utils;

import org.simple.eventbus.EventBus;

/**
 * 地址列表Adapter. Delete and set-default post the row's address_id under the tags
 * "del_address" and "default_address", which AddressActivity subscribes to; a row click
 * (edit) is handled by AddressActivity.
 */
public class AddressAdapter extends ListBaseAdapter<AddressListBean.ListBean> {

    public AddressAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_address_list;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        AddressListBean.ListBean bean = mDataList.get(position);
        holder.setText(R.id.tv_address, Utils.formatCity(bean.getProvince()) + bean.getCity() + bean.getArea() + bean.getAddress());
        ImageView ivChecked = holder.getView(R.id.iv_checked);
        if (TextUtils.equals(AddressActivity.mDefault_address_id, bean.getAddress_id())) {
            ivChecked.setImageResource(R.drawable.ic_recharge_chekced);
        } else {
            ivChecked.setImageResource(R.drawable.ic_common_uncheked);
        }
        holder.getView(R.id.tv_del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(mDataList.get(position).getAddress_id(), "del_address");
            }
        });
        holder.getView(R.id.layout_default).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(mDataList.get(position).getAddress_id(), "default_address");
            }
        });
    }
}
