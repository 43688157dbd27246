/*
 * Shows a bank card screen: a header and a pull-to-refresh LRecyclerView wrapped around
 * BankListAdapter, with navigation to AddBankActivity. mBankListBeans is the one list that getList
 * fills and hands to the adapter. doBusiness fills it once, and each pull-to-refresh sets
 * isRefresh so the next getList clears it before adding rows. Each getList call adds three empty
 * BankListBean entries. Tapping a row opens AddBankActivity in edit mode, the header option opens
 * it with no extras, and onClick is reached through the binding class's click listeners.
 */
package com.syvania.nongbaishi.ui.demand;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.jaeger.library.StatusBarUtil;
import com.syvania.nongbaishi.R;
import com.syvania.nongbaishi.adapter.BankListAdapter;
import com.syvania.nongbaishi.base.BaseActivity;
import com.syvania.nongbaishi.entity.BankListBean;

import java.util.ArrayList;
import java.util.List;

public class BankListActivity extends BaseActivity {


    ImageView mIvHeaderBack;
    ImageView mIvHeaderOption;
    TextView mTvHeaderTitle;
    LRecyclerView mRecyclerBank;
    LinearLayout mLayoutEmpty;

    private Context mContext;
    /**
     * The list that getList fills and passes to the adapter on every call.
     */
    private List<BankListBean> mBankListBeans = new ArrayList<>();
    private BankListAdapter mBankListAdapter;

    /**
     * Set only by the refresh listener. getList reads it and resets it to false, so only a
     * pull-to-refresh clears earlier rows.
     */
    private boolean isRefresh = false;

    public static final int TYPE_WITHDRAW = 0x01;
    @Override
    protected int setLayoutId() {
        return R.layout.activity_bank_list;
    }

    @Override
    protected void initParams(Bundle intentBundle, Bundle savedInstanceState) {
        mContext = this;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mIvHeaderBack.setVisibility(View.VISIBLE);
        mTvHeaderTitle.setText("银行卡管理");
        StatusBarUtil.setColor(this, Color.parseColor("#1D2127"));
        mBankListAdapter = new BankListAdapter(mContext);
        mBankListAdapter.setDataList(mBankListBeans);
        // The wrapper goes to the RecyclerView and carries the item click listener, while the rows
        // themselves come from the inner BankListAdapter.
        LRecyclerViewAdapter lRecyclerViewAdapter = new LRecyclerViewAdapter(mBankListAdapter);
        mRecyclerBank.setAdapter(lRecyclerViewAdapter);
        DividerDecoration divider = new DividerDecoration.Builder(mContext)
                .setHeight(R.dimen.recyclerview_divider_height_10dp)
                .setPadding(R.dimen.recyclerview_divider_padding_0dp)
                .setColor(Color.parseColor("#1D2127"))
                .build();
        mRecyclerBank.setHasFixedSize(true);
        mRecyclerBank.addItemDecoration(divider);
        mRecyclerBank.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerBank.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                isRefresh = true;
                getList();
            }
        });
        lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Every row opens AddBankActivity with an empty bank_id and isEdit true; position
                // is not used.
                Bundle bundle = new Bundle();
                bundle.putString("bank_id", "");
                bundle.putBoolean("isEdit",true);
                startActivity(AddBankActivity.class, bundle);
            }
        });
    }

    @Override
    protected void doBusiness(Context mContext) {
        getList();
    }

    private void getList() {
        // Example: the first load adds 3 rows. A pull-to-refresh clears them and adds 3 again, so
        // the list stays at 3. A call without the flag would grow it to 6.
        if (isRefresh) {
            mBankListBeans.clear();
            isRefresh = false;
        }

        mBankListBeans.add(new BankListBean());
        mBankListBeans.add(new BankListBean());
        mBankListBeans.add(new BankListBean());
        mBankListAdapter.setDataList(mBankListBeans);
        // Stops the LRecyclerView refresh indicator once the list is filled.
        mRecyclerBank.refreshComplete(0);
    }

    /**
     * Reached from the header icons wired in BankListActivity_ViewBinding. Back closes the screen,
     * and option opens AddBankActivity with no bundle.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_header_back:
                finish();
                break;
            case R.id.iv_header_option:
                startActivity(AddBankActivity.class);
                break;
            default:
                break;
        }
    }
}
