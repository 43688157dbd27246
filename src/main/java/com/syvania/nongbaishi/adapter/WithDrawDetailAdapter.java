/*
 * Supplies the row layout item_with_draw_detail for withdrawal records. No record data is bound,
 * so each row shows the layout exactly as it is inflated.
 */
package com.syvania.nongbaishi.adapter;

import android.content.Context;

import com.syvania.nongbaishi.R;
import com.syvania.nongbaishi.base.ListBaseAdapter;
import com.syvania.nongbaishi.base.SuperViewHolder;
import com.syvania.nongbaishi.entity.WithDrawDetailBean;

/**
 * 提现记录Adapter
 *
 */

public class WithDrawDetailAdapter extends ListBaseAdapter<WithDrawDetailBean> {

    public WithDrawDetailAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_with_draw_detail;
    }

    /**
     * The empty body leaves every view in the row at its layout defaults, whatever the
     * WithDrawDetailBean holds.
     */
    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {

    }

}
