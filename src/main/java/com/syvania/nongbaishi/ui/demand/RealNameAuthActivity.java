/*
 * Runs the real-name verification screen. On start it loads any saved verification data to prefill
 * the name, ID number and both ID card images, locking the form when the status is "1"; it also
 * loads the user's type, which is used later for navigation. Tapping a card image opens a photo
 * chooser. The photo arrives in getPhotoSuccess, is uploaded, and the returned name is stored as
 * the front or back image depending on the type field set at tap time. The scan icon opens an OCR
 * screen whose result fills the text fields, and submit validates and posts all four values.
 */
package com.syvania.nongbaishi.ui.demand;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jph.takephoto.model.TResult;
import com.syvania.nongbaishi.NApp;
import com.syvania.nongbaishi.R;
import com.syvania.nongbaishi.base.BaseAction;
import com.syvania.nongbaishi.base.BaseTakePhotoActivity;
import com.syvania.nongbaishi.base.BaseThrowableAction;
import com.syvania.nongbaishi.entity.ConstractorInfoBean;
import com.syvania.nongbaishi.entity.RealNameInfoBean;
import com.syvania.nongbaishi.entity.UploadImgBean;
import com.syvania.nongbaishi.network.RetrofitHelper;
import com.syvania.nongbaishi.ui.common.OcrScanActivity;
import com.syvania.nongbaishi.ui.supplier.ChooseAuthActivity;
import com.syvania.nongbaishi.utils.common.DialogUtil;
import com.syvania.nongbaishi.utils.common.Utils;
import com.syvania.nongbaishi.widget.SuperTextView;
import com.syvania.nongbaishi.widget.TakePhotoPopWin;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.simple.eventbus.Subscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import static android.text.TextUtils.isEmpty;
import static com.syvania.nongbaishi.utils.common.ToastUtil.showShort;

/**
 * 实名认证
 */

public class RealNameAuthActivity extends BaseTakePhotoActivity {

    ImageView mIvHeaderBack;
    ImageView mIvHeaderOption;
    TextView mTvHeaderOption;
    TextView mTvHeaderTitle;
    EditText mEtRealName;
    EditText mEtIdCard;
    ImageView mIvUploadFront;
    ImageView mIvUploadBack;
    SuperTextView mTvSubmit;
    LinearLayout mLayoutAuth;
    ImageView iv_scan;


    private Context mContext;
    /**
     * User type from getCenter; "0" sends the user to ChooseAuthActivity after a successful submit
     * when intent_auth is set, and it stays null if that request has not succeeded.
     */
    private String mType;
    private String id_card;
    private String real_name;
    /**
     * Server-side image names, not local paths, filled either by getRealName or by uploadFile and
     * sent as-is by toSubmit.
     */
    private String img_back;
    private String img_front;
    private TakePhotoPopWin mTakePhotoPopWin;
    /**
     * Taken from the launch bundle; it picks the success dialog text and which exit path
     * finishThis follows.
     */
    private boolean intent_auth;
    private boolean isInfoFull = false;//资料是否完整
    /**
     * Set by the toSubmit callbacks; finishThis ignores the timeout event unless this is true.
     */
    private boolean isAuthSuccess = false;
    /**
     * Must be set before showChooseImg, because the upload result arrives asynchronously and reads
     * it to decide which slot to fill; any value other than 1 fills the back image.
     */
    private int type; //判断上传的是身份证正面还是反面
    /**
     * Request code shared by the OCR scan launch and intentCamera; onActivityResult treats any OK
     * result with extras under it as scan data.
     */
    private static final int REQUEST_ORC_SCAN = 1;


