package com.syvania.nongbaishi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.syvania.nongbaishi.R;

import java.util.List;

/**
 * 公益详情的爱心人士列表适配器
 */
public class PersonHelperAdapter extends BaseAdapter {

    private Context mContext;
    private List<String> mList;

    public PersonHelperAdapter(Context context, List<String> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        ViewHolder holder;
        if (convertView == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_person_helper, null);
            holder = new ViewHolder();
            holder.mTvName = (TextView) view.findViewById(R.id.tv_name);
            holder.mTvMoney = (TextView) view.findViewById(R.id.tv_money);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }
        holder.mTvName.setText("爱心人士" + mList.get(position));
        holder.mTvMoney.setText("捐助");
        return view;
    }

    static class ViewHolder {
        TextView mTvName;
        TextView mTvMoney;
    }
}
