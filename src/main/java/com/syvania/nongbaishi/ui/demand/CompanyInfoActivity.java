/*
 * Shows a summary of one constractor record, fetched from the server by an id in the launch
 * params, and controls entry to the full detail screen. initParams stores the id and context, and
 * doBusiness calls getDetail, which requests the record on an IO thread and fills the views
 * through setValue on the main thread. A tap on the detail view sends a logged-out user to
 * LoginActivity. For a logged-in user, judgeAuth fetches the user's info and then either shows a
 * dialog offering real-name authentication or opens CompanyDetailActivity with the same id and
 * closes this screen.
 */
package com.syvania.nongbaishi.ui.demand;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syvania.nongbaishi.NApp;
import com.syvania.nongbaishi.R;
import com.syvania.nongbaishi.base.BaseAction;
import com.syvania.nongbaishi.base.BaseActivity;
import com.syvania.nongbaishi.base.BaseThrowableAction;
import com.syvania.nongbaishi.entity.ConstractorDetailBean;
import com.syvania.nongbaishi.entity.DemandUserInfoBean;
import com.syvania.nongbaishi.network.RetrofitHelper;
import com.syvania.nongbaishi.ui.common.LoginActivity;
import com.syvania.nongbaishi.utils.common.DialogUtil;
import com.syvania.nongbaishi.utils.common.ToastUtil;
import com.syvania.nongbaishi.utils.common.Utils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CompanyInfoActivity extends BaseActivity {

    /**
     * setValue writes to these view fields and onClick compares against their ids; setValue needs
     * them populated before a response arrives.
     */
    TextView mTvCompanyName;

    LinearLayout mLayoutStars;

    LinearLayout mLayoutBusinessStatus;

    LinearLayout mLayoutBrandStatus;

    LinearLayout mLayoutProductStatus;

    LinearLayout mLayoutLegalStatus;

    TextView mTvServiceType;

    TextView mTvIntroduce;

    LinearLayout mLayoutContent;

    View mViewClose;

    TextView mTvCompanyDetail;

    /**
     * Holds this activity so the asynchronous callbacks can pass it to toasts and dialogs.
     */
    private Context mContext;

    /**
     * Read from the launch params and passed unchanged to the info request and to
     * CompanyDetailActivity.
     */
    private String constractor_id;

    @Override
    protected void initParams(Bundle params, Bundle savedInstanceState) {

        mContext = this;
        // params is used without a null check, so the screen must be launched with a Bundle; a
        // missing key gives null, and that null is sent in the request.
        constractor_id = params.getString("constractor_id");
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

    }

    @Override
    protected void doBusiness(Context mContext) {

        // Starts the only request this screen makes on load; the views are filled later,
        // asynchronously, by the callbacks in getDetail.
        getDetail();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_company_info;
    }

    private void getDetail() {

        // Sends user_id and user_token, which this class does not declare, with the id. The call
        // runs on an IO thread and delivers its result on the main thread, which setValue needs
        // because it changes views.
        RetrofitHelper.jsonApi()
                .getConstractorInfoGet(user_id, user_token, constractor_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseAction<ConstractorDetailBean>() {
                    @Override
                    protected void onSuc(String code, final ConstractorDetailBean beans) {

                        // Only the info part of the response is used.
                        setValue(beans.getInfo());
                    }

                    @Override
                    protected void onFail(String error) {
                        // A failed response is reported as a short toast, and the views keep their
                        // layout defaults.
                        ToastUtil.showShort(mContext, error);
                    }
                }, new BaseThrowableAction() {
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                    }
                });
    }

    private void setValue(ConstractorDetailBean.InfoBean info) {

        mTvCompanyName.setText(info.getService_name());
        // The star row is drawn from the grade by Utils.setStar at a fixed size of 15.
        Utils.setStar(mContext, info.getGrade(), mLayoutStars, 15.0F);

        // Each of the four status flags shows its row only when it equals 1. Any other value, such
        // as 0 or 2, changes nothing, because nothing here hides a row.
        if (info.getCredentials_status() == 1) {

            mLayoutBusinessStatus.setVisibility(View.VISIBLE);
        }

        if (info.getBrand_status() == 1) {

            mLayoutBrandStatus.setVisibility(View.VISIBLE);
        }

        if (info.getProduct_status() == 1) {

            mLayoutProductStatus.setVisibility(View.VISIBLE);
        }

        if (info.getEquity_status() == 1) {

            mLayoutLegalStatus.setVisibility(View.VISIBLE);
        }

        mTvServiceType.setText(info.getService_industry());
        // A null or empty introduction is replaced by a fixed placeholder text.
        mTvIntroduce.setText(TextUtils.isEmpty(info.getIntroduce()) ? "暂无简介" : info.getIntroduce());
    }

    /**
     * Handles the close view and the company detail view; any other id falls through the switch
     * and does nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.view_close:
                finish(false);
                break;

            case R.id.tv_company_detail:

                // Login is checked locally first, so a logged-out user triggers no user-info
                // request.
                if (NApp.getInstance().isLogin()) {

                    judgeAuth();
                } else {

                    startActivity(LoginActivity.class);
                }

                break;
        }
    }

    /**
     * Fetches the user's info on every tap, so a real-name status changed since the last tap is
     * picked up.
     */
    private void judgeAuth() {

        RetrofitHelper.jsonApi()
                .getUserInfo(user_id, user_token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseAction<DemandUserInfoBean>() {
                    @Override
                    protected void onSuc(String code, final DemandUserInfoBean beans) {

                        // Only a realname_status of 0 blocks the detail screen; any other value
                        // lets it open.
                        if (beans.getInfo().getRealname_status() == 0) {

                            // Both dialog buttons close the dialog through hideLoadingDialog; the
                            // right button also opens NewRealNameAuthActivity first.
                            DialogUtil.showDialog(mContext,
                                    R.drawable.ic_dialog_warm,
                                    "您还未进行实名认证\n实名认证可下单",
                                    4, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            switch (view.getId()) {
                                                case R.id.tv_dialog_left:
                                                    DialogUtil.hideLoadingDialog();
                                                    break;

                                                case R.id.tv_dialog_right:
                                                    startActivity(NewRealNameAuthActivity.class);
                                                    DialogUtil.hideLoadingDialog();
                                                    break;
                                            }
                                        }
                                    });
                        } else {

                            // The same id is forwarded so the detail screen loads the same record,
                            // and this screen is then finished.
                            Bundle bundle = new Bundle();
                            bundle.putString("constractor_id", constractor_id);
                            startActivity(CompanyDetailActivity.class, bundle);
                            finish(false);
                        }
                    }

                    @Override
                    protected void onFail(String error) {
                        // Errors from the user-info request are shown as a toast, and no screen is
                        // opened.
                        ToastUtil.showShort(mContext, error);
                    }
                }, new BaseThrowableAction() {
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                    }
                });
    }
}
