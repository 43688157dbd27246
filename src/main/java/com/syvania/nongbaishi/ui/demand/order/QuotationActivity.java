/*
 * Screen that lists the offers for one contractor id, taken from the launch bundle, and shows an
 * empty-state layout when the server returns none. getList runs on every onResume and on each
 * pull-to-refresh; its three outcomes all end the refresh animation. An invite arrives as a String
 * event tagged invite_fuwu, is sent to the server with the same contractor id, and on success
 * shows a dialog and reloads the list. The isRefresh flag is set by the refresh listener and the
 * invite callback and is reset by the next successful load.
 */
package com.syvania.nongbaishi.ui.demand.order;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.syvania.nongbaishi.R;
import com.syvania.nongbaishi.adapter.QuotationAdapter;
import com.syvania.nongbaishi.base.BaseAction;
import com.syvania.nongbaishi.base.BaseActivity;
import com.syvania.nongbaishi.base.BaseThrowableAction;
import com.syvania.nongbaishi.entity.ConstractorOfferBean;
import com.syvania.nongbaishi.network.RetrofitHelper;
import com.syvania.nongbaishi.utils.common.DialogUtil;
import com.syvania.nongbaishi.utils.common.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class QuotationActivity extends BaseActivity {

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
    @BindView(R.id.recycler_offer)
    LRecyclerView mRecyclerOffer;
    @BindView(R.id.layout_empty)
    LinearLayout mLayoutEmpty;

    /**
     * Set to the activity itself in initParams and used for the adapter, the divider, dialogs and
     * toasts.
     */
    private Context mContext;
    /**
     * Read from the bundle key "constractor_id"; sent with both the list request and the invite,
     * and null if the key is absent.
     */
    private String constractor_id;
    private QuotationAdapter mQuotationAdapter;

    /**
     * Starts empty so the adapter has a list before the first response; each successful load
     * replaces it with the list from the response.
     */
    private List<ConstractorOfferBean.ListBean> mList = new ArrayList<>();
    /**
     * Marks that the next successful load follows a refresh or an invite; that load resets it to
     * false.
     */
    private boolean isRefresh = false;

    @Override
    protected void initParams(Bundle params, Bundle icicle) {
        mContext = this;
        // params must be non-null, since getString is called on it directly.
        constractor_id = params.getString("constractor_id");

    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_quotation;
    }

    @Override
    protected void initViews(Bundle icicle) {
        mIvHeaderBack.setVisibility(View.VISIBLE);
        mTvHeaderTitle.setText("报价中订单");

        // The offer adapter is wrapped in an LRecyclerViewAdapter, and the wrapper, not
        // QuotationAdapter itself, is what the LRecyclerView is given.
        mQuotationAdapter = new QuotationAdapter(mContext);
        mQuotationAdapter.setDataList(mList);
        LRecyclerViewAdapter adapter = new LRecyclerViewAdapter(mQuotationAdapter);
        mRecyclerOffer.setAdapter(adapter);

        // Divider between rows: the 5dp height resource, no side padding, and a fixed light grey
        // colour.
        DividerDecoration divider = new DividerDecoration.Builder(mContext)
                .setHeight(R.dimen.recyclerview_divider_height_5dp)
                .setPadding(R.dimen.recyclerview_divider_padding_0dp)
                .setColor(Color.parseColor("#F0F1F3"))
                .build();

        mRecyclerOffer.setHasFixedSize(true);
        mRecyclerOffer.addItemDecoration(divider);
        mRecyclerOffer.setLayoutManager(new LinearLayoutManager(mContext));

        // Pull-to-refresh sets the flag before reloading so the success callback clears the old
        // rows.
        mRecyclerOffer.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                isRefresh = true;
                getList();
            }
        });
    }

    @Override
    protected void doBusiness(Context mContext) {

    }

    /**
     * Runs when a String is posted on the event bus with tag invite_fuwu; the payload is the
     * service id sent alongside the inherited user_id and user_token and this screen's
     * constractor_id.
     */
    @Subscriber(tag = "invite_fuwu")
    private void invite(String fuwu_id) {
        // The request runs on an io thread, and both callbacks are delivered on the main thread so
        // they can show dialogs and touch views.
        RetrofitHelper.demandApi().postServiceInvite(user_id, user_token, fuwu_id, constractor_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseAction<String>() {
                    @Override
                    protected void onSuc(String code, String msg) {
                        DialogUtil.showDialog(mContext, R.drawable.ic_dialog_success, "已邀请\n请耐心等待回应");
                        // After a successful invite the list is reloaded as a refresh, so the row
                        // states reflect the new invitation.
                        isRefresh = true;
                        getList();
                    }

                    @Override
                    protected void onFail(String errMsg) {
                        // onFail carries the server's error message, which is shown as a short
                        // toast; the list is left as it is.
                        ToastUtil.showShort(mContext, errMsg);
                    }
                }, new BaseThrowableAction() {
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                    }
                });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume means returning from another screen always shows the current
        // offers.
        getList();
    }

    private void getList() {
        RetrofitHelper.jsonApi().getConstractorOffer(user_id, user_token, constractor_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseAction<ConstractorOfferBean>() {
                    @Override
                    protected void onSuc(String code, ConstractorOfferBean contentBean) {
                        // When the flag is set the old rows are cleared and the flag reset; either
                        // way mList is then replaced by the response list, so with 3 rows shown
                        // and 2 returned the screen ends with exactly those 2.
                        if (isRefresh) {
                            if (mList != null) {
                                mList.clear();
                            }
                            isRefresh = false;
                        }
                        mList = contentBean.getList();
                        // A null or empty list shows the empty-state layout; any rows hide it.
                        if (mList != null && mList.size() > 0) {
                            mLayoutEmpty.setVisibility(View.GONE);
                        } else {
                            mLayoutEmpty.setVisibility(View.VISIBLE);
                        }
                        // The adapter is handed the new list object, since mList now refers to the
                        // one from the response.
                        mQuotationAdapter.setDataList(mList);
                        // refreshComplete is called on success, failure and error alike, so the
                        // refresh header is always dismissed.
                        mRecyclerOffer.refreshComplete(0);
                    }

                    @Override
                    protected void onFail(String errMsg) {
                        ToastUtil.showShort(mContext, errMsg);
                        mRecyclerOffer.refreshComplete(0);
                    }
                }, new BaseThrowableAction() {
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                        // Called after the base handler so the refresh header is still closed when
                        // the request throws.
                        mRecyclerOffer.refreshComplete(0);
                    }
                });
    }

    @OnClick({R.id.iv_header_back, R.id.iv_header_option})
    public void onClick(View view) {
        // The option icon is wired to this method too, but only the back icon has a case; a tap on
        // the option icon matches nothing and does nothing.
        switch (view.getId()) {
            case R.id.iv_header_back:
                QuotationActivity.this.finish();
                break;
        }
    }

}
