/*
 * Runs the supplier's profile screen. On each resume it fetches the profile and fills the
 * nickname, avatar, phone, grade, credit and two verification labels. Taps arrive in onClick,
 * which can open a verification screen, switch the user role, toggle the send-message flag on the
 * server, pick or shoot a new avatar, or save the nickname and avatar. A new photo goes through
 * the photo callbacks to uploadFile, which keeps the returned name in avatar so that toSave can
 * send it later. The fields auth_type, avatar, is_send_message and mCertificate_status carry
 * server state between these calls.
 */
package com.syvania.nongbaishi.ui.supplier;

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

import butterknife.BindView;
import butterknife.OnClick;

import com.jph.takephoto.model.TResult;
import com.syvania.nongbaishi.NApp;
import com.syvania.nongbaishi.R;
import com.syvania.nongbaishi.base.BaseAction;
import com.syvania.nongbaishi.base.BaseTakePhotoActivity;
import com.syvania.nongbaishi.base.BaseThrowableAction;
import com.syvania.nongbaishi.entity.ConstractorInfoBean;
import com.syvania.nongbaishi.entity.UploadImgBean;
import com.syvania.nongbaishi.network.RetrofitHelper;
import com.syvania.nongbaishi.ui.common.MainActivity;
import com.syvania.nongbaishi.ui.demand.NewRealNameAuthActivity;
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
 * Extends BaseTakePhotoActivity, which supplies takePhoto and configCompress; the three getPhoto
 * methods at the end override its callbacks. user_id and user_token are inherited fields sent with
 * every request.
 */
