package com.syvania.nongbaishi.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.syvania.nongbaishi.R;
import com.syvania.nongbaishi.base.ListBaseAdapter;
import com.syvania.nongbaishi.base.SuperViewHolder;
import com.syvania.nongbaishi.entity.COrderListBean;
import com.syvania.nongbaishi.widget.SuperTextView;

/**
 * 供应商“已报价”订单 Adapter. It shares the grab-order row; a row click is handled by
 * COrderListFragment, which opens DemandOrderDetailActivity.
 */
public class COfferOrderAdapter extends ListBaseAdapter<COrderListBean.OfferBean> {
    public COfferOrderAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_grab_order;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        holder.setText(R.id.tv_start_date, "开工时间：" + mDataList.get(position).getStart_time());
        holder.setText(R.id.tv_time_ago, mDataList.get(position).getTime_show());
        holder.setText(R.id.tv_demand_type, mDataList.get(position).getDemand_type());
        holder.setText(R.id.tv_address, mDataList.get(position).getAddress_show());
        holder.getView(R.id.tv_distance).setVisibility(View.GONE);
        holder.getView(R.id.tv_have_invited).setVisibility(View.GONE);
        SuperTextView tv_baojia = (SuperTextView) holder.getView(R.id.tv_baojia);
        tv_baojia.setSolid(Color.parseColor("#cccccc"));
        tv_baojia.setText("已报价");
    }
}
