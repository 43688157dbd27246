/*
 * Collects a real name and an ID card number and submits them along with two image values received
 * as extras. initParams copies the extras into fields, and initViews puts the name and number into
 * the two inputs. The submit button runs toSubmit, which rereads both inputs, stops with a toast
 * if either is empty, and posts the request on an io thread. On success it passes intent_auth and
 * type on to RealName3Activity, closes this screen and posts an EventBus string. On failure it
 * shows the server's message.
 */
package com.syvania.nongbaishi.ui.demand;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syvania.nongbaishi.R;
import com.syvania.nongbaishi.base.BaseAction;
import com.syvania.nongbaishi.base.BaseActivity;
import com.syvania.nongbaishi.base.BaseThrowableAction;
import com.syvania.nongbaishi.network.RetrofitHelper;
import com.syvania.nongbaishi.utils.common.ToastUtil;
import com.syvania.nongbaishi.widget.SuperTextView;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import butterknife.BindView;
import butterknife.OnClick;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RealName2Activity extends BaseActivity {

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
    @BindView(R.id.tv_submit)
    SuperTextView mTvSubmit;
    @BindView(R.id.et_real_name)
    EditText mEtRealName;
    @BindView(R.id.iv_scan)
    ImageView mIvScan;
    @BindView(R.id.et_id_card)
    EditText mEtIdCard;
    private Context mContext;
    /**
     * The front and back image values are taken from the extras and sent unchanged with the
     * request. This screen never displays or checks them.
     */
    private String img_front;
    private String img_back;
    private String real_name;
    private String id_card;
    private boolean isAuthSuccess = false;

    /**
     * This class does not use intent_auth or mType itself. They are only forwarded to
     * RealName3Activity after a successful submit.
     */
    private boolean intent_auth;
    private String mType;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_real_name2;
    }

    @Override
    protected void initParams(Bundle bundle, Bundle savedInstanceState) {
        mContext = this;
        // Absent keys yield null from getString and false from getBoolean. A null bundle would
        // throw a NullPointerException here.
        img_front = bundle.getString("img_front");
        img_back = bundle.getString("img_back");
        real_name = bundle.getString("real_name");
        id_card = bundle.getString("id_card");
        intent_auth = bundle.getBoolean("intent_auth");
        mType  = bundle.getString("type");
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // A null extra leaves the field empty, so a first visit shows blank inputs.
        mEtRealName.setText(real_name);
        mEtIdCard.setText(id_card);
        mIvHeaderBack.setVisibility(View.VISIBLE);
        mTvHeaderTitle.setText("身份证");
    }

    @Override
    protected void doBusiness(Context mContext) {
    }

    @OnClick({R.id.iv_header_back, R.id.tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_header_back:
                finish();
                break;
            case R.id.tv_submit:

                toSubmit();

                break;
        }
    }


    private void toSubmit() {

        // The inputs are reread rather than the extras, so any edits the user made to the
        // prefilled values are what gets sent.
        real_name = mEtRealName.getText().toString();
        id_card = mEtIdCard.getText().toString();
        // TextUtils.isEmpty rejects null and "", but not whitespace, so a name of "  " passes this
        // check.
        if (TextUtils.isEmpty(real_name)) {
            ToastUtil.showShort(mContext, "请输入您的真实姓名");
            return;
        }
        if (TextUtils.isEmpty(id_card)) {
            ToastUtil.showShort(mContext, "请输入您的身份证号码");
            return;
        }

        // The request runs on Schedulers.io and its callbacks run on the main thread, so onSuc and
        // onFail may start activities and show toasts.
        RetrofitHelper.jsonApi().postRealNameAuth(user_id, user_token, real_name, id_card, img_front, img_back)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseAction<String>() {
                    @Override
                    protected void onSuc(String s, String message) {
                        isAuthSuccess = true;
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("intent_auth", intent_auth);
                        bundle.putString("type", mType);
                        // The next screen is started before this one finishes, and it receives
                        // intent_auth and type unchanged.
                        startActivity(RealName3Activity.class, bundle);
                        finish();
                        EventBus.getDefault().post("dialog_time_out");
                    }

                    @Override
                    protected void onFail(String message) {
                        isAuthSuccess = false;
                        ToastUtil.showShort(mContext, message);
                    }
                }, new BaseThrowableAction() {
                    @Override
                    public void call(Throwable throwable) {
                        // Thrown errors get only BaseThrowableAction's default handling, and this
                        // override adds nothing to it.
                        super.call(throwable);
                    }
                });

    }


    @Subscriber
    private void finishThis(String str){
    }
}
