/*
 * Lets the user attach pictures through a grid of at most three cells. Names passed in as a
 * comma-separated "pictures" extra are shown first. New pictures are picked or shot through a
 * popup, uploaded, and their server names added. Leaving the screen returns all names joined by
 * commas as the result. Two lists share state: mPicList drives the grid and ends with a
 * placeholder entry whose url is "default", while imgList holds only picture names in the same
 * order. initParams runs before initViews, which appends the placeholder and attaches the adapter.
 */
package com.syvania.nongbaishi.ui.demand;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jph.takephoto.model.TResult;
import com.syvania.nongbaishi.R;
import com.syvania.nongbaishi.base.BaseTakePhotoActivity;
import com.syvania.nongbaishi.base.BaseThrowableAction;
import com.syvania.nongbaishi.entity.PictureBean;
import com.syvania.nongbaishi.entity.UploadImgBean;
import com.syvania.nongbaishi.network.RetrofitHelper;
import com.syvania.nongbaishi.utils.common.ToastUtil;
import com.syvania.nongbaishi.widget.TakePhotoPopWin;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class UploadImgActivity extends BaseTakePhotoActivity {

    private Context mContext;

    /**
     * Grid data: picture entries followed by one placeholder whose url is "default". The adapter
     * holds this same list object, so changes made here show after notifyDataSetChanged.
     */
    private ArrayList<PictureBean> mPicList = new ArrayList<PictureBean>();


    /**
     * Names only, without the placeholder; getPhotos joins this list into the result.
     */
    private List<String> imgList = new ArrayList<>();

    private TakePhotoPopWin mTakePhotoPopWin;

    private PicAdapter mPicAdapter;

    ImageView mIvHeaderBack;
    ImageView mIvHeaderOption;
    TextView mTvHeaderOption;
    TextView mTvHeaderTitle;
    GridView mGvImg;
    LinearLayout mLayoutUpload;

    @Override
    protected void initParams(Bundle params, Bundle extra) {
        mContext = this;
        // For example "a.jpg,b.jpg" adds both names to imgList and two entries flagged true to
        // mPicList; an empty or missing extra adds nothing.
        String pictures = params.getString("pictures");
        if (!TextUtils.isEmpty(pictures)) {
            for (int i = 0; i < pictures.split(",").length; i++) {
                imgList.add(pictures.split(",")[i]);
                mPicList.add(new PictureBean("", pictures.split(",")[i], true));
            }
        }
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mIvHeaderBack.setVisibility(View.VISIBLE);
        mTvHeaderTitle.setText("附件信息");
        // The placeholder goes last, so with two passed-in names the list becomes a.jpg, b.jpg,
        // default.
        mPicList.add(new PictureBean("", "default", false));

        mPicAdapter = new PicAdapter(mPicList);
        mGvImg.setAdapter(mPicAdapter);
    }


    private void showPicChooseView() {
        mTakePhotoPopWin = new TakePhotoPopWin(mContext, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap gets a new file name from the current time under a temp folder of
                // external storage, and its folders are created first; only the take-photo branch
                // uses the resulting Uri, and compression is configured for both branches.
                File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
                if (!file.getParentFile().exists()) {
                    file.getParentFile().mkdirs();
                }
                Uri imageUri = Uri.fromFile(file);
                configCompress(takePhoto);
                switch (v.getId()) {
                    case R.id.tv_pick_photo:
                        takePhoto.onPickFromDocuments();
                        break;
                    case R.id.tv_take_photo:
                        requestLocationPermissions(imageUri);
                        break;
                    default:
                        break;
                }
            }
        });
        mTakePhotoPopWin.showAtLocation(mLayoutUpload, Gravity.CENTER, 0, 0);
    }

    @Override
    protected void getPhotoSuccess(TResult result) {
        if (mTakePhotoPopWin != null && mTakePhotoPopWin.isShowing()) {
            mTakePhotoPopWin.dismiss();
        }

        // Only the compressed file is uploaded; the popup is closed first so it does not stay over
        // the screen while the upload runs.
        uploadFile(result.getImage().getCompressPath());
    }

    /**
     * 上传图片
     */
    private void uploadFile(String path) {
        File file = new File(path);
        // A missing file, such as one the app cannot read, shows a toast and skips the upload.
        if (!file.exists()) {
            ToastUtil.showShort(mContext, "权限不足或找不到该图片");
            return;
        }
        Map map = new HashMap();
        map.put("user_id", toRequestBody(user_id));
        map.put("user_token", toRequestBody(user_token));
        // The key closes the quoted part name and appends a filename. A multipart header built as
        // name="key" therefore carries both the part name image and the file's own name. The body
        // is sent as image/jpeg.
        map.put("image\"; filename=\"" + file.getName(), RequestBody.create(
                MediaType.parse("image/jpeg"), file));
        // The request runs on an I/O thread and its results come back on the main thread, where
        // the lists and the adapter may be changed.
        RetrofitHelper.jsonApi().uploadHeadPic(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<UploadImgBean>() {
                    @Override
                    public void call(UploadImgBean uploadImgBean) {
                        // On success the returned name is appended to both lists, which keeps
                        // their order in step. A failure reply only shows a toast, and errors go
                        // to the shared throwable handler.
                        if (uploadImgBean.isSuccess()) {
                            imgList.add(uploadImgBean.getName());
                            addPicToList(uploadImgBean.getName());
                        } else {
                            ToastUtil.showShort(mContext, "上传失败");
                        }
                    }
                }, new BaseThrowableAction() {
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                    }
                });
    }

    private void addPicToList(String name) {
        // Replaces the first placeholder with the new picture and appends a fresh placeholder, so
        // [a, default] becomes [a, name, default]; a list without a placeholder is left as it is.
        for (int i = 0; i < mPicList.size(); i++) {
            if (mPicList.get(i).getUrl().equals("default")) {
                mPicList.set(i, new PictureBean(UUID.randomUUID().toString(), name, false));
                mPicList.add(new PictureBean("", "default", false));
                break;
            }
        }
        if (mTakePhotoPopWin != null && mTakePhotoPopWin.isShowing()) {
            mTakePhotoPopWin.dismiss();
        }
        mPicAdapter.notifyDataSetChanged();
    }

    @Override
    protected void getPhotoFail(TResult result, String msg) {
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

    public void onClick(View v) {
        // Only the back icon is handled here; it returns the joined names with RESULT_OK, the same
        // as the hardware back key below.
        if (v.getId() == R.id.iv_header_back) {
            Intent intent = new Intent();
            intent.putExtra("pictures", getPhotos());
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Handles the back press on key down; returning true stops the event from reaching the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK

                && event.getAction() == KeyEvent.ACTION_DOWN) {
            Intent intent = new Intent();
            intent.putExtra("pictures", getPhotos());
            setResult(RESULT_OK, intent);
            finish();
            return true;
        }

        return super.onKeyDown(keyCode, event);

    }

    /**
     * Joins imgList with commas, the same format initParams splits: [a, b, c] gives "a,b,c" and an
     * empty list gives an empty string.
     */
    private String getPhotos() {
        StringBuilder sb = new StringBuilder();
        // 循环拼接字符串
        if (imgList.size() > 0) {
            for (int i = 0; i < imgList.size() - 1; i++) {
                sb.append(imgList.get(i));
                sb.append(",");
            }
            sb.append(imgList.get(imgList.size() - 1));

        }
        return sb.toString();
    }

    @Override
    protected void doBusiness(Context mContext) {

    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_upload_img;
    }


    class PicAdapter extends BaseAdapter {
        private ArrayList<PictureBean> picList;

        PicAdapter(ArrayList<PictureBean> picList) {
            this.picList = picList;
        }

        @Override
        public int getCount() {
            // With three pictures plus the placeholder, the four entries give a count of 3, so the
            // placeholder has no cell.
            if (picList != null && picList.size() > 3) {
                return 3;
            } else {
                return picList != null ? picList.size() : 0;
            }
        }

        @Override
        public Object getItem(int position) {
            return picList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View view, ViewGroup parent) {
            PicViewHolder holder;
            // Recycled cells keep their holder in the view tag, so inflation and binding happen
            // only for new cells.
            if (view == null) {
                view = LayoutInflater.from(mContext).inflate(R.layout.adapter_mainpic, null);
                holder = new PicViewHolder(view);
                view.setTag(holder);
            } else {
                holder = (PicViewHolder) view.getTag();
            }
            // The placeholder shows the upload drawable and hides its delete icon, while real
            // entries load from the image server by name; the disk cache is off for both.
            if (picList.get(position).getUrl().equals("default")) {
                Glide.with(getApplicationContext()).load(R.drawable.img_upload).diskCacheStrategy(DiskCacheStrategy.NONE).into(holder.imgContent);
                if (holder.imgDel != null) {
                    holder.imgDel.setVisibility(View.GONE);
                    holder.imgDel.setClickable(false);
                }
            } else {
                Glide.with(getApplicationContext()).load("http://app.example/img/" + picList.get(position).getUrl()).diskCacheStrategy(DiskCacheStrategy.NONE).into(holder.imgContent);
                if (holder.imgDel != null) {
                    holder.imgDel.setVisibility(View.VISIBLE);
                    holder.imgDel.setClickable(true);
                }
            }
            // Listeners are set on every call, not only at inflation, because a recycled cell must
            // capture its new position.
            holder.imgContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only a placeholder tap opens the picker. Below three entries any placeholder
                    // does, at exactly three only the one at index 2 does, and at four entries
                    // none does, since that placeholder has no cell.
                    if (mPicList.size() < 3) {
                        if (picList.get(position).getUrl().equals("default")) {
                            // 跳转到图片选择器
                            showPicChooseView();
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString("picture", picList.get(position).getUrl());
                        }
                    } else if (mPicList.size() == 3) {
                        if (position == 2 && picList.get(2).getUrl().equals("default")) {
                            showPicChooseView();
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString("picture", picList.get(position).getUrl());
                        }
                    } else if (mPicList.size() == 4) {
                        Bundle bundle = new Bundle();
                        bundle.putString("picture", picList.get(position).getUrl());
                    }
                }
            });
            if (holder.imgDel != null) {
                holder.imgDel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removes the entry at this position from both lists. If it was the only
                        // entry, the placeholder is put back so the grid never goes empty.
                        PictureBean nowPic = mPicList.get(position);
                        if (mPicList.size() == 1) {
                            mPicList.remove(nowPic);
                            imgList.remove(position);
                            mPicList.add(new PictureBean("", "default", false));
                        } else {
                            imgList.remove(position);
                            mPicList.remove(nowPic);
                        }
                        notifyDataSetChanged();
                    }
                });
            }
            return view;
        }

        class PicViewHolder {
            ImageView imgContent;
            ImageView imgDel;

            PicViewHolder(View view) {
                // Fills imgContent and imgDel by id within the cell's view, through the holder
                // binding class.
                ButterKnife.bind(this, view);
            }
        }
    }
}
