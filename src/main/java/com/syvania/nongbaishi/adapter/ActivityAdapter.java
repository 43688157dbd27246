package com.syvania.nongbaishi.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.syvania.nongbaishi.R;
import com.syvania.nongbaishi.base.ListBaseAdapter;
import com.syvania.nongbaishi.base.SuperViewHolder;
import com.syvania.nongbaishi.entity.ActivityBean;

/**
 * 活动列表 Adapter. ActivityBean has no fields, so every row shows the same static content.
 */
public class ActivityAdapter extends ListBaseAdapter<ActivityBean> {
    public ActivityAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_activity_list;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        ImageView iv_logo = (ImageView) holder.getView(R.id.iv_activity_logo);
        iv_logo.setImageResource(R.mipmap.ic_launcher);
        holder.setText(R.id.tv_activity_title, "农业服务季，下单享优惠");
        holder.setText(R.id.tv_desc, "活动期间发布需求并完成订单即可参与");
    }
}
