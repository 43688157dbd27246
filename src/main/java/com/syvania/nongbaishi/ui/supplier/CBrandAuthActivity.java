/*
 * Lets the user attach three brand-certification images (product feature, trademark, origin mark)
 * and hands their stored names back to the calling screen. initParams reads any existing names
 * from the launch bundle, and initViews shows them. doBusiness loads images from getImageModel
 * into the three *Temp views. Tapping a slot records it in type and opens a photo popup. The base
 * class's photo callbacks pass the compressed file to uploadFile, whose returned name fills the
 * matching field. The confirm button returns all three names through setResult, but only when none
 * is empty.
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

public class CBrandAuthActivity extends BaseTakePhotoActivity {


    ImageView mIvHeaderBack, mIvHeaderOption;
    TextView mTvHeaderOption, mTvHeaderTitle;
    RelativeLayout mLayoutHeader;
    ImageView mIvBrandProduct;
    ImageView mIvBrandTrademark;
    ImageView mIvBrandGeomark;
    LinearLayout mLayoutAuth;

    private Context mContext;

    /**
     * Stored image names for the three slots, from the bundle or from an upload response; null or
     * empty means not provided yet, which judgeNull rejects.
     */
    private String brand_product;
    private String brand_trademark;
    private String brand_geomark;

    ImageView mIvBrandProductTemp, mIvBrandTrademarkTemp, mIvBrandGeomarkTemp;
    private TakePhotoPopWin mTakePhotoPopWin;
    /**
     * Chooses which slot the next upload result fills: onClick sets it before the popup opens, and
     * uploadFile's success callback reads it. It starts at 0, and any value other than 1 to 3
     * leaves all slots unchanged.
     */
    private int type; //1 产品特征  2 商标  3 产地标识

    @Override
    protected int setLayoutId() {
        return R.layout.activity_cbrand_auth;
    }

    @Override
    protected void initParams(Bundle bundle, Bundle savedInstanceState) {
        mContext = this;
        // getString gives null when the key is absent, and TextUtils.isEmpty treats that the same
        // as an empty name.
        brand_product = bundle.getString("brand_product");
        brand_trademark = bundle.getString("brand_trademark");
        brand_geomark = bundle.getString("brand_geomark");
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mIvHeaderBack.setVisibility(View.VISIBLE);
        mTvHeaderTitle.setText("品牌认证");
        mTvHeaderOption.setVisibility(View.VISIBLE);
        mTvHeaderOption.setText("确定");

        if (!TextUtils.isEmpty(brand_product)) {
            // Slots with no name keep the layout's default image; a name that fails to load falls
            // back to img_upload_id_card.
            NApp.setImgUrl(brand_product,false).error(R.drawable.img_upload_id_card).into(mIvBrandProduct);
        }
        if (!TextUtils.isEmpty(brand_trademark)) {
            NApp.setImgUrl(brand_trademark,false).error(R.drawable.img_upload_id_card).into(mIvBrandTrademark);
        }
        if (!TextUtils.isEmpty(brand_geomark)) {
            NApp.setImgUrl(brand_geomark,false).error(R.drawable.img_upload_id_card).into(mIvBrandGeomark);
        }
    }

    @Override
    protected void doBusiness(Context mContext) {

        // The request runs on the IO scheduler and delivers on the main thread, so the image loads
        // touch views on the UI thread. A failed response is ignored, and a thrown error gets only
        // BaseThrowableAction's default handling.
        RetrofitHelper.jsonApi().getImageModel().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseAction<ImagesBean>() {
                    @Override
                    protected void onSuc(String info, ImagesBean bean) {
                        NApp.setImgUrlNoHost(bean.getProduct_characteristic()).into(mIvBrandProductTemp);
                        NApp.setImgUrlNoHost(bean.getTrademark_license()).into(mIvBrandTrademarkTemp);
                        NApp.setImgUrlNoHost(bean.getGeo()).into(mIvBrandGeomarkTemp);
                    }

                    @Override
                    protected void onFail(String info) {

                    }
                }, new BaseThrowableAction() {
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                    }
                });
    }

    
    /**
     * CBrandAuthActivity_ViewBinding routes clicks here from the back arrow, the confirm text and
     * the three slot images. Each slot case sets type before showing the popup, so the later
     * upload knows which field to fill.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_header_back:
                finish();
                break;
            case R.id.tv_header_option:
                judgeNull();
                break;
            case R.id.iv_brand_product:
                type = 1;
                showChooseImg();
                break;
            case R.id.iv_brand_trademark:
                type = 2;
                showChooseImg();
                break;
            case R.id.iv_brand_geomark:
                type = 3;
                showChooseImg();
                break;
        }
    }

    /**
     * Checks the slots in the order product, trademark, origin mark and toasts only the first
     * missing one. For example, with product set and trademark empty, the trademark message shows
     * and the screen stays open. Only when all three are present does it return RESULT_OK, under
     * the same keys initParams reads.
     */
    private void judgeNull() {
        if (TextUtils.isEmpty(brand_product)){
            ToastUtil.showShort(mContext,"请上传特色产品认证");
            return;
        }
        if (TextUtils.isEmpty(brand_trademark)){
            ToastUtil.showShort(mContext,"请上传商标认证");
            return;
        }
        if (TextUtils.isEmpty(brand_geomark)){
            ToastUtil.showShort(mContext,"请上传地利标识认证");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("brand_product", brand_product);
        intent.putExtra("brand_trademark", brand_trademark);
        intent.putExtra("brand_geomark", brand_geomark);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Builds a new popup on each call; its listener prepares a capture file and then starts either
     * gallery picking or camera capture.
     */
    private void showChooseImg() {
        mTakePhotoPopWin = new TakePhotoPopWin(mContext, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The name is the current time in milliseconds plus .jpg, so separate captures get
                // distinct files under /temp; the directory is created if absent.
                File file = new File(Environment.getExternalStorageDirectory(),
                        "/temp/" + System.currentTimeMillis() + ".jpg");
                if (!file.getParentFile().exists())
                    file.getParentFile().mkdirs();
                Uri imageUri = Uri.fromFile(file);
                // Compression is set up before either source is used, and getPhotoSuccess later
                // uploads the compressed path.
                configCompress(takePhoto);

                switch (v.getId()) {
                    case R.id.tv_pick_photo:
                        // The gallery branch does not use imageUri; only the camera branch passes
                        // it on, through requestLocationPermissions.
                        takePhoto.onPickFromDocuments();
                        break;
                    case R.id.tv_take_photo: {
                        requestLocationPermissions(imageUri);
                        break;
                    }
                }
            }
        });
        // The popup stays open until an upload succeeds or fails, or photo selection fails or is
        // canceled; each of these dismisses it.
        mTakePhotoPopWin.showAtLocation(mLayoutAuth, Gravity.CENTER, 0, 0);
    }

    /**
     * 上传认证图片
     */
    private void uploadFile(String paths) {

        // If the compressed file does not exist, a toast is shown, nothing is uploaded and the
        // popup is left open.
        File file = new File(paths);
        if (!file.exists()) {
            ToastUtil.showShort(getApplicationContext(),
                    "权限不足或找不到该图片");
            return;
        }

        Map<String, RequestBody> map = new HashMap<>();
        map.put("user_id", toRequestBody(user_id));
        map.put("user_token", toRequestBody(user_token));
        // As a multipart part name, this key puts a filename into the part header. A file named
        // 123.jpg is sent as name "image" with filename "123.jpg", and the body is typed
        // image/jpeg.
        map.put("image\"; filename=\"" + file.getName(), RequestBody.create(MediaType.parse("image/jpeg"), file));


        RetrofitHelper.jsonApi().uploadHeadPic(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<UploadImgBean>() {
                    @Override
                    public void call(UploadImgBean uploadImgBean) {
                        // On success the returned name replaces the field chosen by type and is
                        // displayed. Success, a false success flag and a thrown error each dismiss
                        // the popup if it is showing.
                        if (uploadImgBean.isSuccess()) {
                            if (type == 1) {
                                brand_product = uploadImgBean.getName();
                                NApp.setImgUrl(uploadImgBean.getName(),false).error(R.drawable.img_upload_id_card).into(mIvBrandProduct);
                            } else if (type == 2) {
                                brand_trademark = uploadImgBean.getName();
                                NApp.setImgUrl(uploadImgBean.getName(),false).error(R.drawable.img_upload_id_card).into(mIvBrandTrademark);
                            } else if (type == 3) {
                                brand_geomark = uploadImgBean.getName();
                                NApp.setImgUrl(uploadImgBean.getName(),false).error(R.drawable.img_upload_id_card).into(mIvBrandGeomark);
                            }
                            if (mTakePhotoPopWin != null && mTakePhotoPopWin.isShowing())
                                mTakePhotoPopWin.dismiss();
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
                        super.call(throwable);
                        if (mTakePhotoPopWin != null && mTakePhotoPopWin.isShowing()) {
                            mTakePhotoPopWin.dismiss();
                        }
                    }
                });
    }

    @Override
    protected void getPhotoSuccess(TResult result) {
        // The compressed path, not the original, is what uploadFile checks and sends.
        uploadFile(result.getImage().getCompressPath());
    }

    @Override
    protected void getPhotoFail(TResult result, String message) {
        // 获取失败的各种逻辑
        if (mTakePhotoPopWin != null && mTakePhotoPopWin.isShowing()) {
            mTakePhotoPopWin.dismiss();
        }
        // The message supplied by the photo library is shown as given.
        ToastUtil.showShort(mContext, message);
    }

    @Override
    protected void getPhotoCancel() {
        if (mTakePhotoPopWin != null && mTakePhotoPopWin.isShowing()) {
            mTakePhotoPopWin.dismiss();
        }
        ToastUtil.showShort(mContext, "取消");
    }
}
