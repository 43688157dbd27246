/*
 * Collects three opt-in choices for an order and then confirms the order with a success dialog.
 * initParams copies the order details from the launching bundle. onClick either toggles a status
 * flag and its label, opens the usage-notes web page, or shows the dialog from both the skip and
 * next buttons. From the dialog the user goes either to the order list, closing this screen, or to
 * the contractor list for this demand. An event-bus timeout string also closes the screen.
 */
package com.syvania.nongbaishi.ui.demand;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syvania.nongbaishi.R;
import com.syvania.nongbaishi.base.BaseActivity;
import com.syvania.nongbaishi.ui.common.WebViewActivity;
import com.syvania.nongbaishi.ui.demand.order.ConstractorListActivity;
import com.syvania.nongbaishi.utils.common.DialogUtil;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 完善其他信息界面
 */
public class OrderOtherInfoActivity extends BaseActivity {

    @Override
    protected int setLayoutId() {
        return R.layout.activity_order_other_info;
    }

    private String mName;
    private String mPhone;
    private String demand_type;
    private String province;
    private String city;
    private String area;
    private String address;
    private String longitude;
    private String latitude;
    private String operation_subject;
    private String operation_mode;
    private String operation_object;
    private String operation_area;
    private String mMoney;
    private String mStart_time;
    private String mEnd_time;
    private String mRests;
    private String demand_id;

    /**
     * Set in initParams and passed to DialogUtil by showDialog, so showDialog relies on initParams
     * having run first.
     */
    private Context mContext;

    @Override
    protected void initParams(Bundle intent_bundle, Bundle savedInstanceState) {
        mContext = OrderOtherInfoActivity.this;
        // Every key falls back to an empty string, so a caller that omits a key leaves the field
        // as "" rather than null.
        mName = intent_bundle.getString("name", "");
        mPhone = intent_bundle.getString("phone", "");

        province = intent_bundle.getString("province", "");
        city = intent_bundle.getString("city", "");
        area = intent_bundle.getString("area", "");
        address = intent_bundle.getString("address", "");
        longitude = intent_bundle.getString("longitude", "");
        latitude = intent_bundle.getString("latitude", "");
        demand_type = intent_bundle.getString("demand_type", "");

        operation_subject = intent_bundle.getString("operation_subject", "");
        operation_mode = intent_bundle.getString("operation_mode", "");
        operation_object = intent_bundle.getString("operation_object", "");
        operation_area = intent_bundle.getString("operation_area", "");

        // Two bundle keys differ from their fields: "desc" fills detail_desc and "stop_time" fills
        // mEnd_time. detail_desc, pictures and mVoice are declared near the end of the class.
        detail_desc = intent_bundle.getString("desc", "");
        mMoney = intent_bundle.getString("money", "");
        mStart_time = intent_bundle.getString("start_time", "");
        mEnd_time = intent_bundle.getString("stop_time", "");
        pictures = intent_bundle.getString("pictures", "");
        mVoice = intent_bundle.getString("voice", "");
        mRests = intent_bundle.getString("rests", "");
        // This is the value the dialog's right button forwards to the contractor list, or "" if
        // the caller did not supply it.
        demand_id = intent_bundle.getString("demand_id", "");
    }

    protected void initViews(Bundle savedInstanceState) {
        // The back icon is hidden, and the header option text is made visible as the entry to the
        // usage notes page.
        mIvHeaderBack.setVisibility(View.GONE);
        mTvHeaderTitle.setText("独立第三方业务");
        mTvHeaderOption.setText("使用说明");
        mTvHeaderOption.setVisibility(View.VISIBLE);
    }

    protected void doBusiness(Context mContext) {
    }

    @BindView(R.id.iv_header_back)
    ImageView mIvHeaderBack;
    @BindView(R.id.iv_header_option)
    ImageView mIvHeaderOption;
    @BindView(R.id.tv_header_option)
    TextView mTvHeaderOption;
    @BindView(R.id.tv_header_title)
    TextView mTvHeaderTitle;
    @BindView(R.id.tv_skip)
    TextView mTvSkip;
    @BindView(R.id.tv_next)
    TextView mTvNext;
    @BindView(R.id.layout_header)
    RelativeLayout mLayoutHeader;
    @BindView(R.id.tv_baoxian_status)
    TextView mTvBaoxianStatus;
    @BindView(R.id.tv_jingrong_status)
    TextView mTvJingrongStatus;
    @BindView(R.id.tv_jianli_status)
    TextView mTvJianliStatus;

