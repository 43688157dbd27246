/*
 * Runs a camera screen that photographs an identity card, sends the picture to an OCR web service
 * and uploads it, then returns the recognised name and number to the caller. A tap on the shutter
 * sets isLoading, shows a loading dialog and asks the camera for a picture. onCapture then
 * shrinks, rotates and Base64-encodes the photo, saves a JPEG copy to filePath and passes the
 * Base64 text to ocrIdCard. The OCR reply either ends in uploadImage, which sets the activity
 * result and finishes, or in failAttempt, which clears the dialog and the loading flag and
 * restarts the preview.
 */
package com.syvania.nongbaishi.ui.common;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.jaeger.library.StatusBarUtil;
import com.syvania.camera.CameraView;
import com.syvania.camera.ImageUtil;
import com.syvania.camera.LoadingDialogFragment;
import com.syvania.camera.OnCaptureData;
import com.syvania.nongbaishi.R;
import com.syvania.nongbaishi.base.BaseActivity;
import com.syvania.nongbaishi.base.BaseThrowableAction;
import com.syvania.nongbaishi.entity.OcrAuthBean;
import com.syvania.nongbaishi.entity.UploadImgBean;
import com.syvania.nongbaishi.network.RetrofitHelper;
import com.syvania.nongbaishi.utils.common.LUtil;
import com.syvania.nongbaishi.utils.common.ToastUtil;
import com.syvania.nongbaishi.utils.common.Utils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class OcrScanActivity extends BaseActivity implements OnCaptureData {
    private static final String TAG = "OcrScanActivity";
    ImageView mIvHeaderBack;

    CameraView cameraView;

    ImageView iv_take_photo;

    ImageView view_placeholder;

    RelativeLayout mLayoutBottom;

    public long handle;
    /**
     * Guards the shutter so only one capture and recognition runs at a time; it is cleared by
     * failAttempt, by an empty encoding in onCapture and after a parsed OCR reply.
     */
    private boolean isLoading = false;
    private boolean isFront = false;
    private LoadingDialogFragment loadingDialogFragment;
    /**
     * Base64 text of the rotated, downsampled photo; it is both the OCR payload and the source of
     * the saved JPEG.
     */
    String base64url;
    int status_height;
    /**
     * Set by saveToFile and read by uploadImage; it is left unchanged when there is no external
     * cache directory.
     */
    private String filePath;


    @Override
    protected void initParams(Bundle parms, Bundle savedInstanceState) {
        isFront = parms.getBoolean("isFront");
    }

    @Override
    protected int setLayoutId() {
        StatusBarUtil.setColor(this, Color.parseColor("#000000"));
        return R.layout.activity_ocr_scan;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        status_height = Utils.getStatusBarHeight(this);
    }

    @Override
    protected void doBusiness(Context mContext) {
        // Posted so it runs after layout, when getTop and getHeight return measured sizes rather
        // than zero.
        mLayoutBottom.post(new Runnable() {
            @Override
            public void run() {
                int bottomTop = mLayoutBottom.getTop();
                int height = view_placeholder.getHeight();
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view_placeholder.getLayoutParams();
                // Splits the free space above the bottom bar equally, centring the placeholder: a
                // top of 1600 and a height of 1000 give 300 above and 300 below.
                params.setMargins(params.leftMargin, (bottomTop - height) / 2, params.rightMargin, (bottomTop - height) / 2);
                view_placeholder.setLayoutParams(params);
            }
        });
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_header_back:
                finish();
                break;
            case R.id.iv_take_photo:
                // A second tap during recognition only shows a toast and does not start another
                // capture.
                if (isLoading) {
                    ToastUtil.showShort(this, "正在识别中");
                    return;
                }
                isLoading = true;
                cameraView.takePicture(OcrScanActivity.this);
                // The dialog is created lazily and reused; failAttempt nulls it, so the next
                // attempt builds a new one.
                if (loadingDialogFragment == null) {
                    loadingDialogFragment = new LoadingDialogFragment();
                }
                loadingDialogFragment.show(getSupportFragmentManager(), "loading_dialog");
                break;
        }
    }

    /**
     * Posts the Base64 image as a JPEG data URL in the form field "image"; the endpoint can be
     * overridden with the system property nongbaishi.ocr_url. OkHttp runs the callbacks on a
     * background thread, so UI work is sent through runOnUiThread.
     */
    private void ocrIdCard(String url) {
        OkHttpClient client = new OkHttpClient();
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("image", "data:image/jpeg;base64," + url);

        FormBody formBody = builder.build();
        String APPCODE = "APPCODE " + "YOUR_APPCODE";

        Request request = new Request.Builder()
                .addHeader("Authorization", APPCODE)
                .addHeader("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8")
                .post(formBody)
                .url(System.getProperty("nongbaishi.ocr_url", "https://ocridcard.market.alicloudapi.com/idCardAuto"))
                .build();

        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                failAttempt("识别失败");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful() && response.body() != null) {
                    final ResponseBody body = response.body();
                    String str = new String(body.bytes());
                    if (TextUtils.isEmpty(str)) {
                        failAttempt("识别失败");
                        return;
                    }
                    OcrAuthBean ocrAuthBean = new Gson().fromJson(str, OcrAuthBean.class);
                    if (ocrAuthBean != null) {
                        LUtil.d("code = " + ocrAuthBean.getCode() + " msg = " + ocrAuthBean.getMsg());
                        // Code "1" counts as success only when both a name and a number came back;
                        // otherwise the attempt fails and the camera restarts.
                        if ("1".equals(ocrAuthBean.getCode()) && ocrAuthBean.getResult() != null) {//成功
                            final String name = ocrAuthBean.getResult().getName();
                            final String code = ocrAuthBean.getResult().getCode();
                            if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(code)) {
                                OcrScanActivity.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ToastUtil.showShort(OcrScanActivity.this, "识别成功");
                                    }
                                });
                                uploadImage(name, code);
                            } else {
                                failAttempt("识别失败");
                            }
                        } else if ("2".equals(ocrAuthBean.getCode())) {
                            OcrScanActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtil.showShort(OcrScanActivity.this, "识别成功");
                                }
                            });
                            uploadImage(null, null);

                        } else {
                            // Any other code shows the service's own message to the user.
                            failAttempt(ocrAuthBean.getMsg());
                        }
                    }
                    isLoading = false;
                } else {
                    // A non-2xx reply or an empty body closes the response and fails the attempt.
                    response.close();
                    failAttempt("识别失败");
                }
            }
        });
    }

    /**
     * Safe to call from any thread, because all of its work is posted to the UI thread. It resets
     * the screen for another try: the toast, dialog removal, loading flag and preview restart.
     */
    private void failAttempt(final String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtil.showShort(OcrScanActivity.this, msg);
                if (loadingDialogFragment != null) {
                    loadingDialogFragment.dismissAllowingStateLoss();
                    loadingDialogFragment = null;
                }
                isLoading = false;
                cameraView.restartPreview();
            }
        });
    }

    /**
     * 将字符串转换成RequestBody
     */
    public RequestBody toRequestBody(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }

    /**
     * Uploads the saved JPEG with the inherited user_id and user_token. On success it returns
     * real_name, id_card and the server's image name through RESULT_OK and finishes; on a failure
     * flag it calls failAttempt.
     */
    private void uploadImage(final String real_name, final String id_card) {
        // Both checks stop without resetting the dialog or isLoading.
        if (TextUtils.isEmpty(filePath)) {
            ToastUtil.showShort(getApplicationContext(), "权限不足或找不到该图片");
            return;
        }
        File file = new File(filePath);
        if (!file.exists()) {
            ToastUtil.showShort(getApplicationContext(), "权限不足或找不到该图片");
            return;
        }
        Map<String, RequestBody> pramas = new HashMap<>();
        pramas.put("user_id", toRequestBody(user_id));
        pramas.put("user_token", toRequestBody(user_token));

        RequestBody avatarRequestBody = RequestBody.create(MediaType.parse("image/jpeg"), file);

        // The key closes the quoted part name and appends a filename attribute, so the part is
        // sent as a named file.
        pramas.put("image\"; filename=\"" + file.getName(), avatarRequestBody);

        Observable<UploadImgBean> observable = RetrofitHelper.jsonApi().uploadHeadPic(pramas);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<UploadImgBean>() {
                    @Override
                    public void call(UploadImgBean bean) {
                        if (bean.isSuccess()) {
                            Intent data_ok = new Intent();
                            data_ok.putExtra("real_name", TextUtils.isEmpty(real_name) ? "" : real_name);
                            data_ok.putExtra("id_card", TextUtils.isEmpty(id_card) ? "" : id_card);
                            data_ok.putExtra("image", bean.getName());
                            setResult(RESULT_OK, data_ok);
                            finish();
                        } else {
                            failAttempt("上传失败");
                        }
                    }
                }, new BaseThrowableAction() {
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                    }
                });
    }

    /**
     * Writes the bitmap as a full-quality JPEG named by the current time in milliseconds into the
     * external cache directory. filePath is assigned before the write, so a failed write leaves a
     * path that uploadImage then finds missing.
     */
    public void saveToFile(Bitmap bitmap) {

        File dirFile = getExternalCacheDir();
        if (dirFile == null)
            return;
        LUtil.d("----" + dirFile.getPath());
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }
        filePath = dirFile.getPath() + File.separator + System.currentTimeMillis() + ".jpg";
        try {
            FileOutputStream fos = new FileOutputStream(filePath);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Decodes the Base64 back into a bitmap, so the saved file holds the same rotated image that
     * was sent to OCR.
     */
    public static Bitmap base64ToBitmap(String base64Data) {
        byte[] bytes = Base64.decode(base64Data, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /**
     * Decodes the file twice. The first pass reads only the bounds, computeSize picks a sample
     * size from them, and the second pass decodes at that reduced size. If an exception occurs, it
     * falls back to a full-size decode.
     */
    public static Bitmap compressImageFile(String srcPath) {
        try {
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inJustDecodeBounds = true;
            int inSampleSize = 1;
            opts.inSampleSize = inSampleSize;
            BitmapFactory.decodeFile(srcPath, opts);
            int width_tmp = opts.outWidth;
            int height_tmp = opts.outHeight;//获取图片原始信息:主要包括図片宽高
            opts.inSampleSize = computeSize(width_tmp, height_tmp);
            opts.inJustDecodeBounds = false;//设置为false开始读入图片
            return BitmapFactory.decodeFile(srcPath, opts);//读入图片
        } catch (Exception e) {
            e.printStackTrace();
        }
        return BitmapFactory.decodeFile(srcPath);
    }

    /**
     * Same two-pass downsampling as compressImageFile, applied to in-memory bytes; each
     * toByteArray call copies the buffer.
     */
    public static Bitmap compressImage(ByteArrayOutputStream baos) {
        try {
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inJustDecodeBounds = true;
            int inSampleSize = 1;
            opts.inSampleSize = inSampleSize;
            BitmapFactory.decodeByteArray(baos.toByteArray(), 0, baos.size(), opts);
            int width_tmp = opts.outWidth;
            int height_tmp = opts.outHeight;//获取图片原始信息:主要包括図片宽高
            opts.inSampleSize = computeSize(width_tmp, height_tmp);
            opts.inJustDecodeBounds = false;//设置为false开始读入图片
            return BitmapFactory.decodeByteArray(baos.toByteArray(), 0, baos.size(), opts);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return BitmapFactory.decodeByteArray(baos.toByteArray(), 0, baos.size());
    }

    /**
     * Picks the inSampleSize from the long side and the short-to-long ratio. Example: 4000×3000
     * gives a ratio of 0.75 and a long side under 4990, so the size is 2; 4000×1000 gives a ratio
     * of 0.25 and ceil(4000 / (1280 / 0.25)) = ceil(0.78) = 1.
     */
    private static int computeSize(int width_tmp, int height_tmp) {
        // Odd dimensions are rounded up to even before the ratio is taken, so 3001 becomes 3002.
        if (width_tmp % 2 == 1)
            width_tmp++;
        if (height_tmp % 2 == 1)
            height_tmp++;
        int width = Math.max(width_tmp, height_tmp);
        int height = Math.min(width_tmp, height_tmp);
        float scale = ((float) height / width);
        int size = 1;
        if (scale <= 1 && scale > 0.5625) {//比例在0.5625-1范围内、按长边分级压缩
            if (width < 1664)
                size = 1;
            else if (width < 4990)
                size = 2;
            else if (width > 4990 && width < 10240)
                size = 4;
            else
                size = width / 1280 == 0 ? 1 : width / 1280;
        } else if (scale <= 0.5625 && scale > 0.5) {//比例在0.5-0.5625范围内、缩小一点
            size = width / 1280 == 0 ? 1 : width / 1280;
        } else {//除此之外的图片，按照最小边是1280的标准来压缩
            // Since width / (1280 / scale) equals height / 1280, this branch samples by the short
            // side divided by 1280, rounded up.
            size = (int) Math.ceil(width / (1280.0 / scale));
        }
        return size;
    }

    @Override
    public void onCapture(boolean isSuccess, String msg) {
        LUtil.d("onCapture" + msg);
        String path = msg;
        Bitmap photo = compressImageFile(path);
        // The photo is rotated by -90 degrees before encoding, and this same rotated image is sent
        // to OCR and saved.
        base64url = Utils.photoTo64BitString(ImageUtil.getRotateBitmap(photo, -90.0f));

        OcrScanActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                if (TextUtils.isEmpty(base64url)) {
                    ToastUtil.showShort(OcrScanActivity.this, "识别失败，请重试");
                    isLoading = false;
                    cameraView.restartPreview();
                    return;
                }
                // The file must be saved before the OCR call, because uploadImage reads filePath
                // once recognition succeeds.
                saveToFile(base64ToBitmap(base64url));
                ocrIdCard(base64url);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the camera so it is freed when the screen closes; cameraView may already have
        // been nulled by unbind.
        if (cameraView != null) {
            cameraView.releaseCamera();
        }
    }

}
