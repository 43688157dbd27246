/*
 * ListView adapter for an order's schedule entries, where each row shows the tag name, added time
 * and memo. getView inflates item_progress_list only when no recycled view is offered. It then
 * creates a ButterKnife-bound ViewHolder and stores it as the view's tag, so later calls reuse the
 * lookups instead of searching by id again.
 */
package com.syvania.nongbaishi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.syvania.nongbaishi.R;
import com.syvania.nongbaishi.entity.OrderInfoProjectBean;

import java.util.List;

public class ProgressAdapter extends BaseAdapter {
    private Context mContext;
    private List<OrderInfoProjectBean.OrderBean.ScheduleBean> mScheduleBeans;

    /**
     * The list is held by reference, and getCount calls size() on it, so a null list makes the
     * ListView throw when it first asks for the count.
     */
    public ProgressAdapter(Context mContext, List<OrderInfoProjectBean.OrderBean.ScheduleBean> scheduleBeans) {
        this.mContext = mContext;
        mScheduleBeans = scheduleBeans;
    }

    @Override
    public int getCount() {
        return mScheduleBeans.size();
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids do not follow an entry when the list is reordered.
        return position;
    }

    @Override
    public Object getItem(int position) {
        return mScheduleBeans.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder=null;
        if(convertView==null){
            // Inflating with a null root drops the root layout params declared in
            // item_progress_list; the ListView supplies default params instead.
            convertView= LayoutInflater.from(mContext).inflate(R.layout.item_progress_list,null);
            holder=new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder=(ViewHolder)convertView.getTag();
        }
        holder.mTvProgressTitle.setText(mScheduleBeans.get(position).getTag_name());
        holder.mTvProgressDate.setText(mScheduleBeans.get(position).getAdded_time());
        holder.mTvProgressPrice.setText(mScheduleBeans.get(position).getMemo());
        return convertView;
    }
    static class ViewHolder {
        TextView mTvProgressTitle;
        TextView mTvProgressDate;
        TextView mTvProgressPrice;

        ViewHolder(View view) {
            // ButterKnife.bind resolves to ProgressAdapter$ViewHolder_ViewBinding, which assigns
            // the three fields directly. The fields must therefore stay non-private.
            ButterKnife.bind(this, view);
        }
    }
}
