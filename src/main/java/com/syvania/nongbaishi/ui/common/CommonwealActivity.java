/*
 * Shows a pull-to-refresh list of CommonwealBean entries in an LRecyclerView and opens
 * CommonwealDetailActivity when any entry is tapped. mCommonwealBeans is the list given to the
 * adapter. getCommonweal appends two empty beans to it, clearing it first only when a refresh has
 * set isRefresh, then tells the view the refresh is finished. doBusiness makes the first load, and
 * the refresh listener makes every later one.
 */
package com.syvania.nongbaishi.ui.common;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.syvania.nongbaishi.R;
import com.syvania.nongbaishi.adapter.CommonwealAdapter;
import com.syvania.nongbaishi.base.BaseActivity;
import com.syvania.nongbaishi.entity.CommonwealBean;

import java.util.ArrayList;
import java.util.List;

public class CommonwealActivity extends BaseActivity {

    ImageView mIvHeaderBack;
    TextView mTvHeaderOption;
    ImageView mIvHeaderOption;
    TextView mTvHeaderTitle;
    LRecyclerView mRecyclerCommonweal;

    private Context mContext;
    private CommonwealAdapter mCommonwealAdapter;
    private List<CommonwealBean> mCommonwealBeans = new ArrayList<>();
    /**
     * Set by the refresh listener and consumed by the next getCommonweal, which then clears the
     * list before adding.
     */
    private boolean isRefresh = false;

    @Override
    protected void initParams(Bundle parms, Bundle parms2) {
        mContext = this;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_commonweal;
    }

    @Override
    protected void initViews(Bundle bundle) {
        mIvHeaderBack.setVisibility(View.VISIBLE);
        mTvHeaderTitle.setText("农佰事公益");
        mCommonwealAdapter = new CommonwealAdapter(mContext);
        // The adapter gets the list before any items exist; getCommonweal hands it over again
        // after each change.
        mCommonwealAdapter.setDataList(mCommonwealBeans);
        LRecyclerViewAdapter mLRecyclerViewAdapter = new LRecyclerViewAdapter(mCommonwealAdapter);
        mRecyclerCommonweal.setAdapter(mLRecyclerViewAdapter);
        //添加分割线
        DividerDecoration divider = new DividerDecoration.Builder(mContext)
                .setHeight(R.dimen.recyclerview_divider_height_10dp)
                .setPadding(R.dimen.recyclerview_divider_padding_0dp)
                .setColor(Color.parseColor("#F0F1F3"))
                .build();
        mRecyclerCommonweal.setHasFixedSize(true);
        mRecyclerCommonweal.addItemDecoration(divider);
        mRecyclerCommonweal.setLayoutManager(new LinearLayoutManager(mContext));
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                // The bundle is empty, so the detail screen receives nothing about which position
                // was tapped.
                startActivity(CommonwealDetailActivity.class, bundle);
            }
        });
        mRecyclerCommonweal.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                isRefresh = true;
                getCommonweal();
            }
        });
    }

    @Override
    protected void doBusiness(Context mContext) {
        getCommonweal();
    }

    private void getCommonweal() {
        if (isRefresh) {
            mCommonwealBeans.clear();
            isRefresh = false;
        }
        // Example: the first load gives 2 items. A pull refresh clears the list and then adds 2,
        // leaving 2 again, whereas a call without isRefresh set would grow the list to 4.
        mCommonwealBeans.add(new CommonwealBean());
        mCommonwealBeans.add(new CommonwealBean());
        mCommonwealAdapter.setDataList(mCommonwealBeans);
        // refreshComplete is called on every load, including the first one from doBusiness.
        mRecyclerCommonweal.refreshComplete(0);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            // Only the back icon is handled here; other ids that reach onClick, such as the header
            // option icon, do nothing.
            case R.id.iv_header_back:
                finish();
                break;
        }
    }
}
