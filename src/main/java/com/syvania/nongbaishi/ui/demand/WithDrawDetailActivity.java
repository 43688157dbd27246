/*
 * Lists withdrawal detail entries in an LRecyclerView with pull-to-refresh. initViews builds a
 * WithDrawDetailAdapter over the shared list mWithDrawDetailBeans, wraps it for the LRecyclerView,
 * and adds a divider and a vertical layout manager. It also registers a refresh listener that sets
 * isRefresh and calls getDetail. doBusiness runs the first getDetail. getDetail clears the list
 * only when isRefresh is set, then appends three new WithDrawDetailBean objects, pushes the list
 * to the adapter and ends the refresh state.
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
import com.syvania.nongbaishi.adapter.WithDrawDetailAdapter;
import com.syvania.nongbaishi.base.BaseActivity;
import com.syvania.nongbaishi.entity.WithDrawDetailBean;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

public class WithDrawDetailActivity extends BaseActivity {
    @BindView(R.id.iv_header_back)
    ImageView mIvHeaderBack;
    @BindView(R.id.iv_header_option)
    ImageView mIvHeaderOption;
    @BindView(R.id.tv_header_option)
    TextView mTvHeaderOption;
    @BindView(R.id.tv_header_title)
    TextView mTvHeaderTitle;
    @BindView(R.id.recycler_detail)
    LRecyclerView mRecyclerDetail;
    private Context mContext;
    private WithDrawDetailAdapter mWithDrawDetailAdapter;
    /**
     * Set by the refresh listener and reset by getDetail, so only a pull-to-refresh replaces the
     * list; any other call appends to it.
     */
    private boolean isRefresh = false;
    /**
     * The same list instance is handed to the adapter in initViews and again in getDetail, so
     * changes here are what the adapter shows.
     */
    private List<WithDrawDetailBean> mWithDrawDetailBeans = new ArrayList<>();

    @Override
    protected int setLayoutId() {
        return R.layout.activity_with_draw_detail2;
    }

    @Override
    protected void initParams(Bundle extras, Bundle savedInstanceState) {
        mContext = this;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mIvHeaderBack.setVisibility(View.VISIBLE);
        mTvHeaderTitle.setText("提现明细");
        mWithDrawDetailAdapter = new WithDrawDetailAdapter(mContext);
        mWithDrawDetailAdapter.setDataList(mWithDrawDetailBeans);
        // The inner adapter is wrapped before it is set on the LRecyclerView; the wrapper, not the
        // inner adapter, is attached to the view.
        LRecyclerViewAdapter lRecyclerViewAdapter = new LRecyclerViewAdapter(mWithDrawDetailAdapter);
        mRecyclerDetail.setAdapter(lRecyclerViewAdapter);
        DividerDecoration divider =
                new DividerDecoration.Builder(mContext)
                        .setHeight(R.dimen.recyclerview_divider_height_1dp)
                        .setPadding(R.dimen.recyclerview_divider_padding_0dp)
                        .setColor(Color.parseColor("#eeeeee"))
                        .build();
        mRecyclerDetail.setHasFixedSize(true);
        mRecyclerDetail.addItemDecoration(divider);
        mRecyclerDetail.setLayoutManager(new LinearLayoutManager(mContext));
        // The listener only flags the refresh and reloads; clearing the old items happens inside
        // getDetail.
        mRecyclerDetail.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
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
        // Example: the first load leaves 3 items; a refresh clears them and adds 3, still 3; a
        // further call without a refresh would make 6.
        if (isRefresh) {
            mWithDrawDetailBeans.clear();
            isRefresh = false;
        }
        mWithDrawDetailBeans.add(new WithDrawDetailBean());
        mWithDrawDetailBeans.add(new WithDrawDetailBean());
        mWithDrawDetailBeans.add(new WithDrawDetailBean());
        mWithDrawDetailAdapter.setDataList(mWithDrawDetailBeans);
        // Ends the pull-to-refresh state once the new items are set.
        mRecyclerDetail.refreshComplete(0);
    }

    /**
     * Both header views are registered, but only the back button has a case; any other id falls to
     * default and does nothing.
     */
    @OnClick({R.id.iv_header_back, R.id.iv_header_option})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_header_back:
                finish();
                break;
            default:
                break;
        }
    }
}
