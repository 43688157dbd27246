/*
 * Shows the invitations for one demand in a pull-to-refresh list, together with the demand's order
 * number and an empty-state layout. initParams takes demand_id from the incoming bundle and
 * initViews builds the list with an empty starting data set. doBusiness and the pull-to-refresh
 * listener both call getList. getList sends demand_id to the server, fills the order number and
 * the list on the main thread, and ends the refresh indicator in every outcome. isRefresh marks a
 * load started by a pull so the success handler clears the old list first.
 */
package com.syvania.nongbaishi.ui.demand.order;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.syvania.nongbaishi.R;
import com.syvania.nongbaishi.adapter.OfferInviteAdapter;
import com.syvania.nongbaishi.base.BaseAction;
import com.syvania.nongbaishi.base.BaseActivity;
import com.syvania.nongbaishi.base.BaseThrowableAction;
import com.syvania.nongbaishi.entity.OfferInviteBean;
import com.syvania.nongbaishi.network.RetrofitHelper;
import com.syvania.nongbaishi.utils.common.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OfferInviteActivity extends BaseActivity {

    @BindView(R.id.iv_header_back)
    ImageView mIvHeaderBack;
    @BindView(R.id.iv_header_option)
    ImageView mIvHeaderOption;
    @BindView(R.id.tv_header_option)
    TextView mTvHeaderOption;
    @BindView(R.id.tv_header_title)
    TextView mTvHeaderTitle;
    @BindView(R.id.tv_order_no)
    TextView mTvOrderNo;
    @BindView(R.id.recycler_offer)
    LRecyclerView mRecyclerOffer;
    @BindView(R.id.layout_empty)
    RelativeLayout mLayoutEmpty;

    private Context mContext;
    /**
     * Starts as an empty list so the adapter has valid data before the first response; each
     * success then points it at the response's list, which may be null.
     */
    private List<OfferInviteBean.ListBean> mList = new ArrayList<>();
    private OfferInviteAdapter mOfferInviteAdapter;
    /**
     * Set by the refresh listener and reset only on success, so it stays true across a failed
     * refresh.
     */
    private boolean isRefresh = false;
    private String demand_id;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_offer_invite;
    }

    @Override
    protected void initParams(Bundle savedState, Bundle persistentState) {
        mContext = this;
        // savedState must be non-null; a bundle without demand_id leaves it null, and that null is
        // then sent with every request.
        demand_id = savedState.getString("demand_id");
    }

    @Override
    protected void initViews(Bundle savedState) {
        mIvHeaderBack.setVisibility(View.VISIBLE);
        mTvHeaderTitle.setText("邀请列表");
        mOfferInviteAdapter = new OfferInviteAdapter(mContext);
        // The adapter gets the empty mList right away, so the list draws with no rows until data
        // arrives.
        mOfferInviteAdapter.setDataList(mList);
        LRecyclerViewAdapter lRecyclerViewAdapter = new LRecyclerViewAdapter(mOfferInviteAdapter);
        mRecyclerOffer.setAdapter(lRecyclerViewAdapter);
        // This divider uses the 10dp height resource, giving thicker gaps between invitation cards
        // than a 1dp line would.
        DividerDecoration divider = new DividerDecoration.Builder(mContext)
                .setHeight(R.dimen.recyclerview_divider_height_10dp)
                .setPadding(R.dimen.recyclerview_divider_padding_0dp)
                .setColor(Color.parseColor("#F0F1F3"))
                .build();
        mRecyclerOffer.setHasFixedSize(true);
        mRecyclerOffer.addItemDecoration(divider);
        mRecyclerOffer.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerOffer.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                isRefresh = true;
                getList();
            }
        });
    }

    @Override
    protected void doBusiness(Context mContext) {
        getList();
    }

    private void getList() {
        // demand_id is sent along with the session values from BaseActivity. Work runs on the IO
        // scheduler and results come back on the main thread, where the views are updated.
        RetrofitHelper.jsonApi().getConstractorInviteList(user_id, user_token, demand_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseAction<OfferInviteBean>() {
                    @Override
                    protected void onSuc(String s, OfferInviteBean offerInviteBean) {
                        // Fills the order number into the fixed label; for example, a demand_no of
                        // 1024 shows as the prefix followed by 1024.
                        mTvOrderNo.setText(String.format("订单编号：%s", offerInviteBean.getDemand_no()));
                        // The old list object is emptied before mList is pointed at the new one.
                        if (isRefresh) {
                            mList.clear();
                            isRefresh = false;
                        }
                        mList = offerInviteBean.getList();
                        // Null and zero-length lists both show layout_empty; in either case
                        // setDataList below still receives that value.
                        if (mList != null && mList.size() > 0) {
                            mLayoutEmpty.setVisibility(View.GONE);
                        } else {
                            mLayoutEmpty.setVisibility(View.VISIBLE);
                        }
                        mOfferInviteAdapter.setDataList(mList);
                        // Called on success, on failure and on a thrown error alike, so the
                        // pull-to-refresh header always stops.
                        mRecyclerOffer.refreshComplete(0);
                    }

                    @Override
                    protected void onFail(String e) {
                        ToastUtil.showShort(mContext, e);
                        mRecyclerOffer.refreshComplete(0);
                    }
                }, new BaseThrowableAction() {
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                        mRecyclerOffer.refreshComplete(0);
                    }
                });
    }

    /**
     * Both header icons route here and are told apart by id; only the back icon has a case, which
     * calls finish().
     */
    @OnClick({R.id.iv_header_back, R.id.iv_header_option})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_header_back:
                finish();
                break;
        }
    }
}
