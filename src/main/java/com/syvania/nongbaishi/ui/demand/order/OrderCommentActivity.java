/*
 * Lets a user rate a project from one to five stars, write a text review, attach up to three
 * pictures and submit everything in one request. Pictures flow from the chooser popup through the
 * picker callbacks to uploadFile, which sends each file to the server and, on success, records the
 * returned name in imgList and in the grid's backing list mPicList. mPicList keeps a trailing
 * placeholder entry whose url is "default", drawn as the add button, and the adapter shows at most
 * three cells. On submit, onClick checks the text and toComment posts the grade, the text and the
 * comma-joined picture names, closing the screen on success.
 */
package com.syvania.nongbaishi.ui.demand.order;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jph.takephoto.model.TResult;
import com.syvania.nongbaishi.R;
import com.syvania.nongbaishi.base.BaseAction;
import com.syvania.nongbaishi.base.BaseTakePhotoActivity;
import com.syvania.nongbaishi.base.BaseThrowableAction;
import com.syvania.nongbaishi.entity.PictureBean;
import com.syvania.nongbaishi.entity.UploadImgBean;
import com.syvania.nongbaishi.network.RetrofitHelper;
import com.syvania.nongbaishi.utils.common.ToastUtil;
import com.syvania.nongbaishi.widget.SuperTextView;
import com.syvania.nongbaishi.widget.TakePhotoPopWin;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class OrderCommentActivity extends BaseTakePhotoActivity {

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
    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.gv_img)
    GridView mGvImg;
    @BindView(R.id.layout_comment)
    RelativeLayout mLayoutComment;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_comment)
    SuperTextView mTvComment;
    @BindView(R.id.tv_rating)
    MaterialRatingBar mTvRating;
    @BindView(R.id.tv_comment_desc)
    TextView mTvCommentDesc;

    /**
     * Rebuilt each time the chooser opens; the picker callbacks and addPicToList dismiss it if it
     * is still showing.
     */
    private TakePhotoPopWin mTakePhotoPopWin;

    private Context mContext;

    /**
     * Both are read from the launching bundle in initParams; company_name is formatted into the
     * name label and project_id is sent with the review.
     */
    private String company_name;
    private String project_id;
    private PicAdapter mPicAdapter;
    /**
     * Grid entries in display order with the "default" placeholder kept last; uploaded pictures
     * sit at the same indices as in imgList because the upload callback appends to both together.
     */
    private ArrayList<PictureBean> mPicList = new ArrayList<>();
    /**
     * Server-side names of uploaded pictures in upload order; getPhotos joins them for submission,
     * and the three-picture cap is checked against this list.
     */
    private List<String> imgList = new ArrayList<>();
    /**
     * Whole-star rating truncated from the float value, so 3.5 becomes 3.
     */
    private int grade;
    /**
     * Captured from the text field only when the submit view is tapped.
     */
    private String content;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_order_comment;
    }

    @Override
    protected void initParams(Bundle bundle, Bundle savedInstanceState) {
        mContext = this;
        company_name = bundle.getString("company_name");
        project_id = bundle.getString("project_id");
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mIvHeaderBack.setVisibility(View.VISIBLE);
        mTvHeaderTitle.setText("评价");

        mTvName.setText(String.format("服务方名称：%s", company_name));
        // Seeds the grid with the placeholder; its url "default" is the marker that the adapter
        // and addPicToList look for.
        mPicList.add(new PictureBean("", "default", false));
        mPicAdapter = new PicAdapter(mPicList);
        mGvImg.setAdapter(mPicAdapter);

        // Starts from the bar's initial value so a submit without touching the stars still sends a
        // grade.
        grade = (int) mTvRating.getRating();
        mTvRating.setOnRatingChangeListener(new MaterialRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChanged(MaterialRatingBar ratingBar, float rating) {
                // Only grades 1 to 5 set a label; any other value, such as 0, leaves the previous
                // label text in place.
                grade = (int) rating;
                if (grade == 1) {
                    mTvCommentDesc.setText("非常差");
                } else if (grade == 2){
                    mTvCommentDesc.setText("差");
                } else if (grade == 3){
                    mTvCommentDesc.setText("一般");
                } else if (grade == 4){
                    mTvCommentDesc.setText("满意");
                } else if (grade == 5){
                    mTvCommentDesc.setText("非常满意");
                }
            }
        });
    }

    @Override
    protected void doBusiness(Context mContext) {

    }

    /**
     * The generated binding also routes the header option icon here, but that id has no case
     * below, so its clicks do nothing.
     */
    @OnClick({R.id.iv_header_back, R.id.tv_comment})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_header_back:
                finish();
                break;
            case R.id.tv_comment:
                // Only the text is required; with no pictures getPhotos appends nothing and the
                // request still goes out.
                content = mEtContent.getText().toString();
                if (TextUtils.isEmpty(content)) {
                    ToastUtil.showShort(mContext, "请填写其他情况");
                } else {
                    toComment();
                }
                break;
        }
    }

    /**
     * The request runs on the IO scheduler and its callbacks on the main thread, so they can show
     * toasts and finish the activity. On success the server message is shown and the screen
     * closes; on failure the message is shown and the screen stays open with the input intact.
     */
    private void toComment() {
        RetrofitHelper.demandApi()
                .postOrderComment(user_id, user_token, project_id, grade, content, getPhotos())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseAction<String>() {
                    @Override
                    protected void onSuc(String s, String s1) {
                        ToastUtil.showShort(mContext, s);
                        finish();
                    }

                    @Override
                    protected void onFail(String s) {
                        ToastUtil.showShort(mContext, s);
                    }
                }, new BaseThrowableAction() {
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                    }
                });
    }

    /**
     * Both choices share one listener, which first prepares a timestamped file path in a temp
     * folder on external storage and applies compression settings to takePhoto; only the camera
     * branch passes that file's Uri on.
     */
    private void showPicChooseView() {
        mTakePhotoPopWin = new TakePhotoPopWin(mContext, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
                // Creates the temp folder when it is absent so the file path can be written.
                if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
                final Uri imageUri = Uri.fromFile(file);
                configCompress(takePhoto);
                switch (view.getId()) {
                    case R.id.tv_pick_photo:
                        // 打开相册
                        takePhoto.onPickFromDocuments();
                        break;
                    case R.id.tv_take_photo:
                        // 调用相机
                        requestLocationPermissions(imageUri);
                        break;
                    default:
                        break;
                }
            }
        });
        mTakePhotoPopWin.showAtLocation(mLayoutComment, Gravity.CENTER, 0, 0);
    }

    @Override
    protected void getPhotoSuccess(TResult result) {
        if (mTakePhotoPopWin != null && mTakePhotoPopWin.isShowing()) {
            mTakePhotoPopWin.dismiss();
        }
        // Uploads the compressed copy of the chosen image, not the original.
        uploadFile(result.getImage().getCompressPath());
    }

    /**
     * Sends one picture as a multipart request together with the user credentials; if the file
     * does not exist, it shows a toast and sends nothing.
     */
    private void uploadFile(String path) {
        File file = new File(path);
        if (!file.exists()) {
            ToastUtil.showShort(mContext, "权限不足或找不到该图片");
            return;
        }
        Map<String, RequestBody> map = new HashMap<>();
        map.put("user_id", toRequestBody(user_id));
        map.put("user_token", toRequestBody(user_token));
        // The key closes the part name and appends a filename attribute, so the part header
        // carries the file's name and the body goes out as JPEG data.
        map.put("image\"; filename=\"" + file.getName(), RequestBody.create(MediaType.parse
                ("image/jpeg"), file));
        RetrofitHelper.jsonApi()
                .uploadHeadPic(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<UploadImgBean>() {
                    @Override
                    public void call(UploadImgBean uploadImgBean) {
                        // A success adds the returned name to imgList and passes it to
                        // addPicToList, keeping both lists in step; a server-side failure only
                        // shows a toast.
                        if (uploadImgBean.isSuccess()) {
                            // Pictures are capped at three even if several uploads were pending.
                            if (imgList.size() >= 3) return;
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

    /**
     * Replaces the first placeholder with the new picture under a random id and appends a fresh
     * placeholder, moving the add button one cell right. For example, [default] becomes [a,
     * default], then [a, b, default], then [a, b, c, default], and at that point the three-cell
     * cap hides the add button.
     */
    private void addPicToList(String path) {
        for (int i = 0; i < mPicList.size(); i++) {
            if (mPicList.get(i).getUrl().equals("default")) {
                mPicList.set(i, new PictureBean(UUID.randomUUID().toString(), path, false));
                mPicList.add(new PictureBean("", "default", false));
                // Stopping at the first match is required: without the break, the loop would keep
                // finding the newly appended placeholder and never end.
                break;
            }
        }
        if (mTakePhotoPopWin.isShowing()) {
            mTakePhotoPopWin.dismiss();
        }
        // The adapter holds this same list object, so a redraw is all it needs.
        mPicAdapter.notifyDataSetChanged();
    }


    /**
     * Grid adapter over the same list object as mPicList, so changes the activity makes appear
     * after notifyDataSetChanged.
     */
    class PicAdapter extends BaseAdapter {
        private ArrayList<PictureBean> picList;

        PicAdapter(ArrayList<PictureBean> picList) {
            this.picList = picList;
        }

        @Override
        public int getCount() {
            // With three pictures plus the placeholder there are four entries, so capping at three
            // cells leaves the placeholder off screen.
            if (picList != null && picList.size() > 3) {
                return 3;
            }
            return picList != null ? picList.size() : 0;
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
        public View getView(final int position, View convertView, ViewGroup parent) {
            PicViewHolder viewHolder;
            if (convertView == null) {
                // Inflates a new cell only when no recycled view is offered; the holder is stored
                // in the tag so recycled cells skip the view lookups.
                convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_mainpic, null);
                viewHolder = new PicViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (PicViewHolder) convertView.getTag();
            }

            // The placeholder shows the upload drawable with its delete icon hidden, while real
            // pictures load from the image host by name with the delete icon shown; disk caching
            // is off for both.
            if (picList.get(position).getUrl().equals("default")) {
                Glide.with(getApplicationContext()).load(R.drawable.img_upload).diskCacheStrategy
                        (DiskCacheStrategy.NONE).into(viewHolder.imgContent);
                if (viewHolder.imgDel != null) {
                    viewHolder.imgDel.setVisibility(View.GONE);
                    viewHolder.imgDel.setClickable(false);
                }
            } else {
                Glide.with(getApplicationContext()).load("http://app.img-host.example/img/" + picList.get(position).getUrl()).diskCacheStrategy
                        (DiskCacheStrategy.NONE).into(viewHolder.imgContent);
                if (viewHolder.imgDel != null) {
                    viewHolder.imgDel.setVisibility(View.VISIBLE);
                    viewHolder.imgDel.setClickable(true);
                }
            }
            // Listeners are set on every bind, not only at inflation, because a recycled cell may
            // now stand for a different position. With fewer than three entries a placeholder
            // click opens the chooser; at exactly three, only a placeholder at index 2 does.
            viewHolder.imgContent
                    .setOnClickListener(
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (mPicList.size() < 3) {
                                        if (picList.get(position).getUrl().equals("default")) {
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
            if (viewHolder.imgDel != null) {
                viewHolder.imgDel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removes the same index from both lists, which lines up because pictures
                        // occupy matching indices in mPicList and imgList. The placeholder never
                        // reaches this handler because its delete icon is hidden.
                        PictureBean bean = mPicList.get(position);
                        if (mPicList.size() == 1) {
                            mPicList.remove(bean);
                            imgList.remove(position);
                            mPicList.add(new PictureBean("", "default", false));
                        } else {
                            imgList.remove(position);
                            mPicList.remove(bean);
                        }
                        notifyDataSetChanged();
                    }
                });
            }
            return convertView;
        }

        /**
         * Holds one cell's image and delete views; ButterKnife.bind fills them through the
         * generated PicViewHolder binding.
         */
        class PicViewHolder {
            @BindView(R.id.iv_content)
            ImageView imgContent;
            @BindView(R.id.iv_del)
            ImageView imgDel;

            PicViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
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

    /**
     * Joins the names with commas and no trailing comma, so [a, b, c] gives "a,b,c". The last name
     * is appended outside the loop, and the size check keeps an empty list from reading index -1.
     */
    private String getPhotos() {
        StringBuilder sb = new StringBuilder();
        if (imgList.size() > 0) {
            for (int i = 0; i < imgList.size() - 1; i++) {
                sb.append(imgList.get(i));
                sb.append(",");
            }
            sb.append(imgList.get(imgList.size() - 1));
        }
        return sb.toString();
    }
}
