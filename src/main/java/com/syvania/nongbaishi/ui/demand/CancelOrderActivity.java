/*
 * Lets the user cancel an order by picking one reason from a list fetched from the server and
 * adding an optional note. initParams stores the demand and project ids from the launch bundle.
 * initViews sets up the header and a RadioGroup listener that copies the checked button's text
 * into reason. doBusiness fetches the reasons and builds one RadioButton per entry. The cancel
 * button runs judgeNull, which posts the ids, reason and note and shows a result dialog on
 * success; the page then closes when the String event dialog_time_out reaches the finish(String)
 * subscriber.
 */
package com.syvania.nongbaishi.ui.demand;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.syvania.nongbaishi.R;
import com.syvania.nongbaishi.base.BaseAction;
import com.syvania.nongbaishi.base.BaseActivity;
import com.syvania.nongbaishi.base.BaseThrowableAction;
import com.syvania.nongbaishi.entity.ReasonBean;
import com.syvania.nongbaishi.network.RetrofitHelper;
import com.syvania.nongbaishi.ui.common.WebViewActivity;
import com.syvania.nongbaishi.utils.common.DialogUtil;
import com.syvania.nongbaishi.utils.common.ToastUtil;
import com.syvania.nongbaishi.widget.SuperTextView;

import java.util.List;

import org.simple.eventbus.Subscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CancelOrderActivity extends BaseActivity {

    ImageView mIvHeaderBack;
    ImageView mIvHeaderOption;
    TextView mTvHeaderOption;
    TextView mTvHeaderTitle;
    RadioGroup mRgCancelReason;
    EditText mEtContent;
    SuperTextView mTvCancel;

    private Context mContext;
    /**
     * Both ids come straight from the launch bundle and are sent unchanged with the cancel
     * request; a missing key leaves them null.
     */
    private String demand_id;
    private String project_id;
    /**
     * Text of the checked reason button; it stays null until the user checks one, and judgeNull
     * relies on that to block the request.
     */
    private String reason;
    private String content;
    private boolean isShowOption = false;//是否显示交易规则

    @Override
    protected int setLayoutId() {
        return R.layout.activity_cancel_order;
    }

    @Override
    protected void initParams(Bundle bundle, Bundle savedInstanceState) {
        mContext = this;
        demand_id = bundle.getString("demand_id");
        project_id = bundle.getString("project_id");
        isShowOption = bundle.getBoolean("isShowOption", false);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mIvHeaderBack.setVisibility(View.VISIBLE);
        mTvHeaderTitle.setText("取消订单");
        // The rules link is shown only when the launcher passed isShowOption true; the default of
        // false hides it.
        if (isShowOption) {
            mTvHeaderOption.setVisibility(View.VISIBLE);
        } else {
            mTvHeaderOption.setVisibility(View.GONE);
        }
        mTvHeaderOption.setText("交易规则");

        mRgCancelReason.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Button ids are the list indices set in getReasons, so with reasons A, B and C,
                // checking B gives id 1 and makes "B" the reason sent to the server.
                RadioButton rb = (RadioButton) findViewById(group.getCheckedRadioButtonId());
                reason = rb.getText().toString();
            }
        });

    }

    @Override
    protected void doBusiness(Context mContext) {
        getReasons();
    }

    private void getReasons() {
        RetrofitHelper.jsonApi().getCancelReason().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseAction<ReasonBean>() {
                    @Override
                    protected void onSuc(String msg, ReasonBean reasonBean) {
                        // Buttons are appended with addView and existing children are kept, so
                        // each successful call adds one RadioButton per reason in list order.
                        List<String> list = reasonBean.getList();
                        for (int i = 0; i < list.size(); i++) {
                            RadioButton btn = new RadioButton(mContext);
                            // The list index becomes the view id, which lets the listener in
                            // initViews find the button again from the group's checked id.
                            btn.setId(i);
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            btn.setText(list.get(i));
                            btn.setTextColor(Color.parseColor("#9B9B9B"));
                            btn.setLayoutParams(params);
                            mRgCancelReason.addView(btn);
                        }
                    }

                    @Override
                    protected void onFail(String msg) {
                        // A server-side failure message is shown as a short toast, and the reason
                        // group is left as it was.
                        ToastUtil.showShort(mContext, msg);
                    }
                }, new BaseThrowableAction() {
                    @Override
                    public void call(Throwable throwable) {
                        // Network or parsing errors get only BaseThrowableAction's default
                        // handling.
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
                Bundle extras = new Bundle();
                // Opens the trading rules page in WebViewActivity, passing its address under the
                // key param_url.
                extras.putString("param_url", "http://app.agri-service.example/client/agreement?key=refund");
                startActivity(WebViewActivity.class, extras);
                break;
            case R.id.tv_cancel:
                judgeNull();
                break;
        }
    }

    /**
     * Reads the note, then posts the cancellation with the current reason. reason is null if no
     * button has been checked yet; then a toast is shown and nothing is posted. content is an
     * empty string when the note is blank.
     */
    private void judgeNull() {
        content = mEtContent.getText().toString();
        if (reason == null) {
            ToastUtil.showShort(mContext, "请选择取消原因");
            return;
        }
        // user_id and user_token are not declared in this class, so they come from BaseActivity;
        // content is sent even when it is empty.
        RetrofitHelper.demandApi().postOrderCancel(user_id, user_token, demand_id, project_id, reason, content)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseAction<String>() {
                    @Override
                    protected void onSuc(String msg, String s) {
                        // Success only shows the dialog with the server message; closing the page
                        // is left to the dialog_time_out event handled below.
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
                });
    }

    // closes the page once the result dialog has timed out
    @Subscriber
    private void finish(String code) {
        // Any other String posted on the bus is ignored, so this page reacts to that one code
        // only.
        switch (code) {
            case "dialog_time_out":
                finish();
                break;
            default:
                break;
        }
    }

}
