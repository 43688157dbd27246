/*
 * Shows the user's saved service collection in a pull-to-refresh list and opens a company detail
 * page for a tapped entry. initViews wraps CollectionAdapter in an LRecyclerViewAdapter, adds a
 * divider and sets the refresh and click listeners. doBusiness makes the first request. getList
 * fetches the list with user_id and user_token and hands it to the adapter. It also toggles the
 * empty-state layout and ends the refresh indicator, whether the call succeeds, the server reports
 * failure or an error is thrown.
 */
package com.syvania.nongbaishi.ui.demand;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.syvania.nongbaishi.R;
import com.syvania.nongbaishi.adapter.CollectionAdapter;
import com.syvania.nongbaishi.base.BaseAction;
import com.syvania.nongbaishi.base.BaseActivity;
import com.syvania.nongbaishi.base.BaseThrowableAction;
import com.syvania.nongbaishi.entity.CollectionBean;
import com.syvania.nongbaishi.network.RetrofitHelper;
import com.syvania.nongbaishi.utils.common.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CollectionActivity extends BaseActivity {

    ImageView mIvHeaderBack;
    ImageView mIvHeaderOption;
    TextView mTvHeaderOption;
    TextView mTvHeaderTitle;
    RelativeLayout mLayoutHeader;
    LRecyclerView mRecyclerCollect;
    RelativeLayout mLayoutEmpty;

    private Context mContext;
    private CollectionAdapter mCollectionAdapter;
    /**
     * The pull-to-refresh listener sets this so the next response first clears the old list; a
     * plain load leaves it false.
     */
    private boolean isRefresh = false;
    /**
     * Each response replaces this list and is then handed to the adapter, so the click listener's
     * positions refer to the rows being shown.
     */
    private List<CollectionBean.ListBean> mList = new ArrayList<>();

    @Override
    protected int setLayoutId() {
        return R.layout.activity_collection;
    }

    @Override
    protected void initParams(Bundle bundle, Bundle savedInstanceState) {
        mContext = this;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mIvHeaderBack.setVisibility(View.VISIBLE);
        mTvHeaderTitle.setText("我的收藏");

        mCollectionAdapter = new CollectionAdapter(mContext);
        // The adapter starts with the empty list so the view can be attached before any data
        // arrives.
        mCollectionAdapter.setDataList(mList);
        // The LRecyclerView is given this wrapper adapter, which also supplies the item click
        // callback set below.
        LRecyclerViewAdapter lRecyclerViewAdapter = new LRecyclerViewAdapter(mCollectionAdapter);
        mRecyclerCollect.setAdapter(lRecyclerViewAdapter);
        final DividerDecoration divider = new DividerDecoration.Builder(mContext)
                .setHeight(R.dimen.recyclerview_divider_height_10dp)
                .setPadding(R.dimen.recyclerview_divider_padding_0dp)
                .setColor(Color.parseColor("#F0F1F3"))
                .build();
        mRecyclerCollect.setHasFixedSize(true);
        mRecyclerCollect.addItemDecoration(divider);
        mRecyclerCollect.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerCollect.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                isRefresh = true;
                getList();
            }
        });

        lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                Bundle extras = new Bundle();
                // Passes the tapped entry's service id to the detail page under the key
                // constractor_id.
                extras.putString("constractor_id", mList.get(i).getService_id());
                startActivity(CompanyDetailActivity.class, extras);
            }
        });


    }

    private void getList() {
        RetrofitHelper.demandApi().getServiceCollectList(user_id, user_token).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseAction<CollectionBean>() {
                    @Override
                    protected void onSuc(String msg, CollectionBean collectionBean) {
                        // On refresh, the old list is cleared and the flag reset before the new
                        // list replaces it.
                        if (isRefresh) {
                            if (mList != null) {
                                mList.clear();
                            }
                            isRefresh = false;
                        }
                        mList = collectionBean.getList();
                        // A null or empty list shows the empty layout, and any entries hide it.
                        if (mList != null && mList.size() > 0) {
                            mLayoutEmpty.setVisibility(View.GONE);
                        } else {
                            mLayoutEmpty.setVisibility(View.VISIBLE);
                        }
                        mCollectionAdapter.setDataList(mList);
                        // refreshComplete is also called on both failure paths below, so the pull
                        // indicator stops whatever the result.
                        mRecyclerCollect.refreshComplete(0);
                    }

                    @Override
                    protected void onFail(String msg) {
                        ToastUtil.showShort(mContext, msg);
                        mRecyclerCollect.refreshComplete(0);
                    }
                }, new BaseThrowableAction() {
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                        mRecyclerCollect.refreshComplete(0);
                    }
                });
    }

    @Override
    protected void doBusiness(Context mContext) {
        // The first load runs with isRefresh false, so nothing is cleared before the list is set.
        getList();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_header_back:
                finish();
                break;
        }
    }
}
