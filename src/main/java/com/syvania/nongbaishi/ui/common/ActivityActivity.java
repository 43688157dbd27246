/*
 * Shows a pull-to-refresh list of activity entries under a header with a back button. initViews
 * fills the list with two empty ActivityBean placeholders and wraps ActivityAdapter in an
 * LRecyclerViewAdapter, which is what takes the item-click listener. Every item tap opens
 * WebViewActivity. A pull-to-refresh sets isRefresh and calls getActivities, which clears the flag
 * and ends the refresh. The view fields have no private modifier because
 * ActivityActivity_ViewBinding assigns them directly.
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
import com.syvania.nongbaishi.adapter.ActivityAdapter;
import com.syvania.nongbaishi.base.BaseActivity;
import com.syvania.nongbaishi.entity.ActivityBean;

import java.util.ArrayList;
import java.util.List;

public class ActivityActivity extends BaseActivity {
    ImageView mIvHeaderBack;
    ImageView mIvHeaderOption;
    TextView mTvHeaderOption;
    TextView mTvHeaderTitle;
    LRecyclerView mRecyclerActivity;

    private Context mContext;
    private ActivityAdapter mActivityAdapter;
    private List<ActivityBean> mActivityBeans = new ArrayList<>();
    /**
     * True only between the onRefresh callback and the matching getActivities call, which resets
     * it.
     */
    private boolean isRefresh = false;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_activity;
    }

    @Override
    protected void initParams(Bundle bundle, Bundle savedInstanceState) {
        mContext = this;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mIvHeaderBack.setVisibility(View.VISIBLE);
        mTvHeaderTitle.setText("活动中心");

        // Two blank beans, so the list always shows exactly two rows; nothing replaces this list
        // later in this class.
        mActivityBeans.add(new ActivityBean());
        mActivityBeans.add(new ActivityBean());
        mActivityAdapter = new ActivityAdapter(mContext);
        mActivityAdapter.setDataList(mActivityBeans);
        // Clicks are registered on this wrapper rather than on ActivityAdapter itself.
        LRecyclerViewAdapter mLRecyclerViewAdapter = new LRecyclerViewAdapter(mActivityAdapter);
        mRecyclerActivity.setAdapter(mLRecyclerViewAdapter);
        // The gap height and padding come from dimension resources, while the gap colour is a
        // fixed hex value.
        DividerDecoration divider = new DividerDecoration.Builder(mContext)
                .setHeight(R.dimen.recyclerview_divider_height_10dp)
                .setPadding(R.dimen.recyclerview_divider_padding_0dp)
                .setColor(Color.parseColor("#F0F1F3"))
                .build();
        mRecyclerActivity.setHasFixedSize(true);
        mRecyclerActivity.addItemDecoration(divider);
        mRecyclerActivity.setLayoutManager(new LinearLayoutManager(mContext));
        // The tapped position is not used, so every row opens the same screen with the same bundle
        // keys, param_url and param_title.
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("param_url", "");
                bundle.putString("param_title", "活动详情");
                startActivity(WebViewActivity.class, bundle);
            }
        });
        // Pulling down marks a refresh in progress and goes through getActivities, the only place
        // the indicator is stopped.
        mRecyclerActivity.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                isRefresh = true;
                getActivities();
            }
        });
    }

    /**
     * Loads nothing: it clears the flag and calls refreshComplete(0) so the refresh header closes,
     * leaving the two placeholder rows as they were.
     */
    private void getActivities() {
        if (isRefresh) isRefresh = false;
        mRecyclerActivity.refreshComplete(0);
    }

    @Override
    protected void doBusiness(Context context) {

    }

    /**
     * Reached through the binding's debounced listeners on the back and option icons; only the
     * back id has a case, so a tap on the option icon does nothing.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_header_back:
                finish();
                break;
        }
    }
}
