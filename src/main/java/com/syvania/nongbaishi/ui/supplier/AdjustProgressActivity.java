/*
 * Screen for reporting a project's progress. It loads the project's current schedule, shows past
 * reports as a timeline list, and lets the user raise a seek bar and post a new value with a short
 * note. The load callback sets the floor mMinProgress, the bar position and a new adapter over
 * mList. Saving multiplies the bar value by ten before posting and, on success, loads again, so
 * the floor and the list move up to the report just made. Both requests run on the io scheduler
 * and deliver results on the main thread, where the views are changed.
 */
package com.syvania.nongbaishi.ui.supplier;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syvania.nongbaishi.R;
import com.syvania.nongbaishi.base.BaseAction;
import com.syvania.nongbaishi.base.BaseActivity;
import com.syvania.nongbaishi.base.BaseThrowableAction;
import com.syvania.nongbaishi.entity.ProjectScheduleBean;
import com.syvania.nongbaishi.network.RetrofitHelper;
import com.syvania.nongbaishi.utils.common.ToastUtil;
import com.syvania.nongbaishi.widget.CircleView;
import com.syvania.nongbaishi.widget.SuperTextView;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AdjustProgressActivity extends BaseActivity {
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
    @BindView(R.id.seekbar)
    SeekBar mSeekbar;
    @BindView(R.id.tv_save)
    SuperTextView mTvSave;
    @BindView(R.id.lv_progress)
    ListView mLvProgress;
    @BindView(R.id.et_input_mark)
    EditText mEtInputMark;
    private Context mContext;
    /**
     * Read once from the intent extras and sent with both the load and the save request.
     */
    private String project_id;
    /**
     * Last reported progress in seek-bar units (percentage / 10, rounded up). The bar can't be
     * moved below it.
     */
    private int mMinProgress;
    /**
     * Replaced wholesale by each successful load; the adapter reads this field directly rather
     * than holding its own copy.
     */
    private List<ProjectScheduleBean.ListBean> mList = new ArrayList<>();

    @Override
    protected int setLayoutId() {
        return R.layout.activity_adjust_progress;
    }

    @Override
    protected void initParams(Bundle intentBundle, Bundle savedInstanceState) {
        mContext = this;
        project_id = intentBundle.getString("project_id");
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initViews(Bundle savedInstanceState) {
        mIvHeaderBack.setVisibility(View.VISIBLE);
        mTvHeaderTitle.setText("上报进度");
        mSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Snaps any move at or below the floor back to it, whether the change came from
                // the user or from setProgress. For example, with a floor of 8 a drag to 5 puts
                // the bar back at 8, so a save never posts less than the last report.
                if (progress <= mMinProgress) {
                    seekBar.setProgress(mMinProgress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    @Override
    protected void doBusiness(Context mContext) {
        // All data on the screen comes from this load: the floor, the bar position and the list.
        getProgress();
    }

    private void getProgress() {
        RetrofitHelper.serviceApi()
                .getProjectSchedule(user_id, user_token, project_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseAction<ProjectScheduleBean>() {
                               @Override
                               protected void onSuc(String msg, ProjectScheduleBean bean) {
                                   // Integer division turns the server percentage into bar units
                                   // and rounds up, so the floor is never below it: "75" becomes 8.
                                   mMinProgress = (Integer.valueOf(bean.getSchedule()) + 9) / 10;
                                   mList = bean.getList();
                                   // Moves the bar to the new floor; the listener keeps it there.
                                   mSeekbar.setProgress(mMinProgress);
                                   // A fresh adapter is attached on each load, so the list shows
                                   // the mList that was just assigned.
                                   ScheduleAdapter mAdapter = new ScheduleAdapter();
                                   mLvProgress.setAdapter(mAdapter);
                               }

                               @Override
                               protected void onFail(String msg) {
                                   ToastUtil.showShort(mContext, msg);
                               }
                           }, new BaseThrowableAction() {
                               @Override
                               public void call(Throwable throwable) {
                                   super.call(throwable);
                               }
                           }
                );
    }

    @OnClick({R.id.iv_header_back, R.id.iv_header_option, R.id.tv_save})
    public void onClick(View view) {
        // iv_header_option is routed here by the binding, but there is no case for it, so a tap on
        // it does nothing.
        switch (view.getId()) {
            case R.id.iv_header_back:
                finish();
                break;
            case R.id.tv_save:
                toSaveProgress();
                break;
        }
    }

    private void toSaveProgress() {
        String content = mEtInputMark.getText().toString();
        // Counts the characters in the field, so a note of 21 or more is refused before any
        // request. An empty note is allowed.
        if (mEtInputMark.length() > 20) {
            ToastUtil.showShort(mContext, "请输入20字以内的备注");
            return;
        }
        // Converts bar units back to a percentage: a bar at 8 posts 80. A loaded 75 that is saved
        // without a move is therefore posted as 80.
        RetrofitHelper.serviceApi()
                .postProjectScheduleEdit(user_id, user_token, project_id, mSeekbar.getProgress() * 10, content)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseAction<String>() {
                               @Override
                               protected void onSuc(String msg, String bean) {
                                   ToastUtil.showShort(mContext, msg);
                                   // Reloads, so the floor rises to the value just posted and the
                                   // new entry appears in the list.
                                   getProgress();
                               }

                               @Override
                               protected void onFail(String msg) {
                                   ToastUtil.showShort(mContext, msg);
                               }
                           }, new BaseThrowableAction() {
                               @Override
                               public void call(Throwable throwable) {
                                   super.call(throwable);
                               }
                           }
                );
    }

    /**
     * Inner adapter that reads the activity's mList and mContext directly, so it always reflects
     * whatever list the field holds.
     */
    class ScheduleAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int i) {
            return mList.get(i);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @SuppressLint("SetTextI18n")
        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder holder;
            if (view == null) {
                // Rows are inflated once per convertView; the holder is kept in the tag so that
                // recycled rows skip the lookups.
                view = LayoutInflater.from(mContext).inflate(R.layout.item_schedule_list, null);
                holder = new ViewHolder(view);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            // Draws the timeline connectors. A single row hides both lines. The first row hides
            // its top line and the last row hides its bottom line; middle rows show both. Only row
            // 0 gets the green dot. With three rows, row 0 is green with no top line, row 1 is
            // grey with both lines, and row 2 is grey with no bottom line. Every branch sets both
            // lines and the dot because a recycled row keeps the previous row's state.
            if (getCount() == 1) {
                holder.mIvCircle.setDotColor(Color.parseColor("#4DB44C"));
                holder.mViewTop.setVisibility(View.GONE);
                holder.mViewBottom.setVisibility(View.GONE);
            } else if (i == 0) {
                holder.mViewTop.setVisibility(View.GONE);
                holder.mViewBottom.setVisibility(View.VISIBLE);
                holder.mIvCircle.setDotColor(Color.parseColor("#4DB44C"));
            } else if (i == getCount() - 1) {
                holder.mViewTop.setVisibility(View.VISIBLE);
                holder.mViewBottom.setVisibility(View.GONE);
                holder.mIvCircle.setDotColor(Color.parseColor("#CCCECC"));
            } else {
                holder.mViewTop.setVisibility(View.VISIBLE);
                holder.mViewBottom.setVisibility(View.VISIBLE);
                holder.mIvCircle.setDotColor(Color.parseColor("#CCCECC"));
            }
            // Any exception here, such as a row without a memo, is only logged, and the
            // description is cleared for that row.
            try {
                // A schedule of "60" with the remark "done" shows as "60%  done".
                holder.mTvDesc.setText(String.format("%s  %s", mList.get(i).getMemo().getSchedule() + "%", mList.get(i).getMemo().getRemark()));
            } catch (Exception e) {
                holder.mTvDesc.setText("");
                e.printStackTrace();
            }
            holder.mTvDate.setText(mList.get(i).getTime_show());
            return view;
        }

        /**
         * Holds one row's views and is created once per inflated row; ButterKnife fills the fields
         * through the generated ViewHolder binding.
         */
        class ViewHolder {
            @BindView(R.id.view_top)
            View mViewTop;
            @BindView(R.id.iv_circle)
            CircleView mIvCircle;
            @BindView(R.id.view_bottom)
            View mViewBottom;
            @BindView(R.id.tv_date)
            TextView mTvDate;
            @BindView(R.id.tv_desc)
            TextView mTvDesc;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
