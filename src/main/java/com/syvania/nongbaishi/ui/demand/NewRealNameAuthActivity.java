/*
 * Lets the user supply front and back ID card photos for real-name verification and forwards them
 * to RealName2Activity. On start it loads any saved card images and the real-name status, and
 * separately the user's account type; a status of "1" locks the screen. Tapping a card area opens
 * OcrScanActivity, after a camera permission request on API 23 and above, and the result fills the
 * matching image, with the front scan also supplying the name and ID number. Submitting requires
 * both images and passes them on with the name, ID number, launch flag and type.
 */
package com.syvania.nongbaishi.ui.demand;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syvania.nongbaishi.NApp;
import com.syvania.nongbaishi.R;
import com.syvania.nongbaishi.base.BaseAction;
import com.syvania.nongbaishi.base.BaseActivity;
import com.syvania.nongbaishi.base.BaseThrowableAction;
import com.syvania.nongbaishi.entity.ConstractorInfoBean;
import com.syvania.nongbaishi.entity.RealNameInfoBean;
import com.syvania.nongbaishi.network.RetrofitHelper;
import com.syvania.nongbaishi.ui.common.OcrScanActivity;
import com.syvania.nongbaishi.utils.common.LUtil;
import com.syvania.nongbaishi.utils.common.ToastUtil;
import com.tbruyelle.rxpermissions.RxPermissions;

