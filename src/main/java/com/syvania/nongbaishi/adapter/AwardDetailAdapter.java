package com.syvania.nongbaishi.adapter;

import android.content.Context;

import com.syvania.nongbaishi.R;
import com.syvania.nongbaishi.base.ListBaseAdapter;
import com.syvania.nongbaishi.base.SuperViewHolder;
import com.syvania.nongbaishi.entity.AwardDetailBean;

public class AwardDetailAdapter extends ListBaseAdapter<AwardDetailBean> {
    public AwardDetailAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_award_detail_list;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {

    }
}
