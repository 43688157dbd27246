/*
 * Form for adding or editing a bank card, with the title chosen by isEdit. The bind button runs
 * judgeNull, which reads holder name, card number and bank name from the views and stops at the
 * first empty one with a toast. When all three are filled, toBinding shows a dialog through
 * DialogUtil.
 */
package com.syvania.nongbaishi.ui.demand;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syvania.nongbaishi.R;
import com.syvania.nongbaishi.base.BaseActivity;
import com.syvania.nongbaishi.utils.common.DialogUtil;
import com.syvania.nongbaishi.utils.common.ToastUtil;
import com.syvania.nongbaishi.widget.SuperTextView;

public class AddBankActivity extends BaseActivity {

    private Context mContext;
    private boolean isEdit = false;
    private String bank_id;

    private String user_name;
    private String bank_no;
    private String bank_name;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_add_bank;
    }

    @Override
    protected void initParams(Bundle params, Bundle savedInstanceState) {
        mContext = this;
        isEdit = params.getBoolean("isEdit", false);
        // Read without a default, so it is null when the caller does not pass it.
        bank_id = params.getString("bank_id");
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mIvHeaderBack.setVisibility(View.VISIBLE);
        if (isEdit) {
            mTvHeaderTitle.setText("银行卡编辑");
        } else {
            mTvHeaderTitle.setText("添加银行卡");
        }
    }

    @Override
    protected void doBusiness(Context mContext) {
        // Here isEdit decides the detail fetch, not the presence of an id.
        if (isEdit) {
            getBankDetail();
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_header_back:
                this.finish();
                break;
            case R.id.tv_binding:
                judgeNull();
                break;
        }
    }

    /**
     * Fields are checked in the order name, number, bank, so only the first missing one is
     * reported.
     */
    private void judgeNull() {
        user_name = mEtUserName.getText().toString();
        bank_no = mEtBankNo.getText().toString();
        bank_name = mEtBankName.getText().toString();
        if (TextUtils.isEmpty(user_name)) {
            ToastUtil.showShort(mContext, "请输入持卡人姓名");
            return;
        }
        if (TextUtils.isEmpty(bank_no)) {
            ToastUtil.showShort(mContext, "请输入银行卡号");
            return;
        }
        if (TextUtils.isEmpty(bank_name)) {
            ToastUtil.showShort(mContext, "请选择开户行");
            return;
        }
        toBinding();
    }

    private void toBinding() {
        DialogUtil.showDialog(mContext, R.drawable.ic_dialog_success, "", 3, null);
    }

    private void getBankDetail() {

    }

    /**
     * Set by AddBankActivity_ViewBinding before the screen uses them, and null again after unbind.
     */
    ImageView mIvHeaderBack;
    ImageView mIvHeaderOption;
    TextView mTvHeaderOption;
    TextView mTvHeaderTitle;
    EditText mEtUserName;
    EditText mEtBankNo;
    TextView mEtBankName;
    LinearLayout mLayoutBankName;
    SuperTextView mTvBinding;

}
