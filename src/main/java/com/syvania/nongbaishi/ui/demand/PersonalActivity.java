/*
 * Shows and edits the requesting user's profile. On every resume it fetches the profile and fills
 * the nickname, avatar, phone, verification labels and SMS switch, and it saves nickname and
 * avatar when the header option is tapped. Taps arrive through onClick, which the binding class
 * wires up, and each one opens another screen with a Bundle of the cached status strings, flips
 * the SMS setting on the server, or starts the photo flow. The photo flow runs showChooseImg, then
 * the base class's takePhoto, then getPhotoSuccess, which uploads the compressed file. The name
 * the upload returns replaces avatar, and only toSave sends it to the server. Requests run on the
 * io scheduler and their callbacks update fields and views on the main thread.
 */
package com.syvania.nongbaishi.ui.demand;

import android.content.Context;
import android.graphics.Color;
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
import com.syvania.nongbaishi.entity.DemandUserInfoBean;
import com.syvania.nongbaishi.entity.UploadImgBean;
import com.syvania.nongbaishi.network.RetrofitHelper;
import com.syvania.nongbaishi.ui.common.WebViewActivity;
import com.syvania.nongbaishi.ui.supplier.ConstracotrAuthActivity;
import com.syvania.nongbaishi.ui.supplier.SupplierActivity;
import com.syvania.nongbaishi.utils.common.DialogUtil;
import com.syvania.nongbaishi.utils.common.SPUtil;
import com.syvania.nongbaishi.utils.common.ToastUtil;
import com.syvania.nongbaishi.utils.common.Utils;
import com.syvania.nongbaishi.widget.TakePhotoPopWin;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.simple.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 需求方个人中心
 */
public class PersonalActivity extends BaseTakePhotoActivity {
    /**
     * View fields are package-private so that PersonalActivity_ViewBinding's constructor can fill
     * them from the layout. That class's unbind sets them back to null.
     */
    ImageView mIvHeaderBack;
    ImageView mIvHeaderOption;
    TextView mTvHeaderOption;
    TextView mTvHeaderTitle;
    EditText mEtNickName;
    TextView mTvPhone;
    TextView mTvShimingAuth;
    TextView mTvQiyeAuth;
    RelativeLayout mLayoutAddress;
    RelativeLayout mLayoutContact;
    RelativeLayout mLayoutNameAuth;
    RelativeLayout mLayoutCompanyAuth;
    CircleImageView mIvAvatar;
    LinearLayout mLayoutPerson;
    RelativeLayout mLayoutHeader;
    RelativeLayout mLayoutActor;
    TextView mTvActor;
    TextView mTvCurrentVersion;
    RelativeLayout mLayoutConstractorAuth;
    TextView mTvConstractorAuth;
    ImageView mIvMessage;

    /**
     * Kept so the upload and photo callbacks can dismiss the popup opened by the latest
     * showChooseImg. It stays null until the avatar is first tapped.
     */
    private TakePhotoPopWin mTakePhotoPopWin; // 选择头像

