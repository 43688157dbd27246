/*
 * Shows the construction progress of one project as a vertical timeline. The project id arrives in
 * the start bundle. getDetail fetches the schedule on an IO thread and, back on the main thread,
 * stores its entries in mList, toggles the empty-state layout and installs a fresh
 * ScheduleAdapter. The adapter reads mList directly and draws each entry as a dot with connector
 * lines above and below, a date and a progress description. The header back icon closes the
 * screen.
 */
package com.syvania.nongbaishi.ui.demand.order;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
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

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 类描述：施工进度
 */
public class ConstructProgressActivity extends BaseActivity {
    @BindView(R.id.iv_header_back)
    ImageView mIvHeaderBack;
    @BindView(R.id.tv_header_title)
    TextView mTvHeaderTitle;
    @BindView(R.id.lv_progress)
    ListView mLvProgress;
    @BindView(R.id.layout_header)
    RelativeLayout mLayoutHeader;
    @BindView(R.id.layout_empty)
    RelativeLayout mLayoutEmpty;
    @BindView(R.id.iv_header_option)
    ImageView mIvHeaderOption;
    @BindView(R.id.tv_header_option)
    TextView mTvHeaderOption;

    private Context mContext;
    /**
     * Shared between getDetail and ScheduleAdapter. It is replaced wholesale by the server result,
     * which may be null.
     */
    private List<ProjectScheduleBean.ListBean> mList = new ArrayList<>();
    private String project_id;

    @Override
    protected void initParams(Bundle params, Bundle savedInstanceState) {
        mContext = this;
        // getDetail sends this id to the server, so it must be set here before the request runs.
        project_id = params.getString("project_id");
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mIvHeaderBack.setVisibility(View.VISIBLE);
        mTvHeaderTitle.setText("施工进度");
    }

    @Override
    protected void doBusiness(Context mContext) {
        getDetail();
    }

    private void getDetail() {
        RetrofitHelper.demandApi()
                .getProjectSchedule(user_id, user_token, project_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseAction<ProjectScheduleBean>() {
                               @Override
                               protected void onSuc(String msg, ProjectScheduleBean bean) {
                                   // The list reference is swapped rather than filled, so a new
                                   // adapter is built below instead of notifying an existing one.
                                   mList = bean.getList();
                                   // A null or empty list shows the empty layout; the adapter is
                                   // still set and reports zero rows.
                                   if (mList != null && mList.size() > 0) {
                                       mLayoutEmpty.setVisibility(View.GONE);
                                   } else {
                                       mLayoutEmpty.setVisibility(View.VISIBLE);
                                   }

                                   ScheduleAdapter adapter = new ScheduleAdapter();
                                   mLvProgress.setAdapter(adapter);
                               }

                               @Override
                               protected void onFail(String msg) {
                                   ToastUtil.showShort(mContext, msg);
                               }
                           },
                        new BaseThrowableAction() {
                            @Override
                            public void call(Throwable throwable) {
                                super.call(throwable);
                            }
                        });
    }


    class ScheduleAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Guards against a null list from the server, which leaves the ListView empty.
            return mList == null ? 0 : mList.size();
        }

        @Override
        public Object getItem(int position) {
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Row ids are simply the positions.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Rows are inflated once and then recycled: the holder is kept in the view's tag, so
            // later calls skip the lookups.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_schedule_list, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // The connector lines join neighbouring dots, so the first row hides its top line and
            // the last row hides its bottom line. With three entries, position 0 shows only the
            // bottom line, 1 shows both and 2 shows only the top; a single entry shows neither.
            if (getCount() == 1) {
                holder.mViewTop.setVisibility(View.GONE);
                holder.mViewBottom.setVisibility(View.GONE);
            } else {
                if (position == 0) {
                    holder.mViewTop.setVisibility(View.GONE);
                    holder.mViewBottom.setVisibility(View.VISIBLE);
                } else if (position == getCount() - 1) {
                    holder.mViewTop.setVisibility(View.VISIBLE);
                    holder.mViewBottom.setVisibility(View.GONE);
                } else {
                    holder.mViewTop.setVisibility(View.VISIBLE);
                    holder.mViewBottom.setVisibility(View.VISIBLE);
                }
            }
            // The text reads like "60%  remark": the schedule value, a percent sign, two spaces,
            // then the remark. Any exception here, such as a missing memo, is logged and the
            // description cleared.
            try {
                holder.mTvDesc.setText(String.format("%s  %s", mList
                        .get(position).getMemo().getSchedule() + "%", mList
                        .get(position).getMemo().getRemark()));
            } catch (Exception e) {
                e.printStackTrace();
                holder.mTvDesc.setText("");
            }

            // Set outside the try block, so the date still shows even when the description fails.
            holder.mTvDate.setText(mList.get(position).getTime_show());

            return convertView;
        }

        /**
         * Holds the row's views, which ButterKnife.bind fills from the inflated row, so getView
         * can reuse them.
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

    @OnClick({R.id.iv_header_back, R.id.iv_header_option})
    public void onClick(View view) {
        // The option icon is bound but its case does nothing; only the back icon reacts, by
        // finishing the activity.
        switch (view.getId()) {
            case R.id.iv_header_back:
                finish();
                break;
            case R.id.iv_header_option:
                break;
        }
    }

    @Override
    protected int setLayoutId() {
        // This layout must contain every id bound above, including lv_progress and layout_empty
        // used by getDetail.
        return R.layout.activity_construct_progress;
    }
}
