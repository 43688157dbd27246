/*
 * Binds each open demand into a grab-order row showing start time, age, type, distance, address,
 * an offer button and an "invited" badge. When is_offer is 0 the button turns green and launches
 * ReportMoneyActivity with the demand's id, number and start and stop times as extras. Any other
 * value greys the button out and drops its listener. The hosting context must be a
 * SupplierActivity, because the click casts mContext to it for the slide animation.
 */
package com.syvania.nongbaishi.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.syvania.nongbaishi.R;
import com.syvania.nongbaishi.base.ListBaseAdapter;
import com.syvania.nongbaishi.base.SuperViewHolder;
import com.syvania.nongbaishi.entity.DemandGrabBean;
import com.syvania.nongbaishi.ui.supplier.ReportMoneyActivity;
import com.syvania.nongbaishi.ui.supplier.SupplierActivity;
import com.syvania.nongbaishi.widget.SuperTextView;

public class GrabOrderAdapter extends ListBaseAdapter<DemandGrabBean.ListBean> {
    public GrabOrderAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_grab_order;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        holder.setText(R.id.tv_start_date, "开工时间：" + mDataList.get(position).getStart_time());
        holder.setText(R.id.tv_time_ago, mDataList.get(position).getTime_show());
        holder.setText(R.id.tv_demand_type, mDataList.get(position).getDemand_type());
        holder.setText(R.id.tv_distance, mDataList.get(position).getDistance());
        holder.setText(R.id.tv_address, mDataList.get(position).getAddress_show());
        int is_offer = mDataList.get(position).getIs_offer();
        SuperTextView tv_baojia = (SuperTextView)holder.getView(R.id.tv_baojia);
        // Only 0 counts as "not yet offered"; every other value, including unexpected ones, takes
        // the greyed-out branch.
        if (is_offer == 0) {
            tv_baojia.setText("立即报价");
            tv_baojia.setSolid(Color.parseColor("#4DB44C"));
            holder.getView(R.id.tv_baojia).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, ReportMoneyActivity.class);
                    intent.putExtra("demand_id", mDataList.get(position).getDemand_id());
                    intent.putExtra("demand_no", mDataList.get(position).getDemand_no());
                    intent.putExtra("start_time", mDataList.get(position).getStart_time());
                    intent.putExtra("stop_time", mDataList.get(position).getStop_time());
                    mContext.startActivity(intent);
                    ((SupplierActivity) mContext).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }
            });
        } else {
            // Clearing the listener matters because a recycled holder would otherwise keep the
            // launch listener bound for an earlier row.
            holder.getView(R.id.tv_baojia).setOnClickListener(null);
            tv_baojia.setSolid(Color.parseColor("#cccccc"));
            tv_baojia.setText("已报价");
        }
        // Visibility is set in both branches so a reused row never keeps a stale VISIBLE badge;
        // GONE also frees the badge's space in the layout.
        if (mDataList.get(position).getIs_invited()==1){
            holder.getView(R.id.tv_have_invited).setVisibility(View.VISIBLE);
        }else {
            holder.getView(R.id.tv_have_invited).setVisibility(View.GONE);
        }
    }
}
