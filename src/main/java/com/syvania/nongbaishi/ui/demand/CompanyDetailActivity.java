package com.syvania.nongbaishi.ui.demand;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syvania.nongbaishi.NApp;
import com.syvania.nongbaishi.R;
import com.syvania.nongbaishi.base.BaseAction;
import com.syvania.nongbaishi.base.BaseActivity;
import com.syvania.nongbaishi.base.BaseThrowableAction;
import com.syvania.nongbaishi.entity.ConstractorDetailBean;
import com.syvania.nongbaishi.network.RetrofitHelper;
import com.syvania.nongbaishi.ui.common.LoginActivity;
import com.syvania.nongbaishi.ui.common.VpImageActivity;
import com.syvania.nongbaishi.ui.demand.order.HistoryInviteActivity;
import com.syvania.nongbaishi.ui.demand.order.QuotationActivity;
import com.syvania.nongbaishi.utils.common.DialogUtil;
import com.syvania.nongbaishi.utils.common.ToastUtil;
import com.syvania.nongbaishi.utils.common.Utils;
import com.syvania.nongbaishi.widget.ShowTitleScrollView;
import com.syvania.nongbaishi.widget.SuperTextView;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Full profile of one service provider ("constractor_id"). Opened with a "demand_id" (from the
 * provider list of a demand) it can invite the provider to that demand; "调取订单" offers the
 * user's quoting orders instead. Collect, invite and the order screens need a login.
 */
public class CompanyDetailActivity extends BaseActivity {

