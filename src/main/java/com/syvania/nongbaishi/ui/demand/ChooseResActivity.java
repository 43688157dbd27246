/*
 * Lets the user pick one resource from a list fetched from the server and returns that choice to
 * the caller. The launch bundle may carry an already chosen id as a string. Once the list arrives,
 * getOperationObject uses that id to pre-check the matching row. Row taps keep exactly one item
 * checked and record its model_id and desc. The header Save action returns both with RESULT_OK, or
 * shows a toast while no desc is set. ResAdapter draws each row from mDataList with a checked or
 * unchecked icon.
 */
package com.syvania.nongbaishi.ui.demand;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.syvania.nongbaishi.R;
import com.syvania.nongbaishi.base.BaseAction;
import com.syvania.nongbaishi.base.BaseActivity;
import com.syvania.nongbaishi.base.BaseThrowableAction;
import com.syvania.nongbaishi.entity.ModeBean;
import com.syvania.nongbaishi.network.RetrofitHelper;
import com.syvania.nongbaishi.utils.common.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ChooseResActivity extends BaseActivity {


    ImageView mIvHeaderBack;
    ImageView mIvHeaderOption;
    TextView mTvHeaderOption;
    TextView mTvHeaderTitle;
    ListView mLvRess;

    private Context mContext;
    private ResAdapter mResAdapter;
    /**
     * Starts as an empty list so ResAdapter reports zero rows before the request finishes; the
     * response later replaces this reference rather than filling the list.
     */
    private List<ModeBean.ListBean> mDataList = new ArrayList<>();
    /**
     * Id of the chosen item; it stays 0 when no operation_subject was passed and is overwritten on
     * each row tap.
     */
    private int model_id;
    /**
     * Description of the chosen item; Save treats a null or empty desc as meaning nothing is
     * chosen yet.
     */
    private String desc;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_choose_res;
    }

    @Override
    protected void initParams(Bundle bundle, Bundle savedInstanceState) {
        mContext = this;
        String operationStr = bundle.getString("operation_subject", "");
        if (!TextUtils.isEmpty(operationStr)) {
            // The id arrives as a string, so it is parsed here for comparison with each item's int
            // model_id.
            model_id = Integer.valueOf(operationStr);
        }
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mIvHeaderBack.setVisibility(View.VISIBLE);
        mTvHeaderTitle.setText("我有什么资源");
        mTvHeaderOption.setText("保存");
        mTvHeaderOption.setVisibility(View.VISIBLE);

        mResAdapter = new ResAdapter();
        mLvRess.setAdapter(mResAdapter);
        mLvRess.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // All flags are cleared before the tapped row is set, so only one item is checked
                // at a time; tapping row 2 of 4 leaves rows 0, 1 and 3 unchecked.
                for (int j = 0; j < mDataList.size(); j++) {
                    mDataList.get(j).setChecked(false);
                }
                model_id = mDataList.get(i).getModel_id();
                desc = mDataList.get(i).getDesc();
                mDataList.get(i).setChecked(true);
                mResAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void doBusiness(Context mContext) {
        getOperationObject();
    }

    private void getOperationObject() {
        RetrofitHelper.jsonApi().getOperationSubject()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseAction<ModeBean>() {
                    @Override
                    protected void onSuc(String msg, ModeBean modeBeans) {
                        // ResAdapter reads the outer mDataList field on every call, so swapping
                        // the reference here and then calling notifyDataSetChanged is enough to
                        // redraw.
                        mDataList = modeBeans.getList();
                        for (int j = 0; j < mDataList.size(); j++) {
                            // Pre-selection: if the caller passed operation_subject "3", the item
                            // whose model_id is 3 is checked and its desc stored, so Save works
                            // without a tap. With no match, nothing is checked and desc stays
                            // null.
                            if (mDataList.get(j).getModel_id() == model_id) {
                                mDataList.get(j).setChecked(true);
                                desc = mDataList.get(j).getDesc();
                            } else {
                                mDataList.get(j).setChecked(false);
                            }
                        }
                        mResAdapter.notifyDataSetChanged();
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
                });
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_header_back:
                finish();
                break;
            case R.id.tv_header_option:
                // A passed id with no matching item leaves desc empty, so Save is refused with a
                // toast until a row is tapped.
                if (TextUtils.isEmpty(desc)) {
                    ToastUtil.showShort(mContext, "请选择作业主体");
                } else {
                    Intent intent = new Intent();
                    // The caller receives the int model_id and its desc under these two keys.
                    intent.putExtra("model_id", model_id);
                    intent.putExtra("desc", desc);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
                break;
        }
    }

    class ResAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mDataList.size();
        }

        @Override
        public Object getItem(int i) {
            return mDataList.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The row position is used as the item id, since the items carry no separate id here.
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ChooseResActivity.ResAdapter.ViewHolder holder;
            // Rows are inflated once and then reused; the holder is kept in the view's tag so
            // recycled views skip the lookups done by ButterKnife.bind.
            if (view == null) {
                view = LayoutInflater.from(mContext).inflate(R.layout.item_choose_res, null);
                holder = new ChooseResActivity.ResAdapter.ViewHolder(view);
                view.setTag(holder);
            } else {
                holder = (ChooseResActivity.ResAdapter.ViewHolder) view.getTag();
            }

            if (mDataList.get(i).isChecked()) {
                holder.mIvChecked.setImageResource(R.drawable.ic_recharge_chekced);
            } else {
                holder.mIvChecked.setImageResource(R.drawable.ic_recharge_uncheck);
            }
            holder.mTvText.setText(mDataList.get(i).getDesc());
            return view;
        }

        class ViewHolder {
            TextView mTvText;
            ImageView mIvChecked;

            ViewHolder(View view) {
                // ButterKnife.bind fills mTvText and mIvChecked through the ViewHolder binding
                // class.
                ButterKnife.bind(this, view);
            }
        }
    }
}
