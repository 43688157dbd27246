/*
 * Shows a pull-to-refresh list of service history entries, with an empty-state layout when the
 * server returns none. initParams reads demand_id from the incoming bundle, initViews sets up the
 * header, adapter, divider and layout manager, and doBusiness starts the first load. getList also
 * runs from the pull-to-refresh listener. It fetches on an IO thread, passes the result to the
 * adapter on the main thread, and ends the refresh indicator whether the call succeeds, reports a
 * failure or throws. The isRefresh flag tells the success handler that the load came from a pull.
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
import com.syvania.nongbaishi.adapter.ServiceHistoryAdapter;
import com.syvania.nongbaishi.base.BaseAction;
import com.syvania.nongbaishi.base.BaseActivity;
import com.syvania.nongbaishi.base.BaseThrowableAction;
import com.syvania.nongbaishi.entity.ServiceHistoryBean;
import com.syvania.nongbaishi.network.RetrofitHelper;
import com.syvania.nongbaishi.utils.common.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HistoryInviteActivity extends BaseActivity {

    @BindView(R.id.iv_header_back)
    ImageView mIvHeaderBack;
    @BindView(R.id.iv_header_option)
    ImageView mIvHeaderOption;
    @BindView(R.id.tv_header_option)
    TextView mTvHeaderOption;
    @BindView(R.id.tv_header_title)
    TextView mTvHeaderTitle;
    @BindView(R.id.layout_header)
    RelativeLayout mLayoutHeader;
    @BindView(R.id.recycler_order)
    LRecyclerView mRecyclerOrder;
    @BindView(R.id.layout_empty)
    RelativeLayout mLayoutEmpty;

    private Context mContext;
    /**
     * Each successful load replaces this reference with the list object from the response rather
     * than adding to it, so after a load it may be null.
     */
    private List<ServiceHistoryBean.ListBean> serviceHistoryBeanList = new ArrayList<>();
    private ServiceHistoryAdapter mServiceHistoryAdapter;
    /**
     * Set by the refresh listener and cleared only by the success handler; after a failed refresh
     * it stays true until the next successful load.
     */
    private boolean isRefresh = false;
    private String demand_id;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_history_invite;
    }

    @Override
    protected void initParams(Bundle savedState, Bundle persistentState) {
        mContext = this;
        // savedState must be non-null here; demand_id is read from it by key and is null if the
        // bundle lacks that key.
        demand_id = savedState.getString("demand_id");
    }

    @Override
    protected void initViews(Bundle savedState) {
        mIvHeaderBack.setVisibility(View.VISIBLE);
        mTvHeaderTitle.setText("历史邀请");

        mServiceHistoryAdapter = new ServiceHistoryAdapter(mContext);
        // The item adapter is wrapped because LRecyclerView takes an LRecyclerViewAdapter, which
        // adds the list's own header and footer around the items.
        LRecyclerViewAdapter lRecyclerViewAdapter = new LRecyclerViewAdapter(mServiceHistoryAdapter);
        mRecyclerOrder.setAdapter(lRecyclerViewAdapter);
        DividerDecoration divider = new DividerDecoration.Builder(mContext)
                .setHeight(R.dimen.recyclerview_divider_height_1dp)
                .setPadding(R.dimen.recyclerview_divider_padding_0dp)
                .setColor(Color.parseColor("#F0F1F3"))
                .build();
        // Tells RecyclerView that changes to the items do not change the view's own size, so it
        // can skip relayout of itself on updates.
        mRecyclerOrder.setHasFixedSize(true);
        mRecyclerOrder.addItemDecoration(divider);
        mRecyclerOrder.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerOrder.setOnRefreshListener(new OnRefreshListener() {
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
        // user_id and user_token come from BaseActivity. subscribeOn moves the network call off
        // the main thread, and observeOn brings the callbacks back to it, which the view updates
        // below require.
        RetrofitHelper.demandApi().getServiceHistory(user_id, user_token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseAction<ServiceHistoryBean>() {
                    @Override
                    protected void onSuc(String s, ServiceHistoryBean serviceHistoryBean) {
                        // Clearing empties the previous list object before the field is pointed at
                        // the new one from the response.
                        if (isRefresh) {
                            serviceHistoryBeanList.clear();
                            isRefresh = false;
                        }
                        serviceHistoryBeanList = serviceHistoryBean.getList();
                        // Null and empty are treated alike: a response with zero entries shows
                        // layout_empty, and setDataList still gets that empty or null list.
                        if (serviceHistoryBeanList != null && serviceHistoryBeanList.size() > 0) {
                            mLayoutEmpty.setVisibility(View.GONE);
                        } else {
                            mLayoutEmpty.setVisibility(View.VISIBLE);
                        }
                        mServiceHistoryAdapter.setDataList(serviceHistoryBeanList);
                        // refreshComplete is called in each of the three outcomes; without it the
                        // pull-to-refresh header would keep showing as loading.
                        mRecyclerOrder.refreshComplete(0);
                    }

                    @Override
                    protected void onFail(String e) {
                        ToastUtil.showShort(mContext, e);
                        mRecyclerOrder.refreshComplete(0);
                    }
                }, new BaseThrowableAction() {
                    @Override
                    public void call(Throwable throwable) {
                        // The base action handles the error first, then the refresh indicator is
                        // stopped just as in the other two outcomes.
                        super.call(throwable);
                        mRecyclerOrder.refreshComplete(0);
                    }
                });


    }

    /**
     * Clicks on both header icons arrive here, and the switch is on view id; only the back icon
     * has a case, which closes the screen with finish().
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
