/*
 * Shows the points detail screen. initViews wraps an IntegralDetailAdapter in an
 * LRecyclerViewAdapter and puts it on the list, and both the first load in doBusiness and each
 * pull-to-refresh go through getDetail. The isRefresh flag links the refresh listener to
 * getDetail, and mIntegralDetailBeans is the one list instance shared with the adapter.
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
import com.syvania.nongbaishi.adapter.IntegralDetailAdapter;
import com.syvania.nongbaishi.base.BaseActivity;
import com.syvania.nongbaishi.entity.IntegralDetailBean;

import java.util.ArrayList;
import java.util.List;

/**
 * <b>类说明</b> 我的积分界面
 */

public class IntegralActivity extends BaseActivity {

    /**
     * These view fields are not private because IntegralActivity_ViewBinding assigns them
     * directly; they are null before it runs and again after its unbind.
     */
    ImageView mIvHeaderBack;
    ImageView mIvHeaderOption;
    TextView mTvHeaderOption;
    TextView mTvHeaderTitle;
    TextView mTvMyScore;
    LRecyclerView mRecyclerDetail;
    private Context mContext;
    private IntegralDetailAdapter mIntegralDetailAdapter;
    private List<IntegralDetailBean> mIntegralDetailBeans = new ArrayList<>();
    /**
     * Only the refresh listener sets this and only getDetail resets it, so it marks that the next
     * load replaces the rows instead of appending.
     */
    private boolean isRefresh = false;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_integral;
    }

    @Override
    protected void initParams(Bundle savedInstanceState, Bundle extras) {
        // initViews passes mContext to the adapter, the divider and the layout manager, so this
        // must run before initViews.
        mContext = this;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mIvHeaderBack.setVisibility(View.VISIBLE);
        mTvHeaderTitle.setText("我的积分");
        //积分明细Adapter
        mIntegralDetailAdapter = new IntegralDetailAdapter(mContext);
        // The adapter gets the same list instance that getDetail fills later.
        mIntegralDetailAdapter.setDataList(mIntegralDetailBeans);
        LRecyclerViewAdapter lRecyclerViewAdapter = new LRecyclerViewAdapter(mIntegralDetailAdapter);
        mRecyclerDetail.setAdapter(lRecyclerViewAdapter);
        //设置分割线
        DividerDecoration divider = new DividerDecoration.Builder(mContext)
                .setHeight(R.dimen.recyclerview_divider_height_1dp)
                .setPadding(R.dimen.recyclerview_divider_padding_0dp)
                .setColor(Color.parseColor("#eeeeee"))
                .build();
        mRecyclerDetail.setHasFixedSize(true);
        mRecyclerDetail.addItemDecoration(divider);
        //积分明细列表布局
        mRecyclerDetail.setLayoutManager(new LinearLayoutManager(mContext));
        //设置刷新监听
        mRecyclerDetail.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The flag is raised before the call so that getDetail clears the old rows first.
                isRefresh = true;
                getDetail();
            }
        });
    }

    @Override
    protected void doBusiness(Context mContext) {
        getDetail();
    }

    private void getDetail() {
        //如果是下拉刷新，就要清空集合
        if (isRefresh) {
            // Example: the first load gives 3 rows; a refresh clears them and adds 3 again, so the
            // count stays 3, while a second call without a refresh would reach 6.
            mIntegralDetailBeans.clear();
            isRefresh = false;
        }
        //这里创建了三个实体类对象，添加进集合
        mIntegralDetailBeans.add(new IntegralDetailBean());
        mIntegralDetailBeans.add(new IntegralDetailBean());
        mIntegralDetailBeans.add(new IntegralDetailBean());
        //通知Adapter列表更新
        mIntegralDetailAdapter.setDataList(mIntegralDetailBeans);
        //通知刷新控件加载完成
        mRecyclerDetail.refreshComplete(0);
    }

    public void onClick(View view) {
        // Only the back arrow is handled here; clicks from any other bound view match no case and
        // do nothing.
        switch (view.getId()) {
            case R.id.iv_header_back:
                finish();
                break;
        }
    }
}
