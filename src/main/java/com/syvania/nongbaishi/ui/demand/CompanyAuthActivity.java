/*
 * Company verification screen: it loads the user's stored company record into the form and three
 * image slots, lets the user shoot or pick an image for the business licence or either side of an
 * ID card, uploads it and keeps the returned name, then on save checks every field and posts the
 * whole record. The type field ties these steps together: onClick sets 1, 2 or 3 before opening
 * the picker popup, and the upload callback reads it to choose which name field and ImageView
 * receive the result. Each network call runs on the io scheduler and reports back on the main
 * thread.
 */
package com.syvania.nongbaishi.ui.demand;

import android.content.Context;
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
import com.syvania.nongbaishi.base.BaseAction;
import com.syvania.nongbaishi.base.BaseTakePhotoActivity;
import com.syvania.nongbaishi.base.BaseThrowableAction;
import com.syvania.nongbaishi.entity.CompanyAuthBean;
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

public class CompanyAuthActivity extends BaseTakePhotoActivity {

    /**
     * Package-visible view fields that are never assigned in this class; they must be set before
     * initViews and getCompanyAuth run, since both dereference them.
     */
    ImageView mIvHeaderBack;
    ImageView mIvHeaderOption;
    TextView mTvHeaderOption;
    TextView mTvHeaderTitle;
    RelativeLayout mLayoutHeader;
    EditText mEtCompanyName;
    EditText mEtCompanyNum;
    EditText mEtBusinessAccountName;
    EditText mEtBusinessAccountBank;
    EditText mEtBusinessAccountNo;
    LinearLayout mLayoutAuth;
    ImageView mIvBusinessLicence;
    ImageView mIvIdCardFront;
    ImageView mIvIdCardBack;
    TextView mTvTushi1;
    TextView mTvTushi2;
    TextView mTvTushi3;

    /**
     * Server image names for the three documents, filled by getCompanyAuth or by a later upload;
     * judgeNull refuses to submit until all three are non-empty.
     */
    private String                  business_license;
    private String                  identity_positive;
    private String                  identity_against;
    /**
     * Kept so the photo and upload callbacks can dismiss the popup; it stays null until
     * showChooseImg first runs, hence every null check.
     */
    private TakePhotoPopWin         mTakePhotoPopWin;
    /**
     * Selects the slot the current image goes to: 1 licence, 2 ID front, 3 ID back. Left at 0
     * before any tap, a successful upload would update no slot but still dismiss the popup.
     */
    private int                     type;
    private Context                 mContext;
    private String                  mBusiness_status;
    /**
     * The three account values are cached from the server load and overwritten from the EditTexts
     * in judgeNull before validation.
     */
    private String                  mEnterprise_account_name;
    private String                  mBusiness_account_bank;
    private String                  mBusiness_account_no;

    @Override
    protected void initParams(Bundle bundle, Bundle savedState) {
        mContext = this;
        // If the key is missing, getString yields null, which equals neither status string checked
        // in initViews.
        mBusiness_status = bundle.getString("business_status");
    }

