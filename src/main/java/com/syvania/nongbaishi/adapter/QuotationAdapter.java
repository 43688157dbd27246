/*
 * Binds the user's orders into quotation rows showing order number, address, date range, how many
 * offers arrived, and an invite button. When invitation is 0 the button turns green, and clicking
 * it posts the order id on the default EventBus under the tag "invite_fuwu". Any other value turns
 * the button grey and removes its listener.
 */
package com.syvania.nongbaishi.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.syvania.nongbaishi.R;
import com.syvania.nongbaishi.base.ListBaseAdapter;
import com.syvania.nongbaishi.base.SuperViewHolder;
import com.syvania.nongbaishi.entity.ConstractorOfferBean;
import com.syvania.nongbaishi.widget.SuperTextView;

import org.simple.eventbus.EventBus;

public class QuotationAdapter extends ListBaseAdapter<ConstractorOfferBean.ListBean> {
    public QuotationAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        holder.setText(R.id.tv_order_num, "订单号：" + mDataList.get(position).getOrder_no());
        holder.setText(R.id.tv_order_address, mDataList.get(position).getAddress_show());
        // The start and stop dates are joined with " 至 " between them into one range string.
        holder.setText(R.id.tv_order_time, mDataList.get(position).getStart_date() + " 至 " + mDataList.get(position).getStop_date());
        int offer_count = mDataList.get(position).getOffer_count();
        // Zero offers shows "无报价"; otherwise the count is prepended, so 3 gives "3已报价".
        if (offer_count == 0) {
            holder.setText(R.id.tv_order_supplier, "无报价");
        } else {
            holder.setText(R.id.tv_order_supplier, offer_count + "已报价");

        }
        SuperTextView tv_invite = (SuperTextView) holder.getView(R.id.tv_invite);
        // Text, text colour, stroke and listener are all reset in each branch, because holders are
        // reused across entries with different invitation states.
        if (mDataList.get(position).getInvitation() == 0) {
            tv_invite.setText("邀请服务方");
            tv_invite.setTextColor(Color.parseColor("#4DB44C"));
            tv_invite.setStrokeColor(Color.parseColor("#4DB44C"));
            tv_invite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(mDataList.get(position).getOrder_id(),"invite_fuwu");
                }
            });
        } else {
            tv_invite.setText("已邀请");
            tv_invite.setTextColor(Color.parseColor("#979797"));
            tv_invite.setStrokeColor(Color.parseColor("#979797"));
            tv_invite.setOnClickListener(null);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_quotation_list;
    }
}
