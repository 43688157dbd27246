/*
 * Binds each supplier order row. It first fills the shared fields: order number, status text,
 * address, time range, total, paid amount and contact. It then maps the raw status string to an
 * integer type, which picks the visible layout group: quoting, in progress, finished or cancelled.
 * Row views are recycled, so each bind resets the visibilities and listeners it relies on. Buttons
 * either open another activity with the project id as an extra, or post the row's bean on the
 * default EventBus under a string tag for subscribers of that tag, and both phone icons go through
 * callPhone.
 */
package com.syvania.nongbaishi.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.syvania.nongbaishi.NApp;
import com.syvania.nongbaishi.R;
import com.syvania.nongbaishi.base.BaseActivity;
import com.syvania.nongbaishi.base.ListBaseAdapter;
import com.syvania.nongbaishi.base.SuperViewHolder;
import com.syvania.nongbaishi.entity.COrderListBean;
import com.syvania.nongbaishi.ui.common.WebViewActivity;
import com.syvania.nongbaishi.ui.supplier.AdjustProgressActivity;
import com.syvania.nongbaishi.ui.supplier.CAdjustFinalActivity;
import com.syvania.nongbaishi.ui.supplier.CMyOrderActivity;
import com.syvania.nongbaishi.ui.supplier.COrderMonitorActivity;
import com.syvania.nongbaishi.utils.common.ToastUtil;

import org.simple.eventbus.EventBus;

/**
 * 类描述：供应商我的订单
 */
public class COrderAdapter extends ListBaseAdapter<COrderListBean.ListBean> {

    /**
     * mDataList comes from ListBaseAdapter and this constructor only passes the context on; later
     * bind code casts mContext to BaseActivity and CMyOrderActivity, so it must be an activity of
     * that kind.
     */
    public COrderAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        // The layout must hold every view id used below, including the layout groups of all four
        // states, since one row view can be rebound into any state.
        return R.layout.item_corder_item;
    }


    /**
     * position is final because the click listeners capture it; each listener reads
     * mDataList.get(position) when tapped, so it sees whatever bean sits at that index at click
     * time.
     */
    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {

        holder.setText(R.id.tv_order_num, "订单号：" + mDataList.get(position).getProject_no());
        holder.setText(R.id.tv_order_status, mDataList.get(position).getStatus_show());
        holder.setText(R.id.tv_order_address, mDataList.get(position).getAddress_show());
        // The two times are joined with '至', so start A and stop B display as 'A至B'.
        holder.setText(R.id.tv_order_time, mDataList.get(position).getStart_time() + "至" + mDataList.get(position).getStop_time());
        holder.setText(R.id.tv_order_price, "总计：¥" + mDataList.get(position).getOrder_money());
        String status = mDataList.get(position).getStatus();
        String cancel_state = mDataList.get(position).getCancel_state();
        String is_started = mDataList.get(position).getIs_started();
        String is_stoped = mDataList.get(position).getIs_stoped();
        // This money line is the default; the quoting and finished states overwrite the same view
        // with their own text later in this method.
        holder.setText(R.id.tv_order_money, "已付：¥" + mDataList.get(position).getPaied_money());

        // Both phone icons call the same helper, so the layout can show either without extra
        // logic.
        holder.getView(R.id.iv_to_phone2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callPhone(position);
            }
        });
        holder.getView(R.id.iv_to_phone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callPhone(position);
            }
        });

        //有可视化监控且已开始时才可查看监控
        if ("1".equals(mDataList.get(position).getIs_visualcontrol()) && "1".equals(is_started)) {
            ((ImageView) holder.getView(R.id.iv_monitor)).setImageResource(R.drawable.live_yes);

            // Only rows with visual monitoring flagged '1' that have also started get this
            // handler; it opens the monitoring screen with project id, address, order number and
            // room id, then applies a slide transition on the hosting BaseActivity.
            holder.getView(R.id.iv_monitor).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(mContext, COrderMonitorActivity.class);
                    intent.putExtra("project_id", mDataList.get(position).getProject_id());
                    intent.putExtra("address", mDataList.get(position).getAddress_show());
                    intent.putExtra("project_no", mDataList.get(position).getProject_no());
                    intent.putExtra("room_id", mDataList.get(position).getRoom_id());//房间id
                    mContext.startActivity(intent);
                    ((BaseActivity) mContext).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }
            });
        } else {
            ((ImageView) holder.getView(R.id.iv_monitor)).setImageResource(R.drawable.live_no);
            // Clearing the listener keeps a recycled row from keeping the handler it had when it
            // showed a monitorable order.
            holder.getView(R.id.iv_monitor).setOnClickListener(null);
        }


        // Hidden on every bind and shown again only by the cancelled state, so a recycled
        // cancelled row does not carry its reason into another state.
        holder.getView(R.id.cancel_reason).setVisibility(View.GONE);
        // TextUtils.isEmpty treats both null and an empty name as missing, which hides the contact
        // line.
        if (TextUtils.isEmpty(mDataList.get(position).getContact_name())) {
            holder.getView(R.id.contrace_people).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.contrace_people).setVisibility(View.VISIBLE);
            holder.setText(R.id.contrace_people, "联系人：" + mDataList.get(position).getContact_name());
        }
        // type converts the status string for the second switch: offer 0, underway 1, finish 2,
        // cancel 3, anything else -1; with -1 no case below runs, so the state-specific views keep
        // whatever visibility they already had.
        int type;

