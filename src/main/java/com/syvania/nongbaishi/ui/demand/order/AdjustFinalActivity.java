/*
 * Lets the user enter an extra amount for a project's final payment, shows the resulting totals as
 * they type, and submits the amount. On start, getInfo fetches the increase, decrease and
 * remaining figures for the project and stores them as strings. The text watcher reads those
 * stored strings on each edit, so before they arrive a non-zero entry changes nothing on screen.
 * Tapping pay sends the raw entered text through toAdd, and a "dialog_time_out" event on the event
 * bus closes the screen.
 */
package com.syvania.nongbaishi.ui.demand.order;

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

import com.syvania.nongbaishi.R;
import com.syvania.nongbaishi.base.BaseAction;
import com.syvania.nongbaishi.base.BaseActivity;
import com.syvania.nongbaishi.base.BaseThrowableAction;
import com.syvania.nongbaishi.entity.FinalPayBean;
import com.syvania.nongbaishi.network.RetrofitHelper;
import com.syvania.nongbaishi.utils.common.DialogUtil;
import com.syvania.nongbaishi.utils.common.MoneyEditUtils;
import com.syvania.nongbaishi.utils.common.ToastUtil;

import java.math.BigDecimal;

import org.simple.eventbus.Subscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AdjustFinalActivity extends BaseActivity {

    ImageView mIvHeaderBack;
    ImageView mIvHeaderOption;
    TextView mTvHeaderOption;
    TextView mTvHeaderTitle;
    TextView mTvRemindFinal;
    TextView mTvAddPrice;
    TextView mTvReducePrice;
    TextView mTvFinalMoney;
    TextView mTvToPay;
    RelativeLayout mLayoutHeader;
    EditText mEtMoney;


    private Context mContext;
    /**
     * Taken from the launch bundle under "project_id" and sent with both the fetch and the submit
     * request.
     */
    private String project_id;
    /**
     * Raw text of the amount field, captured when pay is tapped and sent unparsed, so any
     * non-empty text, including "0", goes to the server as typed.
     */
    private String money;
    /**
     * Server figures kept as decimal strings; they stay null until getInfo succeeds and are parsed
     * again on every edit.
     */
    private String mIncrease_money;
    private String mDecrease_money;
    private String mRemained_money;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_adjust_final;
    }

    @Override
    protected void initParams(Bundle params, Bundle savedInstanceState) {
        mContext = this;

        project_id = params.getString("project_id");
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mIvHeaderBack.setVisibility(View.VISIBLE);

        mTvHeaderTitle.setText("调整尾款");

        MoneyEditUtils.afterDotTwo(mEtMoney);

        mEtMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Partial input such as a lone "." makes Double.valueOf throw, and the catch
                // leaves the labels as they were for that keystroke.
                try {
                    String inputMoney = mEtMoney.getText().toString();
                    if (TextUtils.isEmpty(inputMoney)) {
                        mTvAddPrice.setText("+" + mIncrease_money + "元");
                        mTvFinalMoney.setText(mRemained_money + "元");
                    } else {
                        double price = Double.valueOf(inputMoney);
                        // A zero entry, like an empty one, restores the server's original increase
                        // and remaining figures.
                        if (price == 0) {
                            mTvAddPrice.setText("+" + mIncrease_money + "元");
                            mTvFinalMoney.setText(mRemained_money + "元");
                        } else if (mIncrease_money != null && mRemained_money != null) {
                            double in = Double.valueOf(mIncrease_money);
                            double rem = Double.valueOf(mRemained_money);

                            // Going through Double.toString gives BigDecimals with short decimal
                            // digits, so sums print exactly: 0.1 plus 0.2 gives "0.3" instead of
                            // 0.30000000000000004.
                            BigDecimal b1 = new BigDecimal(Double.toString(in));
                            BigDecimal b2 = new BigDecimal(Double.toString(price));
                            BigDecimal b3 = new BigDecimal(Double.toString(rem));


                            // Example: increase "10.5", remaining "100" and input "2.3" show
                            // "+12.8元" here and "102.3元" as the final amount; the decrease figure
                            // takes no part in the sum.
                            mTvAddPrice.setText("+" + b1.add(b2).toString() + "元");
                            mTvFinalMoney.setText(b1.add(b2).toString() + "元");
                            mTvFinalMoney.setText(b3.add(b2).toString() + "元");
                        }
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void doBusiness(Context mContext) {
        getInfo();
    }

    /**
     * The request runs on the io scheduler and results arrive on the main thread, so onSuc and
     * onFail can touch views directly; user_id and user_token are not declared here and come from
     * the base class.
     */
    private void getInfo() {
        RetrofitHelper.demandApi().getOrderFinal(user_id,
                user_token,
                project_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseAction<FinalPayBean>() {
                               @Override
                               protected void onSuc(String msg, FinalPayBean result) {
                                   // The reminder label keeps the server's remaining amount; the
                                   // watcher later rewrites only the add and final labels.
                                   mTvRemindFinal.setText(result.getRemained_money() + "元");
                                   mIncrease_money = result.getIncrease_money();
                                   mDecrease_money = result.getDecrease_money();
                                   mRemained_money = result.getRemained_money();
                                   mTvAddPrice.setText("+" + result.getIncrease_money() + "元");
                                   mTvReducePrice.setText("-" + result.getDecrease_money() + "元");
                                   mTvFinalMoney.setText(result.getRemained_money() + "元");
                               }

                               @Override
                               protected void onFail(String errMsg) {
                                   ToastUtil.showShort(mContext, errMsg);
                               }
                           },
                        new BaseThrowableAction() {
                            @Override
                            public void call(Throwable throwable) {
                                super.call(throwable);
                            }
                        });
    }

    /**
     * Called by the view binding for the back arrow and the pay button only; any other id falls
     * through with no effect.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_header_back:
                finish();
                break;
            case R.id.tv_to_pay:
                // Only emptiness is checked before the request is made.
                money = mEtMoney.getText().toString();
                if (TextUtils.isEmpty(money)) {
                    ToastUtil.showShort(mContext, "请输入尾款金额");
                } else {
                    toAdd();
                }
                break;
        }
    }

    /**
     * Submits the captured money string for the project; on success a dialog shows the server's
     * message, and failure messages from the server appear in a short toast.
     */
    private void toAdd() {
        RetrofitHelper.demandApi().postOrderFinalEdit(user_id,
                user_token,
                project_id,
                money)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseAction<String>() {
                               @Override
                               protected void onSuc(String msg, String result) {
                                   DialogUtil.showDialog(mContext, R.drawable.ic_dialog_success, msg);
                               }

                               @Override
                               protected void onFail(String errMsg) {
                                   ToastUtil.showShort(mContext, errMsg);
                               }
                           },
                        new BaseThrowableAction() {
                            @Override
                            public void call(Throwable throwable) {
                                super.call(throwable);
                            }
                        });
    }

    /**
     * Invoked for String events on the event bus; only "dialog_time_out" closes the screen, and
     * any other event is ignored.
     */
    @Subscriber
    private void finishThis(String event) {
        if (event.equals("dialog_time_out")) {
            finish();
        }
    }
}
