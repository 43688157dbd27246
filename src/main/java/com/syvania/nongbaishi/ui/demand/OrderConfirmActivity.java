/*
 * Shows a read-only summary of a demand order assembled on earlier screens and submits it to the
 * server once the user confirms. initParams copies every value from the launching extras,
 * doBusiness fills the views from those copies, and onClick drives three actions: go back, confirm
 * the order, or play the voice description. Confirming opens a warning dialog, and only its right
 * button calls toConfirmOrder. That method posts the order and, on success, lets the user go to
 * the order list or to a contractor list for the new demand id. isLoading blocks duplicate
 * submissions while a request is in flight.
 */
package com.syvania.nongbaishi.ui.demand;

import android.Manifest;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.syvania.nongbaishi.R;
import com.syvania.nongbaishi.base.BaseAction;
import com.syvania.nongbaishi.base.BaseActivity;
import com.syvania.nongbaishi.base.BaseThrowableAction;
import com.syvania.nongbaishi.entity.AddOrderBean;
import com.syvania.nongbaishi.network.RetrofitHelper;
import com.syvania.nongbaishi.ui.demand.order.ConstractorListActivity;
import com.syvania.nongbaishi.utils.common.DialogUtil;
import com.syvania.nongbaishi.utils.common.ToastUtil;
import com.syvania.nongbaishi.utils.common.Utils;
import com.syvania.nongbaishi.widget.SuperTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OrderConfirmActivity extends BaseActivity {

    /**
     * Package-private view fields, assigned from outside this class by its binding before they are
     * used.
     */
    ImageView mIvHeaderBack;
    ImageView mIvHeaderOption;
    TextView mTvHeaderOption;
    TextView mTvHeaderTitle;
    RelativeLayout mLayoutHeader;
    TextView mTvContactPeople;
    TextView mTvContactPhone;
    TextView mTvAddress;
    TextView mTvSubject;
    TextView mTvArea;
    TextView mTvDesc;
    CircleImageView mCvImg1;
    CircleImageView mCvImg2;
    CircleImageView mCvImg3;
    LinearLayout mLayoutSelect;
    TextView mTvChooseNeedType;
    TextView mTvChooseWorkType;
    TextView mTvPrice;
    TextView mTvStartTime;
    TextView mTvEndTime;
    TextView mTvDetailDesc;
    TextView mTvVoiceShow;
    RelativeLayout mLayoutVoiceDesc;
    RelativeLayout mLayoutDetailDesc;
    SuperTextView mTvConfirmOrder;

    private Context mContext;
    private String mName;
    private String mPhone;
    private String province;
    private String city;
    private String area;
    private String address;
    private String longitude;
    private String latitude;
    private String demand_type;
    private String demand_type_show;
    private String operation_subject;
    private String operation_subject_show;
    private String operation_mode;
    private String operation_mode_show;
    private String operation_object;
    private String operation_area;
    private String desc;
    private String detail_desc;
    private String pictures;
    private String mVoice;
    private String src_audio;
    private String mMoney;
    private String mStart_time;
    private String mEnd_time;
    private String mRests;
    private String demand_id;
    /**
     * Set before the order request starts and reset on failure or error, but not on success, so
     * any tap after a successful submit is ignored.
     */
    private boolean isLoading = false;

    @Override
    protected void initParams(Bundle extras, Bundle savedInstanceState) {
        mContext = this;

        // Each value defaults to an empty string, so these fields are never null as long as extras
        // itself is present.
        mName = extras.getString("name", "");
        mPhone = extras.getString("phone", "");
        province = extras.getString("province", "");
        city = extras.getString("city", "");
        area = extras.getString("area", "");
        address = extras.getString("address", "");
        longitude = extras.getString("longitude", "");
        latitude = extras.getString("latitude", "");
        demand_type = extras.getString("demand_type", "");
        demand_type_show = extras.getString("demand_type_show", "");
        desc = extras.getString("desc", "");
        operation_subject = extras.getString("operation_subject", "");
        operation_subject_show = extras.getString("operation_subject_show", "");
        operation_mode = extras.getString("operation_mode", "");
        operation_mode_show = extras.getString("operation_mode_show", "");
        operation_object = extras.getString("operation_object", "");
        operation_area = extras.getString("operation_area", "");
        detail_desc = extras.getString("detail_desc", "");
        mMoney = extras.getString("money", "");
        mStart_time = extras.getString("start_time", "");
        // The end time comes from the "stop_time" key, unlike the other fields whose keys match
        // their names.
        mEnd_time = extras.getString("stop_time", "");
        pictures = extras.getString("pictures", "");
        mVoice = extras.getString("voice", "");
        src_audio = extras.getString("src_audio", "");
        mRests = extras.getString("rests", "");
        demand_id = extras.getString("demand_id", "");
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mIvHeaderBack.setVisibility(View.VISIBLE);
        mTvHeaderTitle.setText("确认下单");
    }

    @Override
    protected void doBusiness(Context mContext) {
        mTvContactPeople.setText(mName);
        mTvContactPhone.setText(mPhone);
        // The address is built from the formatted province followed by city, area and street
        // address with no separators.
        mTvAddress.setText(String.format("地址：%s%s%s%s", Utils.formatCity(province), city, area, address));
        mTvSubject.setText(String.format("主体：%s", operation_subject_show));
        mTvArea.setText(String.format("面积：%s亩", operation_area));
        mTvDesc.setText(String.format("描述：%s", desc));

        // pictures is a comma-separated list of image names, and up to three are shown; for
        // example, "a.jpg,b.jpg" splits into two entries, which load into mCvImg1 and mCvImg2
        // while mCvImg3 is left untouched.
        String[] strings = pictures.split(",");
        if (strings.length > 2) {
            Glide.with(mContext).load("http://app.agri-img.example/img/" + strings[2]).into(mCvImg3);
        }
        if (strings.length > 1) {
            Glide.with(mContext).load("http://app.agri-img.example/img/" + strings[1]).into(mCvImg2);
        }
        if (strings.length > 0) {
            Glide.with(mContext).load("http://app.agri-img.example/img/" + strings[0]).into(mCvImg1);
        }

        mTvChooseNeedType.setText(demand_type_show);
        mTvChooseWorkType.setText(operation_mode_show);
        mTvPrice.setText(mMoney);
        mTvStartTime.setText(mStart_time);
        mTvEndTime.setText(mEnd_time);
        mTvDetailDesc.setText(detail_desc);

        // The voice hint is made visible only when a voice value exists; otherwise it keeps
        // whatever visibility the layout gives it.
        if (!TextUtils.isEmpty(mVoice)) {
            mTvVoiceShow.setVisibility(View.VISIBLE);
        }
    }


    public void onClick(View v) {
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.iv_header_back:
                finish();
                break;
            case R.id.tv_confirm_order:
                // Submitting only happens from the dialog's right button, after its dialog is
                // hidden; the left button just hides the dialog.
                DialogUtil.showDialog(mContext, R.drawable.ic_dialog_warm, "下单后不能修改只能撤销\n是否确认提交订单", 5, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (v.getId()) {
                            case R.id.tv_dialog_left:
                                DialogUtil.hideLoadingDialog();
                                break;
                            case R.id.tv_dialog_right:
                                DialogUtil.hideLoadingDialog();
                                toConfirmOrder();
                                break;
                        }
                    }
                });
                break;
            case R.id.layout_voice_desc:
                // On API 23 and later the audio permission is requested at runtime before
                // playback; older versions go straight to playback.
                if (Build.VERSION.SDK_INT >= 23) {
                    permissions(new String[]{Manifest.permission.RECORD_AUDIO}, new PermissionsResultListener() {
                        @Override
                        public void onPermissionGranted() {
                            startAudioActivity();
                        }

                        @Override
                        public void onPermissionDenied() {
                            // When the permission is denied, playback is not started and
                            // showTipsDialog is shown instead.
                            showTipsDialog();
                        }
                    });
                } else {
                    startAudioActivity();
                }
                break;
        }
    }

    private void startAudioActivity() {
        // A missing voice value stops playback with a toast, even though the activity passes
        // src_audio rather than mVoice to the player.
        if (TextUtils.isEmpty(mVoice)) {
            ToastUtil.showShort(mContext, "没有音频");
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("src_audio", src_audio);
        // is_play set to true opens VoiceDescActivity for playing back the given src_audio.
        bundle.putBoolean("is_play", true);
        startActivity(VoiceDescActivity.class, bundle);
    }

    private void toConfirmOrder() {
        // Returns at once while a previous submission is still pending, so double taps on the
        // confirm dialog send the order only once.
        if (isLoading) {
            return;
        }
        isLoading = true;
        // user_id and user_token are not declared in this class and come from the inherited
        // activity; the request runs on the io scheduler and its callbacks on the main thread so
        // they can touch views and dialogs.
        RetrofitHelper.demandApi().postOrderAdd(user_id, user_token, mName, mPhone, province, city, area, address, longitude, latitude, demand_type,
                operation_subject, operation_mode, operation_area, operation_object, desc, mMoney, mStart_time, mEnd_time, pictures, mVoice, detail_desc, mRests, 0)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseAction<AddOrderBean>() {
                    @Override
                    protected void onSuc(String info, final AddOrderBean bean) {
                        DialogUtil.showDialog(mContext, R.drawable.ic_dialog_success, "已下单", 1, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Bundle bundle = new Bundle();
                                switch (v.getId()) {
                                    // The left button opens the user's order list and closes this
                                    // screen.
                                    case R.id.tv_dialog_left:
                                        DialogUtil.hideLoadingDialog();
                                        startActivity(MyOrderActivity.class);
                                        finish();
                                        break;
                                    case R.id.tv_dialog_right:
                                        DialogUtil.hideLoadingDialog();
                                        // The right button passes the demand id returned by the
                                        // server to the contractor list.
                                        bundle.putString("demand_id", bean.getDemand_id());
                                        startActivity(ConstractorListActivity.class, bundle);
                                        // The static OrderSelectActivity instance is finished as
                                        // well, if one is set, so back navigation does not return
                                        // to the order form.
                                        if (OrderSelectActivity.sOrderSelectActivity != null) {
                                            OrderSelectActivity.sOrderSelectActivity.finish();
                                        }
                                        finish();
                                        break;
                                }
                            }
                        });
                    }

                    @Override
                    protected void onFail(String info) {
                        // Clearing the flag on failure lets the user retry from the confirm
                        // dialog.
                        isLoading = false;
                        ToastUtil.showShort(mContext, info);
                    }
                }, new BaseThrowableAction() {
                    @Override
                    public void call(Throwable throwable) {
                        // The base handler runs first, then the flag is cleared so a network error
                        // also allows a retry.
                        super.call(throwable);
                        isLoading = false;
                    }
                });
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_order_confirm;
    }
}
