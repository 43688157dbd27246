/*
 * Screen for adjusting a project's final payment. It loads the remaining, increased and decreased
 * amounts for the project and displays them. As the user types an extra amount, it previews the
 * new total decrease and the new final figure. The preview depends on mDecrease_money and
 * mRemained_money, which the load callback stores. Submitting checks that the loaded remainder is
 * positive and the input is not empty, then posts the typed text. Success shows a dialog, and a
 * "dialog_time_out" string event closes the screen.
 */
package com.syvania.nongbaishi.ui.supplier;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syvania.nongbaishi.R;
import com.syvania.nongbaishi.base.BaseAction;
import com.syvania.nongbaishi.base.BaseActivity;
import com.syvania.nongbaishi.base.BaseThrowableAction;
import com.syvania.nongbaishi.entity.CFinalPayInfoBean;
import com.syvania.nongbaishi.network.RetrofitHelper;
import com.syvania.nongbaishi.utils.common.DialogUtil;
import com.syvania.nongbaishi.utils.common.MoneyEditUtils;
import com.syvania.nongbaishi.utils.common.ToastUtil;

import java.math.BigDecimal;

import org.simple.eventbus.Subscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CAdjustFinalActivity extends BaseActivity {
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
    @BindView(R.id.et_money)
    EditText mEtMoney;
    @BindView(R.id.tv_remind_final)
    TextView mTvRemindFinal;
    @BindView(R.id.tv_add_price)
    TextView mTvAddPrice;
    @BindView(R.id.tv_reduce_price)
    TextView mTvReducePrice;
    @BindView(R.id.tv_final_money)
    TextView mTvFinalMoney;
    @BindView(R.id.tv_to_pay)
    TextView mTvToPay;
    private Context mContext;
    private String project_id;
    /**
     * Server amounts kept as text and parsed again on each keystroke; they stay null until getInfo
     * succeeds.
     */
    private String mDecrease_money;
    private String mRemained_money;
    /**
     * The raw input text as it was last submitted.
     */
    private String money;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_cadjust_final;
    }

    @Override
    protected void initParams(Bundle intentBundle, Bundle savedInstanceState) {
        mContext = this;
        project_id = intentBundle.getString("project_id");
    }

    @SuppressLint({"SetTextI18n", "DefaultLocale"})
    @Override
    protected void initViews(Bundle savedInstanceState) {
        mIvHeaderBack.setVisibility(View.VISIBLE);
        mTvHeaderTitle.setText("调整尾款");
        MoneyEditUtils.afterDotTwo(mEtMoney);
        mEtMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @SuppressLint({"DefaultLocale", "SetTextI18n"})
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @SuppressLint({"DefaultLocale", "SetTextI18n"})
            @Override
            public void afterTextChanged(Editable s) {
                try {
                    String priceS = mEtMoney.getText().toString();
                    // Empty or zero input restores the figures exactly as loaded.
                    if (TextUtils.isEmpty(priceS)) {
                        mTvReducePrice.setText("-" + mDecrease_money + "元");
                        mTvFinalMoney.setText(mRemained_money + "元");
                    } else {
                        // Partial input such as "." throws NumberFormatException, which the catch
                        // only logs, so the labels keep their previous text.
                        double priceD = Double.valueOf(priceS);
                        if (priceD == 0) {
                            mTvReducePrice.setText("-" + mDecrease_money + "元");
                            mTvFinalMoney.setText(mRemained_money + "元");
                        } else {
                            // Going through Double.toString into BigDecimal keeps short decimals
                            // exact. A decrease of 10.1 plus an input of 5.2 shows -15.3 rather
                            // than a binary rounding tail, and a remainder of 100.5 minus 5.2
                            // shows 95.3.
                            double lastD = Double.valueOf(mDecrease_money);
                            double last = Double.valueOf(mRemained_money);
                            BigDecimal firstB = new BigDecimal(Double.toString(lastD));
                            BigDecimal b2 = new BigDecimal(Double.toString(priceD));
                            BigDecimal result = new BigDecimal(Double.toString(last));
                            mTvReducePrice.setText("-" + firstB.add(b2).toString() + "元");
                            mTvFinalMoney.setText(result.subtract(b2).toString() + "元");
                        }
                    }
                } catch (NumberFormatException | NullPointerException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void doBusiness(Context mContext) {
        getInfo();
    }

    private void getInfo() {
        RetrofitHelper.serviceApi()
                .getCOrderFinal(user_id, user_token, project_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseAction<CFinalPayInfoBean>() {
                               @SuppressLint("SetTextI18n")
                               @Override
                               protected void onSuc(String msg, CFinalPayInfoBean bean) {
                                   // Stored for the preview watcher and for the check in
                                   // judgeNull.
                                   mDecrease_money = bean.getDecrease_money();
                                   mRemained_money = bean.getRemained_money();
                                   // The remainder and the final figure both start at the loaded
                                   // remainder until the user types.
                                   mTvRemindFinal.setText(bean.getRemained_money() + "元");
                                   mTvAddPrice.setText("+" + bean.getIncrease_money() + "元");
                                   mTvReducePrice.setText("-" + bean.getDecrease_money() + "元");
                                   mTvFinalMoney.setText(bean.getRemained_money() + "元");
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

    @OnClick({R.id.iv_header_back, R.id.tv_to_pay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_header_back:
                finish();
                break;
            case R.id.tv_to_pay:
                judgeNull();
                break;
        }
    }

    private void judgeNull() {
        try {
            // Checks the loaded remainder, not the preview. A remainder of "0.00" blocks the
            // submit, and a null remainder before the load raises NullPointerException, which
            // shows the error toast instead.
            if (Double.parseDouble(mRemained_money) <= 0) {
                ToastUtil.showShort(mContext, "应付尾款不能小于0");
                return;
            }
        } catch (NumberFormatException | NullPointerException e) {
            e.printStackTrace();
            ToastUtil.showShort(mContext, "尾款错误");
            return;
        }
        // Only emptiness is checked, so "0" passes and is posted as typed.
        money = mEtMoney.getText().toString();
        if (TextUtils.isEmpty(money)) {
            ToastUtil.showShort(mContext, "请输入您所需调整的费用");
            return;
        }
        RetrofitHelper.serviceApi()
                .postCOrderFinalEdit(user_id, user_token, project_id, money)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseAction<String>() {
                               @Override
                               protected void onSuc(String msg, String bean) {
                                   // The screen stays open here; it closes in finishThis when the
                                   // "dialog_time_out" event arrives.
                                   DialogUtil.showDialog(mContext, R.drawable.ic_dialog_success, msg);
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
     * Receives String events from the bus; any value other than "dialog_time_out" is ignored.
     */
    @Subscriber
    private void finishThis(String msgType) {
        if (msgType.equals("dialog_time_out")) {
            finish();
        }
    }
}
