/*
 * Lists the current user's orders in a pull-to-refresh list, optionally filtered by the "status"
 * argument, and opens a detail screen for a tapped order. finishCreateView sets up the adapter and
 * handlers once. getList refetches the full list on every resume, pull-down or
 * "refresh_order_list" event and replaces both the field list and the adapter data. The tap
 * handler picks the target screen from the order's type, status and start flag, and
 * destroyBusiness stops the adapter's timers.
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
import com.syvania.nongbaishi.adapter.OrderAdapter;
import com.syvania.nongbaishi.base.BaseAction;
import com.syvania.nongbaishi.base.BaseFragment;
import com.syvania.nongbaishi.base.BaseThrowableAction;
import com.syvania.nongbaishi.entity.OrderListBean;
import com.syvania.nongbaishi.network.RetrofitHelper;
import com.syvania.nongbaishi.ui.demand.order.OrderDetailNoComActivity;
import com.syvania.nongbaishi.ui.demand.order.OrderMonitorActivity;
import com.syvania.nongbaishi.utils.common.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

import butterknife.BindView;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OrderListFragment extends BaseFragment {

    @BindView(R.id.recycler_list)
    LRecyclerView mRecyclerList;
    @BindView(R.id.layout_empty)
    RelativeLayout mLayoutEmpty;

    /**
     * Null when the argument is absent; TextUtils.isEmpty treats null and "" alike, so both show
     * every order.
     */
    private String mStatus;
    private OrderAdapter mOrderAdapter;
    /**
     * Starts empty so the adapter has a list before the first response; each load replaces it
     * rather than appending.
     */
    private List<OrderListBean.ListBean> mOrderListBeans = new ArrayList<>();
    /**
     * True means the next successful response clears the previous list before replacing it.
     */
    private boolean isRefresh = false;


    @Override
    protected void destroyBusiness() {
        // The adapter exists only once finishCreateView has run, so the null check covers
        // destruction before that.
        if (mOrderAdapter != null) {
            mOrderAdapter.cancelAllTimers();
        }
    }

    @Override
    protected void doBusiness() {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_order_list;
    }


    @Override
    public void finishCreateView(Bundle savedInstanceState) {

        mStatus = getArguments().getString("status");

        mOrderAdapter = new OrderAdapter(getActivity());
        mOrderAdapter.setDataList(mOrderListBeans);
        LRecyclerViewAdapter lRecyclerViewAdapter = new LRecyclerViewAdapter(mOrderAdapter);
        mRecyclerList.setAdapter(lRecyclerViewAdapter);

        DividerDecoration divider = new DividerDecoration.Builder(getActivity())
                .setHeight(R.dimen.recyclerview_divider_height_10dp)
                .setPadding(R.dimen.recyclerview_divider_padding_0dp)
                .setColor(Color.parseColor("#F0F1F3"))
                .build();

        mRecyclerList.setHasFixedSize(true);
        mRecyclerList.addItemDecoration(divider);
        mRecyclerList.setLayoutManager(new LinearLayoutManager(getActivity()));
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

                // position is used directly as an index into the field list last passed to the
                // adapter.
                String orderType = mOrderListBeans.get(position).getOrder_type();
                String orderStatus = mOrderListBeans.get(position).getStatus();
                String enterpriseName = mOrderListBeans.get(position).getEnterprise_name();
                int constractor_id = mOrderListBeans.get(position).getConstractor_id();

                // A "demand" order sends its id as demand_id and any other type as project_id;
                // status and constractor_id are always added.
                if (orderType.equals("demand")) {
                    bundle.putString("demand_id", mOrderListBeans.get(position).getOrder_id());
                } else {
                    bundle.putString("project_id", mOrderListBeans.get(position).getOrder_id());
                }
                bundle.putString("status", orderStatus);
                bundle.putInt("constractor_id", constractor_id);

                // Three outcomes: underway with is_started 1 opens the monitor screen with
                // is_visualcontrol and room_id; underway but not started opens the detail screen
                // with is_started 0; any other status opens the detail screen without an
                // is_started key.
                if (orderStatus.equals("underway")) {
                    if (mOrderListBeans.get(position).getIs_started() == 1) {
                        //跳转到监工页面
                        bundle.putInt("is_started", mOrderListBeans.get(position).getIs_started());
                        bundle.putString("company_name", enterpriseName);
                        bundle.putString("is_visualcontrol", mOrderListBeans.get(position).getIs_visualcontrol());
                        bundle.putString("room_id", mOrderListBeans.get(position).getRoom_id());
                        startActivity(OrderMonitorActivity.class, bundle);
                    } else {
                        //跳转到工程介绍
                        bundle.putInt("is_started", 0);
                        bundle.putString("company_name", enterpriseName);
                        startActivity(OrderDetailNoComActivity.class, bundle);
                    }
                } else {
                    //跳转到工程介绍
                    bundle.putString("company_name", enterpriseName);
                    startActivity(OrderDetailNoComActivity.class, bundle);
                }
            }
        });
    }


    //获取列表的方法，在onresume中调用
    private void getList() {
        // Fetched with the inherited user_id and user_token on an IO thread; results are handled
        // on the main thread, where the views are touched.
        RetrofitHelper.demandApi().getOrderList(user_id, user_token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseAction<OrderListBean>() {
                    @Override
                    protected void onSuc(String message, OrderListBean OrderListBean) {
                        if (isRefresh) {
                            mOrderListBeans.clear();
                            isRefresh = false;
                        }
                        // The response list replaces the field outright, so each load shows only
                        // the latest server data.
                        mOrderListBeans = OrderListBean.getList();
                        List<OrderListBean.ListBean> listBeans = new ArrayList<>();
                        // Filtering runs only with a non-empty mStatus and a non-null list; e.g.
                        // statuses underway, finished, underway with mStatus "underway" leave two
                        // rows, while an empty mStatus keeps all three.
                        if (!TextUtils.isEmpty(mStatus) && mOrderListBeans != null) {
                            for (int i = 0; i < mOrderListBeans.size(); i++) {
                                if (mOrderListBeans.get(i).getStatus().equals(mStatus)) {
                                    listBeans.add(mOrderListBeans.get(i));
                                }
                            }
                            mOrderListBeans = listBeans;
                        }

                        // The empty view shows when the list is null or has no rows.
                        if (mOrderListBeans != null && mOrderListBeans.size() > 0) {
                            mLayoutEmpty.setVisibility(View.GONE);
                        } else {
                            mLayoutEmpty.setVisibility(View.VISIBLE);
                        }
                        mOrderAdapter.setDataList(mOrderListBeans);
                        // Stops the pull-to-refresh indicator; the failure and error callbacks
                        // below do the same.
                        mRecyclerList.refreshComplete(0);
                    }

                    @Override
                    protected void onFail(String message) {
                        // A server-side failure toasts its message and keeps the current rows.
                        ToastUtil.showShort(getActivity(), message);
                        mRecyclerList.refreshComplete(0);
                    }
                }, new BaseThrowableAction() {
                    @Override
                    public void call(Throwable throwable) {
                        // The base handler deals with the error first, then the indicator is
                        // stopped.
                        super.call(throwable);
                        mRecyclerList.refreshComplete(0);
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        isRefresh = true;
        getList();
    }

    @Subscriber
    private void refresh(String data) {
        if (data.equals("refresh_order_list")) {
            isRefresh = true;
            getList();
        }
    }
}
