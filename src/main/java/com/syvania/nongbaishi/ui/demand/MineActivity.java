/*
 * Shows the signed-in user's profile page and routes its menu taps. initParams reads the stored
 * actor type, and initViews uses it to set the header title and the label of the role-switch row.
 * Every onResume refetches user info and fills the header views through setValue. onClick
 * dispatches on the tapped view id: some items open native screens, others open WebViewActivity
 * with a page URL that carries user_id and user_token, and two items open confirm dialogs for
 * switching role or logging out. A role switch posts an EventBus string, and finishThis reacts to
 * that same string by finishing.
 */
package com.syvania.nongbaishi.ui.demand;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.syvania.nongbaishi.NApp;
import com.syvania.nongbaishi.R;
import com.syvania.nongbaishi.base.BaseAction;
import com.syvania.nongbaishi.base.BaseActivity;
import com.syvania.nongbaishi.base.BaseThrowableAction;
import com.syvania.nongbaishi.entity.ConstractorInfoBean;
import com.syvania.nongbaishi.entity.DemandUserInfoBean;
import com.syvania.nongbaishi.network.RetrofitHelper;
import com.syvania.nongbaishi.service.LocationService;
import com.syvania.nongbaishi.ui.common.LoginActivity;
import com.syvania.nongbaishi.ui.common.MainActivity;
import com.syvania.nongbaishi.ui.common.WebViewActivity;
import com.syvania.nongbaishi.ui.supplier.CMyOrderActivity;
import com.syvania.nongbaishi.ui.supplier.SupplierActivity;
import com.syvania.nongbaishi.utils.common.AppManager;
import com.syvania.nongbaishi.utils.common.DialogUtil;
import com.syvania.nongbaishi.utils.common.SPUtil;
import com.syvania.nongbaishi.utils.common.ToastUtil;
import com.syvania.nongbaishi.widget.SuperTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * initViews reads type, which initParams sets, so initParams must run before initViews or the
 * header falls into the else branch with type still 0.
 */
public class MineActivity extends BaseActivity {