import org.simple.eventbus.Subscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class NewRealNameAuthActivity extends BaseActivity {
    ImageView mIvHeaderBack;
    ImageView mIvHeaderOption;
    ImageView mIvUploadBack;
    ImageView mIvUploadFront;
    LinearLayout mLayoutAuth;
    RelativeLayout mLayoutFanmian;
    RelativeLayout mLayoutHeader;
    RelativeLayout mLayoutZhengmian;
    TextView mTvHeaderOption;
    TextView mTvHeaderTitle;
    TextView mTvNext;

    /**
     * Image references for each side, set either from saved server info or from a scan result;
     * submit checks that both are non-empty.
     */
    private String img_front;
    private String img_back;
    /**
     * Read from the launch bundle and passed unchanged to the next screen; false when absent.
     */
    private boolean intent_auth;
    /**
     * Filled only by a front-side scan result, so they stay null when the front image came from
     * saved server info.
     */
    private String real_name;
    private String id_card;
    private boolean isInfoFull = false;
    private boolean isAuthSuccess = false;
    private Context mContext;
    /**
     * Account type from getCenter; it stays null until that reply arrives, and a submit before
     * then passes null.
     */
    private String mType;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_new_real_name_auth;
    }

    @Override
    protected void initParams(Bundle bundle, Bundle savedInstanceState) {
        mContext = this;
        // The bundle may be null when no extras were given, leaving intent_auth false.
        if (bundle != null) {
            intent_auth = bundle.getBoolean("intent_auth", false);
        }
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mIvHeaderBack.setVisibility(View.VISIBLE);
        mTvHeaderTitle.setText("实名认证");
    }


    @Override
    protected void doBusiness(Context mContext) {
        // The two requests run independently, so their replies may arrive in either order and
        // neither depends on the other.
        getRealName();

        getCenter();
    }

    /**
     * Stores only the account type from the center info; it is later sent on to RealName2Activity.
     */
    private void getCenter() {
        RetrofitHelper.jsonApi()
                .getMyCenter(user_id, user_token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseAction<ConstractorInfoBean>() {
                               @Override
                               protected void onSuc(String msg, ConstractorInfoBean data) {
                                   mType = data.getInfo().getType();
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
                        }
                );
    }


    /**
     * Loads saved card images and the real-name status; a reply with null data changes nothing.
     */
    private void getRealName() {
        RetrofitHelper.jsonApi()
                .getRealNameInfo(user_id, user_token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseAction<RealNameInfoBean>() {
                               @Override
                               protected void onSuc(String msg, RealNameInfoBean data) {
                                   // Images are loaded only when the server returns a non-empty
                                   // reference, so the upload placeholder stays otherwise; a
                                   // failed load shows the same placeholder.
                                   if (data != null) {
                                       img_front = data.getInfo().getIdcard_front();
                                       img_back = data.getInfo().getIdcard_back();
                                       if (!TextUtils.isEmpty(img_front))
                                           NApp.setImgUrl(img_front, false)
                                                   .error(R.drawable.img_upload_id_card)
                                                   .into(mIvUploadFront);
                                       if (!TextUtils.isEmpty(img_back))
                                           NApp.setImgUrl(img_back, false)
                                                   .error(R.drawable.img_upload_id_card)
                                                   .into(mIvUploadBack);
                                       // A status of "1" hides the next button and disables both
                                       // upload images and their areas, so they cannot be replaced.
                                       if ("1".equals(data.getInfo().getRealname_status())) {
                                           mTvNext.setVisibility(View.GONE);
                                           mIvUploadFront.setEnabled(false);
                                           mIvUploadBack.setEnabled(false);
                                           mLayoutZhengmian.setEnabled(false);
                                           mLayoutFanmian.setEnabled(false);
                                       }
                                   }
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
                        }
                );
    }


    /**
     * The front area starts a scan with request code 1 and the back area with 2; these codes are
     * matched again in onActivityResult.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_header_back:
                finish();
                break;
            case R.id.layout_fanmian:
                startOcrActivity(2);
                break;
            case R.id.layout_zhengmian:
                startOcrActivity(1);
                break;
            case R.id.tv_submit:
                if (TextUtils.isEmpty(img_front)) {
                    ToastUtil.showShort(mContext, "请上传身份证正面照");
                    return;
                }
                if (TextUtils.isEmpty(img_back)) {
                    ToastUtil.showShort(mContext, "请上传身份证反面照");
                    return;
                }
                // Both image references are known to be non-empty here; real_name, id_card and
                // type may still be null.
                Bundle bundle = new Bundle();
                bundle.putString("img_front", img_front);
                bundle.putString("img_back", img_back);
                bundle.putString("real_name", real_name);
                bundle.putString("id_card", id_card);
                bundle.putBoolean("intent_auth", intent_auth);
                bundle.putString("type", mType);
                startActivity(RealName2Activity.class, bundle);
                break;
        }
    }

    /**
     * Closes this screen when the untagged string event "dialog_time_out" is posted; other strings
     * are ignored.
     */
    @Subscriber
    private void finishThis(String msg) {
        if (msg.equals("dialog_time_out")) {
            finish();
        }
    }


    // requestCode 1 为正面，2 为反面
    private void startOcrActivity(final int requestCode) {
        // From API 23 the camera permission is requested at run time, and a denial shows the tips
        // dialog instead of scanning. Older versions grant it at install, so the scan starts
        // directly. isFront is true only for request code 1.
        if (Build.VERSION.SDK_INT >= 23) {
            RxPermissions rxPermissions = new RxPermissions(NewRealNameAuthActivity.this);
            rxPermissions.request(Manifest.permission.CAMERA)
                    .subscribe(new Action1<Boolean>() {
                        @Override
                        public void call(Boolean aBoolean) {
                            if (aBoolean) {
                                Bundle bundle = new Bundle();
                                bundle.putBoolean("isFront", 1 == requestCode);
                                startActivityForResult(OcrScanActivity.class, bundle, requestCode);
                            } else {
                                showTipsDialog();
                            }
                        }
                    });
        } else {
            Bundle bundle = new Bundle();
            bundle.putBoolean("isFront", 1 == requestCode);
            startActivityForResult(OcrScanActivity.class, bundle, requestCode);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results with extras are used, so a cancelled scan leaves the previous
        // image and fields as they were. The front result also replaces real_name and id_card,
        // while the back result sets only img_back.
        if (requestCode == 1 && resultCode == RESULT_OK) { //正面
            if (null == data || data.getExtras() == null) return;
            img_front = data.getExtras().getString("image");
            real_name = data.getExtras().getString("real_name");
            id_card = data.getExtras().getString("id_card");
            LUtil.d("real_name = " + real_name + " ;idcard = " + id_card);
            NApp.setImgUrl(img_front, false)
                    .error(R.drawable.img_upload_id_card)
                    .into(mIvUploadFront);
        } else if (requestCode == 2 && resultCode == RESULT_OK) { //反面
            if (null == data || data.getExtras() == null) return;
            img_back = data.getExtras().getString("image");
            NApp.setImgUrl(img_back, false)
                    .error(R.drawable.img_upload_id_card)
                    .into(mIvUploadBack);
        }
    }


}
