/*
 * Binds each order to one row of the item_order_list layout. It picks which panels, buttons and
 * texts show from the order's status string, and wires buttons to open the matching screens.
 * onBindItemHolder first writes the fields shared by all rows and hides views an earlier bind may
 * have shown; it then maps the status to a case number and applies that case's layout. Orders
 * awaiting payment get a CountDownTimer that updates the row's timer text each second. Timers are
 * kept in countDownCounters, keyed by the timer view's hash code, so a reused row cancels its old
 * timer before starting a new one, and cancelAllTimers stops every stored timer.
 */
package com.syvania.nongbaishi.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syvania.nongbaishi.NApp;
import com.syvania.nongbaishi.R;
import com.syvania.nongbaishi.base.ListBaseAdapter;
import com.syvania.nongbaishi.base.SuperViewHolder;
import com.syvania.nongbaishi.entity.OrderListBean;
import com.syvania.nongbaishi.ui.common.WebViewActivity;
import com.syvania.nongbaishi.ui.demand.CancelOrderActivity;
import com.syvania.nongbaishi.ui.demand.MyOrderActivity;
import com.syvania.nongbaishi.ui.demand.order.AdjustFinalActivity;
import com.syvania.nongbaishi.ui.demand.order.ConstractorListActivity;
import com.syvania.nongbaishi.ui.demand.order.FinalPayActivity;
import com.syvania.nongbaishi.ui.demand.order.OrderCommentActivity;
import com.syvania.nongbaishi.ui.demand.order.OrderMonitorActivity;
import com.syvania.nongbaishi.ui.demand.order.OrderPayActivity;
import com.syvania.nongbaishi.ui.demand.order.SupplierPriceListActivity;
import com.syvania.nongbaishi.utils.common.ToastUtil;
import com.syvania.nongbaishi.utils.common.Utils;
import com.syvania.nongbaishi.widget.SuperTextView;

/**
 * Row adapter for the order list; items come from mDataList in ListBaseAdapter and each is an
 * OrderListBean.ListBean.
 */
public class OrderAdapter extends ListBaseAdapter<OrderListBean.ListBean> {
    /**
     * Running countdown timers keyed by the hashCode of the tv_timer view they write to, so each
     * timer view has at most one live timer through this adapter.
     */
    private SparseArray<CountDownTimer> countDownCounters;

    /**
     * The context is also used to start activities from row clicks, and those handlers cast it to
     * MyOrderActivity, so it must be that activity.
     */
    public OrderAdapter(Context mContext) {
        super(mContext);
        countDownCounters = new SparseArray<>();
    }

