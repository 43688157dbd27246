/*
 * Shows the service providers' quotes for one demand, lets the user pick one and submits that pick
 * as an order. doBusiness and pull-to-refresh both call getOffers, which fetches the list on an IO
 * thread and, on the main thread, fills the order-number header, the list, the empty view and the
 * total label. mOffer_id holds the selection and is shared by all three paths: the server's
 * preselected quote seeds it, the inner adapter's check icons toggle it and mark the matching row,
 * and the submit button sends it through toPost. toPost opens payment on success and closes this
 * screen.
 */
package com.syvania.nongbaishi.ui.demand.order;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.syvania.nongbaishi.R;
import com.syvania.nongbaishi.base.BaseAction;
import com.syvania.nongbaishi.base.BaseActivity;
import com.syvania.nongbaishi.base.BaseThrowableAction;
import com.syvania.nongbaishi.base.ListBaseAdapter;
import com.syvania.nongbaishi.base.SuperViewHolder;
import com.syvania.nongbaishi.entity.OfferBean;
import com.syvania.nongbaishi.entity.Order2ProjectBean;
import com.syvania.nongbaishi.network.RetrofitHelper;
import com.syvania.nongbaishi.ui.demand.CompanyDetailActivity;
import com.syvania.nongbaishi.utils.common.ToastUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SupplierPriceListActivity extends BaseActivity {

    @BindView(R.id.iv_header_back)
    ImageView mIvHeaderBack;//返回
    @BindView(R.id.iv_header_option)
    ImageView mIvHeaderOption;
    @BindView(R.id.tv_header_option)
    TextView mTvHeaderOption;//option
    @BindView(R.id.tv_header_title)
    TextView mTvHeaderTitle;
    @BindView(R.id.tv_order_no)
    TextView mTvOrderNo;//订单编号
    @BindView(R.id.recycler_offer)
    LRecyclerView mRecyclerOffer;//报价列表
    @BindView(R.id.layout_empty)
    LinearLayout mLayoutEmpty;
    @BindView(R.id.layout_header)
    RelativeLayout mLayoutHeader;
    @BindView(R.id.tv_sum_price)
    TextView mTvSumPrice;//合计价格
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;//提下订单

    /**
     * Rows shown by the adapter; getOffers replaces this reference with the server's list, so the
     * new list is handed to the adapter again after each load.
     */
    private List<OfferBean.ListBean> mList = new ArrayList<>();
    private Context mContext;
    private OfferListAdapter mOfferListAdapter;
    /**
     * Set only by pull-to-refresh and cleared by the next successful load.
     */
    private boolean isRefresh;
    /**
     * Read from the launch bundle; sent with every list fetch and every submit, and forwarded to
     * both invite screens.
     */
    private String demand_id;
    private String mDemand_no;
    /**
     * Id of the selected quote; an empty string means no selection, which makes the submit button
     * only show a toast. Each row compares its own offer id against it to pick the checked or
     * unchecked icon.
     */
    private String mOffer_id = "";
    /**
     * Service id of the selected row, set and cleared together with mOffer_id when a row is
     * toggled.
     */
    private String constractor_id = "";

    @Override
    protected void initParams(Bundle param, Bundle savedInstanceState) {
        mContext = this;
        // param must be non-null because getString is called on it directly.
        demand_id = param.getString("demand_id");
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mIvHeaderBack.setVisibility(View.VISIBLE);
        mTvHeaderTitle.setText("服务方报价信息");
        mTvHeaderOption.setText("邀请列表");
        mTvHeaderOption.setVisibility(View.VISIBLE);

        // The adapter and this activity share mList's reference until a load replaces it;
        // LRecyclerViewAdapter wraps the adapter so the list can add its pull-to-refresh header.
        mOfferListAdapter = new OfferListAdapter(mContext);
        mOfferListAdapter.setDataList(mList);
        LRecyclerViewAdapter lRecyclerViewAdapter = new LRecyclerViewAdapter(mOfferListAdapter);
        mRecyclerOffer.setAdapter(lRecyclerViewAdapter);
        //分割线
        DividerDecoration divider = new DividerDecoration.Builder(mContext)
                .setHeight(R.dimen.recyclerview_divider_height_10dp)
                .setPadding(R.dimen.recyclerview_divider_padding_0dp)
                .setColor(Color.parseColor("#F0F1F3"))
                .build();
        mRecyclerOffer.setHasFixedSize(true);
        mRecyclerOffer.addItemDecoration(divider);
        mRecyclerOffer.setLayoutManager(new LinearLayoutManager(mContext));

        // A pull marks the load as a refresh, so onSuc knows to reset the isRefresh flag before
        // showing the new rows.
        mRecyclerOffer.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                isRefresh = true;
                getOffers();
            }
        });
    }

    @Override
    protected void doBusiness(Context mContext) {
        getOffers();
    }

    /**
     * Success, server failure and thrown errors all call refreshComplete, so a pull never leaves
     * the refresh header spinning whichever way the request ends.
     */
    private void getOffers() {
        RetrofitHelper.demandApi()
                .getOfferList(user_id, user_token, demand_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseAction<OfferBean>() {
                               @Override
                               protected void onSuc(String msg, OfferBean data) {
                                   // The server's offer_id is the quote already chosen for this
                                   // demand; each load overwrites any local selection with it.
                                   mDemand_no = data.getDemand_no();
                                   mOffer_id = data.getOffer_id();
                                   mTvOrderNo.setText(String.format("订单编号：%s", mDemand_no));
                                   if (isRefresh) {
                                       mList.clear();
                                       isRefresh = false;
                                   }
                                   // The list is taken as returned and may be null; the null
                                   // checks below cover that case.
                                   mList = data.getList();
                                   mRecyclerOffer.refreshComplete(0);
                                   mOfferListAdapter.setDataList(mList);
                                   // The empty layout shows when the list is null or has zero
                                   // rows.
                                   if (mList != null && mList.size() > 0) {
                                       mLayoutEmpty.setVisibility(View.GONE);
                                   } else {
                                       mLayoutEmpty.setVisibility(View.VISIBLE);
                                   }
                                   // Finds the preselected quote, turns submit green and shows the
                                   // deposit total as money × first rate / 100 in two decimals:
                                   // money "2000" and rate "30" give 2000 × 30 / 100 = 600, shown
                                   // as "合计：¥600.00". Double.valueOf throws NumberFormatException
                                   // if either string is not numeric. The return stops the loop at
                                   // the first matching row.
                                   if (!TextUtils.isEmpty(mOffer_id) && mList != null) {
                                       for (int i = 0; i < mList.size(); i++) {
                                           if (mList.get(i).getOffer_id().equals(mOffer_id)) {
                                               mTvSubmit.setBackgroundColor(Color.parseColor("#4DB44C"));
                                               double v1 = Double.valueOf(mList.get(i).getFirst_rate());
                                               double v2 = Double.valueOf(mList.get(i).getMoney());
                                               DecimalFormat df = new DecimalFormat("0.00");
                                               mTvSumPrice.setText(String.format("合计：¥%s", df.format(v2 * v1 / 100)));
                                               return;
                                           }
                                       }
                                   }
                               }

                               @Override
                               protected void onFail(String msg) {
                                   // Server-side failure: its message is shown as a toast.
                                   ToastUtil.showShort(mContext, msg);
                                   mRecyclerOffer.refreshComplete(0);
                               }
                           }
                        , new BaseThrowableAction() {
                            @Override
                            public void call(Throwable e) {
                                super.call(e);
                                mRecyclerOffer.refreshComplete(0);
                            }
                        });
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_supplier_price_list;
    }

    /**
     * Binds one quote per row. Rows read mOffer_id to choose their check icon, and their click
     * handlers write the selection, submit colour and total directly into the activity.
     */
    public class OfferListAdapter extends ListBaseAdapter<OfferBean.ListBean> {

        OfferListAdapter(Context context) {
            super(context);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_offer_list;
        }

        @Override
        public void onBindItemHolder(SuperViewHolder holder, final int position) {
            holder.setText(R.id.tv_name, mDataList.get(position).getService_name());
            holder.setText(R.id.tv_price, mDataList.get(position).getMoney() + "元");
            holder.setText(R.id.tv_day, mDataList.get(position).getTime_limit() + "天");
            holder.setText(R.id.tv_date, mDataList.get(position).getStart_time());
            holder.setText(R.id.tv_finish_date, mDataList.get(position).getStop_time());
            holder.setText(R.id.tv_baojia_type, mDataList.get(position).getOffer_type_desc());
            String ext_desc = mDataList.get(position).getExt_desc();
            // An empty extra description is shown as "无".
            holder.setText(R.id.tv_mark, TextUtils.isEmpty(ext_desc) ? "无" : ext_desc);
            holder.setText(R.id.tv_dingjin, mDataList.get(position).getFirst_rate());
            // The row's offer id must be non-null here, since equals is called on it.
            if (mDataList.get(position).getOffer_id().equals(mOffer_id)) {
                ((ImageView) holder.getView(R.id.iv_checked)).
                        setImageResource(R.drawable.ic_recharge_chekced);
            } else {
                ((ImageView) holder.getView(R.id.iv_checked)).
                        setImageResource(R.drawable.ic_recharge_uncheck);
            }
            // Tapping the provider name opens its company page, passing the row's service id under
            // the key "constractor_id".
            holder.getView(R.id.tv_name).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle mBundle = new Bundle();
                    mBundle.putString("constractor_id", mDataList.get(position).getService_id());
                    startActivity(CompanyDetailActivity.class, mBundle);
                }
            });
            // The check icon toggles the selection. The listener captures the bound position,
            // which is reset on each rebind.
            holder.getView(R.id.iv_checked).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String offer_id = mDataList.get(position).getOffer_id();
                    if (TextUtils.isEmpty(offer_id)) {
                        mOffer_id = offer_id;
                        constractor_id = mDataList.get(position).getService_id();
                        mTvSubmit.setBackgroundColor(Color.parseColor("#4DB44C"));
                        double v1 = mDataList.get(position).getFirst_rate_number();
                        double v2 = Double.valueOf(mDataList.get(position).getMoney());
                        DecimalFormat df = new DecimalFormat("0.00");
                        mTvSumPrice.setText(String.format("合计：¥%s", df.format(v2 * v1 / 100)));
                    } else {
                        // Tapping the selected row clears both ids, greys the submit button and
                        // resets the total to zero. Tapping another row moves the selection to it
                        // and recomputes the total from its numeric first rate, e.g. money "500"
                        // and rate 20 give 500 × 20 / 100 = "100.00".
                        if (offer_id.equals(mOffer_id)) {
                            mOffer_id = "";
                            constractor_id = "";
                            mTvSubmit.setBackgroundColor(Color.parseColor("#969BA3"));
                            mTvSumPrice.setText("合计：¥0.00");
                        } else {
                            mOffer_id = mDataList.get(position).getOffer_id();
                            constractor_id = mDataList.get(position).getService_id();
                            mTvSubmit.setBackgroundColor(Color.parseColor("#4DB44C"));
                            double v1 = mDataList.get(position).getFirst_rate_number();
                            double v2 = Double.valueOf(mDataList.get(position).getMoney());
                            DecimalFormat df = new DecimalFormat("0.00");
                            mTvSumPrice.setText(String.format("合计：¥%s", df.format(v2 * v1 / 100)));
                        }
                    }
                    // Rebinds every row so the previous row's icon switches to unchecked and the
                    // new one to checked.
                    notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Handles clicks on four views; the binding class attaches this method to each of them.
     */
    @OnClick({R.id.iv_header_back, R.id.tv_header_option, R.id.tv_invite_con, R.id.tv_submit})
    public void onClick(View view) {
        // Only the two invite branches fill this bundle.
        Bundle mBundle = new Bundle();
        switch (view.getId()) {
            case R.id.iv_header_back://返回
                finish();
                break;
            case R.id.tv_header_option://邀请列表
                mBundle.putString("demand_id", demand_id);
                startActivity(OfferInviteActivity.class, mBundle);
                break;
            case R.id.tv_invite_con://立即邀请
                mBundle.putString("demand_id", demand_id);
                startActivity(ConstractorListActivity.class, mBundle);
                break;
            case R.id.tv_submit://提交
                // Submitting needs a selected quote; without one the user gets a prompt and no
                // request is sent.
                if (TextUtils.isEmpty(mOffer_id)) {
                    ToastUtil.showShort(mContext, "请选择报价的服务方");
                    return;
                }
                toPost();
                break;
        }
    }

    /**
     * Posts the order with type "demand", the demand id and the selected offer id; the last two
     * arguments are empty strings. On success it opens payment with the returned order id under
     * the key "demand_id", shows a toast and finishes, so Back does not return to this list. A
     * server failure only shows its message; thrown errors are left to the base action.
     */
    private void toPost() {
        RetrofitHelper.demandApi()
                .postOrderAddProject(user_id, user_token, "demand", demand_id, mOffer_id, "", "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseAction<Order2ProjectBean>() {
                               @Override
                               protected void onSuc(String msg, Order2ProjectBean data) {
                                   Bundle mBundle = new Bundle();
                                   mBundle.putString("demand_id", data.getOrder_id());
                                   startActivity(OrderPayActivity.class, mBundle);
                                   ToastUtil.showShort(mContext, "提交成功");
                                   finish();
                               }

                               @Override
                               protected void onFail(String msg) {
                                   ToastUtil.showShort(mContext, msg);
                               }
                           }
                        , new BaseThrowableAction() {
                            @Override
                            public void call(Throwable e) {
                                super.call(e);

                            }
                        });
    }
}