    /**
     * The bound fields are filled by MineActivity_ViewBinding, which assigns them directly. They
     * must stay non-private and keep their declared view types, or that assignment or its cast
     * fails.
     */
    @BindView(R.id.iv_header_back)
    ImageView mIvHeaderBack;
    @BindView(R.id.iv_header_option)
    ImageView mIvHeaderOption;
    @BindView(R.id.tv_header_title)
    TextView mTvHeaderTitle;
    @BindView(R.id.cv_img)
    CircleImageView mCvImg;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_is_auth)
    SuperTextView mTvIsAuth;
    @BindView(R.id.iv_msg_icon)
    ImageView mIvMsgIcon;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.iv_rank)
    ImageView mIvRank;
    @BindView(R.id.layout_wallet)
    LinearLayout mLayoutWallet;
    @BindView(R.id.layout_order)
    LinearLayout mLayoutOrder;
    @BindView(R.id.layout_collect)
    LinearLayout mLayoutCollect;
    @BindView(R.id.layout_res)
    LinearLayout mLayoutRes;
    @BindView(R.id.layout_gongyi)
    LinearLayout mLayoutGongyi;
    @BindView(R.id.layout_custom)
    LinearLayout mLayoutCustom;
    @BindView(R.id.layout_share)
    LinearLayout mLayoutShare;
    @BindView(R.id.tv_exit_login)
    TextView mTvExitLogin;
    @BindView(R.id.demand_credit_score)
    TextView mDemandCreditScore;
    @BindView(R.id.tv_change_id)
    TextView mTvChangeId;
    @BindView(R.id.layout_change)
    LinearLayout mLayoutChange;
    @BindView(R.id.layout_learn)
    LinearLayout mLayoutLearn;
    @BindView(R.id.tv_business_status)
    TextView mTvBusinessStatus;
    @BindView(R.id.demand_credit_score_title)
    TextView mDemandCreditScoreTitle;
    @BindView(R.id.tv_rank_title)
    TextView mTvRankTitle;

    private Context mContext;

    private String business_status;//我的中心认证状态
    /**
     * Actor type, read once in initParams and not reread on resume. A value of 1 shows the page as
     * 需求方 with the switch label 服务方; any other value shows the reverse.
     */
    private int type;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_mine;
    }

    @Override
    protected void doBusiness(Context mContext) {

    }

    @Override
    protected void initParams(Bundle parms, Bundle savedInstanceState) {
        // Kept so the anonymous network callbacks and dialog listeners below can pass the activity
        // as a Context.
        mContext = this;
        // Defaults to 1 when nothing is stored, so a user with no saved role is shown the 需求方
        // page.
        type = (int) SPUtil.get(this, "sp_actor_type", 1);

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The switch row names the role the user would move to, so its label is always the
        // opposite of the header title.
        if (type == 1) {
            mTvChangeId.setText("服务方");
            mTvHeaderTitle.setText("需求方");
        } else {
            mTvChangeId.setText("需求方");
            mTvHeaderTitle.setText("服务方");
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Refetching on every resume, not only on creation, keeps the avatar, nickname and message
        // dot current after the user returns from another screen.
        getUserInfo();
    }


    private void getUserInfo() {
        // The request runs on the io scheduler and results arrive on the main thread, so onSuc and
        // onFail may touch views directly. Errors reaching the error callback get only
        // BaseThrowableAction's default handling.
        RetrofitHelper.jsonApi()
                .getUserInfo(user_id, user_token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseAction<DemandUserInfoBean>() {
                               @Override
                               protected void onSuc(String msg, DemandUserInfoBean t) {
                                   // The service id is stored before the views are filled, so the
                                   // saved sp_constractor_id follows each successful fetch.
                                   SPUtil.put(mContext, "sp_constractor_id", t.getInfo().getService_id());
                                   setValue(t.getInfo());
                               }

                               @Override
                               protected void onFail(String msg) {
                                   ToastUtil.showShort(mContext, msg);
                               }
                           },
                        new BaseThrowableAction() {
                            @Override
                            public void call(Throwable t) {
                                super.call(t);
                            }
                        });
    }

    /**
     * Called only from getUserInfo's success path; it writes every header view except the role
     * labels set in initViews.
     */
    private void setValue(DemandUserInfoBean.InfoBean infoBean) {
        // A null or empty avatar loads the local img_xuqiu drawable. A non-empty avatar loads
        // through NApp.setImgUrl, with the same drawable shown if that load fails.
        if (TextUtils.isEmpty(infoBean.getAvatar())) {
            Glide.with(mContext).load(R.drawable.img_xuqiu).into(mCvImg);
        } else {
            NApp.setImgUrl(infoBean.getAvatar()).error(R.drawable.img_xuqiu).into(mCvImg);
        }

        // A notice_status of 0 shows the icon with a dot; any other value shows the plain icon.
        if (infoBean.getNotice_status() == 0) {
            mIvMsgIcon.setImageResource(R.drawable.ic_mine_msg_dot);
        } else {
            mIvMsgIcon.setImageResource(R.drawable.ic_mine_msg);
        }

        mTvName.setText(TextUtils.isEmpty(infoBean.getNickname()) ? "暂无昵称" : infoBean.getNickname());
        mTvPhone.setText(infoBean.getPhone());
        // The badge is made visible on every fill. A realname_status of 1 reads 已认证, and every
        // other value reads 未认证.
        mTvIsAuth.setVisibility(View.VISIBLE);
        if (1 == infoBean.getRealname_status()) {
            mTvIsAuth.setText("已认证");
        } else {
            mTvIsAuth.setText("未认证");
        }

        // When demand_credit is empty only the title is hidden, so mDemandCreditScore keeps
        // whatever text it already had.
        if (!TextUtils.isEmpty(infoBean.getDemand_credit())) {
            mDemandCreditScoreTitle.setVisibility(View.VISIBLE);
            mDemandCreditScore.setText(infoBean.getDemand_credit());

        } else {
            mDemandCreditScoreTitle.setVisibility(View.GONE);
        }

        mIvRank.setImageResource(R.drawable.ic_mine_rank);
        // cert_type is shown exactly as the server sends it.
        mTvBusinessStatus.setText(infoBean.getCert_type());


    }

    @OnClick({R.id.layout_change, R.id.layout_learn, R.id.iv_header_back, R.id.iv_msg_icon, R.id.layout_wallet, R.id.layout_order, R.id.layout_collect, R.id.layout_res, R.id.layout_gongyi,
            R.id.layout_custom, R.id.layout_share, R.id.tv_exit_login, R.id.cv_img, R.id.iv_header_option})
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        // Read fresh on each tap with a default of 0. Only a stored 1 counts as the demand side in
        // the order branch below.
        int actorType = (int) SPUtil.get(mContext, "sp_actor_type", 0);
        switch (view.getId()) {
            case R.id.iv_header_back:
                finish();
                break;
            case R.id.cv_img:
            // Tapping the avatar and tapping the header option both open PersonalActivity with an
            // empty bundle.
            case R.id.iv_header_option:
                startActivity(PersonalActivity.class, bundle);
                break;
            case R.id.iv_msg_icon://消息
                // The message page is given no param_title, unlike the school and service pages.
                // The user's id and token travel as query parameters in the URL.
                bundle.putString("param_url", "https://app.farmhelp.example/client2/my-msg?user_id=" + user_id + "&user_token=" + user_token);
                startActivity(WebViewActivity.class, bundle);
                break;
            case R.id.layout_wallet:
                startActivity(WalletActivity.class);
                break;
            case R.id.layout_order: //订单
                // A stored 1 opens MyOrderActivity, while 2, 0 or any other value opens
                // CMyOrderActivity.
                if (actorType == 1) {
                    startActivity(MyOrderActivity.class);
                } else {
                    startActivity(CMyOrderActivity.class);
                }
                break;
            case R.id.layout_learn://学堂
                bundle.putString("param_url", "https://app.farmhelp.example/client/nbs-school?user_id=" + user_id + "&user_token=" + user_token);
                bundle.putString("param_title", "佰事学堂");
                startActivity(WebViewActivity.class, bundle);
                break;
            case R.id.layout_collect://收藏
                bundle.putString("param_url", "https://app.farmhelp.example/client/my-collection?user_id=" + user_id + "&user_token=" + user_token);
                startActivity(WebViewActivity.class, bundle);
                break;
            case R.id.layout_res:
                startActivity(ResCenterActivity.class);
                break;
            case R.id.layout_gongyi: // 公益
                bundle.putString("param_url", "https://app.farmhelp.example/client/benefit-manage?user_id=" + user_id + "&user_token=" + user_token);
                startActivity(WebViewActivity.class, bundle);
                break;
            case R.id.layout_custom://客服
                bundle.putString("param_title", "客服中心");
                bundle.putString("param_url", "https://app.farmhelp.example/client/service-center?user_id=" + user_id + "&user_token=" + user_token);
                startActivity(WebViewActivity.class, bundle);
                break;
            case R.id.layout_share: // 关于我们
                bundle.putString("param_title", "关于我们");
                // The about page is the only web page opened here without user parameters.
                bundle.putString("param_url", "http://app.farmhelp.example/client/about-us");
                startActivity(WebViewActivity.class, bundle);
                break;
            case R.id.layout_change://切换角色
                // Names the target role for the prompt: type 1 gives 服务方, and anything else gives
                // 需求方.
                String msg = type == 1 ? "服务方" : "需求方";
                // The listener receives taps on both dialog buttons. The left button only
                // dismisses the dialog; the right button performs the switch.
                DialogUtil.showDialog(mContext, R.drawable.ic_dialog_warm, "是否切换至" + msg, 9, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (v.getId()) {
                            case R.id.tv_dialog_left:
                                DialogUtil.hideLoadingDialog();
                                break;
                            case R.id.tv_dialog_right:
                                DialogUtil.hideLoadingDialog();
                                // Going from 1 to 2 posts change_actor_2, opens SupplierActivity,
                                // then stores 2. Going the other way stores 1 before opening
                                // MainActivity. Both branches finish this screen.
                                if (MineActivity.this.type == 1) {
                                    EventBus.getDefault().post("change_actor_2");
                                    startActivity(SupplierActivity.class, bundle);
                                    SPUtil.put(mContext, "sp_actor_type", 2);
                                    finish();
                                } else {
                                    EventBus.getDefault().post("change_actor_1");
                                    SPUtil.put(mContext, "sp_actor_type", 1);
                                    startActivity(MainActivity.class);
                                    finish();
                                }
                                break;
                        }
                    }
                });

                break;
            case R.id.tv_exit_login://退出登录
                // Confirming stops LocationService, calls AppManager's finishAllActivity, opens
                // LoginActivity and then calls NApp's exitUser, dismissing the dialog last. The
                // left button only dismisses.
                DialogUtil.showDialog(mContext, R.drawable.ic_dialog_warm, "是否确认退出登录？", 10, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (v.getId()) {
                            case R.id.tv_dialog_left:
                                DialogUtil.hideLoadingDialog();
                                break;
                            case R.id.tv_dialog_right:
                                stopService(new Intent(mContext, LocationService.class));
                                AppManager.getAppManager().finishAllActivity();
                                startActivity(LoginActivity.class);
                                NApp.getInstance().exitUser();
                                DialogUtil.hideLoadingDialog();
                                break;
                        }
                    }
                });

                break;
        }
    }


    private void getConstratcorCenter() {
        RetrofitHelper.jsonApi()
                .getMyCenter(user_id, user_token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseAction<ConstractorInfoBean>() {
                               @Override
                               protected void onSuc(String msg, ConstractorInfoBean t) {
                                   ConstractorInfoBean.InfoBean infoBean = t.getInfo();

                                   if (infoBean.getNotice_status() == 0) {
                                       mIvMsgIcon.setImageResource(R.drawable.ic_mine_msg_dot);
                                   } else {
                                       mIvMsgIcon.setImageResource(R.drawable.ic_mine_msg);
                                   }

                                   if (TextUtils.isEmpty(infoBean.getAvatar())) {
                                       Glide.with(mContext).load(R.drawable.img_xuqiu).into(mCvImg);
                                   } else {
                                       NApp.setImgUrl(infoBean.getAvatar()).error(R.drawable.img_xuqiu).into(mCvImg);
                                   }

                                   mTvName.setText(TextUtils.isEmpty(infoBean.getNickname()) ? "暂无昵称" : infoBean.getNickname());
                                   mTvPhone.setText(infoBean.getPhone());
                                   mTvIsAuth.setText(infoBean.getCert_desc());
                                   mDemandCreditScore.setText(infoBean.getCredit());
                                   mIvRank.setImageResource(R.drawable.ic_mine_rank);
                                   business_status = infoBean.getBusiness_status();
                                   mTvBusinessStatus.setText(infoBean.getCert_type());
                               }

                               @Override
                               protected void onFail(String msg) {
                                   ToastUtil.showShort(mContext, msg);
                               }
                           },
                        new BaseThrowableAction() {
                            @Override
                            public void call(Throwable t) {
                                super.call(t);
                            }
                        });
    }


    /**
     * Handles posted String events: change_actor_1 or change_actor_2 closes this screen, and every
     * other string is ignored.
     */
    @Subscriber()
    private void finishThis(String msg) {
        if (msg.equals("change_actor_1") || msg.equals("change_actor_2")) {
            finish();
        }
    }
}
