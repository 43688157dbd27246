/*
 * Backs the 权益认证 screen, where the user fills six document image slots and returns their uploaded
 * names to the calling screen as the activity result. Starting names arrive in the launch bundle
 * under legal_image1 to legal_image6 and are previewed, while doBusiness loads six example images
 * into the temp views. Tapping a slot stores its number in type and opens a photo chooser; the
 * base class's photo callbacks then call uploadFile, which uploads the compressed file and, on
 * success, saves the returned name into the matching slot field. The header confirm button returns
 * all six names only when every slot is filled.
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

import butterknife.BindView;
import butterknife.OnClick;

import com.jph.takephoto.model.TResult;
import com.syvania.nongbaishi.NApp;
import com.syvania.nongbaishi.R;
import com.syvania.nongbaishi.base.BaseAction;
import com.syvania.nongbaishi.base.BaseTakePhotoActivity;
import com.syvania.nongbaishi.base.BaseThrowableAction;
import com.syvania.nongbaishi.entity.ImagesBean;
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

/**
 * 权益认证
 */
public class RightsAuthActivity extends BaseTakePhotoActivity {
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
    @BindView(R.id.iv_legal_image1)
    ImageView mIvLegalImage1;
    @BindView(R.id.iv_legal_image2)
    ImageView mIvLegalImage2;
    @BindView(R.id.iv_legal_image3)
    ImageView mIvLegalImage3;
    @BindView(R.id.iv_legal_image4)
    ImageView mIvLegalImage4;
    @BindView(R.id.iv_legal_image5)
    ImageView mIvLegalImage5;
    @BindView(R.id.iv_legal_image6)
    ImageView mIvLegalImage6;
    @BindView(R.id.layout_auth)
    LinearLayout mLayoutAuth;

    /**
     * Set to this in initParams and used for toasts and the chooser popup.
     */
    private Context mContext;
    /**
     * The most recent chooser popup, replaced on every slot tap and null until the first one; it
     * is dismissed after upload success, failure, error, photo failure or cancel.
     */
    private TakePhotoPopWin mTakePhotoPopWin;

    /**
     * Image names per slot, either passed in or returned by the upload; null or empty means the
     * slot is still unfilled, which judgeNull checks.
     */
    private String legal_image1;
    private String legal_image2;
    private String legal_image3;
    private String legal_image4;
    private String legal_image5;
    private String legal_image6;

    /**
     * Slot number 1 to 6 of the image last tapped, 0 before any tap; uploadFile reads it to choose
     * which field and view to update.
     */
    private int type;

    /**
     * These six views show the example images from getImageModel, in the same slot order as the
     * legal image views.
     */
    @BindView(R.id.legal_image1_temp)
    ImageView mLegalImage1Temp;

    @BindView(R.id.legal_image2_temp)
    ImageView mLegalImage2Temp;

    @BindView(R.id.legal_image3_temp)
    ImageView mLegalImage3Temp;

    @BindView(R.id.legal_image4_temp)
    ImageView mLegalImage4Temp;

    @BindView(R.id.legal_image5_temp)
    ImageView mLegalImage5Temp;

    @BindView(R.id.legal_image6_temp)
    ImageView mLegalImage6Temp;


    @Override
    protected void initParams(Bundle bundle, Bundle savedInstanceState) {
        // The bundle is read without a null check, so the launch must carry extras; a missing key
        // simply yields null and leaves that slot empty.
        mContext = this;

        legal_image1 = bundle.getString("legal_image1");
        legal_image2 = bundle.getString("legal_image2");
        legal_image3 = bundle.getString("legal_image3");
        legal_image4 = bundle.getString("legal_image4");
        legal_image5 = bundle.getString("legal_image5");
        legal_image6 = bundle.getString("legal_image6");
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mIvHeaderBack.setVisibility(View.VISIBLE);
        mTvHeaderTitle.setText("权益认证");
        mTvHeaderOption.setVisibility(View.VISIBLE);
        mTvHeaderOption.setText("确定");
        // Only non-empty names are loaded; if loading fails the upload placeholder is shown, and
        // empty slots keep the layout's default image.
        if (!TextUtils.isEmpty(legal_image1)) {
            NApp.setImgUrl(legal_image1, false).error(R.drawable.img_upload_id_card).into(mIvLegalImage1);
        }
        if (!TextUtils.isEmpty(legal_image2)) {
            NApp.setImgUrl(legal_image2, false).error(R.drawable.img_upload_id_card).into(mIvLegalImage2);
        }
        if (!TextUtils.isEmpty(legal_image3)) {
            NApp.setImgUrl(legal_image3, false).error(R.drawable.img_upload_id_card).into(mIvLegalImage3);
        }
        if (!TextUtils.isEmpty(legal_image4)) {
            NApp.setImgUrl(legal_image4, false).error(R.drawable.img_upload_id_card).into(mIvLegalImage4);
        }
        if (!TextUtils.isEmpty(legal_image5)) {
            NApp.setImgUrl(legal_image5, false).error(R.drawable.img_upload_id_card).into(mIvLegalImage5);
        }
        if (!TextUtils.isEmpty(legal_image6)) {
            NApp.setImgUrl(legal_image6, false).error(R.drawable.img_upload_id_card).into(mIvLegalImage6);
        }
    }