    private Context mContext;
    private String type;
    /**
     * Starts as the server value from the first profile load and is replaced by the name a
     * successful upload returns. toSave sends whatever it holds at that moment.
     */
    private String avatar; // 头像地址
    private String nickname; // 昵称
    /**
     * Never reset once set, so it holds across every later resume of the same activity instance.
     */
    private boolean mProfileLoaded; // 头像和昵称已填充
    /**
     * Stored as text through String.valueOf, so a server value of 1 becomes "1". The checks in
     * setValue and onClick compare strings.
     */
    private String realname_status; // 实名认证 1 已认证
    private String business_status; // 企业认证 1 已认证 ，2 审核中，3 已拒绝
    /**
     * toSendMessage flips it before its request and restores it on failure. setValue overwrites it
     * with the server value on each profile load.
     */
    private int is_send_message; // 0 不接收 ,1 接收
    /**
     * Uses the same codes as business_status but is kept as an int. setValue labels 1, 2 and 3,
     * and shows any other value as not verified.
     */
    private int service_status;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_personal;
    }

    @Override
    protected void initParams(Bundle parms, Bundle savedInstanceState) {
        mContext = PersonalActivity.this;
        // getString yields null when the caller put no "type" entry in the start Bundle.
        type = parms.getString("type");
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mIvHeaderBack.setVisibility(View.VISIBLE);
        mTvHeaderTitle.setText("个人中心");
        mTvHeaderOption.setText("保存");
        mTvHeaderOption.setVisibility(View.VISIBLE);
        // The version name from Utils goes after a literal V, so 1.2.0 displays as V1.2.0 after
        // the label.
        mTvCurrentVersion.setText(String.format("版本号：V%s", Utils.getVersionName(mContext)));
    }

    @Override
    protected void doBusiness(Context mContext) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every resume, not only on create, so statuses changed in the auth screens
        // show on return. Only the first reply fills the avatar and nickname, so unsaved edits
        // are kept.
        getUserInfo();
    }

    /**
     * @category 获取个人资料接口
     */
    private void getUserInfo() {
        // user_id and user_token are not declared in this class, so they are inherited members.
        // The reply is delivered on the main thread because setValue changes views.
        RetrofitHelper.jsonApi().getUserInfo(user_id, user_token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseAction<DemandUserInfoBean>() {
                    @Override
                    protected void onSuc(String msg, DemandUserInfoBean result) {
                        // Each successful reply refreshes the status fields that onClick later
                        // passes to the auth screens.
                        setValue(result.getInfo());
                    }

                    @Override
                    protected void onFail(String msg) {
                        // A failure the server reports only shows a toast. The views keep whatever
                        // the previous load put there.
                        ToastUtil.showShort(mContext, msg);
                    }
                }, new BaseThrowableAction() {
                    @Override
                    public void call(Throwable throwable) {
                        // Error handling is left entirely to BaseThrowableAction.
                        super.call(throwable);
                    }
                });
    }

    /**
     * @category 赋值
     */
    private void setValue(DemandUserInfoBean.InfoBean infoBean) {
        // 头像
        if (!mProfileLoaded) {
            // Copying into avatar only on the first load lets an avatar uploaded during this visit
            // survive later resumes until toSave sends it.
            avatar = infoBean.getAvatar();
        }
        // An empty or null avatar skips image loading and leaves whatever the image view already
        // shows.
        if (!mProfileLoaded && !TextUtils.isEmpty(avatar)) {
            NApp.setImgUrl(avatar)
                    .error(R.drawable.img_xuqiu)
                    .into(mIvAvatar);
        }

        // 是否接收短信
        is_send_message = infoBean.getIs_send_message();
        // Any value other than 1, including 0 or an unexpected code, shows the off switch.
        if (is_send_message == 1) {
            mIvMessage.setImageResource(R.drawable.img_switch_on);
        } else {
            mIvMessage.setImageResource(R.drawable.img_switch_off);
        }

        // 实名认证
        realname_status = String.valueOf(infoBean.getRealname_status());
        // Only "1" counts as verified. The same string decides whether onClick opens contractor
        // verification.
        if ("1".equals(realname_status)) {
            mTvShimingAuth.setText("已认证");
            mTvShimingAuth.setTextColor(Color.parseColor("#4DB44C"));
        } else {
            mTvShimingAuth.setText("未认证");
            mTvShimingAuth.setTextColor(Color.parseColor("#777777"));
        }

        // 昵称
        if (!mProfileLoaded) {
            mEtNickName.setText(infoBean.getNickname());
            mEtNickName.setSelection(mEtNickName.length()); // 光标放在最后
        }
        // Set after the nickname block so that block runs only on the first call.
        mProfileLoaded = true;

        // 手机号
        mTvPhone.setText(infoBean.getPhone());

        // 企业认证
        business_status = String.valueOf(infoBean.getEnterprise_status());
        // For example, a server value of 2 becomes "2" and shows the reviewing label. Any code
        // other than 1, 2 or 3 shows the not verified label.
        if ("1".equals(business_status)) {
            // 认证成功
            mTvQiyeAuth.setText("已认证");
            mTvQiyeAuth.setTextColor(Color.parseColor("#4DB44C"));
        } else if ("2".equals(business_status)) {
            // 审核中
            mTvQiyeAuth.setText("审核中");
            mTvQiyeAuth.setTextColor(Color.parseColor("#777777"));
        } else if ("3".equals(business_status)) {
            // 拒绝
            mTvQiyeAuth.setText("已拒绝");
        } else {
            // 未认证
            mTvQiyeAuth.setText("未认证");
            mTvQiyeAuth.setTextColor(Color.parseColor("#777777"));
        }

        // 工程商认证状态
        service_status = infoBean.getService_status();
        // Compared as an int here, while onClick forwards String.valueOf(service_status) to the
        // contractor screen.
        if (1 == service_status) {
            // 认证成功
            mTvConstractorAuth.setText("已认证");
            mTvConstractorAuth.setTextColor(Color.parseColor("#4DB44C"));
        } else if (2 == service_status) {
            // 审核中
            mTvConstractorAuth.setText("审核中");
        } else if (3 == service_status) {
            // 拒绝
            mTvConstractorAuth.setText("已拒绝");
        } else {
            // 未认证
            mTvConstractorAuth.setText("未认证");
        }
    }

    /**
     * One handler serves all ten clickable views that PersonalActivity_ViewBinding wires. Every
     * branch shares the Bundle, but each branch fills only its own keys.
     */
    public void onClick(View view) {
        Bundle b = new Bundle();
        switch (view.getId()) {
            case R.id.iv_header_back:
                finish();
                break;
            case R.id.iv_message:
                toSendMessage();
                break;
            case R.id.tv_header_option:
                toSave();
                break;
            case R.id.iv_avatar:
                showChooseImg();
                break;
            case R.id.layout_address:
                startActivity(AddressActivity.class);
                break;
            case R.id.layout_name_auth:
                // The status strings passed on are whatever the latest profile reply set. Before
                // the first reply arrives they are null.
                b.putString("realname_status", realname_status);
                startActivity(NewRealNameAuthActivity.class, b);
                break;
            case R.id.layout_company_auth:
                b.putString("business_status", business_status);
                startActivity(CompanyAuthActivity.class, b);
                break;
            case R.id.layout_constractor_auth:
                // Either real-name or company verification is required. With realname "0" and
                // business "2" the toast shows and nothing opens; with either one at "1" the
                // contractor screen opens.
                if (!"1".equals(realname_status) && !"1".equals(business_status)) {
                    ToastUtil.showShort(mContext, "请先完成实名认证或企业认证");
                    return;
                }
                b.putString("auth_type", "0");
                b.putString("service_status", String.valueOf(service_status));
                startActivity(ConstracotrAuthActivity.class, b);
                break;
            case R.id.layout_contact:
                b.putString("param_title", "通讯中心");
                // The user id and token are appended as query parameters, so the web page receives
                // them in its URL.
                b.putString("param_url", "https://app.service.example/client/contact-center?user_id=" + user_id + "&user_token=" + user_token);
                startActivity(WebViewActivity.class, b);
                break;
            case R.id.layout_actor:
                // The dialog listener tells its two buttons apart by id. The left button only
                // closes the dialog.
                DialogUtil.showDialog(mContext, R.drawable.ic_dialog_warm, "是否切换至服务方", 9, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        switch (view.getId()) {
                            case R.id.tv_dialog_left:
                                DialogUtil.hideLoadingDialog();
                                break;
                            case R.id.tv_dialog_right:
                                DialogUtil.hideLoadingDialog();
                                // In order, this posts the switch event, opens the supplier screen
                                // with the still-empty Bundle, stores actor type 2 in shared
                                // preferences and closes this screen.
                                EventBus.getDefault().post("change_actor_2");
                                startActivity(SupplierActivity.class, b);
                                SPUtil.put(mContext, "sp_actor_type", 2);
                                finish();
                                break;
                        }
                    }
                });
                break;
        }
    }

    /**
     * 接受短信通知
     */
    private void toSendMessage() {
        // Captured so the failure callbacks can undo the flip below. It is final so the inner
        // classes can read it.
        final int previous = is_send_message;
        if (is_send_message == 1) {
            is_send_message = 0;
        } else {
            is_send_message = 1;
        }
        // Sends the new value, not the old one. From 1 the request carries 0, and on success the
        // switch shows off.
        RetrofitHelper.jsonApi().postIsSendMessage(user_id, user_token, is_send_message)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseAction<Object>() {
                    @Override
                    protected void onSuc(String msg, Object result) {
                        ToastUtil.showShort(mContext, msg);
                        // The icon changes only after the server accepts. On failure only the
                        // field is restored, and the icon was never changed.
                        if (is_send_message == 0) {
                            mIvMessage.setImageResource(R.drawable.img_switch_off);
                        } else {
                            mIvMessage.setImageResource(R.drawable.img_switch_on);
                        }
                    }

                    @Override
                    protected void onFail(String msg) {
                        is_send_message = previous;
                        ToastUtil.showShort(mContext, msg);
                    }
                }, new BaseThrowableAction() {
                    @Override
                    public void call(Throwable throwable) {
                        is_send_message = previous;
                        super.call(throwable);
                    }
                });
    }

    /**
     * 保存
     */
    private void toSave() {
        // Reads the text at tap time, so an empty box is sent as an empty string. avatar goes as
        // currently held, including one uploaded during this visit.
        nickname = mEtNickName.getText().toString();
        RetrofitHelper.jsonApi().postUserEdit(user_id, user_token, nickname, avatar)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseAction<String>() {
                    @Override
                    protected void onSuc(String msg, String result) {
                        ToastUtil.showShort(mContext, msg);
                        // Closing only on success keeps the screen open for another try after a
                        // failure.
                        finish();
                    }

                    @Override
                    protected void onFail(String msg) {
                        ToastUtil.showShort(mContext, msg);
                    }
                }, new BaseThrowableAction() {
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                    }
                });
    }

    /**
     * @category 展示选择相机或相册弹窗
     */
    private void showChooseImg() {
        // Each avatar tap creates a new popup and replaces the field, so the callbacks dismiss
        // only the latest popup.
        mTakePhotoPopWin = new TakePhotoPopWin(mContext, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each option tap builds a new millisecond-stamped file under temp on external
                // storage and creates the folder first. Only the camera branch uses its Uri.
                File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
                if (!file.getParentFile().exists()) {
                    file.getParentFile().mkdirs();
                }
                Uri imageUri = Uri.fromFile(file);
                // Compression is configured before either branch runs, which is why
                // getPhotoSuccess can read the compressed path.
                configCompress(takePhoto);
                switch (v.getId()) {
                    case R.id.tv_pick_photo:
                        takePhoto.onPickFromDocuments();
                        break;
                    case R.id.tv_take_photo:
                        requestLocationPermissions(imageUri);
                        break;
                }
            }
        });
        // Shown centered over the personal layout with no offset.
        mTakePhotoPopWin.showAtLocation(mLayoutPerson, Gravity.CENTER, 0, 0);
    }

    /**
     * @param path 图片路径
     * @category 图片上传
     */
    private void uploadFile(String path) {
        // A path that does not exist stops here with a toast and sends no request.
        File file = new File(path);
        if (!file.exists()) {
            ToastUtil.showShort(getApplicationContext(), "权限不足或找不到该图片");
            return;
        }

        Map<String, RequestBody> params = new HashMap<>();

        params.put("user_id", toRequestBody(user_id));

        params.put("user_token", toRequestBody(user_token));

        // The key embeds quotes so that, written into a form-data header as name="key", it yields
        // name="image"; filename="1700.jpg" for a file named 1700.jpg.
        params.put("image\"; filename=\"" + file.getName(), RequestBody.create(MediaType.parse("image/jpeg"), file));

        // Unlike the other calls, this one uses a plain Action1, so success is judged by isSuccess
        // on the bean itself.
        RetrofitHelper.jsonApi().uploadHeadPic(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<UploadImgBean>() {
                    @Override
                    public void call(UploadImgBean uploadImgBean) {
                        if (uploadImgBean.isSuccess()) {
                            // Only the local avatar changes here. The server profile gets it when
                            // toSave runs.
                            avatar = uploadImgBean.getName();
                            NApp.setImgUrl(uploadImgBean.getName(), false)
                                    .into(mIvAvatar);
                            // The popup is dismissed on success, on a failed result and on an
                            // error, so it does not stay open after the request completes.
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
                        super.call(throwable);
                        if (mTakePhotoPopWin != null && mTakePhotoPopWin.isShowing()) {
                            mTakePhotoPopWin.dismiss();
                        }
                    }
                });
    }

    @Override
    protected void getPhotoSuccess(TResult result) {
        // Uploads the compressed copy that configCompress asked for, not the original image.
        uploadFile(result.getImage().getCompressPath());
    }

    @Override
    protected void getPhotoFail(TResult result, String msg) {
        // Failure and cancel both close the popup before the toast, as the upload callbacks do.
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