//        offer    待报价
//        underway 进行中
//        cancel   已取消
//        finish   已完成
        switch (status) {
            case "offer":
                type = 0;
                break;
            case "underway":
                type = 1;
                break;
            case "finish":
                type = 2;
                break;
            case "cancel":
                type = 3;
                break;
            default:
                type = -1;
                break;
        }
        switch (type) {
            // Quoting hides the total, shows only the quoting group and replaces the money line
            // with the quoted original amount, e.g. original money 300 shows '已报价：¥300'.
            case 0://待报价

                holder.getView(R.id.tv_order_price).setVisibility(View.GONE);
                holder.getView(R.id.layout_baojiazhong).setVisibility(View.VISIBLE);
                holder.getView(R.id.layout_jinxingzhong).setVisibility(View.GONE);
                holder.getView(R.id.layout_yiwancheng).setVisibility(View.GONE);

                holder.setText(R.id.tv_order_money, "已报价：¥" + mDataList.get(position).getOriginal_money());

                break;
            case 1://进行中

                // In progress, cancel_state decides first which buttons appear, then the started
                // and stopped flags refine it.
                holder.getView(R.id.tv_order_price).setVisibility(View.VISIBLE);
                holder.getView(R.id.layout_baojiazhong).setVisibility(View.GONE);


                // With no cancellation pending: not started shows only the start button; started
                // and not stopped shows the progress group plus the final-adjust button; any other
                // combination, e.g. started '1' and stopped '1', shows only the final-adjust
                // button.
                if (cancel_state.equals("0")) {
                    if (is_started.equals("0")) {
                        holder.getView(R.id.tv_start).setVisibility(View.VISIBLE);
                        holder.getView(R.id.layout_have_start).setVisibility(View.GONE);
                        holder.getView(R.id.tv_adjust_final).setVisibility(View.GONE);
                    } else if (is_started.equals("1") && is_stoped.equals("0")) {
                        holder.getView(R.id.tv_start).setVisibility(View.GONE);
                        holder.getView(R.id.layout_have_start).setVisibility(View.VISIBLE);
                        holder.getView(R.id.tv_adjust_final).setVisibility(View.VISIBLE);
                    } else {
                        holder.getView(R.id.tv_start).setVisibility(View.GONE);
                        holder.getView(R.id.layout_have_start).setVisibility(View.GONE);
                        holder.getView(R.id.tv_adjust_final).setVisibility(View.VISIBLE);
                    }
                    holder.getView(R.id.layout_cancel).setVisibility(View.GONE);
                } else if (cancel_state.equals("1")) {//取消待协商
                    // cancel_state '1' is a pending cancellation negotiation, so only the
                    // agree/disagree group is visible.
                    holder.getView(R.id.layout_cancel).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tv_adjust_final).setVisibility(View.GONE);
                    holder.getView(R.id.tv_start).setVisibility(View.GONE);
                    holder.getView(R.id.layout_have_start).setVisibility(View.GONE);
                } else
                {
                    // Any other cancel_state hides the cancel, start and progress views;
                    // tv_adjust_final is not changed on this path.
                    holder.getView(R.id.layout_cancel).setVisibility(View.GONE);
                    holder.getView(R.id.tv_start).setVisibility(View.GONE);
                    holder.getView(R.id.layout_have_start).setVisibility(View.GONE);
                }
                holder.getView(R.id.layout_jinxingzhong).setVisibility(View.VISIBLE);
                holder.getView(R.id.layout_yiwancheng).setVisibility(View.GONE);

                // Every in-progress button gets a listener whether or not it is visible; this one
                // posts the whole bean with tag 'order_start', which reaches only subscribers
                // registered for that tag.
                holder.getView(R.id.tv_start).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventBus.getDefault().post(mDataList.get(position), "order_start");
                    }
                });
                // Opens progress adjustment with just the project id; the transition call that
                // follows needs mContext to be a CMyOrderActivity.
                holder.getView(R.id.tv_adjust_progress).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Intent intent = new Intent(mContext, AdjustProgressActivity.class);
                        intent.putExtra("project_id", mDataList.get(position).getProject_id());
                        mContext.startActivity(intent);
                        ((CMyOrderActivity) mContext).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    }
                });
                holder.getView(R.id.tv_to_finish).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //尾款未结清时不能完工
                        if (Double.parseDouble(mDataList.get(position).getRemained_money()) > 0.0) {
                            // Finishing is blocked while the remaining balance parses above zero:
                            // '12.50' shows this toast, while '0' or '0.00' posts the bean with
                            // tag 'order_stop'.
                            ToastUtil.showShort(mContext, "尾款未结清，请联系需求方结清尾款并提供完工验证码");
                        } else {
                            EventBus.getDefault().post(mDataList.get(position), "order_stop");
                        }
                    }
                });
                // Agree and disagree post the same bean under different tags, 'cancel_order' and
                // 'cancel_order_disagree', and leave the handling to their subscribers.
                holder.getView(R.id.tv_cancal_agree).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventBus.getDefault().post(mDataList.get(position), "cancel_order");
                    }
                });
                holder.getView(R.id.tv_cancal_disagree).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventBus.getDefault().post(mDataList.get(position), "cancel_order_disagree");
                    }
                });
                holder.getView(R.id.tv_adjust_final).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The final-adjust screen receives only the project id, like the progress
                        // screen.
                        Intent intent = new Intent(mContext, CAdjustFinalActivity.class);
                        intent.putExtra("project_id", mDataList.get(position).getProject_id());
                        mContext.startActivity(intent);
                        ((CMyOrderActivity) mContext).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    }
                });
                break;
            case 2://已完成

                // Finished orders show both amounts on the money line, e.g. paid 500 and refunded
                // 20 give '已付：¥500    已退：¥20'.
                holder.setText(R.id.tv_order_money, String.format("已付：¥%s    已退：¥%s", mDataList.get(position).getPaied_money(), mDataList.get(position).getRefund_money()));

                holder.getView(R.id.tv_order_price).setVisibility(View.VISIBLE);
                holder.getView(R.id.layout_baojiazhong).setVisibility(View.GONE);
                holder.getView(R.id.layout_jinxingzhong).setVisibility(View.GONE);

                holder.getView(R.id.layout_yiwancheng).setVisibility(View.VISIBLE);
                // Here the write-comment button is always hidden and only viewing existing
                // comments is offered.
                holder.getView(R.id.tv_to_comment).setVisibility(View.GONE);
                holder.getView(R.id.tv_watch_comment).setVisibility(View.VISIBLE);

                // Opens WebViewActivity titled '查看评价' on a page whose query string carries the
                // user id, user token and project id.
                holder.getView(R.id.tv_watch_comment).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Intent intent = new Intent(mContext, WebViewActivity.class);
                        intent.putExtra("param_title", "查看评价");
                        intent.putExtra("param_url", "https://service.example/client/business-project-comment?user_id=" + NApp.getUserId_2() + "&user_token=" + NApp.getUserToken() + "&project_id=" + mDataList.get(position).getProject_id());
                        mContext.startActivity(intent);
                        ((CMyOrderActivity) mContext).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    }
                });
                // The invoice id is copied into a final local at bind time, while the project id
                // in the same URL is still read from the list at click time.
                final String invoice_id = mDataList.get(position).getInvoice_id();

                holder.getView(R.id.check_invoice).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Intent intent = new Intent(mContext, WebViewActivity.class);
                        // Unlike the comment page, this intent sets no param_title extra.
                        intent.putExtra("param_url", "https://service.example/client2/invoice-customer-info?user_id=" + NApp.getUserId_2() + "&user_token=" + NApp.getUserToken() + "&invoice_id=" + invoice_id + "&project_id=" + mDataList.get(position).getProject_id());
                        mContext.startActivity(intent);
                        ((CMyOrderActivity) mContext).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    }
                });


                holder.getView(R.id.tv_to_comment).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                break;
            case 3:

                // For a cancelled order, the reason line shows only when the reason is non-empty;
                // its text still falls back to '无', though the view is hidden in that case.
                holder.getView(R.id.cancel_reason).setVisibility(View.VISIBLE);
                String cancel_reason = mDataList.get(position).getCancel_reason();
                if (TextUtils.isEmpty(cancel_reason)) {
                    holder.getView(R.id.cancel_reason).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.cancel_reason).setVisibility(View.VISIBLE);
                }
                holder.setText(R.id.cancel_reason, "取消原因：" + (TextUtils.isEmpty(cancel_reason) ? "无" : cancel_reason));

                holder.getView(R.id.tv_order_price).setVisibility(View.VISIBLE);
                holder.getView(R.id.layout_baojiazhong).setVisibility(View.GONE);
                holder.getView(R.id.layout_jinxingzhong).setVisibility(View.GONE);
                holder.getView(R.id.layout_yiwancheng).setVisibility(View.GONE);
                break;
        }

    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in and leaves placing the call to the
     * user; a null or empty contact phone shows a toast instead.
     */
    private void callPhone(int position) {
        if (!TextUtils.isEmpty(mDataList.get(position).getContact_phone())) {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mDataList.get(position).getContact_phone()));
            mContext.startActivity(intent);
        } else {
            ToastUtil.showShort(mContext, "没有联系方式");
        }
    }
}