    @Override
    protected void doBusiness(Context mContext) {
        // The request runs on the io scheduler and delivers on the main thread, since onSuc writes
        // straight into views.
        RetrofitHelper.jsonApi()
                .getImageModel()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseAction<ImagesBean>() {
                    @Override
                    protected void onSuc(String msg, ImagesBean ImagesBean) {
                        // Each getter fills the temp view at the same slot position, so slot order
                        // here must match the order of the legal image views.
                        NApp.setImgUrlNoHost(ImagesBean.getLand_manage()).into(mLegalImage1Temp);
                        NApp.setImgUrlNoHost(ImagesBean.getLand_have()).into(mLegalImage2Temp);
                        NApp.setImgUrlNoHost(ImagesBean.getHomestead()).into(mLegalImage3Temp);
                        NApp.setImgUrlNoHost(ImagesBean.getHouse_have()).into(mLegalImage4Temp);
                        NApp.setImgUrlNoHost(ImagesBean.getCollective_forest()).into(mLegalImage5Temp);
                        NApp.setImgUrlNoHost(ImagesBean.getWater_work()).into(mLegalImage6Temp);

                    }

                    @Override
                    protected void onFail(String error) {

                    }
                }, new BaseThrowableAction() {
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);

                    }
                });
    }

    @OnClick({R.id.iv_header_back, R.id.tv_header_option, R.id.iv_legal_image1, R.id.iv_legal_image2, R.id.iv_legal_image3,
            R.id.iv_legal_image4, R.id.iv_legal_image5, R.id.iv_legal_image6})
    public void onClick(View view) {
        // Each image tap records its slot before opening the chooser, because the upload result
        // arrives later and relies on type to know where to put the name.
        switch (view.getId()) {
            case R.id.iv_header_back:
                finish();
                break;
            case R.id.tv_header_option:
                judgeNull();
                break;
            case R.id.iv_legal_image1:
                type = 1;
                showChooseImg();
                break;
            case R.id.iv_legal_image2:
                type = 2;
                showChooseImg();
                break;
            case R.id.iv_legal_image3:
                type = 3;
                showChooseImg();
                break;
            case R.id.iv_legal_image4:
                type = 4;
                showChooseImg();
                break;
            case R.id.iv_legal_image5:
                type = 5;
                showChooseImg();
                break;
            case R.id.iv_legal_image6:
                type = 6;
                showChooseImg();
                break;
        }
    }

    /**
     * Checks the slots in order 1 to 6 and stops at the first empty one with a toast naming that
     * document. For example, with slots 1 and 2 filled and 3 empty, only the third slot's message
     * shows and nothing is returned.
     */
    private void judgeNull(){
        if (TextUtils.isEmpty(legal_image1)) {
            ToastUtil.showShort(mContext, "请上传农村土地承包经营权");
            return;
        }
        if (TextUtils.isEmpty(legal_image2)) {
            ToastUtil.showShort(mContext, "请上传农村集体土地所有权");
            return;
        }
        if (TextUtils.isEmpty(legal_image3)) {
            ToastUtil.showShort(mContext, "请上传宅基地");
            return;
        }
        if (TextUtils.isEmpty(legal_image4)) {
            ToastUtil.showShort(mContext, "请上传农村房屋所有权");
            return;
        }
        if (TextUtils.isEmpty(legal_image5)) {
            ToastUtil.showShort(mContext, "请上传集体林权");
            return;
        }
        if (TextUtils.isEmpty(legal_image6)) {
            ToastUtil.showShort(mContext, "请上传小型水利工程产权");
            return;
        }
        // The extra keys match those initParams reads, so the caller can pass the same names back
        // when it reopens this screen.
        Intent intent = new Intent();
        intent.putExtra("legal_image1", legal_image1);
        intent.putExtra("legal_image2", legal_image2);
        intent.putExtra("legal_image3", legal_image3);
        intent.putExtra("legal_image4", legal_image4);
        intent.putExtra("legal_image5", legal_image5);
        intent.putExtra("legal_image6", legal_image6);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Builds a new chooser each time; configCompress runs before either choice so the photo result
     * comes back with a compressed path for uploadFile.
     */
    private void showChooseImg() {
        mTakePhotoPopWin = new TakePhotoPopWin(mContext, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The capture file is named by current milliseconds under a temp folder in
                // external storage, so a new shot does not overwrite an earlier one; the folder is
                // created if missing.
                File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
                if (!file.getParentFile().exists()) {
                    file.getParentFile().mkdirs();
                }
                Uri filePath = Uri.fromFile(file);
                configCompress(takePhoto);
                switch (v.getId()) {
                    case R.id.tv_take_photo:
                        // Taking a photo goes through the base class's permission request with the
                        // target file URI, while picking reads from documents and needs no file.
                        requestLocationPermissions(filePath);
                        break;
                    case R.id.tv_pick_photo:
                        takePhoto.onPickFromDocuments();
                        break;
                }
            }
        });
        mTakePhotoPopWin.showAtLocation(mLayoutAuth, Gravity.CENTER, 0, 0);
    }

    private void uploadFile(String filePath) {
        final File file = new File(filePath);
        // Copied to a final local so the response updates the slot that was current when the
        // upload began, even if type changes before the reply.
        final int type = this.type;
        // A missing file only shows a toast; the popup stays open and no slot changes.
        if (!file.exists()) {
            ToastUtil.showShort(getApplicationContext(), "权限不足或找不到该图片");
            return;
        }
        Map<String, RequestBody> requestBodyMap = new HashMap<>();
        // user_id and user_token come from the base activity and are sent as plain multipart
        // fields next to the image.
        requestBodyMap.put("user_id", toRequestBody(user_id));
        requestBodyMap.put("user_token", toRequestBody(user_token));
        // The key closes the quoted part name and adds a filename attribute, so a file abc.jpg is
        // sent as a part named image with filename abc.jpg and type image/jpeg.
        requestBodyMap.put("image\"; filename=\"" + file.getName(), RequestBody.create(MediaType.parse("image/jpeg"), file));

        RetrofitHelper.jsonApi()
                .uploadHeadPic(requestBodyMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<UploadImgBean>() {
                    @Override
                    public void call(UploadImgBean bean) {
                        // On success the returned name is both saved for judgeNull and shown in
                        // the slot's image; a type outside 1 to 6 saves nothing but still
                        // dismisses the popup.
                        if (bean.isSuccess()) {
                            if (type == 1) {
                                legal_image1 = bean.getName();
                                NApp.setImgUrl(bean.getName(), false).into(mIvLegalImage1);
                            } else if (type == 2) {
                                legal_image2 = bean.getName();
                                NApp.setImgUrl(bean.getName(), false).into(mIvLegalImage2);
                            } else if (type == 3) {
                                legal_image3 = bean.getName();
                                NApp.setImgUrl(bean.getName(), false).into(mIvLegalImage3);
                            } else if (type == 4) {
                                legal_image4 = bean.getName();
                                NApp.setImgUrl(bean.getName(), false).into(mIvLegalImage4);
                            } else if (type == 5) {
                                legal_image5 = bean.getName();
                                NApp.setImgUrl(bean.getName(), false).into(mIvLegalImage5);
                            } else if (type == 6) {
                                legal_image6 = bean.getName();
                                NApp.setImgUrl(bean.getName(), false).into(mIvLegalImage6);
                            }
                            if (mTakePhotoPopWin != null && mTakePhotoPopWin.isShowing()) {
                                mTakePhotoPopWin.dismiss();
                            }
                        } else {
                            // A failed upload keeps the slot's previous name and image.
                            ToastUtil.showShort(mContext, "上传失败");
                            if (mTakePhotoPopWin != null && mTakePhotoPopWin.isShowing()) {
                                mTakePhotoPopWin.dismiss();
                            }
                        }
                    }
                }, new BaseThrowableAction() {
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                        // The base handler runs first, then the popup is closed so the user can
                        // retry.
                        if (mTakePhotoPopWin != null && mTakePhotoPopWin.isShowing()) {
                            mTakePhotoPopWin.dismiss();
                        }
                    }
                });
    }

    @Override
    protected void getPhotoSuccess(TResult result) {
        // Uses the compressed path, which exists because configCompress was applied before the
        // photo was taken or picked.
        uploadFile(result.getImage().getCompressPath());
    }

    @Override
    protected void getPhotoFail(TResult result, String msg) {
        // The popup is closed and the failure message from the photo library is shown as a toast.
        if (mTakePhotoPopWin != null && mTakePhotoPopWin.isShowing()) {
            mTakePhotoPopWin.dismiss();
        }
        ToastUtil.showShort(mContext, msg);
    }

    @Override
    protected void getPhotoCancel() {
        // A cancelled choice closes the popup and leaves every slot as it was.
        if (mTakePhotoPopWin != null && mTakePhotoPopWin.isShowing()) {
            mTakePhotoPopWin.dismiss();
        }
        ToastUtil.showShort(mContext, "取消");
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_rights;
    }
}
