/*
 * Shows a reward history screen with a back button, three type tabs and a pull-to-refresh list.
 * initViews sets up the list adapter, the divider and the refresh listener, doBusiness fills the
 * list the first time, and every later reload goes through getDetail. The adapter and getDetail
 * share the one list mAwardDetailBeans. isRefresh tells getDetail whether to clear that list
 * before appending.
 */
package com.syvania.nongbaishi.ui.demand;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.syvania.nongbaishi.R;
import com.syvania.nongbaishi.adapter.AwardDetailAdapter;
import com.syvania.nongbaishi.base.BaseActivity;
import com.syvania.nongbaishi.entity.AwardDetailBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 奖励明细
 */
public class AwardDetailActivity extends BaseActivity {

    ImageView mIvHeaderBack;
    ImageView mIvHeaderOption;
    TextView mTvHeaderOption;
    TextView mTvHeaderTitle;
    TextView mTvTypeAll;
    TextView mTvTypeAward;
    TextView mTvTypeWithdraw;
    LRecyclerView mRecyclerDetail;
    private Context mContext;
    /**
     * Set just before a reload; getDetail reads it once and resets it, so only the next call
     * clears the list.
     */
    private boolean isRefresh = false;
    private AwardDetailAdapter mAwardDetailAdapter;
    /**
     * The same list instance is handed to the adapter in initViews and refilled by getDetail.
     */
    private List<AwardDetailBean> mAwardDetailBeans = new ArrayList<>();

    @Override
    protected int setLayoutId() {
        return R.layout.activity_award_detail;
    }

    @Override
    protected void initParams(Bundle intentArgument, Bundle savedInstanceState) {
        mContext = this;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mIvHeaderBack.setVisibility(View.VISIBLE);
        mTvHeaderTitle.setText("奖励明细");

        // getDetail calls setDataList on this adapter, so it must be created before any reload
        // runs.
        mAwardDetailAdapter = new AwardDetailAdapter(mContext);
        mAwardDetailAdapter.setDataList(mAwardDetailBeans);
        // LRecyclerViewAdapter wraps the plain adapter so LRecyclerView can place its refresh
        // header around the items.
        LRecyclerViewAdapter lRecyclerViewAdapter = new LRecyclerViewAdapter(mAwardDetailAdapter);
        mRecyclerDetail.setAdapter(lRecyclerViewAdapter);
        DividerDecoration itemDecoration = new DividerDecoration.Builder(mContext)
                .setHeight(R.dimen.recyclerview_divider_height_1dp)
                .setPadding(R.dimen.recyclerview_divider_padding_0dp)
                .setColor(Color.parseColor("#eeeeee"))
                .build();
        // Promises that item changes never resize the list view itself, which lets RecyclerView
        // skip a full relayout on updates.
        mRecyclerDetail.setHasFixedSize(true);
        mRecyclerDetail.addItemDecoration(itemDecoration);
        mRecyclerDetail.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerDetail.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The flag is set before the call so a pulled refresh replaces the list instead of
                // adding to it.
                isRefresh = true;
                getDetail();
            }
        });
    }


    /**
     * Appends three default-constructed entries and hands the list back to the adapter. Without a
     * pending refresh, each call grows the list: the first call leaves 3 items and a second plain
     * call leaves 6. With isRefresh true the list is cleared first, so it holds 3.
     */
    private void getDetail() {
        if (isRefresh) {
            mAwardDetailBeans.clear();
            isRefresh = false;
        }
        mAwardDetailBeans.add(new AwardDetailBean());
        mAwardDetailBeans.add(new AwardDetailBean());
        mAwardDetailBeans.add(new AwardDetailBean());
        mAwardDetailAdapter.setDataList(mAwardDetailBeans);
        // Ends the refresh state so the pull header collapses once the data is set.
        mRecyclerDetail.refreshComplete(0);
    }

    @Override
    protected void doBusiness(Context mContext) {
        getDetail();
    }

    /**
     * Only the back button is handled here. Any other id, including iv_header_option, which the
     * binding also routes here, falls through with no effect.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_header_back:
                finish();
                break;
        }
    }

    /**
     * Colours the tapped tab green and resets the other two to dark grey. The following lines then
     * force a clear-and-reload of the list.
     */
    public void onTypeClick(View view) {
        switch (view.getId()) {
            case R.id.tv_type_all:
                mTvTypeAll.setTextColor(Color.parseColor("#4DB44C"));
                mTvTypeAward.setTextColor(Color.parseColor("#333333"));
                mTvTypeWithdraw.setTextColor(Color.parseColor("#333333"));
                break;
            case R.id.tv_type_award:
                mTvTypeAll.setTextColor(Color.parseColor("#333333"));
                mTvTypeAward.setTextColor(Color.parseColor("#4DB44C"));
                mTvTypeWithdraw.setTextColor(Color.parseColor("#333333"));
                break;
            case R.id.tv_type_withdraw:
                mTvTypeAll.setTextColor(Color.parseColor("#333333"));
                mTvTypeAward.setTextColor(Color.parseColor("#333333"));
                mTvTypeWithdraw.setTextColor(Color.parseColor("#4DB44C"));
                break;
        }
        isRefresh = true;
        getDetail();
    }
}
