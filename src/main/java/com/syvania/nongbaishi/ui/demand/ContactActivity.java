/*
 * Contact-information screen where the user fills in QQ, WeChat, e-mail and two phone fields, and
 * a tap on save checks the first three before closing. Clicks on the back icon and the save button
 * reach onClick through the view binding. onClick picks by view id either finish or judgeNull,
 * which reads all five fields into the instance strings. judgeNull calls toSave only when QQ,
 * WeChat and e-mail are all non-empty. Nothing entered is written anywhere within this class, and
 * toSave shows a toast and finishes.
 */
package com.syvania.nongbaishi.ui.demand;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvania.nongbaishi.R;
import com.syvania.nongbaishi.base.BaseActivity;
import com.syvania.nongbaishi.utils.common.ToastUtil;
import com.syvania.nongbaishi.widget.SuperTextView;

import butterknife.BindView;
import butterknife.OnClick;

public class ContactActivity extends BaseActivity {

    @BindView(R.id.iv_header_back)
    ImageView mIvHeaderBack;
    @BindView(R.id.iv_header_option)
    ImageView mIvHeaderOption;
    @BindView(R.id.tv_header_option)
    TextView mTvHeaderOption;
    @BindView(R.id.tv_header_title)
    TextView mTvHeaderTitle;
    @BindView(R.id.et_inout_qq)
    EditText mEtInoutQq;
    @BindView(R.id.et_input_wechat)
    EditText mEtInputWechat;
    @BindView(R.id.et_input_email)
    EditText mEtInputEmail;
    @BindView(R.id.et_input_phone1)
    EditText mEtInputPhone1;
    @BindView(R.id.et_inout_phone2)
    EditText mEtInoutPhone2;
    @BindView(R.id.tv_save)
    SuperTextView mTvSave;

    /**
     * Set in initParams and used by the toasts in judgeNull.
     */
    private Context mContext;
    /**
     * Snapshots of the inputs, taken again on every save tap.
     */
    private String qq;
    private String wechat;
    private String email;
    private String phone1;
    private String phone2;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_contact;
    }

    @Override
    protected void initParams(Bundle bundle, Bundle savedInstanceState) {
        mContext = this;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mIvHeaderBack.setVisibility(View.VISIBLE);
        mTvHeaderTitle.setText("通讯中心");
    }

    @Override
    protected void doBusiness(Context context) {

    }

    /**
     * Both ids are listed so the binding wires this one method to each view, and the switch tells
     * them apart.
     */
    @OnClick({R.id.iv_header_back, R.id.tv_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_header_back:
                finish();
                break;
            case R.id.tv_save:
                judgeNull();
                break;
        }
    }

    //判断是否为空
    private void judgeNull() {
        qq = mEtInoutQq.getText().toString();
        wechat = mEtInputWechat.getText().toString();
        email = mEtInputEmail.getText().toString();
        phone1 = mEtInputPhone1.getText().toString();
        phone2 = mEtInoutPhone2.getText().toString();

        // The checks stop at the first empty field, so each tap shows only one toast and the order
        // QQ, WeChat, e-mail decides which. The phone fields are read but never checked, so saving
        // succeeds while they are empty.
        if (TextUtils.isEmpty(qq)) {
            ToastUtil.showShort(mContext, "请输入您的qq号");
            return;
        }
        if (TextUtils.isEmpty(wechat)) {
            ToastUtil.showShort(mContext, "请输入您的微信号");
            return;
        }
        if (TextUtils.isEmpty(email)) {
            ToastUtil.showShort(mContext, "请输入您的邮箱");
            return;
        }
        toSave();
    }

    /**
     * Reached only after all three checks pass. It shows a confirmation toast and closes the
     * screen.
     */
    private void toSave() {
        ToastUtil.showShort(mContext, "保存成功");
        finish();
    }
}
