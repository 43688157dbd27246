/*
 * Complaint screen for one project, opened with a project_id extra. After the layout is bound, it
 * loads the complaint reasons as radio buttons and prefills the service provider's name. Photos
 * chosen from the popup are compressed, uploaded, and added to the grid. Two lists stay in step:
 * mPicList holds what the grid shows and always ends with a "default" add tile, and imgList holds
 * the uploaded names in the same order. On submit the form is checked, the names are joined with
 * commas, and everything is posted together with the project id.
 */
package com.syvania.nongbaishi.ui.demand.order;

import android.content.Context;
import android.graphics.Color;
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
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import com.syvania.nongbaishi.entity.ConstractorComplatinBean;
import com.syvania.nongbaishi.entity.PictureBean;
import com.syvania.nongbaishi.entity.ReasonBean;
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

///投诉界面
public class TousuActivity extends BaseTakePhotoActivity {

    /**
     * These views are assigned by name in TousuActivity_ViewBinding, so renaming a field also
     * means renaming it there.
     */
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
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.rg_cancel_reason)
    RadioGroup mRgCancelReason;
    @BindView(R.id.et_other)
    EditText mEtOther;
    @BindView(R.id.gv_img)
    GridView mGvImg;
    @BindView(R.id.tv_confirm_tousu)
    TextView mTvConfirmTousu;
    @BindView(R.id.layout_tousu)
    LinearLayout mLayoutTousu;
    private Context mContext;
    /**
     * Read once from the launch extras and sent with both the page request and the final
     * complaint, so extras must not be null.
     */
    private String project_id;
    /**
     * Holds the name field's text, captured when submit is pressed.
     */
    private String info;
    /**
     * Set only by the radio group listener, so it stays null until a reason is checked, and submit
     * stops on that.
     */
    private String reason;
    /**
     * Holds the "other situation" text, captured when submit is pressed.
     */
    private String complain;

    /**
     * Created again on every showPicChooseView call; the photo callbacks and addPicToList dismiss
     * it.
     */
    private TakePhotoPopWin mTakePhotoPopWin;
    /**
     * Grid entries; the entry whose url is "default" is the add tile and is always last. The
     * adapter holds this same list object, so changes show after notifyDataSetChanged.
     */
    private ArrayList<PictureBean> mPicList = new ArrayList<>();
    /**
     * Uploaded image names in upload order. Index i matches mPicList index i for uploaded entries,
     * which the delete handler relies on.
     */
    private List<String> imgList = new ArrayList<>();
    private TousuActivity.PicAdapter mPicAdapter;


    @Override
    protected int setLayoutId() {
        return R.layout.activity_tousu;
    }

    @Override
    protected void initParams(Bundle extras, Bundle savedInstanceState) {

        mContext = this;
        project_id = extras.getString("project_id");


    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mIvHeaderBack.setVisibility(View.VISIBLE);
        mTvHeaderTitle.setText("投诉");

        // Seeds the grid with just the add tile, so the first row tapped opens the photo chooser.
        mPicList.add(new PictureBean("", "default", false));
        mPicAdapter = new TousuActivity.PicAdapter(mPicList);
        mGvImg.setAdapter(mPicAdapter);
        mRgCancelReason.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Finds the checked button by its id; the ids are the list indexes that getReasons
                // assigns.
                RadioButton radioButton = (RadioButton) TousuActivity.this.findViewById(group.getCheckedRadioButtonId());
                reason = radioButton.getText().toString();
            }
        });


    }

    @Override
    protected void doBusiness(Context mContext) {

        // The two requests are independent, and either may finish first.
        getReasons();
        getInfo();
    }


    private void getInfo() {

        // Fetches the project's complaint page and, on success, fills the name field with the
        // provider name from the response.
        RetrofitHelper.demandApi()
                .postConstractorComplainPage(user_id, user_token, project_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseAction<ConstractorComplatinBean>() {
                               @Override
                               protected void onSuc(String code, ConstractorComplatinBean bean) {

                                 String  constractor_name = bean.getConstractor_name();
                                   mEtName.setText(constractor_name);
                                   mEtName.setSelection(mEtName.length());// 设置光标 在最后面
                               }

                               @Override
                               protected void onFail(String code) {
                                   // On failure the response code itself is shown as the toast
                                   // text.
                                   ToastUtil.showShort(mContext, code);
                               }
                           }
                        , new BaseThrowableAction() {
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                    }
                }

                );

    }

    /**
     * Builds one radio button per reason string from the response, in list order.
     */
    private void getReasons() {

        RetrofitHelper.jsonApi()
                .getComplain()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseAction<ReasonBean>() {
                               @Override
                               protected void onSuc(String code, ReasonBean bean) {
                                   List<String> list = bean.getList();
                                   for (int i = 0; i < list.size(); i++) {
                                       RadioButton radioButton = new RadioButton(mContext);
                                       // The id is the list index, e.g. the third reason gets id
                                       // 2. The change listener turns the checked id back into a
                                       // button to read its text.
                                       radioButton.setId(i);
                                       LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                                               LinearLayout.LayoutParams.WRAP_CONTENT,
                                               LinearLayout.LayoutParams.WRAP_CONTENT
                                       );
                                       radioButton.setText(list.get(i));
                                       radioButton.setTextColor(Color.parseColor("#9B9B9B"));
                                       radioButton.setLayoutParams(layoutParams);
                                       mRgCancelReason.addView(radioButton);
                                   }


                               }

                               @Override
                               protected void onFail(String code) {
                                   ToastUtil.showShort(mContext, code);
                               }
                           }
                        , new BaseThrowableAction() {
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                    }
                }

                );

    }

    /**
     * The back arrow closes the screen. The header option is bound to this method but has no case,
     * so tapping it does nothing.
     */
    @OnClick({R.id.iv_header_back, R.id.iv_header_option, R.id.tv_confirm_tousu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_header_back:
                finish();
                break;
            case R.id.tv_confirm_tousu:

                info = mEtName.getText().toString();
                complain = mEtOther.getText().toString();

                // The checks run in a fixed order and the first failure shows its toast and stops.
                // For example, a filled name with no reason checked gives the reason prompt and
                // nothing is posted.
                if (TextUtils.isEmpty(info)) {
                    ToastUtil.showShort(mContext, "填写服务方名称");
                    return;
                }

                if (TextUtils.isEmpty(reason)) {
                    ToastUtil.showShort(mContext, "请选择投诉原因");
                    return;
                }
                if (TextUtils.isEmpty(complain)) {
                    ToastUtil.showShort(mContext, "填写其他情况");
                    return;
                }
                // getPhotos returns an empty string when nothing has been uploaded, so at least
                // one successful upload is needed before submitting.
                if(TextUtils.isEmpty(getPhotos())){
                    ToastUtil.showShort(mContext, "请上传图片");
                    return;
                }

                // All four checks passed, so the complaint can be posted.
                toTouTu();

                break;
        }
    }

    /**
     * Shows the photo source popup. Its click handler first builds a timestamped jpg path under a
     * temp folder in external storage and creates the folder if needed. It then sets compression
     * on takePhoto before starting either the camera path or the document picker. Results come
     * back through getPhotoSuccess, getPhotoFail or getPhotoCancel.
     */
    private void showPicChooseView() {
        mTakePhotoPopWin = new TakePhotoPopWin(mContext, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //拍照前生成临时文件
                File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() +
                        ".jpg");
                if (!file.getParentFile().exists())
                    file.getParentFile().mkdirs();
                // This uri is used only by the take-photo branch; picking from documents does not
                // use it.
                Uri uri = Uri.fromFile(file);
                configCompress(takePhoto);
                switch (v.getId()) {
                    case R.id.tv_take_photo:
                        requestLocationPermissions(uri);
                        break;
                    case R.id.tv_pick_photo:
                        takePhoto.onPickFromDocuments();
                        break;
                }
            }
        });
        mTakePhotoPopWin.showAtLocation(mLayoutTousu, Gravity.CENTER, 0, 0);
    }




    /**
     * Closes the popup, then uploads the compressed copy rather than the original image.
     */
    @Override
    protected void getPhotoSuccess(TResult result) {
        //关闭弹窗
        if (mTakePhotoPopWin != null && mTakePhotoPopWin.isShowing())
            mTakePhotoPopWin.dismiss();
        String filePath = result.getImage().getCompressPath();

        uploadFile(filePath);

    }

    /**
     * Sends one image as a multipart request with the user credentials, then adds the returned
     * name to both lists.
     */
    private void uploadFile(String filePath) {

        File file = new File(filePath);
        // If the file is missing, for example because storage permission was refused, it shows a
        // toast and sends no request.
        if (!file.exists()) {
            ToastUtil.showShort(mContext, "权限不足或找不到该图片");
            return;
        }

        Map<String, RequestBody> params = new HashMap<>();
        params.put("user_id", toRequestBody(user_id));
        params.put("user_token", toRequestBody(user_token));

        RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpeg"), file);

        // The quotes in the key end the part name and add a filename attribute. For example, a
        // file 123.jpg gives a part named image with filename 123.jpg.
        params.put("image\"" + "; filename=\"" + file.getName(), requestFile);

        RetrofitHelper.jsonApi().uploadHeadPic(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<UploadImgBean>() {
                    @Override
                    public void call(UploadImgBean uploadImgBean) {
                        if (uploadImgBean.isSuccess()) {
                            // The name goes into imgList before addPicToList changes mPicList, so
                            // both lists grow at the same index.
                            imgList.add(uploadImgBean.getName());
                            //上传图片成功之后的处理，获取成功添加图片到图片集合中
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
     * Replaces the first "default" entry with the uploaded name under a random id, then appends a
     * new add tile. For example, [a, default] becomes [a, b, default], and [a, b, c] plus the tile
     * gives size 4, with the tile hidden by the adapter's cap of three.
     */
    private void addPicToList(String url) {

        for (int k = 0; k < mPicList.size(); k++) {
            if (mPicList.get(k).getUrl().equals("default")) {
                mPicList.set(k, new PictureBean(UUID.randomUUID().toString(), url, false));
                mPicList.add(new PictureBean("", "default", false));
                break;
            }
        }
        // The popup is read here without a null check. An upload only follows a pick made from the
        // popup, so it exists by then.
        if (mTakePhotoPopWin.isShowing())
            mTakePhotoPopWin.dismiss();
        mPicAdapter.notifyDataSetChanged();
    }

    /**
     * Posts the complaint with the values captured at submit. On success it shows the returned
     * code and closes the screen; on failure it shows the code and stays open.
     */
    private void toTouTu() {
        RetrofitHelper.jsonApi()
                .postConstractorComplain(user_id, user_token, project_id, info, reason, complain, getPhotos())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseAction<String>() {
                               @Override
                               protected void onSuc(String code, String bean) {

                                   ToastUtil.showShort(mContext, code);
                                   finish();

                               }

                               @Override
                               protected void onFail(String code) {
                                   ToastUtil.showShort(mContext, code);
                               }
                           }
                        , new BaseThrowableAction() {
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                    }
                }

                );

    }

    /**
     * Joins imgList with commas and no trailing comma. For example, [a, b, c] gives "a,b,c", and
     * an empty list gives "".
     */
    private String getPhotos() {
        StringBuilder PictureUrl = new StringBuilder();
        if (imgList.size() > 0) {
            for (int i = 0; i < imgList.size() - 1; i++) {
                PictureUrl.append(imgList.get(i)).append(",");
            }
            PictureUrl.append(imgList.get(imgList.size() - 1));
        }
        return PictureUrl.toString();
    }


    /**
     * Closes the popup if it is open and shows the library's failure message.
     */
    @Override
    protected void getPhotoFail(TResult result, String msg) {
        if (mTakePhotoPopWin != null && mTakePhotoPopWin.isShowing())
            mTakePhotoPopWin.dismiss();
        ToastUtil.showShort(mContext, msg);
    }

    /**
     * Closes the popup if it is open and shows a cancel toast.
     */
    @Override
    protected void getPhotoCancel() {
        if (mTakePhotoPopWin != null && mTakePhotoPopWin.isShowing())
            mTakePhotoPopWin.dismiss();
        ToastUtil.showShort(mContext, "取消");
    }

    /**
     * Grid adapter over the same list object as mPicList. Its click and delete handlers read and
     * change mPicList and imgList directly.
     */
    class PicAdapter extends BaseAdapter {

        private ArrayList<PictureBean> picList;

        PicAdapter(ArrayList<PictureBean> picList) {
            this.picList = picList;
        }

        @Override
        public int getCount() {
            // Shows at most three cells. For example, with three photos plus the add tile (size 4)
            // only the photos appear.
            if (picList != null && picList.size() > 3)
                return 3;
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

        /**
         * Reuses rows through the view holder stored in the row's tag. Click listeners are set
         * again on every call, so they always capture the current position.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            TousuActivity.PicAdapter.PicViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_mainpic, null);
                holder = new TousuActivity.PicAdapter.PicViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (TousuActivity.PicAdapter.PicViewHolder) convertView.getTag();
            }
            //如果地址为"default" 默认显示加号，
            //否则网络加载图片
            if (picList.get(position).getUrl().equals("default")) {
                Glide.with(getApplicationContext()).load(R.drawable.img_upload).diskCacheStrategy(DiskCacheStrategy.NONE).into(holder.imgContent);
                if (holder.imgDel != null) {
                    holder.imgDel.setVisibility(View.GONE);
                    holder.imgDel.setClickable(false);
                }
            } else {
                Glide.with(getApplicationContext()).load("http://img-host.example/img/" + picList
                        .get(position).getUrl()).diskCacheStrategy(DiskCacheStrategy.NONE).into(holder.imgContent);
                if (holder.imgDel != null) {
                    holder.imgDel.setVisibility(View.VISIBLE);
                    holder.imgDel.setClickable(true);
                }
            }
            //图片点击事件
            holder.imgContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mPicList.size() < 3) {
                        //如果是默认加号，那么点击需要增加图片
                        if (picList.get(position).getUrl().equals("default")) {
                            showPicChooseView();
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString("picture", picList.get(position).getUrl());
                        }
                    } else if (mPicList.size() == 3) {
                        //如果图片等于3的时候，需要判断是否为第三张的情况
                        //第三张为默认加号图片，那么点击需要增加图片
                        if (position == 2 && picList.get(2).getUrl().equals("default")) {
                            showPicChooseView();
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString("picture", picList.get(position).getUrl());
                        }
                    } else if (mPicList.size() == 4) {
                        //最多三张图片，第四张图片不需要增加
                        Bundle bundle = new Bundle();
                        bundle.putString("picture", picList.get(position).getUrl());
                    }
                }
            });

            if (holder.imgDel != null) {
                holder.imgDel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removes the tapped entry and the name at the same index in imgList. For
                        // example, [a, b, default] with imgList [a, b] becomes [b, default] and
                        // [b]. Deleting from a full [a, b, c, default] brings the add tile back
                        // into view.
                        PictureBean bean = mPicList.get(position);
                        //如果图片集合只有一张时,点击删除后应当添加一张默认图标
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
         * Holds the two image views of one grid row; they are filled in by
         * TousuActivity$PicAdapter$PicViewHolder_ViewBinding.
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
}
