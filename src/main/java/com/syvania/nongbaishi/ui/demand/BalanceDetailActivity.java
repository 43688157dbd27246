/*
 * Shows a balance detail list with a month filter in the header. initViews sets up the
 * pull-to-refresh list and shows a date icon in the header. Tapping the icon opens a
 * year-and-month picker, and a chosen month is written into mTvChooseDate and triggers a list
 * reload. The adapter and getDetail share the single list mBalanceDetailBean. isRefresh, set by
 * the pull-to-refresh listener and by the picker, tells getDetail to clear that list before
 * appending.
 */
package com.syvania.nongbaishi.ui.demand;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.syvania.nongbaishi.R;
import com.syvania.nongbaishi.adapter.BalanceDetailAdapter;
import com.syvania.nongbaishi.base.BaseActivity;
import com.syvania.nongbaishi.entity.BalanceDetailBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 余额明细
 */
public class BalanceDetailActivity extends BaseActivity {

    ImageView mIvHeaderBack;
    ImageView mIvHeaderOption;
    TextView mTvHeaderOption;
    TextView mTvHeaderTitle;
    TextView mTvAllIn;
    TextView mTvAllOut;
    TextView mTvChooseDate;
    LRecyclerView mRecyclerDetail;
    private Context mContext;
    private List<BalanceDetailBean> mBalanceDetailBean = new ArrayList<>();
    private BalanceDetailAdapter mBalanceDetailAdapter;
    /**
     * Set by a pull or a month choice; getDetail consumes and resets it, so only the next call
     * clears the list.
     */
    private boolean isRefresh = false;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_with_draw_detail;
    }

    @Override
    protected void initParams(Bundle intentArgument, Bundle savedInstanceState) {
        mContext = this;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mIvHeaderBack.setVisibility(View.VISIBLE);
        mTvHeaderTitle.setText("余额明细");
        // The header option button becomes the month filter trigger, routed to initTimePicker
        // through onClick.
        mIvHeaderOption.setVisibility(View.VISIBLE);
        mIvHeaderOption.setImageResource(R.drawable.ic_choose_date);

        // getDetail calls setDataList on this adapter, so it must exist before any reload.
        mBalanceDetailAdapter = new BalanceDetailAdapter(mContext);
        mBalanceDetailAdapter.setDataList(mBalanceDetailBean);
        // The wrapper lets LRecyclerView place its refresh header around the items.
        LRecyclerViewAdapter lRecyclerViewAdapter = new LRecyclerViewAdapter(mBalanceDetailAdapter);
        mRecyclerDetail.setAdapter(lRecyclerViewAdapter);
        DividerDecoration itemDecoration = new DividerDecoration.Builder(mContext)
                .setHeight(R.dimen.recyclerview_divider_height_1dp)
                .setPadding(R.dimen.recyclerview_divider_padding_0dp)
                .setColor(Color.parseColor("#eeeeee"))
                .build();
        // Promises that item changes never resize the list view itself, so updates skip a full
        // relayout.
        mRecyclerDetail.setHasFixedSize(true);
        mRecyclerDetail.addItemDecoration(itemDecoration);
        mRecyclerDetail.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerDetail.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The flag is set first so the pulled refresh replaces the list instead of
                // extending it.
                isRefresh = true;
                getDetail();
            }
        });
    }

    @Override
    protected void doBusiness(Context mContext) {
        getDetail();
    }


    /**
     * Appends three default-constructed entries and hands the list to the adapter. Starting empty,
     * doBusiness leaves 3 items, and a later plain call would leave 6. A pull refresh or a month
     * choice clears the list first, so it is back to 3.
     */
    private void getDetail() {
        if (isRefresh) {
            mBalanceDetailBean.clear();
            isRefresh = false;
        }
        mBalanceDetailBean.add(new BalanceDetailBean());
        mBalanceDetailBean.add(new BalanceDetailBean());
        mBalanceDetailBean.add(new BalanceDetailBean());
        mBalanceDetailAdapter.setDataList(mBalanceDetailBean);
        // Ends the refresh state so the pull header collapses.
        mRecyclerDetail.refreshComplete(0);
    }

    /**
     * Back closes the screen; the header option opens the month picker, which writes into
     * mTvChooseDate.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_header_back:
                finish();
                break;
            case R.id.iv_header_option:
                initTimePicker(mTvChooseDate);
                break;
        }
    }

    /**
     * The wheels show only year and month. Calendar months count from 0, so the range runs from 23
     * Jan 2000 to the current date, and the picker opens on the current date.
     */
    private void initTimePicker(final TextView tvChooseDate) {
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        startDate.set(2000, 0, 23);
        Calendar endDate = Calendar.getInstance();
        // endDate gets its own Calendar set to the current time, so the picker's upper bound is
        // the moment the picker was built.
        endDate.setTime(selectedDate.getTime());
        // Builds and shows the picker in one chain; the listener receives the picked value as a
        // Date.
        new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
                // Formats the full timestamp, then keeps the first seven characters: the
                // four-digit year, a hyphen and the two-digit month.
                tvChooseDate.setText(sdf.format(date).substring(0, 7));
                // A new month forces a clear-and-reload of the list.
                isRefresh = true;
                getDetail();
            }
        })
                //年月日时分秒的显示与否
                .setType(new boolean[]{true, true, false, false, false, false})
                .setLabel("年", "月", "", "", "", "")
                .isCenterLabel(false)
                .setContentSize(16)
                .setTitleText("选择日期")
                .setTitleBgColor(Color.parseColor("#ffffff"))
                .setTitleColor(Color.parseColor("#4A4A4A"))
                .setSubmitText("确认")
                .setCancelText("取消")
                .setCancelColor(Color.parseColor("#777777"))
                .setSubmitColor(Color.parseColor("#51BF63"))
                .setTextColorOut(Color.parseColor("#A8A8A8"))
                .setDividerColor(Color.parseColor("#EEEEEE"))
                .setTextColorCenter(Color.parseColor("#4A4A4A"))
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setBackgroundId(0xFFFFFF)
                .setDecorView(null)
                .build().show(tvChooseDate);
    }
}