    /**
     * Each status is a 0/1 flag starting at 0. The value 0 pairs with the label 未加入 in #777777,
     * and 1 pairs with 已加入 in #4DB44C.
     */
    private int baoxian_status = 0;
    private int jinrong_status = 0;
    private int jianli_status = 0;

    @OnClick({R.id.iv_header_back, R.id.tv_header_option, R.id.tv_skip, R.id.tv_next, R.id.tv_baoxian_status,
            R.id.tv_jingrong_status, R.id.tv_jianli_status})
    public void onClick(View view) {
        // Created on every click but only filled and used by the header-option branch.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.iv_header_back:
                finish();
                break;
            // Skip and next behave identically: both only open the success dialog.
            case R.id.tv_skip:
                showDialog();
                break;
            case R.id.tv_next:
                showDialog();
                break;
            case R.id.tv_baoxian_status:
                // Each tap flips the flag and sets the text and colour to match, so repeated taps
                // alternate between the two states. The two status cases below follow the same
                // pattern, each with its own flag and label.
                if (baoxian_status == 0) {
                    baoxian_status = 1;
                    mTvBaoxianStatus.setText("已加入");
                    mTvBaoxianStatus.setTextColor(Color.parseColor("#4DB44C"));
                } else {
                    baoxian_status = 0;
                    mTvBaoxianStatus.setTextColor(Color.parseColor("#777777"));
                    mTvBaoxianStatus.setText("未加入");
                }
                break;
            case R.id.tv_jingrong_status:
                if (jinrong_status == 0) {
                    jinrong_status = 1;
                    mTvJingrongStatus.setText("已加入");
                    mTvJingrongStatus.setTextColor(Color.parseColor("#4DB44C"));
                } else {
                    jinrong_status = 0;
                    mTvJingrongStatus.setTextColor(Color.parseColor("#777777"));
                    mTvJingrongStatus.setText("未加入");
                }
                break;
            case R.id.tv_jianli_status:
                if (jianli_status == 0) {
                    jianli_status = 1;
                    mTvJianliStatus.setText("已加入");
                    mTvJianliStatus.setTextColor(Color.parseColor("#4DB44C"));
                } else {
                    jianli_status = 0;
                    mTvJianliStatus.setTextColor(Color.parseColor("#777777"));
                    mTvJianliStatus.setText("未加入");
                }
                break;
            case R.id.tv_header_option:
                // WebViewActivity reads the page address to load from the "param_url" key.
                bundle.putString("param_url", "http://agreements.example/client/agreement?key=third");
                startActivity(WebViewActivity.class, bundle);
                break;
            default:
                break;
        }

    }

    /**
     * 下单成功的弹窗
     */
    private void showDialog() {
        // Shows the success icon with the text 已下单. The listener branches on which dialog button
        // was tapped.
        DialogUtil.showDialog(mContext, R.drawable.ic_dialog_success, "已下单", 1, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.tv_dialog_left:
                        // The dialog is closed before navigating. Finishing after starting
                        // MyOrderActivity means back from the order list does not return to this
                        // screen.
                        DialogUtil.hideLoadingDialog();
                        startActivity(MyOrderActivity.class);
                        finish();
                        break;
                    case R.id.tv_dialog_right:
                        // Unlike the left button, this keeps the activity alive under the
                        // contractor list, so returning from that list comes back here.
                        DialogUtil.hideLoadingDialog();
                        Bundle bundle = new Bundle();
                        bundle.putString("demand_id", demand_id);
                        startActivity(ConstractorListActivity.class, bundle);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    private String mVoice;
    private String pictures;
    private String detail_desc;

    /**
     * Event-bus subscriber for String events. Only "dialog_time_out" acts on this screen: it posts
     * "finish_activity" to the bus before closing the screen. Any other string is ignored.
     */
    @Subscriber
    private void finish(String s) {
        if (s.equals("dialog_time_out")) {
            EventBus.getDefault().post("finish_activity");
            finish();
        }
    }


}
