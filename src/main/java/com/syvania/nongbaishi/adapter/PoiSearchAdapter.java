package com.syvania.nongbaishi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.syvania.nongbaishi.R;

import java.util.List;

/**
 * 地图选点的 POI 搜索结果列表适配器: 每行显示名称和地址
 */
public class PoiSearchAdapter extends BaseAdapter {

    private Context mContext;
    private List<PoiItem> mPoiItems;

    public PoiSearchAdapter(Context context, List<PoiItem> poiItems) {
        this.mContext = context;
        this.mPoiItems = poiItems;
    }

    @Override
    public int getCount() {
        // MapChooseActivity also hands over a null result list.
        return mPoiItems == null ? 0 : mPoiItems.size();
    }

    @Override
    public Object getItem(int position) {
        return mPoiItems.get(position);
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
            view = LayoutInflater.from(mContext).inflate(R.layout.item_poi_search, null);
            holder = new ViewHolder();
            holder.mTvTitle = (TextView) view.findViewById(R.id.tv_title);
            holder.mTvAddress = (TextView) view.findViewById(R.id.tv_address);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }
        PoiItem item = mPoiItems.get(position);
        holder.mTvTitle.setText(item.getTitle());
        holder.mTvAddress.setText(item.getSnippet());
        return view;
    }

    static class ViewHolder {
        TextView mTvTitle;
        TextView mTvAddress;
    }
}
