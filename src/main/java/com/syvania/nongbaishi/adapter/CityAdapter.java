/*
 * Feeds a city list to a list view, with an optional letter header above the first city of each
 * initial, and indexes sections by those initials. Section numbers here are the char codes of each
 * city's first letter, not indexes into getSections. getView uses getSectionForPosition and
 * getPositionForSection together to decide whether a row starts its letter group. A header appears
 * only at a letter's first occurrence, so grouped headers need rows ordered by first letter.
 */
package com.syvania.nongbaishi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.syvania.nongbaishi.R;
import com.syvania.nongbaishi.entity.CityListBean;

import java.util.List;

/**
 * 类描述：城市列表适配器
 */
public class CityAdapter extends BaseAdapter implements SectionIndexer {

    private Context mContext;
    private List<CityListBean> mCityListBeanListBeen;

    //是否显示字母
    private boolean mIsShowLetter;

    public CityAdapter(Context context, List<CityListBean> cityListBeanListBeen, boolean isShowLetter) {
        this.mContext = context;
        this.mCityListBeanListBeen = cityListBeanListBeen;
        this.mIsShowLetter = isShowLetter;
    }

    /**
     * 根据ListView的当前位置获取分类的首字母的Char ascii值
     */
    @Override
    public int getSectionForPosition(int position) {
        // Returns the first character as an int, e.g. first letter 'B' gives 66.
        return mCityListBeanListBeen.get(position).getFirstLetter().charAt(0);
    }

    /**
     * 根据分类的首字母Char Ascii 值获取其第一次出现该首字母的位置
     */
    @Override
    public int getPositionForSection(int sectionIndex) {
        // Scans linearly for the first row whose first letter has this code, returning -1 if none
        // does; with letters B, B, C, code 66 returns 0 and code 67 returns 2.
        for (int i = 0; i < getCount(); i++) {
            CityListBean cityListBean = mCityListBeanListBeen.get(i);
            char firstLetter = cityListBean.getFirstLetter().charAt(0);
            if (firstLetter == sectionIndex) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public Object[] getSections() {
        // 27 labels: A to Z, then '#'.
        String letters = "A,B,C,D,E,F,G,H,I,J,K,L,M,N,O,P,Q,R,S,T,U,V,W,X,Y,Z,#";
        return letters.split(",");
    }

    @Override
    public int getCount() {
        return mCityListBeanListBeen.size();
    }

    @Override
    public Object getItem(int position) {
        return mCityListBeanListBeen.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view;
        ViewHolder holder;
        if (convertView == null) {
            // Inflates only when no recycled view is supplied, and stores the holder as the tag so
            // that recycled views skip the id lookups.
            view = LayoutInflater.from(mContext).inflate(R.layout.item_city_list, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }

        holder.mTvCityName.setText(mCityListBeanListBeen.get(position).getName());

        // 只在该首字母第一次出现的位置显示字母标题
        if (mIsShowLetter) {
            // The header shows when this row is the first with its letter: with letters B, B, C,
            // rows 0 and 2 show it and row 1 hides it. Every branch sets visibility because the
            // view may come from a header row.
            if (position == getPositionForSection(getSectionForPosition(position))) {
                holder.mLayoutCityLetter.setVisibility(View.VISIBLE);
                holder.mLayoutCityLetter.setText(mCityListBeanListBeen.get(position).getFirstLetter());
            } else {
                holder.mLayoutCityLetter.setVisibility(View.GONE);
            }
        } else {
            holder.mLayoutCityLetter.setVisibility(View.GONE);
        }
        return view;
    }

    static class ViewHolder {
        TextView mLayoutCityLetter;
        TextView mTvCityName;

        /**
         * ButterKnife.bind fills both TextView fields from the row view by id.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
