/*
 * Fills each service-history row with the contractor name, the project number after a "单号：" label,
 * and the display time from ServiceHistoryBean.ListBean.
 */
package com.syvania.nongbaishi.adapter;

import android.content.Context;

import com.syvania.nongbaishi.R;
import com.syvania.nongbaishi.base.ListBaseAdapter;
import com.syvania.nongbaishi.base.SuperViewHolder;
import com.syvania.nongbaishi.entity.ServiceHistoryBean;

/**
 * 服务记录Adapter
 *
 */

public class ServiceHistoryAdapter extends ListBaseAdapter<ServiceHistoryBean.ListBean> {

    public ServiceHistoryAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_service_history;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        // Values are shown exactly as the bean returns them. No null or format handling is done
        // here.
        holder.setText(R.id.tv_name, mDataList.get(position).getConstractor_name());
        holder.setText(R.id.tv_no, "单号：" + mDataList.get(position).getProject_no());
        holder.setText(R.id.tv_date, mDataList.get(position).getTime_show());


    }

}