    @Override
    protected void initViews(Bundle mSavedInstanceState) {
        mIvHeaderBack.setVisibility(View.VISIBLE);
        mTvHeaderTitle.setText("企业认证");
        mTvHeaderOption.setText("保存");
        mTvHeaderOption.setVisibility(View.VISIBLE);

        if("1".equals(mBusiness_status)) {
        } else if("2".equals(mBusiness_status)) {

        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_company_auth;
    }

    @Override
    protected void doBusiness(Context mContext) {

        //初始化企业信息
        getCompanyAuth();

    }

    /**
     * Sends the inherited user_id and user_token, then copies the returned record into the form;
     * an image slot is replaced only when its name is non-empty, otherwise the layout's image
     * stays.
     */
    private void getCompanyAuth() {
        RetrofitHelper.jsonApi()
                .getCompanyAuthInfo(user_id, user_token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseAction<CompanyAuthBean>() {
                    @Override
                    protected void onSuc(String msg, CompanyAuthBean mCompanyAuthBean) {
                        mEtCompanyName.setText(mCompanyAuthBean.getInfo().getEnterprise_name());
                        // Puts the cursor after the loaded name so that typing appends to it
                        // instead of inserting at the start.
                        mEtCompanyName.setSelection(mEtCompanyName.length());
                        // The account values are kept in fields as well as shown, although
                        // judgeNull rereads them from the EditTexts.
                        mEnterprise_account_name = mCompanyAuthBean.getInfo().getEnterprise_account_name();
                        mEtBusinessAccountName.setText(mEnterprise_account_name);
                        mEtCompanyNum.setText(mCompanyAuthBean.getInfo().getEnterprise_register());
                        mBusiness_account_no = mCompanyAuthBean.getInfo().getEnterprise_account_no();
                        mBusiness_account_bank = mCompanyAuthBean.getInfo().getEnterprise_account_bank();
                        mEtBusinessAccountBank.setText(mBusiness_account_bank);
                        mEtBusinessAccountNo.setText(mBusiness_account_no);

                        business_license = mCompanyAuthBean.getInfo().getBusiness_license();
                        identity_positive = mCompanyAuthBean.getInfo().getIdentity_positive();
                        identity_against = mCompanyAuthBean.getInfo().getIdentity_against();

                        // A non-empty name that fails to load falls back to img_upload_id_card.
                        if (!TextUtils.isEmpty(business_license)) {
                            NApp.setImgUrl(business_license, false).error(R.drawable.img_upload_id_card)
                                    .into(mIvBusinessLicence);
                        }
                        if (!TextUtils.isEmpty(identity_positive)) {
                            NApp.setImgUrl(identity_positive, false).error(R.drawable.img_upload_id_card)
                                    .into(mIvIdCardFront);
                        }
                        if (!TextUtils.isEmpty(identity_against)) {
                            NApp.setImgUrl(identity_against, false).error(R.drawable.img_upload_id_card)
                                    .into(mIvIdCardBack);
                        }
                    }

                    @Override
                    protected void onFail(String errMsg) {
                        // On a server-reported failure the form keeps whatever the layout shows,
                        // and the user can still type and upload.
                        ToastUtil.showShort(mContext, errMsg);
                    }
                }, new BaseThrowableAction() {
                    @Override
                    public void call(Throwable throwable) {
                        // Only delegates to the base handler; the form is left unfilled.
                        super.call(throwable);
                    }
                });
    }

    /**
     * The Bundle is created on every tap but used only by the three tushi cases, which pass 1, 2
     * or 3 under the key tushi to BigImageActivity.
     */
    public void onClick(View view) {
        Bundle mBundle = new Bundle();
        switch (view.getId()) {
            case R.id.iv_header_back:
                finish();
                break;
            case R.id.tv_header_option:
                judgeNull();
                break;
            case R.id.iv_business_licence:
                // type must be set before the popup opens because the upload result reads it
                // later; tapping another slot before an upload returns redirects that result to
                // the new slot.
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
            case R.id.tv_tushi1:
                mBundle.putInt("tushi", 1);
                startActivity(BigImageActivity.class, mBundle);
                break;
            case R.id.tv_tushi2:
                mBundle.putInt("tushi", 2);
                startActivity(BigImageActivity.class, mBundle);
                break;
            case R.id.tv_tushi3:
                mBundle.putInt("tushi", 3);
                startActivity(BigImageActivity.class, mBundle);
                break;
        }
    }

    /**
     * 拍照和相册弹框
     */
    private void showChooseImg() {
        // A new popup is built on every call and replaces the previous reference, so later dismiss
        // calls reach only the latest one.
        mTakePhotoPopWin = new TakePhotoPopWin(mContext, itemsOnClick);
        mTakePhotoPopWin.showAtLocation(mLayoutAuth, Gravity.CENTER, 0, 0);
    }

    /**
     * 弹框点击事件
     */
    private View.OnClickListener itemsOnClick = new View.OnClickListener() {
        public void onClick(View v) {

            // 创建File对象,用于存储照片
            File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");

            // The result of mkdirs is ignored, so a failed directory creation surfaces only later,
            // when the photo cannot be written.
            if (!file.getParentFile().exists()) {//判断文件目录是否存在
                file.getParentFile().mkdirs();
            }
            Uri imageUri = Uri.fromFile(file);
            // Compression is configured before either source is chosen, so getPhotoSuccess always
            // reads a compressed path.
            configCompress(takePhoto);
            switch (v.getId()) {
                // 拍照
                case R.id.tv_take_photo:
                    //动态请求定位权限
                    requestLocationPermissions(imageUri);
                    break;
                // 相册选择图片
                case R.id.tv_pick_photo:
                    // Picking from documents ignores the file and uri built above.
                    takePhoto.onPickFromDocuments();
                    break;
            }
        }
    };

    /**
     * The popup is left open here and closed only by the upload callbacks.
     */
    @Override
    protected void getPhotoSuccess(TResult result) {
        //获取拍照的图片并进行上传给服务器

        uploadFile(result.getImage().getCompressPath());

    }

    @Override
    protected void getPhotoFail(TResult result, String msg) {
        // Closes the picker popup before showing the failure message, so the user can tap a slot
        // again.
        if (mTakePhotoPopWin != null && mTakePhotoPopWin.isShowing()) {
            mTakePhotoPopWin.dismiss();
        }
        ToastUtil.showShort(mContext, msg);
    }

    @Override
    protected void getPhotoCancel() {
        // Cancelling closes the popup as well and leaves the slot's current image and name
        // unchanged.
        if (mTakePhotoPopWin != null && mTakePhotoPopWin.isShowing()) {
            mTakePhotoPopWin.dismiss();
        }
        ToastUtil.showShort(mContext, "取消");
    }

    /**
     * Sends user_id, user_token and the image file as separate request bodies. The image key
     * embeds a closing quote so that, placed in a multipart name="…" header, it yields
     * name="image"; filename="photo.jpg" for a file photo.jpg.
     */
    private void uploadFile(String path) {
        final File file = new File(path);
        // A missing file shows a toast and sends nothing; the popup stays open.
        if (!file.exists()) {
            ToastUtil.showShort(this.getApplicationContext(), "权限不足或找不到该图片");
            return;
        }

        Map<String, RequestBody> map = new HashMap<>();
        map.put("user_id", toRequestBody(user_id));
        map.put("user_token", toRequestBody(user_token));
        map.put("image\"; filename=\"" + file.getName(), RequestBody.create(MediaType.parse("image/jpeg"), file));
        RetrofitHelper.jsonApi()
                .uploadHeadPic(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<UploadImgBean>() {
                    @Override
                    public void call(UploadImgBean mUploadImgBean) {
                        // On success the returned name is both stored for submission and loaded as
                        // the slot's image; type picks which of the three is updated.
                        if (mUploadImgBean.isSuccess()) {
                            if (type == 1) {
                                business_license = mUploadImgBean.getName();
                                NApp.setImgUrl(mUploadImgBean.getName(), false).error(R.drawable.img_upload_id_card)
                                        .into(mIvBusinessLicence);
                            } else if (type == 2) {
                                identity_positive = mUploadImgBean.getName();
                                NApp.setImgUrl(mUploadImgBean.getName(), false).error(R.drawable.img_upload_id_card)
                                        .into(mIvIdCardFront);
                            } else if (type == 3) {
                                identity_against = mUploadImgBean.getName();
                                NApp.setImgUrl(mUploadImgBean.getName(), false).error(R.drawable.img_upload_id_card)
                                        .into(mIvIdCardBack);

                            }
                            // The popup is dismissed on success, on server failure and on a thrown
                            // error alike.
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
                    public void call(Throwable mThrowable) {
                        // Runs the base error handling first, then closes the popup.
                        super.call(mThrowable);
                        if (mTakePhotoPopWin != null && mTakePhotoPopWin.isShowing()) {
                            mTakePhotoPopWin.dismiss();
                        }
                    }
                });
    }

    /**
     * 判断输入是否为空
     */
    private void judgeNull() {
        // Checks run in a fixed order: name, credit code, account name, account number, bank,
        // licence, ID front, ID back; the first empty one shows its toast and stops. Only null or
        // zero-length text counts as empty, so a single space passes.
        String companyName = mEtCompanyName.getText().toString();
        String companyNum = mEtCompanyNum.getText().toString();
        // These fields are overwritten even when a later check fails and nothing is sent.
        mBusiness_account_bank = mEtBusinessAccountBank.getText().toString();
        mBusiness_account_no = mEtBusinessAccountNo.getText().toString();
        mEnterprise_account_name = mEtBusinessAccountName.getText().toString();
        if (TextUtils.isEmpty(companyName)) {
            ToastUtil.showShort(mContext, "请输入企业名称");
            return;
        }
        if (TextUtils.isEmpty(companyNum)) {
            ToastUtil.showShort(mContext, "请输入统一社会信用代码");
            return;
        }
        if (TextUtils.isEmpty(mEnterprise_account_name)) {
            ToastUtil.showShort(mContext, "请输入企业开户名称");
            return;
        }
        if (TextUtils.isEmpty(mBusiness_account_no)) {
            ToastUtil.showShort(mContext, "请输入企业开户许可证账号");
            return;
        }
        if (TextUtils.isEmpty(mBusiness_account_bank)) {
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
        // The bank is passed before the account number here, while the checks above test the
        // number first; the argument order must follow postEnterPriseAuth.
        RetrofitHelper.jsonApi()
                .postEnterPriseAuth(
                        user_id,
                        user_token,
                        companyName,
                        companyNum,
                        mEnterprise_account_name,
                        mBusiness_account_bank,
                        mBusiness_account_no,
                        business_license,
                        identity_positive,
                        identity_against)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseAction<String>() {
                    @Override
                    protected void onSuc(String msg, String data) {

                        // On success the server's message is shown and the screen closes; on
                        // failure it stays open with the entered data.
                        ToastUtil.showShort(mContext, msg);
                        finish();
                    }

                    @Override
                    protected void onFail(String errMsg) {
                        ToastUtil.showShort(mContext, errMsg);
                    }
                }, new BaseThrowableAction() {

                    @Override
                    public void call(Throwable mThrowable) {
                        // Only the base handling runs; the screen stays open.
                        super.call(mThrowable);
                    }
                });
    }

}