    /**
     * 取消所有倒计时
     */
    public void cancelAllTimers() {
        // Guards the loop below, though the constructor always creates the map.
        if (countDownCounters == null) {
            return;
        }
        // Walks the map by index and looks each timer up by its key; entries stay in the map after
        // cancel, so a later bind to the same view finds and cancels the old timer again, which
        // does no harm.
        int size = countDownCounters.size();
        for (int i = 0; i < size; i++) {
            CountDownTimer countDownTimerTmp = countDownCounters.get(countDownCounters.keyAt(i));
            if (countDownTimerTmp != null) {
                countDownTimerTmp.cancel();
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_order_list;
    }

    /**
     * Runs for every visible row, including rows whose views are reused from another order, so
     * every view a status case changes must be reset here or set by each case.
     */
    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        // Fields written before the status switch are shared by all statuses; some cases overwrite
        // tv_order_time and tv_order_supplier afterwards.
        holder.setText(R.id.tv_order_num, "订单号：" + mDataList.get(position).getOrder_no());
        String status = mDataList.get(position).getStatus();
        holder.setText(R.id.tv_order_status, mDataList.get(position).getStatus_show());
        holder.setText(R.id.tv_order_address, mDataList.get(position).getAddress_show());
        holder.setText(R.id.tv_order_time, mDataList.get(position).getStart_date() + " 至 " + mDataList.get(position).getStop_date());
        String company_name = mDataList.get(position).getCompany_name();
        // tv_order_supplier starts with the company name; the awaiting-quote case swaps in an
        // offer count and the in-progress case swaps in a verification code.
        TextView tv_order_supplier = (TextView) holder.getView(R.id.tv_order_supplier);
        tv_order_supplier.setText(company_name);
        // Clears any click listener left by an awaiting-quote bind on this reused view, so only
        // rows in that state open the quote list.
        tv_order_supplier.setOnClickListener(null);
        holder.setText(R.id.tv_order_price, "总计：¥" + mDataList.get(position).getOrder_money());
        RelativeLayout layout_daifukuan = (RelativeLayout) holder.getView(R.id.layout_daifukuan);
        RelativeLayout layout_jinxingzhong = (RelativeLayout) holder.getView(R.id.layout_jinxingzhong);
        LinearLayout layout_yiwancheng = (LinearLayout) holder.getView(R.id.layout_yiwancheng);
        LinearLayout cancel_order = (LinearLayout) holder.getView(R.id.layout_cancel_order);
        // The paid amount is written here for every status; finished and cancelled orders rewrite
        // it with the refund added, and each case sets its own visibility.
        TextView havePayText =  (TextView) holder.getView(R.id.tv_have_pay2);
        String havePay = mDataList.get(position).getPaied_money();
        havePayText.setText(String.format("已付：¥%s",havePay));
        // Resets the timer, alarm, company block and cancel reason to hidden so a reused row does
        // not carry over views shown for another status.
        holder.getView(R.id.iv_alarm).setVisibility(View.GONE);
        holder.getView(R.id.tv_timer).setVisibility(View.GONE);
        holder.getView(R.id.layout_company_name).setVisibility(View.GONE);
        holder.getView(R.id.cancel_reason).setVisibility(View.GONE);
        // Shows the contact line only when service_name is non-empty, so a row never shows the
        // prefix with no name after it.
        holder.setText(R.id.tv_company_name, mDataList.get(position).getService_name());//添加联系人
        SuperTextView tv_to_weikuan = (SuperTextView) holder.getView(R.id.tv_to_weikuan);
        if (TextUtils.isEmpty(mDataList.get(position).getService_name())){
            holder.getView(R.id.contrace_people).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.contrace_people).setVisibility(View.VISIBLE);
            holder.setText(R.id.contrace_people,
                    "联系人："+mDataList.get(position).getService_name());
        }
        // Hidden by default; only finished orders turn the invoice button on.
        holder.getView(R.id.add_invoice).setVisibility(View.GONE);
        // Boxed Integer, unboxed by the switch below; always set by one branch, so it is never
        // null there.
        Integer type;
        // Switching on a String calls status.hashCode(), so status must not be null or a
        // NullPointerException is thrown.
        switch (status){

            case "offer":
                type = 0;
                break;
            case "waitpay":
                type = 1;
                break;
            case "underway":
                type = 2;
                break;
            case "finish":
                type = 3;
                break;
            case "cancel":
                type = 4;
                break;
            // Unknown statuses map to -1, which no case below handles, so the row keeps only the
            // shared fields and resets set above.
            default:
                type = -1;
        }
                switch (type) {
            // Awaiting quotes: shows the quote panel and hides every price, payment and progress
            // panel.
            case 0:
                holder.setText(R.id.tv_order_time, mDataList.get(position).getStart_date() + " 至 " + mDataList.get(position).getStop_date());
                holder.getView(R.id.layout_choose_gongyingshang).setVisibility(View.VISIBLE);
                holder.getView(R.id.iv_click_to_baojia).setVisibility(View.VISIBLE);//点击报价
                havePayText.setVisibility(View.GONE);
                holder.getView(R.id.tv_order_price).setVisibility(View.GONE);
                holder.getView(R.id.layout_baojiazhong).setVisibility(View.VISIBLE);//报价详情
                layout_daifukuan.setVisibility(View.GONE);
                layout_jinxingzhong.setVisibility(View.GONE);
                layout_yiwancheng.setVisibility(View.GONE);
                int offer_count = mDataList.get(position).getOffer_count();
                // For example, 3 offers gives "3个已报价", and 0 or a negative count gives "无报价".
                String text = offer_count > 0 ?
                        (offer_count+"个已报价"):"无报价";
                holder.setText(R.id.tv_order_supplier, text);
                // position is captured when the row is bound, so the click reads whichever order
                // sits at that index when clicked.
                holder.getView(R.id.tv_order_supplier).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //跳转到供应商报价列表
                        Intent intent = new Intent(mContext, SupplierPriceListActivity.class);
                        // The order id is sent under the key demand_id to both the quote list and
                        // the contractor invitation screen.
                        intent.putExtra("demand_id",mDataList.get(position).getOrder_id());
                        mContext.startActivity(intent);
                        ((MyOrderActivity)mContext).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    }
                });
                holder.getView(R.id.tv_to_invite).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //跳转到邀请承包商
                        Intent intent = new Intent(mContext, ConstractorListActivity.class);
                        intent.putExtra("demand_id",mDataList.get(position).getOrder_id());
                        mContext.startActivity(intent);
                        ((MyOrderActivity)mContext).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    }
                });
                holder.getView(R.id.tv_to_cancel2).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //取消订单
                        String order_type = mDataList.get(position).getOrder_type();
                        Intent intent = new Intent(mContext, CancelOrderActivity.class);
                        // Demand orders pass their id as demand_id and all other order types as
                        // project_id; order_type must not be null here.
                        if (order_type.equals("demand")) {
                            intent.putExtra("demand_id", mDataList.get(position).getOrder_id());
                        } else {
                            intent.putExtra("project_id", mDataList.get(position).getOrder_id());
                        }
                        // The cancel screen is opened with isShowOption false from the
                        // awaiting-quote and awaiting-payment rows, and true from the in-progress
                        // row.
                        intent.putExtra("isShowOption", false);
                        mContext.startActivity(intent);
                        ((MyOrderActivity)mContext).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    }
                });
                break;
            // Awaiting payment: shows the payment panel, an optional countdown and a pay button.
            case 1:
                TextView tv_timer = (TextView) holder.getView(R.id.tv_timer);
                // Cancels the timer last started on this same TextView, so a reused row never has
                // two timers writing to it.
                CountDownTimer countDownTimerTmp = countDownCounters.get(tv_timer.hashCode());
                if (countDownTimerTmp != null) {
                    countDownTimerTmp.cancel();
                }
                // The server gives seconds and CountDownTimer takes milliseconds; for example, 900
                // seconds becomes 900000 ms with a tick every 1000 ms.
                int ticking = mDataList.get(position).getTicking() * 1000;
                // A zero or negative remainder shows no alarm and no timer and starts no timer.
                if (ticking > 0) {
                    holder.getView(R.id.iv_alarm).setVisibility(View.VISIBLE);
                    tv_timer.setVisibility(View.VISIBLE);
                    // tv_timer is captured, so the timer keeps writing to that view even after it
                    // is reused for another row, until the cancel above or cancelAllTimers stops
                    // it.
                    CountDownTimer countDownTimer = new CountDownTimer(ticking, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            if (tv_timer != null) {
                                // Passes whole seconds left to Utils.secToTime; for example, 65400
                                // ms left gives 65.
                                tv_timer.setText(Utils.secToTime((int) (millisUntilFinished / 1000)));
                            }
                        }

                        @Override
                        public void onFinish() {
                            // When the countdown reaches zero, the text becomes "已取消" (cancelled);
                            // the order's status itself is not changed here.
                            tv_timer.setText("已取消");
                        }
                    }.start();
                    // Stores the started timer under the view's hash code so the next bind of this
                    // view, or cancelAllTimers, can stop it.
                    countDownCounters.put(tv_timer.hashCode(), countDownTimer);
                } else {
                    tv_timer.setVisibility(View.GONE);
                }
                holder.setText(R.id.tv_order_time, mDataList.get(position).getStart_date() + " 至 " + mDataList.get(position).getStop_date());
                holder.getView(R.id.layout_choose_gongyingshang).setVisibility(View.VISIBLE);
                holder.getView(R.id.iv_click_to_baojia).setVisibility(View.GONE);//点击报价
                havePayText.setVisibility(View.GONE);
                holder.getView(R.id.tv_order_price).setVisibility(View.VISIBLE);
                holder.getView(R.id.layout_baojiazhong).setVisibility(View.GONE);//报价详情

                layout_daifukuan.setVisibility(View.VISIBLE);
                layout_jinxingzhong.setVisibility(View.GONE);
                layout_yiwancheng.setVisibility(View.GONE);
                cancel_order.setVisibility(View.VISIBLE);
                // The pay button shows only when pay_order_id is non-empty and not the string "0";
                // for example, "0" or "" hides it and "125" shows it.
                if (!TextUtils.isEmpty(mDataList.get(position).getPay_order_id()) && !mDataList.get(position).getPay_order_id().equals("0")) {
                    holder.getView(R.id.tv_to_pay).setVisibility(View.VISIBLE);
                }else {
                    holder.getView(R.id.tv_to_pay).setVisibility(View.GONE);
                }
                holder.getView(R.id.tv_to_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //取消订单
                        String order_type = mDataList.get(position).getOrder_type();
                        Intent intent = new Intent(mContext, CancelOrderActivity.class);
                        if (order_type.equals("demand")) {
                            intent.putExtra("demand_id", mDataList.get(position).getOrder_id());
                        } else {
                            intent.putExtra("project_id", mDataList.get(position).getOrder_id());
                        }
                        intent.putExtra("isShowOption", false);
                        mContext.startActivity(intent);
                        ((MyOrderActivity)mContext).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    }
                });
                holder.getView(R.id.tv_to_pay).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //跳转到支付页面
                        Intent intent = new Intent(mContext,
                                OrderPayActivity.class);
                        // The payment screen receives pay_order_id, not order_id, under the key
                        // demand_id.
                        intent.putExtra("demand_id", mDataList.get(position).getPay_order_id());
                        mContext.startActivity(intent);
                        ((MyOrderActivity)mContext).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    }
                });
                break;
            // In progress: the three branches below are chosen by is_started and is_stoped, with
            // the phone and company block always shown.
            case 2:
                holder.getView(R.id.layout_company_name).setVisibility(View.VISIBLE);
                holder.getView(R.id.iv_phone).setVisibility(View.VISIBLE);
                String remained_money = mDataList.get(position).getRemained_money();
                // remained_money must be a numeric string; Double.parseDouble throws on null or
                // text that is not a number, which would stop the bind.
                double remained = Double.parseDouble(remained_money);

                holder.getView(R.id.layout_choose_gongyingshang).setVisibility(View.VISIBLE);
                holder.getView(R.id.iv_click_to_baojia).setVisibility(View.GONE);
                havePayText.setVisibility(View.VISIBLE);
                holder.getView(R.id.tv_order_price).setVisibility(View.VISIBLE);
                holder.getView(R.id.layout_baojiazhong).setVisibility(View.GONE);
                // Kept final so the monitor click handler can pass is_started to the monitor
                // screen.
                final int is_started = mDataList.get(position).getIs_started();
                final int is_stoped = mDataList.get(position).getIs_stoped();
                ((ImageView)holder.getView(R.id.iv_common_icon)).setImageResource(R.drawable.ic_lock);
                ((ImageView)holder.getView(R.id.iv_monitor)).setImageResource(R.drawable.live_no);

                // Not started (is_started 0): shows the start code and the cancel button, and
                // hides add and final payment whatever is_stoped is.
                if (is_started == 0) {//未开工
                    holder.getView(R.id.tv_to_add).setVisibility(View.GONE);
                    holder.getView(R.id.tv_to_cancel1).setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv_order_time, mDataList.get(position).getStart_date() + " 至 " + mDataList.get(position).getStop_date());
                    holder.getView(R.id.iv_monitor).setOnClickListener(null);
                    setUnClick(tv_to_weikuan);
                    holder.getView(R.id.tv_to_weikuan).setVisibility(View.GONE);
                    tv_order_supplier.setText(formatStateCode(mDataList.get(position).getStart_code()));
                } else if(is_started == 1 && is_stoped == 0){//进行中

                    // The live image replaces the default only when a room_id is present.
                    if (!TextUtils.isEmpty(mDataList.get(position).getRoom_id())){
                        ((ImageView)holder.getView(R.id.iv_monitor)).setImageResource(R.drawable.live_yes);
                    }
                    holder.getView(R.id.tv_to_cancel1).setVisibility(View.GONE);
                    tv_order_supplier.setText(formatEndCode(mDataList.get(position).getStop_code()));
                    // While running, the time line shows only the start date instead of the full
                    // range.
                    holder.setText(R.id.tv_order_time, mDataList.get(position).getStart_date());
                    holder.getView(R.id.tv_to_add).setVisibility(View.VISIBLE);
                    // The final payment button shows, with active styling, only when a positive
                    // amount remains; for example, 0 or -5.0 hides it and greys it.
                    if (remained<=0){
                        setUnClick(tv_to_weikuan);
                        holder.getView(R.id.tv_to_weikuan).setVisibility(View.GONE);
                    } else {
                        setOnClick(tv_to_weikuan);
                        holder.getView(R.id.tv_to_weikuan).setVisibility(View.VISIBLE);
                    }
                } else  {//已结束
                    holder.getView(R.id.tv_to_cancel1).setVisibility(View.GONE);
                    holder.getView(R.id.tv_to_add).setVisibility(View.VISIBLE);
                    tv_order_supplier.setText(formatEndCode(mDataList.get(position).getStop_code()));
                    if (remained<=0){
                        setUnClick(tv_to_weikuan);
                        holder.getView(R.id.tv_to_weikuan).setVisibility(View.GONE);
                    } else {
                        setOnClick(tv_to_weikuan);
                        holder.getView(R.id.tv_to_weikuan).setVisibility(View.VISIBLE);
                    }
                }

                // Set after the branches, so this listener replaces the null set in the
                // not-started branch and the monitor opens in every in-progress state.
                holder.getView(R.id.iv_monitor).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, OrderMonitorActivity.class);
                        intent.putExtra("project_id",mDataList.get(position).getOrder_id());
                        intent.putExtra("is_started",is_started);
                        intent.putExtra("company_name",mDataList.get(position).getEnterprise_name());
                        intent.putExtra("is_visualcontrol",mDataList.get(position).getIs_visualcontrol());
                        intent.putExtra("room_id",mDataList.get(position).getRoom_id());
                        mContext.startActivity(intent);
                        ((MyOrderActivity)mContext).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    }
                });

                holder.getView(R.id.iv_phone).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String phone = mDataList.get(position).getService_phone();

                        // Dials only when a phone number exists; otherwise a short toast says no
                        // contact is available.
                        if (!TextUtils.isEmpty(phone)){
                            Intent intent = new Intent(Intent.ACTION_DIAL,Uri.parse("tel:"+phone));
                            // FLAG_ACTIVITY_NEW_TASK lets the dialer start from the adapter's
                            // context.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            mContext.startActivity(intent);
                        } else {
                            ToastUtil.showShort(mContext,"暂无联系方式");
                        }
                    }
                });

                layout_daifukuan.setVisibility(View.GONE);
                layout_jinxingzhong.setVisibility(View.VISIBLE);
                layout_yiwancheng.setVisibility(View.GONE);
                cancel_order.setVisibility(View.VISIBLE);
                // Final payment gets both the project id and the order number; the button is
                // visible only when the branches above found money remaining.
                holder.getView(R.id.tv_to_weikuan).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext,FinalPayActivity.class);
                        intent.putExtra("project_id",mDataList.get(position).getOrder_id());
                        intent.putExtra("order_no",mDataList.get(position).getOrder_no());
                        mContext.startActivity(intent);
                        ((MyOrderActivity)mContext).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    }
                });
                holder.getView(R.id.tv_to_cancel1).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //取消订单
                        String order_type = mDataList.get(position).getOrder_type();
                        Intent intent = new Intent(mContext, CancelOrderActivity.class);
                        if (order_type.equals("demand")) {
                            intent.putExtra("demand_id", mDataList.get(position).getOrder_id());
                        } else {
                            intent.putExtra("project_id", mDataList.get(position).getOrder_id());
                        }
                        // Unlike the earlier cancel buttons, this one opens the cancel screen with
                        // isShowOption true.
                        intent.putExtra("isShowOption", true);
                        mContext.startActivity(intent);
                        ((MyOrderActivity)mContext).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    }
                });
                // Opens the adjust screen for the project; the button is hidden only for orders
                // not yet started.
                holder.getView(R.id.tv_to_add).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext,AdjustFinalActivity.class);
                        intent.putExtra("project_id",mDataList.get(position).getOrder_id());
                        mContext.startActivity(intent);
                        ((MyOrderActivity)mContext).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    }
                });

                break;
            case 3:
                // Finished: shows paid and refunded amounts, the done panel, and the comment and
                // invoice buttons.
                holder.getView(R.id.iv_phone).setVisibility(View.GONE);
                //已完成
                havePayText.setText(String.format("已付：¥%s    已退：¥%s",
                        mDataList.get(position).getPaied_money(),
                        mDataList.get(position).getRefund_money()));
                holder.setText(R.id.tv_order_time,  mDataList.get(position).getStart_date()+" 至 "+mDataList.get(position).getStop_date());
                holder.getView(R.id.layout_choose_gongyingshang).setVisibility(View.GONE);
                holder.getView(R.id.iv_click_to_baojia).setVisibility(View.VISIBLE);
                havePayText.setVisibility(View.VISIBLE);
                holder.getView(R.id.tv_order_price).setVisibility(View.VISIBLE);
                holder.getView(R.id.layout_baojiazhong).setVisibility(View.GONE);

                layout_daifukuan.setVisibility(View.GONE);
                layout_jinxingzhong.setVisibility(View.GONE);
                layout_yiwancheng.setVisibility(View.VISIBLE);
                cancel_order.setVisibility(View.VISIBLE);
                // is_comment equal to 1 hides the comment button; any other value shows it.
                if (mDataList.get(position).getIs_comment()==1) {
                    holder.getView(R.id.tv_to_comment).setVisibility(View.GONE);//去评价
                } else {
                    holder.getView(R.id.tv_to_comment).setVisibility(View.VISIBLE);//去评价
                }
                holder.getView(R.id.add_invoice).setVisibility(View.VISIBLE);
                // Opens a web page whose query string carries the user id, user token and project
                // id from NApp and the order.
                holder.getView(R.id.add_invoice).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext,WebViewActivity.class);
                        intent.putExtra("param_url","https://app.example/client2/invoice-apply?user_id="+ NApp.getUserId_2() +
                                "&user_token="+NApp.getUserToken() + "&project_id="+mDataList.get(position).getOrder_id());
                        mContext.startActivity(intent);
                        ((MyOrderActivity)mContext).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

                    }
                });
                //跳转到评论
                holder.getView(R.id.tv_to_comment).setOnClickListener(new View.OnClickListener() {
                    // The comment screen receives the same company name and visual-control flag
                    // that the monitor screen receives.
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext,OrderCommentActivity.class);
                        intent.putExtra("project_id",mDataList.get(position).getOrder_id());
                        intent.putExtra("company_name",mDataList.get(position).getEnterprise_name());
                        intent.putExtra("is_visualcontrol",mDataList.get(position).getIs_visualcontrol());
                        mContext.startActivity(intent);
                        ((MyOrderActivity)mContext).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    }
                });
                break;
            // Cancelled: hides all action panels and shows paid, refunded and, when present, the
            // reason.
            case 4:
                //已取消
                holder.getView(R.id.cancel_reason).setVisibility(View.VISIBLE);
                havePayText.setText(String.format("已付：¥%s    已退：¥%s",
                        mDataList.get(position).getPaied_money(),
                        mDataList.get(position).getRefund_money()));
                holder.setText(R.id.tv_order_time,  mDataList.get(position).getStart_date()+" 至 "+mDataList.get(position).getStop_date());
                // An empty reason hides the line, though its text is still set to "无" (none) as a
                // fallback.
                String cancel_reason = mDataList.get(position).getCancel_reason();
                if (TextUtils.isEmpty(cancel_reason)){
                    holder.getView(R.id.cancel_reason).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.cancel_reason).setVisibility(View.VISIBLE);
                }
                holder.setText(R.id.cancel_reason,"取消原因：" +
                        (TextUtils.isEmpty(cancel_reason)?"无":cancel_reason));
                holder.getView(R.id.layout_choose_gongyingshang).setVisibility(View.GONE);
                havePayText.setVisibility(View.VISIBLE);
                holder.getView(R.id.tv_order_price).setVisibility(View.VISIBLE);
                holder.getView(R.id.layout_baojiazhong).setVisibility(View.GONE);

                layout_daifukuan.setVisibility(View.GONE);
                layout_jinxingzhong.setVisibility(View.GONE);
                layout_yiwancheng.setVisibility(View.GONE);
                // The action row is hidden only for cancelled orders; cases 1 to 3 show it again
                // on reused rows.
                cancel_order.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Gives the text and the stroke the same color as the inactive style; the final payment
     * button's visibility is set separately by the caller.
     */
    private void setUnClick(SuperTextView textView) {
        textView.setTextColor(Color.parseColor("#979797"));
        textView.setStrokeColor(Color.parseColor("#979797"));
    }
    /**
     * Active style for the final payment button, matching setUnClick but with a different color.
     */
    private void setOnClick(SuperTextView textView) {
        textView.setTextColor(Color.parseColor("#4DB44C"));
        textView.setStrokeColor(Color.parseColor("#4DB44C"));
    }

    /**
     * Builds two HTML font spans, a dark label for the completion code and a colored code, and
     * parses them with Html.fromHtml; a null code appears as the text "null".
     */
    private Spanned formatEndCode(String code) {
        String text = "<font color=#333333>完工验证码：</font>" + "<font color=#FF5362>" + code +

                "</font>";
        return Html.fromHtml(text);
    }
    /**
     * Same layout as formatEndCode, but with the label for the start verification code.
     */
    private Spanned formatStateCode(String code) {
        String text = "<font color=#333333>开工验证码：</font>" + "<font color=#FF5362>" + code +

                "</font>";
        return Html.fromHtml(text);
    }

}
