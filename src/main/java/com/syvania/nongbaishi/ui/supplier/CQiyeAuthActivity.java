/*
 * Lets a supplier enter or edit company certification details and attach three images: the
 * business licence and the front and back of an ID card. It then returns everything to the caller
 * as an activity result. initParams copies the incoming values into fields and initViews shows
 * them. onClick sends each tap to a sample-image screen, the photo picker, or submission. A picked
 * image goes from showChooseImg through the photo base class callbacks to uploadFile, whose reply
 * replaces the matching image field with a name from the server. The shared type field links each
 * tap to the upload that follows it, and judgeNull validates the fields before packing them into
 * the result Intent.
 */
package com.syvania.nongbaishi.ui.supplier;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jph.takephoto.model.TResult;
import com.syvania.nongbaishi.NApp;
import com.syvania.nongbaishi.R;
import com.syvania.nongbaishi.base.BaseTakePhotoActivity;
import com.syvania.nongbaishi.base.BaseThrowableAction;
import com.syvania.nongbaishi.entity.UploadImgBean;
import com.syvania.nongbaishi.network.RetrofitHelper;
import com.syvania.nongbaishi.ui.common.BigImageActivity;
import com.syvania.nongbaishi.utils.common.ToastUtil;
import com.syvania.nongbaishi.widget.TakePhotoPopWin;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 企业认证
 */
public class CQiyeAuthActivity extends BaseTakePhotoActivity {
    ImageView mIvHeaderBack;
    ImageView mIvHeaderOption;
    TextView mTvHeaderOption;
    TextView mTvHeaderTitle;
    RelativeLayout mLayoutHeader;
    EditText mEtCompanyName;
    EditText mEtCompanyNum;
    TextView mTvTushi1;
    EditText mEtBusinessAccountName;
    EditText mEtBusinessAccountNo;
    TextView mTvTushi2;
    EditText mEtBusinessAccountBank;
    TextView mTvTushi3;
    ImageView mIvBusinessLicence;
    ImageView mIvIdCardFront;
    ImageView mIvIdCardBack;
    LinearLayout mLayoutAuth;
    private Context mContext;
    private TakePhotoPopWin mTakePhotoPopWin;
    /**
     * Selects which image the next upload fills: 1 is the business licence, 2 the ID card front, 3
     * the ID card back. onClick sets it before the picker opens, and the upload callback reads it
     * only when the response arrives, so the response goes to whichever slot was tapped last.
     */
    private int type;
    private String business_name;
    private String business_register;
    private String business_account_name;
    private String business_account_bank;
    private String business_account_no;
    /**
     * The three image fields hold names returned by the upload endpoint or passed in, not local
     * paths. judgeNull checks these fields, not the ImageViews.
     */
    private String business_license;
    private String identity_positive;
    private String identity_against;

    @Override
    protected void initParams(Bundle params, Bundle savedInstanceState) {
        mContext = this;
        // A key missing from params gives null. setText shows null as empty text, and the isEmpty
        // checks in initViews and judgeNull treat it as not provided.
        business_name = params.getString("business_name");
        business_register = params.getString("business_register");
        business_account_name = params.getString("business_account_name");
        business_account_bank = params.getString("business_account_bank");
        business_account_no = params.getString("business_account_no");
        business_license = params.getString("business_license");
        identity_positive = params.getString("identity_positive");
        identity_against = params.getString("identity_against");
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_cqiye_auth;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mIvHeaderBack.setVisibility(View.VISIBLE);
        mTvHeaderTitle.setText("企业认证");
        mTvHeaderOption.setText("确定");
        mTvHeaderOption.setVisibility(View.VISIBLE);
        mEtCompanyName.setText(business_name);
        // Puts the cursor after the prefilled company name instead of at its start.
        mEtCompanyName.setSelection(mEtCompanyName.length());
        mEtCompanyNum.setText(business_register);
        mEtBusinessAccountName.setText(business_account_name);
        mEtBusinessAccountBank.setText(business_account_bank);
        mEtBusinessAccountNo.setText(business_account_no);
        // An image is loaded only when a name was passed in, so a new certification keeps whatever
        // the layout shows in each slot.
        if (!TextUtils.isEmpty(business_license)) {
            NApp.setImgUrl(business_license, false).into(mIvBusinessLicence);
        }
        if (!TextUtils.isEmpty(identity_positive)) {
            NApp.setImgUrl(identity_positive, false).into(mIvIdCardFront);
        }
        if (!TextUtils.isEmpty(identity_against)) {
            NApp.setImgUrl(identity_against, false).into(mIvIdCardBack);
        }
    }

