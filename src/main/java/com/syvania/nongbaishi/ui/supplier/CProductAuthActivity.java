/*
 * Lets the user attach four certification images (a breeding licence, an SC document, a product
 * sample and a product patent) and return their server-side names to the caller. Names passed in
 * through the start bundle are shown first, while doBusiness separately loads reference images
 * into the four *Temp views. Tapping a tile sets type and opens TakePhotoPopWin for camera or
 * album. The photo framework then calls getPhotoSuccess, which uploads the compressed file, and
 * the upload callback uses type to decide which name field and tile to update. The confirm button
 * returns all four names only when none is empty.
 */
package com.syvania.nongbaishi.ui.supplier;

import android.app.Activity;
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

public class CProductAuthActivity extends BaseTakePhotoActivity {

    /**
     * Package-private so CProductAuthActivity_ViewBinding can assign them. They are null before
     * binding and again after unbind, so they are only usable between the two.
     */
    ImageView        mIvHeaderBack;
    ImageView        mIvHeaderOption;
    TextView         mTvHeaderOption;
    TextView         mTvHeaderTitle;
    RelativeLayout   mLayoutHeader;
    ImageView        mIvProductCulture;
    ImageView        mIvProductSc;
    ImageView        mIvProductSample;
    ImageView        mIvProductPatent;
    LinearLayout     mLayoutAuth;
    ImageView        mIvProductCultureTemp;
    ImageView        mIvProductScTemp;
    ImageView        mIvProductSampleTemp;
    ImageView        mIvProductPatentTemp;
    private Context          mContext;
    private TakePhotoPopWin  mTakePhotoPopWin;
    /**
     * Which tile the pending pick targets: 1 breeding licence, 2 SC, 3 sample, 4 patent. It is set
     * in onClick before the popup opens and read when the upload response arrives. Any other value
     * still uploads but updates no slot.
     */
    private int              type;
    //上传图片后返回的图片的名字
    private String product_culture;
    /**
     * Like product_culture, these hold the server name of each image. Null or empty means not yet
     * supplied, which both initViews and judgeNull test with TextUtils.isEmpty.
     */
    private String product_sc;
    private String product_sample;
    private String product_patent;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_cproduct_auth;
    }

    @Override
    protected void initParams(Bundle params, Bundle savedInstanceState) {
        mContext = this;
        // These keys match the extras judgeNull writes back, so a previous result can be passed
        // straight in. An absent key yields null, which later counts as not uploaded.
        product_culture = params.getString("product_culture");
        product_sc = params.getString("product_sc");
        product_sample = params.getString("product_sample");
        product_patent = params.getString("product_patent");
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mIvHeaderBack.setVisibility(View.VISIBLE);
        mTvHeaderTitle.setText("产品认证");
        mTvHeaderOption.setText("确定");
        mTvHeaderOption.setVisibility(View.VISIBLE);

        // Only non-empty names are loaded, so a missing image keeps the layout's own content. A
        // name that fails to load falls back to the upload drawable.
        if (!TextUtils.isEmpty(product_culture)) {
            NApp.setImgUrl(product_culture, false).error(R.drawable.img_upload_id_card).into(mIvProductCulture);
        }
        if (!TextUtils.isEmpty(product_sc)) {
            NApp.setImgUrl(product_sc, false).error(R.drawable.img_upload_id_card).into(mIvProductSc);
        }
        if (!TextUtils.isEmpty(product_sample)) {
            NApp.setImgUrl(product_sample, false).error(R.drawable.img_upload_id_card).into(mIvProductSample);
        }
        if (!TextUtils.isEmpty(product_patent)) {
            NApp.setImgUrl(product_patent, false).error(R.drawable.img_upload_id_card).into(mIvProductPatent);
        }

    }

    /**
     * The reference images are independent of the four name fields. A failure response is ignored
     * and a thrown error goes only to BaseThrowableAction, leaving the *Temp views unchanged.
     */
    @Override
    protected void doBusiness(Context mContext) {
        //获取默认图片
        RetrofitHelper.jsonApi().getImageModel()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseAction<ImagesBean>() {

                    @Override
                    protected void onSuc(String msg, ImagesBean result) {
                        NApp.setImgUrlNoHost(result.getBreed_license()).into(mIvProductCultureTemp);
                        NApp.setImgUrlNoHost(result.getSc_license()).into(mIvProductScTemp);
                        NApp.setImgUrlNoHost(result.getProduct_sample()).into(mIvProductSampleTemp);
                        NApp.setImgUrlNoHost(result.getProduct_patent()).into(mIvProductPatentTemp);
                    }

                    @Override
                    protected void onFail(String msg) {
                    }
                }, new BaseThrowableAction() {
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                    }
                });
    }

    public void onClick(View v) {
        // The four image tiles differ only in the type they store before showChooseImg. Type must
        // be set first because the upload result is routed by it.
        switch (v.getId()) {
            case R.id.iv_header_back:
                finish();
                break;
            case R.id.tv_header_option:
                judgeNull();
                break;
            case R.id.iv_product_culture://点击上传养殖证图片
                type = 1;
                showChooseImg();
                break;
            case R.id.iv_product_sc://点击上传SC图片
                type = 2;
                showChooseImg();
                break;
            case R.id.iv_product_sample://点击上传产品样本图片
                type = 3;
                showChooseImg();
                break;
            case R.id.iv_product_patent://点击上传产品专利图片
                type = 4;
                showChooseImg();
                break;
            default:
                break;
        }
    }

    /**
     * Checks the slots in display order and stops at the first empty one. For example, with only
     * the patent missing, the user sees just the patent prompt. With all four present it returns
     * RESULT_OK and finishes, whereas the back button finishes without a result.
     */
    private void judgeNull() {
        if (TextUtils.isEmpty(product_culture)) {
            ToastUtil.showShort(mContext, "请上传养殖证");
            return;
        }
        if (TextUtils.isEmpty(product_sc)) {
            ToastUtil.showShort(mContext, "请上传SC");
            return;
        }
        if (TextUtils.isEmpty(product_sample)) {
            ToastUtil.showShort(mContext, "请上传产品样本");
            return;
        }
        if (TextUtils.isEmpty(product_patent)) {
            ToastUtil.showShort(mContext, "请上传产品专利");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("product_culture", product_culture);
        intent.putExtra("product_sc", product_sc);
        intent.putExtra("product_sample", product_sample);
        intent.putExtra("product_patent", product_patent);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }


    private void showChooseImg() {
        // A fresh popup is built on each tap and kept in mTakePhotoPopWin. This lets every later
        // outcome (upload success, failure, error, photo failure or cancel) dismiss it.
        mTakePhotoPopWin = new TakePhotoPopWin(mContext, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //创建图片存放在sdcard中的位置
                File file = new File(Environment.getExternalStorageDirectory(),
                        "/temp/" + System.currentTimeMillis() + ".jpg");
                // The name uses the current time in milliseconds under a temp folder on external
                // storage, so repeated shots get distinct files. The folder is created on first
                // use.
                if (!file.getParentFile().exists()) {
                    file.getParentFile().mkdirs();
                }
                Uri mUri = Uri.fromFile(file);
                //配置压缩参数
                configCompress(takePhoto);
                // Compression is configured before either branch because getPhotoSuccess uploads
                // the compressed path. Only the camera branch uses mUri, passing it to
                // requestLocationPermissions; the album branch lets takePhoto choose the file.
                switch (v.getId()) {
                    case R.id.tv_take_photo:
                        //启动相机
                        requestLocationPermissions(mUri);
                        break;
                    case R.id.tv_pick_photo:
                        //启动相册
                        takePhoto.onPickFromDocuments();
                        break;
                }
            }
        });
        // Shown centred over mLayoutAuth.
        mTakePhotoPopWin.showAtLocation(mLayoutAuth, Gravity.CENTER, 0, 0);
    }

    /**
     * 上传图片
     *
     * @param path 文件路径
     */
    private void uploadFile(String path) {
        //创建文件
        File file = new File(path);

        //文件不存在
        if (!file.exists()) {
            // A missing file ends the upload here with a toast, and the popup stays open.
            ToastUtil.showShort(getApplicationContext(), "权限不足或找不到该图片");
            return;
        }

        // Fields are sent as a map of multipart parts: the user credentials from the base activity
        // plus the image.
        Map<String, RequestBody> map = new HashMap<>();
        //requestBody
        RequestBody user_idBody = toRequestBody(user_id);

        RequestBody user_tokenBody = toRequestBody(user_token);

        // The key carries quote characters so that, placed inside a form-data name="..." header, a
        // file a.jpg yields name="image"; filename="a.jpg", which gives the part a file name.
        String mImg = "image\"; filename=\"" + file.getName();

        // The file is sent as image/jpeg whatever its actual extension.
        RequestBody imgBody = RequestBody.create(MediaType.parse("image/jpeg"), file);

        map.put("user_id", user_idBody);
        map.put("user_token", user_tokenBody);
        map.put(mImg, imgBody);

        //请求
        RetrofitHelper.jsonApi().uploadHeadPic(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<UploadImgBean>() {
                    // Runs on the main thread. On success the returned name replaces the slot
                    // chosen by type and is shown in that tile. The popup is closed in both
                    // outcomes, and a failure leaves the slot unchanged.
                    @Override
                    public void call(final UploadImgBean uploadImgBean) {
                        //请求成功
                        if (uploadImgBean.isSuccess()) {
                            //设置图片
                            if (type == 1) {
                                product_culture = uploadImgBean.getName();
                                NApp.setImgUrl(uploadImgBean.getName(), false).error(R.drawable.img_upload_id_card).into(mIvProductCulture);
                            } else if (type == 2) {
                                product_sc = uploadImgBean.getName();
                                NApp.setImgUrl(uploadImgBean.getName(), false).error(R.drawable.img_upload_id_card).into(mIvProductSc);
                            } else if (type == 3) {
                                product_sample = uploadImgBean.getName();
                                NApp.setImgUrl(uploadImgBean.getName(), false).error(R.drawable.img_upload_id_card).into(mIvProductSample);
                            } else if (type == 4) {
                                product_patent = uploadImgBean.getName();
                                NApp.setImgUrl(uploadImgBean.getName(), false).error(R.drawable.img_upload_id_card).into(mIvProductPatent);
                            }
                            //关闭弹窗
                            if (mTakePhotoPopWin != null && mTakePhotoPopWin.isShowing()) {
                                mTakePhotoPopWin.dismiss();
                            }
                        } else {
                            ToastUtil.showShort(mContext, "上传失败");
                            //关闭弹窗
                            if (mTakePhotoPopWin != null && mTakePhotoPopWin.isShowing()) {
                                mTakePhotoPopWin.dismiss();
                            }
                        }

                    }
                }, new BaseThrowableAction() {

                    // Errors thrown by the request reach here. After the base handling, the popup
                    // is closed so the page is usable again.
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                        //关闭弹窗
                        if (mTakePhotoPopWin != null && mTakePhotoPopWin.isShowing()) {
                            mTakePhotoPopWin.dismiss();
                        }
                    }
                });
    }

    @Override
    protected void getPhotoSuccess(TResult result) {
        // Uses the compressed path, which relies on configCompress having been called in
        // showChooseImg before the pick.
        uploadFile(result.getImage().getCompressPath());
    }

    /**
     * A failed pick or capture closes the popup and shows the framework's message. The slot keeps
     * its previous name.
     */
    @Override
    protected void getPhotoFail(TResult result, String msg) {
        //关闭弹窗
        if (mTakePhotoPopWin != null && mTakePhotoPopWin.isShowing()) {
            mTakePhotoPopWin.dismiss();
        }
        ToastUtil.showShort(mContext, msg);
    }

    /**
     * Cancelling behaves like a failure, but with a fixed toast and no upload.
     */
    @Override
    protected void getPhotoCancel() {
        //关闭弹窗
        if (mTakePhotoPopWin != null && mTakePhotoPopWin.isShowing()) {
            mTakePhotoPopWin.dismiss();
        }
        ToastUtil.showShort(mContext, "取消");
    }
}
