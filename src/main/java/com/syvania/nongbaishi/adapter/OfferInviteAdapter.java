/*
 * Lists invited service providers with their name and invite time, plus either their quoted money
 * or a placeholder. An is_offer value of 1 shows getMoney(); any other value shows "还未报价".
 */
package com.syvania.nongbaishi.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.syvania.nongbaishi.R;
import com.syvania.nongbaishi.base.ListBaseAdapter;
import com.syvania.nongbaishi.base.SuperViewHolder;
import com.syvania.nongbaishi.entity.OfferInviteBean;

public class OfferInviteAdapter extends ListBaseAdapter<OfferInviteBean.ListBean> {
    public OfferInviteAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_offer_invite_list;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        holder.setText(R.id.tv_name, mDataList.get(position).getService_name());
        holder.setText(R.id.tv_date, mDataList.get(position).getInvite_time());
        TextView moneyTv = (TextView) holder.getView(R.id.tv_money);
        // Each branch sets both colour and text, so a recycled row never keeps the previous
        // entry's amount.
        if (mDataList.get(position).getIs_offer() == 1) {
            moneyTv.setTextColor(Color.parseColor("#4DB44C"));
            moneyTv.setText(mDataList.get(position).getMoney());
        } else {
            moneyTv.setTextColor(Color.parseColor("#4DB44C"));
            moneyTv.setText("还未报价");
        }
    }
}