public class CPersonalActivity extends BaseTakePhotoActivity {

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
    @BindView(R.id.et_nick_name)
    EditText mEtNickName;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_shiming_auth)
    TextView mTvShimingAuth;
    @BindView(R.id.layout_name_auth)
    RelativeLayout mLayoutNameAuth;
    @BindView(R.id.tv_qiye_auth)
    TextView mTvQiyeAuth;
    @BindView(R.id.layout_constractor_auth)
    RelativeLayout mLayoutConstractorAuth;
    @BindView(R.id.tv_credit_score)
    TextView mTvCreditScore;
    @BindView(R.id.tv_grade)
    TextView mTvGrade;
    @BindView(R.id.layout_actor)
    RelativeLayout mLayoutActor;
    @BindView(R.id.layout_person)
    LinearLayout mLayoutPerson;
    @BindView(R.id.iv_avatar)
    CircleImageView mIvAvatar;
    @BindView(R.id.tv_current_version)
    TextView mTvCurrentVersion;
    @BindView(R.id.iv_message)
    ImageView mIvMessage;
    @BindView(R.id.tv_constractor_auth)
    TextView mTvConstractorAuth;
    @BindView(R.id.layout_qiye_auth)
    RelativeLayout mLayoutQiYeAuth;

    /**
     * Holds this activity and serves as the context for toasts, dialogs and preferences.
     */
    private Context mContext;

    private TakePhotoPopWin mTakePhotoPopWin;

    /**
     * Read from the launch bundle, then replaced by the type in each loaded profile, and passed on
     * to the contractor verification screen.
     */
    private String auth_type;
    /**
     * Avatar name sent by toSave. It comes from the first profile load and is replaced after each
     * successful upload. It stays null if the profile had none and nothing was uploaded.
     */
    private String avatar;
    private int is_send_message;
    private String nickname;
    /**
     * Only the exact value "1" counts as verified. onClick uses it to decide whether to open the
     * real-name screen.
     */
    private String mCertificate_status;
    /**
     * Set on the first profile load so that later onResume reloads do not overwrite a nickname or
     * avatar the user has changed but not yet saved.
     */
    private boolean mProfileFilled;

    @Override
    protected void initParams(Bundle params, Bundle savedInstanceState) {
        mContext = this;
        // If the bundle has no "auth_type" key, this is null until the first profile load arrives.
        auth_type=params.getString("auth_type");
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_cpersonal;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mIvHeaderBack.setVisibility(View.VISIBLE);
        mTvHeaderTitle.setText("个人中心");
        // The header option text becomes the save button, which onClick sends to toSave.
        mTvHeaderOption.setText("保存");
        mTvHeaderOption.setVisibility(View.VISIBLE);

        // For a version name of 1.4.2 this shows the label followed by "V1.4.2".
        mTvCurrentVersion.setText(String.format("版本号：V%s", Utils.getVersionName(mContext)));
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloading on every resume lets the verification labels update after the user returns
        // from a verification screen.
        getCenter();
    }

    private void getCenter(){
        // The request runs on the io scheduler and its result is handled on the main thread, so
        // setValue can touch views. A server failure shows the returned message, and a thrown
        // error goes to BaseThrowableAction's default handling.
        RetrofitHelper.jsonApi()
                .getMyCenter(user_id, user_token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseAction<ConstractorInfoBean>() {
                    @Override
                    protected void onSuc(String msg, ConstractorInfoBean data) {
                        setValue(data.getInfo());
                    }

                    @Override
                    protected void onFail(String msg) {
                        ToastUtil.showShort(mContext,msg);
                    }
                }, new BaseThrowableAction(){
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                    }
                });
    }

    private void setValue(ConstractorInfoBean.InfoBean infoBean){
        // A response without an info object closes the screen instead of showing empty fields.
        if (infoBean==null){
            finish();
            return;
        }

        is_send_message=infoBean.getIs_send_message();
        // Only 1 shows the switch as on; any other value, including 0, shows it as off.
        if (is_send_message==1){
            mIvMessage.setImageResource(R.drawable.img_switch_on);
        }else{
            mIvMessage.setImageResource(R.drawable.img_switch_off);
        }

        auth_type=infoBean.getType();
        // Avatar and nickname are filled on the first load only, so later reloads keep edits.
        if (!mProfileFilled){
            mProfileFilled=true;
            avatar=infoBean.getAvatar();
            if (!TextUtils.isEmpty(avatar)){
                NApp.setImgUrl(avatar).error(R.drawable.img_xuqiu).into(mIvAvatar);
            }

            mEtNickName.setText(infoBean.getNickname());
            mEtNickName.setSelection(mEtNickName.length());
        }
        // Phone, grade, credit and both verification labels are refreshed on every load, unlike
        // the avatar and nickname.
        mTvPhone.setText(infoBean.getPhone());

        mTvGrade.setText(infoBean.getGrade());
        mTvCreditScore.setText(infoBean.getCredit());

        mCertificate_status = infoBean.getCertificate_status();
        if ("1".equals(infoBean.getCertificate_status())){
            mTvShimingAuth.setText("已认证");
            mTvShimingAuth.setTextColor(Color.parseColor("#4DB44C"));
        }else{
            mTvShimingAuth.setText("未认证");
            mTvShimingAuth.setTextColor(Color.parseColor("#777777"));
        }

        // Three cases: "1" is verified, "2" is under review, and anything else, including null,
        // falls to unverified.
        if ("1".equals(infoBean.getConstractor_status())){
            mTvQiyeAuth.setText("已认证");
            mTvQiyeAuth.setTextColor(Color.parseColor("#4DB44C"));
        }else if ("2".equals(infoBean.getConstractor_status())){
            mTvQiyeAuth.setText("审核中");
            mTvQiyeAuth.setTextColor(Color.parseColor("#777777"));
        }else{
            mTvQiyeAuth.setText("未认证");
            mTvQiyeAuth.setTextColor(Color.parseColor("#777777"));
        }
    }

    @OnClick({R.id.iv_header_back, R.id.layout_name_auth,
            R.id.layout_constractor_auth, R.id.layout_actor,
            R.id.iv_avatar, R.id.iv_message, R.id.tv_header_option,
            R.id.layout_qiye_auth})
    public void onClick(View view) {
        // A fresh bundle for each click; only the real-name and contractor cases put anything in
        // it.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.iv_header_back:
                finish();
                break;
            case R.id.layout_name_auth:
                // When the status is already "1", tapping the row does nothing.
                if (!"1".equals(mCertificate_status)){

                    bundle.putBoolean("intent_auth", true);
                    startActivity(NewRealNameAuthActivity.class, bundle);
                }
                break;
            case R.id.layout_constractor_auth:
                bundle.putString("auth_type",auth_type);
                startActivity(ConstracotrAuthActivity.class,bundle);
                break;
            case R.id.layout_qiye_auth:
                startActivity(CQiyeAuthActivity.class);
                break;
            case R.id.layout_actor:
                // In the dialog, the left button only closes it. The right button switches the
                // role to the other side: it posts an event, stores actor type 1 in preferences,
                // opens MainActivity and closes this screen.
                DialogUtil.showDialog(mContext, R.drawable.ic_dialog_warm, "是否切换至需求方",
                        9, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                switch(v.getId()){
                                    case R.id.tv_dialog_left:
                                        DialogUtil.hideLoadingDialog();
                                        break;
                                    case R.id.tv_dialog_right:
                                        DialogUtil.hideLoadingDialog();

                                        // The event is posted before the preference write and the
                                        // navigation, so subscribers run while this screen is
                                        // still open.
                                        EventBus.getDefault().post("change_actor_1");

                                        SPUtil.put(mContext, "sp_actor_type", 1);
                                        startActivity(MainActivity.class);
                                        finish();
                                        break;
                                }
                            }
                        });

                break;
            case R.id.iv_avatar:
                showChooseImg();
                break;
            case R.id.iv_message:
                toSendMessage();
                break;
            case R.id.tv_header_option:
                toSave();
                break;
        }
    }

    /**
     * Flips the flag before the request and keeps the old value in previous. Example: the flag is
     * 1, so 0 is sent. On success the icon switches to off. On a failure or an error the flag goes
     * back to 1, and the icon, which was never changed, still matches.
     */
    private void toSendMessage() {
        final int previous=is_send_message;
        if (is_send_message==1){
            is_send_message=0;
        }else{
            is_send_message=1;
        }

        RetrofitHelper.jsonApi()
                .postIsSendMessage(user_id, user_token, is_send_message)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseAction<Object>() {
                    @Override
                    protected void onSuc(String msg, Object data) {
                        ToastUtil.showShort(mContext,msg);
                        if (is_send_message==0){
                            mIvMessage.setImageResource(R.drawable.img_switch_off);
                        }else{
                            mIvMessage.setImageResource(R.drawable.img_switch_on);
                        }
                    }

                    @Override
                    protected void onFail(String msg) {
                        is_send_message=previous;
                        ToastUtil.showShort(mContext,msg);
                    }
                }, new BaseThrowableAction(){
                    @Override
                    public void call(Throwable throwable) {
                        is_send_message=previous;
                        super.call(throwable);
                    }
                });
    }

    /**
     * Sends the nickname exactly as typed, even if empty, together with the current avatar. The
     * screen closes only on success, so after a failure the user can edit and save again.
     */
    private void toSave(){
        nickname = mEtNickName.getText().toString();

        RetrofitHelper.jsonApi()
                .postUserEdit(user_id, user_token, nickname, avatar)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseAction<String>() {
                    @Override
                    protected void onSuc(String msg, String data) {
                        ToastUtil.showShort(mContext,msg);
                        finish();
                    }

                    @Override
                    protected void onFail(String msg) {
                        ToastUtil.showShort(mContext,msg);
                    }
                }, new BaseThrowableAction(){
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                    }
                });
    }



    /**
     * Builds a new popup on each tap. Its listener creates a unique target file, sets up
     * compression and then branches on the button that was pressed.
     */
    private void showChooseImg(){
        mTakePhotoPopWin = new TakePhotoPopWin(mContext, new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                // The file name is the current millisecond time, for example 12345 gives
                // "/temp/12345.jpg" under external storage, so consecutive photos do not overwrite
                // each other.
                File file=new File(Environment.getExternalStorageDirectory(), "/temp/"+System.currentTimeMillis() + ".jpg");
                if (!file.getParentFile().exists())file.getParentFile().mkdirs();
                Uri imageUri = Uri.fromFile(file);

                // Compression is configured before either branch, so both camera and gallery
                // results come with a compressed path.
                configCompress(takePhoto);//压缩
                switch(v.getId()){
                    case R.id.tv_take_photo:
                        requestLocationPermissions(imageUri);

                        break;
                    case R.id.tv_pick_photo:
                        takePhoto.onPickFromDocuments();

                        // Only the gallery branch dismisses the popup here.
                        if (mTakePhotoPopWin != null && mTakePhotoPopWin.isShowing()){
                            mTakePhotoPopWin.dismiss();
                        }

                        break;
                }
            }
        });

        mTakePhotoPopWin.showAtLocation(mLayoutPerson, Gravity.CENTER, 0, 0);
    }

    /**
     * Checks that the file exists, then sends the user id, token and the image as separate request
     * bodies. A successful upload only updates avatar and the preview. The profile still needs
     * toSave to keep the new avatar.
     */
    private void uploadFile(String filePath){
        File file = new File(filePath);
        if (!file.exists()){
            ToastUtil.showShort(getApplicationContext(), "权限不足或找不到该图片");
            return;
        }

        Map<String, RequestBody> params = new HashMap<>();
        params.put("user_id", toRequestBody(user_id));
        params.put("user_token", toRequestBody(user_token));
        // The quotes in this key close the part name and add a filename attribute when the key is
        // placed inside a form-data name="..." header.
        params.put("image\"; filename=\"" + file.getName(), RequestBody.create(MediaType.parse("image/jpeg"), file));

        RetrofitHelper.jsonApi()
                .uploadHeadPic(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<UploadImgBean>() {
                    @Override
                    public void call(UploadImgBean uploadImgBean) {
                        if (uploadImgBean.isSuccess()){
                            // Keeping the returned name is what lets toSave send the new avatar.
                            avatar = uploadImgBean.getName();
                            NApp.setImgUrl(uploadImgBean.getName(),false).into(mIvAvatar);
                        }else{
                            ToastUtil.showShort(mContext, "上传失败");
                        }
                    }
                }, new BaseThrowableAction(){
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                    }
                });
    }

    @Override
    protected void doBusiness(Context mContext) {

    }

    @Override
    protected void getPhotoSuccess(TResult photoResult) {
        // Uses the compressed path, which exists because configCompress ran before the photo was
        // taken or picked.
        uploadFile(photoResult.getImage().getCompressPath());

    }

    @Override
    protected void getPhotoFail(TResult result, String msg) {
        ToastUtil.showShort(mContext, msg);
    }

    @Override
    protected void getPhotoCancel() {
        ToastUtil.showShort(mContext, "取消");
    }

}