    @BindView(R.id.iv_header_back)
    ImageView mIvHeaderBack;
    @BindView(R.id.tv_scores)
    TextView mTvScores;
    @BindView(R.id.layout_stars)
    LinearLayout mLayoutStars;
    @BindView(R.id.tv_service_type)
    TextView mTvServiceType;
    @BindView(R.id.tv_people)
    TextView mTvPeople;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.tv_service_bound)
    TextView mTvServiceBound;
    @BindView(R.id.tv_work)
    TextView mTvWork;
    @BindView(R.id.gv_img)
    GridView mGvImg;
    @BindView(R.id.tv_detail_info)
    TextView mTvDetailInfo;
    @BindView(R.id.layout_service_history)
    RelativeLayout mLayoutServiceHistory;
    @BindView(R.id.tv_send_invite)
    SuperTextView mTvSendInvite;
    @BindView(R.id.tv_company_name)
    TextView mTvCompanyName;
    @BindView(R.id.tv_company_desc)
    TextView mTvCompanyDesc;
    @BindView(R.id.tv_trade_num)
    TextView mTvTradeNum;
    @BindView(R.id.iv_header_collect)
    ImageView mIvHeaderCollect;
    @BindView(R.id.sv_detail)
    ShowTitleScrollView mSvDetail;
    @BindView(R.id.iv_header_back1)
    ImageView mIvHeaderBack1;
    @BindView(R.id.iv_header_collect1)
    ImageView mIvHeaderCollect1;
    @BindView(R.id.layou_title)
    RelativeLayout mLayouTitle;
    @BindView(R.id.tv_header_title)
    TextView mTvHeaderTitle;
    @BindView(R.id.tv_diaoqu_order)
    SuperTextView mTvDiaoquOrder;

    private Context mContext;
    private String constractor_id;
    private String demand_id;
    /**
     * collect_status of the loaded profile: 1 collected, 0 not.
     */
    private boolean isCollect = false;
    private List<String> mPictures = new ArrayList<>();
    private ImgAdapter mImgAdapter;

    @Override
    protected void initParams(Bundle params, Bundle savedInstanceState) {
        mContext = this;
        constractor_id = params.getString("constractor_id");
        demand_id = params.getString("demand_id", "");
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_company_detail;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // A direct invite needs the demand this screen was opened for; "调取订单" picks one of the
        // user's quoting orders instead.
        mTvSendInvite.setVisibility(TextUtils.isEmpty(demand_id) ? View.GONE : View.VISIBLE);
        // The plain title bar shows once the page is scrolled past its top.
        mLayouTitle.setVisibility(View.GONE);
        mSvDetail.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                if (mSvDetail == null) {
                    return;
                }
                mLayouTitle.setVisibility(mSvDetail.getScrollY() > Utils.dip2px(mContext, 100) ? View.VISIBLE : View.GONE);
            }
        });

        mImgAdapter = new ImgAdapter();
        mGvImg.setAdapter(mImgAdapter);
        mGvImg.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                bundle.putString("pictures", TextUtils.join(",", mPictures));
                bundle.putInt("position", position);
                startActivity(VpImageActivity.class, bundle);
            }
        });
    }

    @Override
    protected void doBusiness(Context mContext) {
        getDetail();
    }

    /**
     * demand-api/service-info. DemandService.getServiceInfo declares this content as a String,
     * which the app's Gson turns into null for an object, so the typed JsonService call is used.
     */
    private void getDetail() {
        RetrofitHelper.jsonApi()
                .getConstractorInfoGet(user_id, user_token, constractor_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseAction<ConstractorDetailBean>() {
                    @Override
                    protected void onSuc(String msg, ConstractorDetailBean bean) {
                        if (bean != null && bean.getInfo() != null) {
                            setValue(bean.getInfo());
                        }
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

    private void setValue(ConstractorDetailBean.InfoBean info) {
        mTvCompanyName.setText(info.getService_name());
        mTvHeaderTitle.setText(info.getService_name());
        mTvScores.setText((TextUtils.isEmpty(info.getGrade()) ? "0" : info.getGrade()) + "分");
        Utils.setStar(mContext, info.getGrade(), mLayoutStars, 15.0F);
        mTvTradeNum.setText("成交" + info.getTrader_num() + "单");
        mTvCompanyDesc.setText(TextUtils.isEmpty(info.getIntroduce()) ? "暂无简介" : info.getIntroduce());
        mTvServiceType.setText(info.getService_industry());
        mTvPeople.setText(info.getLegal_person());
        mTvAddress.setText(info.getService_address());
        mTvServiceBound.setText(info.getReceipt_scope());
        mTvWork.setText(info.getService_skill());
        mTvDetailInfo.setText(TextUtils.isEmpty(info.getDetails()) ? "暂无详情" : info.getDetails());
        setCollect(info.getCollect_status() == 1);

        mPictures.clear();
        if (info.getCredentials() != null) {
            mPictures.addAll(info.getCredentials());
        }
        mImgAdapter.notifyDataSetChanged();
    }

    private void setCollect(boolean collect) {
        isCollect = collect;
        // The layout's collect icons show their checked state through the selected state.
        mIvHeaderCollect.setSelected(collect);
        mIvHeaderCollect1.setSelected(collect);
    }

    @OnClick({R.id.iv_header_back, R.id.iv_header_back1, R.id.iv_header_collect, R.id.iv_header_collect1,
            R.id.tv_send_invite, R.id.tv_diaoqu_order, R.id.layout_service_history})
    public void onClick(View view) {
        if (view.getId() == R.id.iv_header_back || view.getId() == R.id.iv_header_back1) {
            finish();
            return;
        }
        if (!NApp.getInstance().isLogin()) {
            startActivity(LoginActivity.class);
            return;
        }
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.iv_header_collect:
            case R.id.iv_header_collect1:
                toCollect();
                break;
            case R.id.tv_send_invite:
                if (TextUtils.isEmpty(demand_id)) {
                    bundle.putString("constractor_id", constractor_id);
                    startActivity(QuotationActivity.class, bundle);
                } else {
                    toInvite();
                }
                break;
            case R.id.tv_diaoqu_order:
                bundle.putString("constractor_id", constractor_id);
                startActivity(QuotationActivity.class, bundle);
                break;
            case R.id.layout_service_history:
                bundle.putString("demand_id", demand_id);
                startActivity(HistoryInviteActivity.class, bundle);
                break;
        }
    }

    /**
     * demand-api/service-collect: btn 1 collects, 0 cancels.
     */
    private void toCollect() {
        final boolean collect = !isCollect;
        RetrofitHelper.demandApi()
                .postServiceListInvite(user_id, user_token, constractor_id, collect ? 1 : 0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseAction<String>() {
                    @Override
                    protected void onSuc(String msg, String data) {
                        setCollect(collect);
                        ToastUtil.showShort(mContext, collect ? "收藏成功" : "已取消收藏");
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
     * Invites this provider to the demand it was opened for, as ConstractorListActivity does.
     */
    private void toInvite() {
        RetrofitHelper.demandApi()
                .postServiceInvite(user_id, user_token, demand_id, constractor_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseAction<String>() {
                    @Override
                    protected void onSuc(String msg, String data) {
                        DialogUtil.showDialog(mContext, R.drawable.ic_dialog_success, "已邀请\n请耐心等待回应");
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
     * The provider's credential pictures, one ImageView per stored name.
     */
    private class ImgAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mPictures.size();
        }

        @Override
        public Object getItem(int position) {
            return mPictures.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ImageView imageView;
            if (convertView == null) {
                imageView = new ImageView(mContext);
                imageView.setLayoutParams(new GridView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Utils.dip2px(mContext, 80)));
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            } else {
                imageView = (ImageView) convertView;
            }
            NApp.setImgUrl(mPictures.get(position), false).error(R.mipmap.ic_launcher).into(imageView);
            return imageView;
        }
    }
}