    @Override
    protected void initParams(Bundle bundle, Bundle savedInstanceState) {
        // Kept so the anonymous callbacks below can show toasts and dialogs against this activity.
        mContext = this;
        if (bundle != null) {
            /* 此处判断是否跳转至实名认证 */
            intent_auth = bundle.getBoolean("intent_auth", false);
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_real_name_auth;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mIvHeaderBack.setVisibility(View.VISIBLE);
        mTvHeaderTitle.setText("实名认证");

    }

    @Override
    protected void doBusiness(Context context) {

        // The two requests run independently and may finish in either order; nothing here waits
        // for both.
        getRealName();
        getCenter();
    }

    private void getCenter() {
        RetrofitHelper.jsonApi().getMyCenter(user_id, user_token).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new BaseAction<ConstractorInfoBean>() {
                    @Override
                    protected void onSuc(String msg, ConstractorInfoBean infoBean) {
                        mType = infoBean.getInfo().getType();
                    }

                    @Override
                    protected void onFail(String errorMsg) {
                        showShort(mContext, errorMsg);
                    }
                }, new BaseThrowableAction() {
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                    }
                });
    }

    private void getRealName() {
        RetrofitHelper.jsonApi().getRealNameInfo(user_id, user_token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseAction<RealNameInfoBean>() {

                    @Override
                    protected void onSuc(String msg, RealNameInfoBean infoBean) {
                        if (infoBean != null) {
                            img_front = infoBean.getInfo().getIdcard_front();
                            img_back = infoBean.getInfo().getIdcard_back();
                            // Images are loaded only when a name exists, so an empty slot keeps
                            // its layout placeholder, and a failed load falls back to the upload
                            // drawable.
                            if (!isEmpty(img_front)) {
                                NApp.setImgUrl(img_front, false).error(R.drawable.img_upload_id_card).into(mIvUploadFront);
                            }
                            if (!isEmpty(img_back)) {
                                NApp.setImgUrl(img_back, false).error(R.drawable.img_upload_id_card).into(mIvUploadBack);
                            }
                            mEtRealName.setText(infoBean.getInfo().getRealname());
                            mEtIdCard.setText(infoBean.getInfo().getIdcard_no());
                            // Status "1" locks both fields and both image slots and hides submit,
                            // so an approved record cannot be edited or resent.
                            if ("1".equals(infoBean.getInfo().getRealname_status())) {
                                mEtRealName.setEnabled(false);
                                mEtIdCard.setEnabled(false);
                                mTvSubmit.setVisibility(View.GONE);
                                mIvUploadFront.setEnabled(false);
                                mIvUploadBack.setEnabled(false);
                            }

                        }
                    }

                    @Override
                    protected void onFail(String errorMsg) {
                        showShort(mContext, errorMsg);
                    }
                }, new BaseThrowableAction() {
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                    }
                });
    }

    /**
     * Receives every bound click from the view binding class and dispatches on view id.
     */
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.iv_header_back:
                finish();
                break;
            case R.id.iv_upload_front:
                type = 1;
                showChooseImg();
                break;
            case R.id.iv_upload_back:
                type = 2;
                showChooseImg();
                break;
            case R.id.tv_submit:
                judgeNull();
                break;
            case R.id.iv_scan:
                //6.0以上动态请求相机权限
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                    RxPermissions rxPermissions = new RxPermissions(this);
                    rxPermissions.request(Manifest.permission.CAMERA).subscribe(new Action1<Boolean>() {
                        @Override
                        public void call(Boolean granted) {
                            if (granted){
                                startActivityForResult(OcrScanActivity.class, new Bundle(), REQUEST_ORC_SCAN);
                            } else {
                                //提示用户没有给予权限
                                showTipsDialog();
                            }
                        }
                    });
                } else {
                    startActivityForResult(OcrScanActivity.class, new Bundle(), REQUEST_ORC_SCAN);

                }

                break;
        }
    }

    private void intentCamera() {
        Intent openCameraIntent = new Intent();
        // The cache file is exposed through a content Uri from Utils.getUriForFile, and the
        // read-permission flag lets the camera app reach it.
        Uri imageUri = Utils.getUriForFile(this, new File(getCacheDir(), "temp.jpg"));
        openCameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        openCameraIntent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(openCameraIntent, REQUEST_ORC_SCAN);
    }

    /* 判断身份信息是否完整 */
    private void judgeNull() {

        // The text fields are re-read here, so manual edits made after an OCR fill are what get
        // submitted.
        real_name = mEtRealName.getText().toString();
        id_card = mEtIdCard.getText().toString();
        // Checks run name, ID number, front, back, and the first empty one stops with its toast;
        // for example, with both texts filled but img_front empty, only "请上传身份证正面照" appears and no
        // request is sent.
        if (TextUtils.isEmpty(real_name)) {
            showShort(mContext, "请输入您的真实姓名");
            return;
        }
        if (TextUtils.isEmpty(id_card)) {
            showShort(mContext, "请输入您的身份证号码");
            return;
        }
        if (TextUtils.isEmpty(img_front)) {
            showShort(mContext, "请上传身份证正面照");
            return;
        }
        if (TextUtils.isEmpty(img_back)) {
            showShort(mContext, "请上传身份证反面照");
            return;
        }
        toSubmit();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled scan or a result without extras is ignored, leaving the current field
        // contents untouched.
        if (requestCode == REQUEST_ORC_SCAN && resultCode == RESULT_OK && data != null
                && data.getExtras() != null) {
            real_name = data.getExtras().getString("real_name");
            id_card = data.getExtras().getString("id_card");
            mEtRealName.setText(real_name);
            mEtIdCard.setText(id_card);

        }
    }

    /* 完整则提交实名认证信息 */
    private void toSubmit() {
        // Sends the stored image names, so both photos must already have been uploaded through
        // uploadFile or loaded by getRealName.
        RetrofitHelper.jsonApi().postRealNameAuth(user_id, user_token, real_name,
                id_card, img_front, img_back)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseAction<String>() {
                    @Override
                    protected void onSuc(String msg, String s) {
                        // Recorded for finishThis, which acts only after the success dialog's
                        // timeout event.
                        isAuthSuccess = true;
                        if (intent_auth) {
                            DialogUtil.showDialog(mContext, R.drawable.ic_dialog_success, "提交成功");
                        } else {
                            DialogUtil.showDialog(mContext, R.drawable.ic_dialog_success, "提交成功\n您可以下单了");
                        }
                    }

                    @Override
                    protected void onFail(String errorMsg) {
                        isAuthSuccess = false;
                        showShort(mContext, errorMsg);
                    }
                }, new BaseThrowableAction() {
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                    }
                });

    }

    /* 结束当前界面 */
    @Subscriber
    private void finishThis(String finish) {
        // Reacts only to the "dialog_time_out" event; every other string is ignored.
        if (finish.equals("dialog_time_out")) {
            if (!isAuthSuccess) {
                return;
            }
            if (intent_auth) {
                // With intent_auth set, a type-"0" user is sent to ChooseAuthActivity before this
                // screen closes; other types just close.
                if ("0".equals(mType)) {
                    startActivity(ChooseAuthActivity.class);
                }
                this.finish();
            } else {
                if (isInfoFull) {
                    this.finish();
                } else {
                    // Without intent_auth and with isInfoFull false, a warning dialog offers two
                    // choices: the left button closes, and the right button opens
                    // ResCenterActivity and then closes.
                    DialogUtil.showDialog(mContext, R.drawable.ic_dialog_warm, "您的资料还未完善哦", 6, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            switch (v.getId()) {
                                case R.id.tv_dialog_left:
                                    finish();
                                    break;
                                case R.id.tv_dialog_right:
                                    startActivity(ResCenterActivity.class);
                                    finish();
                                    break;
                            }
                        }
                    });
                }

            }

        }
    }


    /**
     * 选择图片的弹窗
     */
    private void showChooseImg() {
        mTakePhotoPopWin = new TakePhotoPopWin(mContext, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A timestamped file under external storage /temp gives each capture a unique
                // name; its Uri is passed only on the take-photo path, while picking from
                // documents does not use it.
                File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
                if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
                Uri imageUri = Uri.fromFile(file);

                // Compression is configured before either path, so getPhotoSuccess can read the
                // compressed path.
                configCompress(takePhoto);
                switch (v.getId()) {
                    case R.id.tv_take_photo:
                        requestLocationPermissions(imageUri);
                        break;
                    case R.id.tv_pick_photo:
                        takePhoto.onPickFromDocuments();
                        // Only the pick path dismisses the popup here.
                        if (mTakePhotoPopWin != null && mTakePhotoPopWin.isShowing()) {
                            mTakePhotoPopWin.dismiss();
                        }
                        break;
                }
            }
        });
        mTakePhotoPopWin.showAtLocation(mLayoutAuth, Gravity.CENTER, 0, 0);

    }

    @Override
    protected void getPhotoSuccess(TResult result) {
        // Uploads the compressed copy rather than the original image.
        uploadFile(result.getImage().getCompressPath());
    }

    private void uploadFile(String imgPath) {
        File file = new File(imgPath);
        // A missing file, for example when storage access was denied, stops the upload with a
        // toast.
        if (!file.exists()) {
            showShort(getApplicationContext(), "权限不足或找不到该图片");
            return;
        }
        Map<String, RequestBody> map = new HashMap<>();
        map.put("user_id", toRequestBody(user_id));
        map.put("user_token", toRequestBody(user_token));
        // The map key closes the part name's quote and appends a filename, so the part's
        // Content-Disposition carries both name "image" and the file's name.
        map.put("image\"; filename=\"" + file.getName(), RequestBody.create(MediaType.parse("image/jpeg"), file));
        RetrofitHelper.jsonApi().uploadHeadPic(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<UploadImgBean>() {
                    @Override
                    public void call(UploadImgBean bean) {
                        if (bean.isSuccess()) {
                            // The slot is chosen by the type value at the moment the upload
                            // finishes, so tapping the other image before it returns changes where
                            // the result goes.
                            if (type == 1) {
                                img_front = bean.getName();
                                NApp.setImgUrl(bean.getName(), false).into(mIvUploadFront);
                            } else {
                                img_back = bean.getName();
                                NApp.setImgUrl(bean.getName(), false).into(mIvUploadBack);
                            }

                        } else {
                            showShort(mContext, "上传失败");
                        }
                    }
                }, new BaseThrowableAction() {
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                    }
                });
    }

    @Override
    protected void getPhotoFail(TResult result, String msg) {
        showShort(mContext, msg);
    }

    @Override
    protected void getPhotoCancel() {
        // Cancelling only shows a toast; the previous image name is kept.
        showShort(mContext, "取消");
    }
}
