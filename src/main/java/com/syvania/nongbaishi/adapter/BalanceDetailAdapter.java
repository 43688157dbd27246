package com.syvania.nongbaishi.adapter;

import android.content.Context;

import com.syvania.nongbaishi.R;
import com.syvania.nongbaishi.base.ListBaseAdapter;
import com.syvania.nongbaishi.base.SuperViewHolder;
import com.syvania.nongbaishi.entity.BalanceDetailBean;

public class BalanceDetailAdapter extends ListBaseAdapter<BalanceDetailBean> {
    public BalanceDetailAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_balance_detail_list;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {

    }
}
