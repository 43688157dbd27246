/*
 * Lets the user set up to four images: it shows any image names passed in and lets each slot be
 * replaced by a photo taken or picked through a pop-up. It then uploads the compressed image and
 * returns the resulting names to the caller. Tapping a slot records its number in type, and the
 * base class's photo callbacks lead to uploadFile. The upload response then stores the returned
 * name in that slot's field and shows it. The header option returns all four names with RESULT_OK
 * and closes the screen.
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

public class PersonAuthActivity extends BaseTakePhotoActivity {
    ImageView mIvHeaderBack;
    ImageView mIvHeaderOption;
    TextView mTvHeaderOption;
    TextView mTvHeaderTitle;
    RelativeLayout mLayoutHeader;
    ImageView mIvCmafImage1;
    ImageView mIvCmafImage2;
    ImageView mIvCmafImage3;
    ImageView mIvCmafImage4;
    LinearLayout mLayoutAuth;

    private Context mContext;
    private TakePhotoPopWin mTakePhotoPopWin;
    /**
     * Slot number 1 to 4 of the image being replaced, and 0 until a slot is tapped. It is read
     * when the upload response arrives, so the result fills whichever slot was tapped most
     * recently.
     */
    private int type;
    /**
     * Current image name for each slot. It comes first from the launch bundle and is later
     * replaced by the name the upload returns. It is null when the bundle lacked the key and
     * nothing was uploaded.
     */
    private String cmaf_image1, cmaf_image2, cmaf_image3, cmaf_image4;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_person_auth;
    }

    @Override
    protected void initParams(Bundle bundle, Bundle savedInstanceState) {
        mContext = this;
        cmaf_image1 = bundle.getString("cmaf_image1");
        cmaf_image2 = bundle.getString("cmaf_image2");
        cmaf_image3 = bundle.getString("cmaf_image3");
        cmaf_image4 = bundle.getString("cmaf_image4");
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mIvHeaderBack.setVisibility(View.VISIBLE);
        mTvHeaderTitle.setText("资格认证");
        mTvHeaderOption.setText("确定");
        mTvHeaderOption.setVisibility(View.VISIBLE);
        // A null or empty name skips loading and keeps the slot's layout image. A failed load
        // shows the upload placeholder instead.
        if (!TextUtils.isEmpty(cmaf_image1))
            NApp.setImgUrl(cmaf_image1, false).error(R.drawable.img_upload_id_card).into(mIvCmafImage1);
        if (!TextUtils.isEmpty(cmaf_image2))
            NApp.setImgUrl(cmaf_image2, false).error(R.drawable.img_upload_id_card).into(mIvCmafImage2);
        if (!TextUtils.isEmpty(cmaf_image3))
            NApp.setImgUrl(cmaf_image3, false).error(R.drawable.img_upload_id_card).into(mIvCmafImage3);
        if (!TextUtils.isEmpty(cmaf_image4))
            NApp.setImgUrl(cmaf_image4, false).error(R.drawable.img_upload_id_card).into(mIvCmafImage4);
    }

    @Override
    protected void doBusiness(Context mContext) {
    }

    /**
     * Each image slot sets type before opening the chooser. For example, tapping iv_cmaf_image3
     * sets type to 3, so a successful upload ends up in cmaf_image3 and mIvCmafImage3.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_header_back:
                finish();
                break;
            case R.id.tv_header_option:
                judgeNull();
                break;
            case R.id.iv_cmaf_image1:
                type = 1;
                showChooseImg();
                break;
            case R.id.iv_cmaf_image2:
                type = 2;
                showChooseImg();
                break;
            case R.id.iv_cmaf_image3:
                type = 3;
                showChooseImg();
                break;
            case R.id.iv_cmaf_image4:
                type = 4;
                showChooseImg();
                break;
        }
    }

    /**
     * Returns the four current names to the caller with RESULT_OK without checking them, so slots
     * never filled come back as null extras.
     */
    private void judgeNull() {
        Intent intent = new Intent();
        intent.putExtra("cmaf_image1",cmaf_image1);
        intent.putExtra("cmaf_image2",cmaf_image2);
        intent.putExtra("cmaf_image3",cmaf_image3);
        intent.putExtra("cmaf_image4",cmaf_image4);
        setResult(RESULT_OK,intent);
        finish();
    }

    private void showChooseImg() {
        // A new pop-up is built on every tap. The field keeps only the latest one so the photo and
        // upload callbacks can dismiss it.
        mTakePhotoPopWin = new TakePhotoPopWin(mContext, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Prepares a unique target such as <external storage>/temp/<current millis>.jpg
                // and creates the temp directory first if needed. Its Uri is passed on only in the
                // camera branch.
                File file = new File(Environment
                        .getExternalStorageDirectory(), "/temp/"
                        + System.currentTimeMillis() + ".jpg");
                if (!file.getParentFile().exists()) {
                    file.getParentFile().mkdirs();
                }
                Uri imageUri = Uri.fromFile(file);
                // Compression is configured before either choice, so getPhotoSuccess can read a
                // compressed path.
                configCompress(takePhoto);
                switch (v.getId()) {
                    case R.id.tv_take_photo:
                        // The camera branch goes through the base class's
                        // requestLocationPermissions with the prepared Uri.
                        requestLocationPermissions(imageUri);
                        break;
                    case R.id.tv_pick_photo:
                        takePhoto.onPickFromDocuments();
                        break;
                }
            }
        });
        // The pop-up is centred, and mLayoutAuth only serves as the parent view for showing it.
        mTakePhotoPopWin.showAtLocation(mLayoutAuth, Gravity.CENTER, 0, 0);
    }

    /**
     * Sends one image with the user's id and token as form parts. If the file at the path does not
     * exist, it shows a toast and sends nothing.
     */
    private void uploadFile(String mfilePath) {
        File file = new File(mfilePath);
        if (!file.exists()) {
            ToastUtil.showShort(getApplicationContext(), "权限不足或找不到该图片");
            return;
        }
        Map<String, RequestBody> params = new HashMap<>();
        // user_id and user_token are not declared in this class; they are inherited and converted
        // by toRequestBody.
        params.put("user_id", toRequestBody(user_id));
        params.put("user_token", toRequestBody(user_token));
        params.put("image\"; filename=\"" + file.getName(), RequestBody.create(MediaType.parse("image/jpeg"), file));
        // The request runs on an IO thread and the result is delivered on the main thread, because
        // the callbacks update views and dismiss the pop-up.
        RetrofitHelper.jsonApi().uploadHeadPic(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<UploadImgBean>() {
                    @Override
                    public void call(UploadImgBean bean) {
                        // On success the returned name replaces the slot's stored value and is
                        // loaded into its image. If type is still 0, no slot changes. On any
                        // outcome the pop-up is closed if it is showing.
                        if(bean.isSuccess()){
                            if(type == 1){
                                cmaf_image1 = bean.getName();
                                NApp.setImgUrl(bean.getName(), false).error(R.drawable.img_upload_id_card).into(mIvCmafImage1);
                            }else if(type == 2){
                                cmaf_image2 = bean.getName();
                                NApp.setImgUrl(bean.getName(), false).error(R.drawable.img_upload_id_card).into(mIvCmafImage2);
                            }else if(type == 3){
                                cmaf_image3 = bean.getName();
                                NApp.setImgUrl(bean.getName(), false).error(R.drawable.img_upload_id_card).into(mIvCmafImage3);
                            }else if(type == 4){
                                cmaf_image4 = bean.getName();
                                NApp.setImgUrl(bean.getName(), false).error(R.drawable.img_upload_id_card).into(mIvCmafImage4);
                            }
                            if (null != mTakePhotoPopWin && mTakePhotoPopWin.isShowing()) {
                                mTakePhotoPopWin.dismiss();
                            }
                        }else {
                            ToastUtil.showShort(mContext, "上传失败");
                            if (null != mTakePhotoPopWin && mTakePhotoPopWin.isShowing()) {
                                mTakePhotoPopWin.dismiss();
                            }
                        }
                    }
                }, new BaseThrowableAction() {
                    @Override
                    public void call(Throwable throwable) {
                        // The base action's handling runs first, then the pop-up is closed as in
                        // the other outcomes.
                        super.call(throwable);
                        if (null != mTakePhotoPopWin && mTakePhotoPopWin.isShowing()) {
                            mTakePhotoPopWin.dismiss();
                        }
                    }
                });
    }

    @Override
    protected void getPhotoSuccess(TResult result) {
        // Uploads the compressed copy, which exists because compression was configured before the
        // photo was taken or picked.
        uploadFile(result.getImage().getCompressPath());
    }

    @Override
    protected void getPhotoFail(TResult result, String msg) {
        // On failure the pop-up closes and the message from the photo library is shown as a toast.
        if (null != mTakePhotoPopWin && mTakePhotoPopWin.isShowing()) {
            mTakePhotoPopWin.dismiss();
        }
        ToastUtil.showShort(mContext, msg);
    }

    @Override
    protected void getPhotoCancel() {
        // On cancel the pop-up also closes, followed by a fixed toast.
        if (null != mTakePhotoPopWin && mTakePhotoPopWin.isShowing()) {
            mTakePhotoPopWin.dismiss();
        }
        ToastUtil.showShort(mContext, "取消");
    }
}
