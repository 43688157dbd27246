package com.syvania.nongbaishi.adapter;

import android.content.Context;

import com.syvania.nongbaishi.R;
import com.syvania.nongbaishi.base.ListBaseAdapter;
import com.syvania.nongbaishi.base.SuperViewHolder;
import com.syvania.nongbaishi.entity.BankListBean;

public class BankListAdapter extends ListBaseAdapter<BankListBean> {
    public BankListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_bank_list;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {

    }
}