    @Override
    protected void doBusiness(Context context) {

    }

    /**
     * The binding class attaches this handler to eight clickable views. The shared Bundle is
     * filled only in the sample cases, which pass tushi 1, 2 or 3 to BigImageActivity.
     */
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.iv_header_back:
                finish();
                break;
            case R.id.tv_header_option:
                judgeNull();
                break;
            case R.id.tv_tushi1:
                bundle.putInt("tushi", 1);
                startActivity(BigImageActivity.class, bundle);
                break;
            case R.id.tv_tushi2:
                bundle.putInt("tushi", 2);
                startActivity(BigImageActivity.class, bundle);
                break;
            case R.id.tv_tushi3:
                bundle.putInt("tushi", 3);
                startActivity(BigImageActivity.class, bundle);
                break;
            case R.id.iv_business_licence:
                // Setting type before the picker opens is what later sends the uploaded image to
                // the licence slot. The two cases below do the same with 2 and 3.
                type = 1;
                showChooseImg();
                break;
            case R.id.iv_id_card_front:
                type = 2;
                showChooseImg();
                break;
            case R.id.iv_id_card_back:
                type = 3;
                showChooseImg();
                break;
        }
    }

    /**
     * Builds a new popup on each call and keeps it in mTakePhotoPopWin so the photo and upload
     * callbacks can dismiss it.
     */
    private void showChooseImg() {
        mTakePhotoPopWin = new TakePhotoPopWin(mContext, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Creates a timestamped file path under a temp folder on external storage; mkdirs
                // creates the folder on first use. Only the camera branch uses its URI; picking
                // from documents ignores it.
                File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
                if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
                Uri imageUri = Uri.fromFile(file);
                // Compression is set up before the source is chosen, so both branches go through
                // it.
                configCompress(takePhoto);
                switch (v.getId()) {
                    case R.id.tv_pick_photo:
                        takePhoto.onPickFromDocuments();
                        break;
                    case R.id.tv_take_photo:
                        // The camera branch hands the target URI to requestLocationPermissions
                        // instead of calling takePhoto directly.
                        requestLocationPermissions(imageUri);
                        break;

                }
            }
        });
        mTakePhotoPopWin.showAtLocation(mLayoutAuth, Gravity.CENTER, 0, 0);
    }

    /**
     * Called from getPhotoSuccess with the compressed image path. It posts the image as multipart
     * together with the inherited user_id and user_token. The request runs on an IO thread and the
     * reply is handled on the main thread.
     */
    private void uploadFile(String filePath) {
        File file = new File(filePath);
        // A missing file shows a toast and returns without dismissing the popup, so the popup
        // stays open for another try.
        if (!file.exists()) {
            ToastUtil.showShort(getApplicationContext(), "权限不足或找不到该图片");
            return;
        }
        Map<String, RequestBody> params = new HashMap<>();
        params.put("user_id", toRequestBody(user_id));
        params.put("user_token", toRequestBody(user_token));
        // The quotes inside the key extend the part header, so the part named image also carries
        // the file's name as its filename. The body is always labelled image/jpeg.
        params.put("image\"; filename=\"" + file.getName(), RequestBody.create(MediaType.parse("image/jpeg"), file));
        RetrofitHelper.jsonApi()
                .uploadHeadPic(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<UploadImgBean>() {
                    @Override
                    public void call(UploadImgBean bean) {
                        if (bean.isSuccess()) {
                            // On success, the returned name becomes the stored value for the slot
                            // chosen by type and is loaded into that slot's ImageView. A type
                            // outside 1 to 3 updates nothing.
                            if (type == 1) {
                                business_license = bean.getName();
                                NApp.setImgUrl(bean.getName(), false).into(mIvBusinessLicence);
                            } else if (type == 2) {
                                identity_positive = bean.getName();
                                NApp.setImgUrl(bean.getName(), false).into(mIvIdCardFront);
                            } else if (type == 3) {
                                identity_against = bean.getName();
                                NApp.setImgUrl(bean.getName(), false).into(mIvIdCardBack);
                            }
                            // Every outcome closes the popup if it is still showing: success, a
                            // server-side failure or a thrown error.
                            if (mTakePhotoPopWin != null && mTakePhotoPopWin.isShowing()) {
                                mTakePhotoPopWin.dismiss();
                            }
                        } else {
                            ToastUtil.showShort(mContext, "上传失败");
                            if (mTakePhotoPopWin != null && mTakePhotoPopWin.isShowing()) {
                                mTakePhotoPopWin.dismiss();
                            }
                        }
                    }
                }, new BaseThrowableAction() {

                    @Override
                    public void call(Throwable throwable) {
                        // Runs the base error handling first, then closes the popup.
                        super.call(throwable);
                        if (mTakePhotoPopWin != null && mTakePhotoPopWin.isShowing()) {
                            mTakePhotoPopWin.dismiss();
                        }
                    }
                });
    }

    /**
     * Reads the five text boxes into their fields, then stops at the first required value that is
     * empty and shows its toast. Company name and account name are read but never checked.
     * Example: with the credit code and account number filled but no bank, the bank toast appears
     * and no result is set.
     */
    private void judgeNull() {
        business_name = mEtCompanyName.getText().toString();
        business_register = mEtCompanyNum.getText().toString();
        business_account_name = mEtBusinessAccountName.getText().toString();
        business_account_bank = mEtBusinessAccountBank.getText().toString();
        business_account_no = mEtBusinessAccountNo.getText().toString();
        if (TextUtils.isEmpty(business_register)) {
            ToastUtil.showShort(mContext, "请输入统一社会信用代码");
            return;
        }
        if (TextUtils.isEmpty(business_account_no)) {
            ToastUtil.showShort(mContext, "请输入企业开户账号");
            return;
        }
        if (TextUtils.isEmpty(business_account_bank)) {
            ToastUtil.showShort(mContext, "请输入企业开户许可证开户银行");
            return;
        }
        if (TextUtils.isEmpty(business_license)) {
            ToastUtil.showShort(mContext, "请上传营业执照");
            return;
        }
        if (TextUtils.isEmpty(identity_positive)) {
            ToastUtil.showShort(mContext, "请上传法人身份证正面");
            return;
        }
        if (TextUtils.isEmpty(identity_against)) {
            ToastUtil.showShort(mContext, "请上传法人身份证反面");
            return;
        }
        // All eight values go back under the same keys that initParams reads.
        Intent intent = new Intent();
        intent.putExtra("business_name", business_name);
        intent.putExtra("business_register", business_register);
        intent.putExtra("business_account_name", business_account_name);
        intent.putExtra("business_account_bank", business_account_bank);
        intent.putExtra("business_account_no", business_account_no);
        intent.putExtra("business_license", business_license);
        intent.putExtra("identity_positive", identity_positive);
        intent.putExtra("identity_against", identity_against);
        // -1 is the value of Activity.RESULT_OK.
        setResult(-1, intent);
        finish();
    }

    @Override
    protected void getPhotoSuccess(TResult result) {
        // The compressed path, not the original image, is what gets uploaded.
        uploadFile(result.getImage().getCompressPath());
    }

    @Override
    protected void getPhotoFail(TResult result, String msg) {
        // Failure and cancel both close the popup and show a toast. type and the stored image
        // names stay unchanged.
        if (mTakePhotoPopWin != null && mTakePhotoPopWin.isShowing()) {
            mTakePhotoPopWin.dismiss();
        }
        ToastUtil.showShort(mContext, msg);
    }

    @Override
    protected void getPhotoCancel() {
        if (mTakePhotoPopWin != null && mTakePhotoPopWin.isShowing()) {
            mTakePhotoPopWin.dismiss();
        }
        ToastUtil.showShort(mContext, "取消");
    }
}
