/*
 * Deposit-detail screen with a pull-to-refresh list and a year-month picker in the header.
 * initViews wraps a DepositDetailAdapter in an LRecyclerViewAdapter over the shared list
 * mDepositDetailBeans. doBusiness, a pull refresh and each picker choice all call getDetail, which
 * appends placeholder entries to that list and hands the list to the adapter. The isRefresh flag
 * links each trigger to the load. The refresh listener and the picker set it so that getDetail
 * clears the list first, while the first load leaves it false and simply appends. The picker also
 * writes the chosen year and month into mTvChooseDate before reloading.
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
import com.syvania.nongbaishi.adapter.DepositDetailAdapter;
import com.syvania.nongbaishi.base.BaseActivity;
import com.syvania.nongbaishi.entity.DepositDetailBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import butterknife.BindView;
import butterknife.OnClick;

public class DepositDetailActivity extends BaseActivity {

    @BindView(R.id.iv_header_back)
    ImageView mIvHeaderBack;
    @BindView(R.id.iv_header_option)
    ImageView mIvHeaderOption;
    @BindView(R.id.tv_header_option)
    TextView mTvHeaderOption;
    @BindView(R.id.tv_header_title)
    TextView mTvHeaderTitle;
    @BindView(R.id.tv_choose_date)
    TextView mTvChooseDate;
    @BindView(R.id.tv_all_out)
    TextView mTvAllOut;
    @BindView(R.id.tv_all_in)
    TextView mTvAllIn;
    @BindView(R.id.recycler_detail)
    LRecyclerView mRecyclerDetail;

    private Context mContext;
    /**
     * Set just before getDetail by the refresh and picker paths, then read and reset inside
     * getDetail.
     */
    private boolean isRefresh = false;
    private DepositDetailAdapter mDepositDetailAdapter;
    /**
     * The same list instance is given to the adapter in initViews and again after each load.
     */
    private List<DepositDetailBean> mDepositDetailBeans = new ArrayList<>();

    @Override
    protected int setLayoutId() {
        return R.layout.activity_depost_detail;
    }

    @Override
    protected void initParams(Bundle bundle, Bundle savedInstanceState) {
        mContext = this;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mIvHeaderBack.setVisibility(View.VISIBLE);
        mTvHeaderTitle.setText("保证金");
        mIvHeaderOption.setVisibility(View.VISIBLE);
        mIvHeaderOption.setImageResource(R.drawable.ic_choose_date);

        // Needs the mContext that initParams sets.
        mDepositDetailAdapter = new DepositDetailAdapter(mContext);
        mDepositDetailAdapter.setDataList(mDepositDetailBeans);
        // LRecyclerView takes the wrapping LRecyclerViewAdapter, while the data itself stays in
        // the inner adapter.
        LRecyclerViewAdapter adapter = new LRecyclerViewAdapter(mDepositDetailAdapter);
        mRecyclerDetail.setAdapter(adapter);
        final DividerDecoration divider = new DividerDecoration.Builder(mContext)
                .setHeight(R.dimen.recyclerview_divider_height_1dp)
                .setPadding(R.dimen.recyclerview_divider_padding_0dp)
                .setColor(Color.parseColor("#eeeeee"))
                .build();
        mRecyclerDetail.setHasFixedSize(true);
        mRecyclerDetail.addItemDecoration(divider);
        mRecyclerDetail.setLayoutManager(new LinearLayoutManager(mContext));
        // A pull-down runs getDetail in replace mode.
        mRecyclerDetail.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                isRefresh = true;
                getDetail();
            }
        });
    }

    //填充示例数据
    private void getDetail() {
        // Example: the first load appends three items, giving size 3. A refresh clears the list
        // and appends three, so the size stays 3 instead of growing to 6.
        if (isRefresh) {
            mDepositDetailBeans.clear();
            isRefresh = false;
        }
        mDepositDetailBeans.add(new DepositDetailBean());
        mDepositDetailBeans.add(new DepositDetailBean());
        mDepositDetailBeans.add(new DepositDetailBean());
        mDepositDetailAdapter.setDataList(mDepositDetailBeans);
        // Tells the list that refreshing is done. It also runs on the first load, which no pull
        // started.
        mRecyclerDetail.refreshComplete(0);
    }

    @Override
    protected void doBusiness(Context context) {
        getDetail();
    }

    @OnClick({R.id.iv_header_back, R.id.iv_header_option})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_header_back:
                finish();
                break;
            case R.id.iv_header_option:
                // mTvChooseDate is passed in so the picker callback writes the choice there.
                initTimePicker(mTvChooseDate);
                break;
        }
    }

    /**
     * A new picker is built on every tap of the header option, so it always opens on the current
     * date.
     */
    private void initTimePicker(final TextView tvChooseDate) {
        // The current time serves as both the initial selection and the end of the range, so no
        // later month can be picked.
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so 0 here is the first month. The picker cannot scroll
        // outside this range, which ends at the current date.
        startDate.set(2000, 0, 23);
        Calendar endDate = Calendar.getInstance();
        // endDate copies the instant held by selectedDate.
        endDate.setTime(selectedDate.getTime());

        //时间选择器
        TimePickerView pvCustomTime = new TimePickerView.Builder(DepositDetailActivity.this, new TimePickerView.OnTimeSelectListener() {

            // The builder's setType turns on only the year and month columns, and setRangDate
            // keeps the choice between startDate and endDate.
            @Override
            public void onTimeSelect(Date date, View v) {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
                String time = format.format(date);
                // The first seven characters of the "yyyy-MM-dd HH:mm:ss" form are the four-digit
                // year, the dash and the two-digit month. Day and time are dropped, matching the
                // picker's year and month columns.
                tvChooseDate.setText(time.substring(0, 7));
                // A newly chosen month replaces the list instead of appending to it.
                isRefresh = true;
                getDetail();
            }
        }).setType(new boolean[]{true, true, false, false, false, false})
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
                .setBackgroundId(0xFFFFFF) //设置外部遮罩颜色
                .setDecorView(null)
                .build();
        pvCustomTime.show(tvChooseDate);
    }
}
