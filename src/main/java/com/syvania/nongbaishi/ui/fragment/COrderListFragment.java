/*
 * Lists the current user's orders in a pull-to-refresh list, in one of two modes picked by the
 * "status" argument: "offer" shows the response's offer entries, and any other value shows order
 * entries, filtered to that status when it is non-empty. finishCreateView builds the adapter and
 * tap handling once. getList refetches the whole list on every resume, pull-down or
 * "refresh_order_list" event, and swaps the field list and the adapter data together. Taps read
 * that same field list and open the matching detail screen.
 */
package com.syvania.nongbaishi.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.syvania.nongbaishi.R;
import com.syvania.nongbaishi.adapter.COfferOrderAdapter;
import com.syvania.nongbaishi.adapter.COrderAdapter;
import com.syvania.nongbaishi.base.BaseAction;
import com.syvania.nongbaishi.base.BaseFragment;
import com.syvania.nongbaishi.base.BaseThrowableAction;
import com.syvania.nongbaishi.entity.COrderListBean;
import com.syvania.nongbaishi.network.RetrofitHelper;
import com.syvania.nongbaishi.ui.supplier.COrderDetailActivity;
import com.syvania.nongbaishi.ui.supplier.DemandOrderDetailActivity;
import com.syvania.nongbaishi.utils.common.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

import butterknife.BindView;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class COrderListFragment extends BaseFragment {
    @Override
    protected void destroyBusiness() {

    }

    @Override
    protected void doBusiness() {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.layout_fragment_corder;
    }

    @BindView(R.id.recycler_list)
    LRecyclerView mRecyclerList;
    @BindView(R.id.layout_empty)
    RelativeLayout mLayoutEmpty;

    private COrderAdapter mOrderAdapter;
    /**
     * Set by every reload trigger; the next successful response clears the old order list and then
     * resets it.
     */
    private boolean isRefresh = false;
    /**
     * Defaults to "" when the argument is absent; "offer" switches the fragment to offer mode, and
     * an empty value disables status filtering.
     */
    private String mStatus;
    /**
     * Only one of the two lists is shown, depending on mStatus; both start empty so the adapter
     * has a list before the first response.
     */
    private List<COrderListBean.ListBean> mOrderListBeans = new ArrayList<>();
    private COfferOrderAdapter mCOfferOrderAdapter;
    private List<COrderListBean.OfferBean> mOffer = new ArrayList<>();
    @Override
    public void finishCreateView(Bundle state) {
        mStatus = getArguments().getString("status", "");


        LRecyclerViewAdapter lRecyclerViewAdapter;

        // Only the adapter for the active mode is created; the other adapter field stays null and
        // no code path of that mode uses it.
        if (mStatus.equals("offer")) {
            mCOfferOrderAdapter = new COfferOrderAdapter(getActivity());
            mCOfferOrderAdapter.setDataList(mOffer);
            lRecyclerViewAdapter = new LRecyclerViewAdapter(mCOfferOrderAdapter);
        } else {
            mOrderAdapter = new COrderAdapter(getActivity());
            mOrderAdapter.setDataList(mOrderListBeans);
            lRecyclerViewAdapter = new LRecyclerViewAdapter(mOrderAdapter);
        }

        mRecyclerList.setAdapter(lRecyclerViewAdapter);

        // Divider height and padding come from dimension resources; the colour is fixed.
        DividerDecoration divider = new DividerDecoration.Builder(getActivity())
                .setHeight(R.dimen.recyclerview_divider_height_10dp)
                .setPadding(R.dimen.recyclerview_divider_padding_0dp)
                .setColor(Color.parseColor("#F0F1F3"))
                .build();

        mRecyclerList.setHasFixedSize(true);
        mRecyclerList.addItemDecoration(divider);
        mRecyclerList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // A pull-down reload goes through the same getList path as onResume, marked as a refresh.
        mRecyclerList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                isRefresh = true;
                getList();
            }
        });
        lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                if (mStatus.equals("offer")){
                    // Offer rows open the demand detail with isReportPrice false and showInfo
                    // true.
                    bundle.putString("demand_id", mOffer.get(position).getDemand_id());
                    bundle.putBoolean("isReportPrice", false);
                    bundle.putBoolean("showInfo", true);
                    startActivity(DemandOrderDetailActivity.class, bundle);
                }else {
                    // Order rows pass the project id plus the contact name and phone to the order
                    // detail screen.
                    bundle.putString("project_id",mOrderListBeans.get(position).getProject_id());
                    bundle.putString("contact_name",mOrderListBeans.get(position).getContact_name());
                    bundle.putString("contact_phone",mOrderListBeans.get(position).getContact_phone());
                    startActivity(COrderDetailActivity.class,bundle);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // Every resume triggers a full reload, marked as a refresh.
        isRefresh = true;
        getList();
    }

    @Subscriber
    private void refreshData(String data) {
        if (data.equals("refresh_order_list")) {
            isRefresh = true;
            getList();
        }
    }


    //获取列表的方法，在onresume中调用
    private void getList() {
        // Fetches with the inherited user_id and user_token on an IO thread; results are handled
        // on the main thread, where the views are touched.
        RetrofitHelper.serviceApi().getCOrderList(user_id, user_token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseAction<COrderListBean>() {
                    @Override
                    protected void onSuc(String message, COrderListBean COrderListBean) {
                        if (isRefresh) {
                            mOrderListBeans.clear();
                            isRefresh = false;
                        }
                        // The field is replaced by the response's list, not appended to, so every
                        // load shows only the latest server data.
                        mOrderListBeans = COrderListBean.getList();
                        List<COrderListBean.ListBean> listBeans = new ArrayList<>();

                        if (mStatus.equals("offer")) {
                            // Offers are shown as returned, unfiltered; the empty view appears
                            // when the list is null or has no entries.
                            mOffer = COrderListBean.getOffer();
                            if (mOffer != null && mOffer.size() > 0) {
                                mLayoutEmpty.setVisibility(View.GONE);
                            } else {
                                mLayoutEmpty.setVisibility(View.VISIBLE);
                            }
                            mCOfferOrderAdapter.setDataList(mOffer);
                        } else {
                            // Keeps only orders whose status equals mStatus exactly; e.g. statuses
                            // x, y, x with mStatus "x" leave two rows.
                            if (!TextUtils.isEmpty(mStatus)) {
                                for (int i = 0; i < mOrderListBeans.size(); i++) {
                                    if (mOrderListBeans.get(i).getStatus().equals(mStatus)) {
                                        listBeans.add(mOrderListBeans.get(i));
                                    }
                                }
                                mOrderListBeans = listBeans;
                            }

                            if (mOrderListBeans != null && mOrderListBeans.size() > 0) {
                                mLayoutEmpty.setVisibility(View.GONE);
                            } else {
                                mLayoutEmpty.setVisibility(View.VISIBLE);
                            }
                            mOrderAdapter.setDataList(mOrderListBeans);
                        }
                        // refreshComplete is also called in both failure paths below, so the
                        // pull-to-refresh indicator stops on every outcome handled here.
                        mRecyclerList.refreshComplete(0);
                    }

                    @Override
                    protected void onFail(String message) {
                        // A server-side failure shows its message as a short toast and leaves the
                        // current rows as they were.
                        ToastUtil.showShort(getActivity(), message);
                        mRecyclerList.refreshComplete(0);
                    }
                }, new BaseThrowableAction() {
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                        mRecyclerList.refreshComplete(0);
                    }
                });
    }
}
