/*
 * Shows the user's messages as a paged list that supports pull-to-refresh and load-more. The actor
 * type read in initParams picks one of two parallel setups, each with its own list, adapter and
 * request: type 1 uses the notice list and type 2 uses the contractor notice list. initViews
 * relies on act_type having already been read, because it chooses the adapter, and doBusiness then
 * requests the first page. The fields page, isRefresh and isNoMore are shared by the listeners and
 * the response handlers. Refresh resets them, load-more advances page, success merges or replaces
 * rows, and failure rolls page back.
 */
package com.syvania.nongbaishi.ui.common;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.syvania.nongbaishi.R;
import com.syvania.nongbaishi.adapter.MsgListAdapter;
import com.syvania.nongbaishi.adapter.MsgListAdapter1;
import com.syvania.nongbaishi.base.BaseAction;
import com.syvania.nongbaishi.base.BaseActivity;
import com.syvania.nongbaishi.base.BaseThrowableAction;
import com.syvania.nongbaishi.entity.ConstractorNoticeBean;
import com.syvania.nongbaishi.entity.NoticeBean;
import com.syvania.nongbaishi.network.RetrofitHelper;
import com.syvania.nongbaishi.utils.common.SPUtil;
import com.syvania.nongbaishi.utils.common.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MsgListActivity extends BaseActivity {

    ImageView mIvHeaderBack;
    ImageView mIvHeaderOption;
    TextView mTvHeaderOption;
    TextView mTvHeaderTitle;
    LRecyclerView mRecyclerMsg;
    LinearLayout mLayoutEmpty;
    private Context mContext;
    /**
     * Set by pull-to-refresh and cleared only by a successful response, so a failed refresh leaves
     * it true and the next load-more requests page 1 again.
     */
    private boolean isRefresh = false;
    /**
     * Grows across pages and is cleared only when a refresh succeeds. This list is used when
     * act_type is 1; mMsgListBeans1 is used otherwise.
     */
    private ArrayList<NoticeBean.ListBean> mMsgListBeans = new ArrayList<>();
    private ArrayList<ConstractorNoticeBean.ListBean> mMsgListBeans1 = new ArrayList<>();
    private MsgListAdapter mMsgListAdapter;
    private MsgListAdapter1 mMsgListAdapter1;
    /**
     * One-based page number sent with each request, and the number most recently asked for.
     */
    private int page = 1;
    /**
     * Once true, load-more stops sending requests until a refresh resets it.
     */
    private boolean isNoMore = false;
    /**
     * Number of rows requested per page.
     */
    private static final int LIMIT = 20;
    private int act_type;

    @Override
    protected void initParams(Bundle savedInstanceState, Bundle bundle) {
        mContext = this;
        // Defaults to 1 when no actor type has been stored.
        act_type = (int) SPUtil.get(this, "sp_actor_type", 1);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mIvHeaderBack.setVisibility(View.VISIBLE);
        mTvHeaderTitle.setText("我的消息");
        // Wraps whichever adapter the actor type selects. The same type check picks the request
        // method later, so both must stay in step.
        LRecyclerViewAdapter adapter = null;
        if (act_type == 1){
            mMsgListAdapter = new MsgListAdapter(mContext);
            // The adapter receives the same list object that the response handlers fill.
            mMsgListAdapter.setDataList(mMsgListBeans);
            adapter = new LRecyclerViewAdapter(mMsgListAdapter);
        }else{
            mMsgListAdapter1 = new MsgListAdapter1(mContext);
            mMsgListAdapter1.setDataList(mMsgListBeans1);
            adapter = new LRecyclerViewAdapter(mMsgListAdapter1);
        }

        mRecyclerMsg.setAdapter(adapter);
        DividerDecoration divider = new DividerDecoration.Builder(mContext)
                .setHeight(R.dimen.recyclerview_divider_height_1dp)
                .setPadding(R.dimen.recyclerview_divider_padding_0dp)
                .setColor(Color.parseColor("#eeeeee"))
                .build();
        mRecyclerMsg.setHasFixedSize(true);
        mRecyclerMsg.addItemDecoration(divider);
        mRecyclerMsg.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerMsg.setFooterViewColor(R.color.recyclerView_load_color, R.color.recyclerView_load_color, android.R.color.white);
        mRecyclerMsg.setFooterViewHint("玩命加载中...", "没有更多数据了...", "网络连接失败");
        mRecyclerMsg.setLoadMoreEnabled(true);
        mRecyclerMsg.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Setting isRefresh tells the success handler to clear the old rows before adding
                // page 1.
                isRefresh = true;
                page = 1;
                isNoMore = false;
                if (act_type == 1){
                    getNoticeList();
                }else if (act_type == 2){
                    getConstractorNoticeList();
                }

            }
        });

        mRecyclerMsg.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (!isNoMore) {
                    // Page is advanced before the request, so the handler's page > 1 check sees
                    // the page just requested. After a failed refresh page 1 is requested again.
                    if (!isRefresh) {
                        page++;
                    }
                    if (act_type == 1){
                        getNoticeList();
                    }else if (act_type == 2){
                        getConstractorNoticeList();
                    }
                }
            }
        });
    }

    private void getConstractorNoticeList() {
        // Requests one page of contractor notices on the io scheduler and handles the result on
        // the main thread, where the views can be touched.
        RetrofitHelper.jsonApi().getConstracortNoticeList(user_id,user_token,page,LIMIT)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseAction<ConstractorNoticeBean>() {
                    @Override
                    protected void onSuc(String t, ConstractorNoticeBean bean) {
                        // A refresh replaces the list instead of appending to it, and only here is
                        // the refresh state cleared.
                        if (isRefresh) {
                            mMsgListBeans1.clear();
                            isNoMore = false;
                            isRefresh = false;
                        }
                        List<ConstractorNoticeBean.ListBean> list = bean.getList();
                        if (list != null && list.size() > 0){
                            mMsgListBeans1.addAll(list);
                            mLayoutEmpty.setVisibility(View.GONE);
                        }else {
                            // An empty page after the first means the end has been reached. For
                            // example, load-more advances page to 3, nothing comes back, and the
                            // footer switches to its no-more hint. An empty first page shows the
                            // empty layout instead.
                            if (page > 1){
                                isNoMore = true;
                                mRecyclerMsg.setNoMore(true);
                            }else {
                                mLayoutEmpty.setVisibility(View.VISIBLE);
                            }
                        }
                        // Hands the changed list back to the adapter so the new rows appear.
                        mMsgListAdapter1.setDataList(mMsgListBeans1);
                        // Ends the refresh or load-more indicator after each success.
                        mRecyclerMsg.refreshComplete(page);
                    }

                    @Override
                    protected void onFail(String msg) {
                        ToastUtil.showShort(mContext,msg);
                        onLoadFailed();
                    }
                }, new BaseThrowableAction() {
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                        onLoadFailed();
                    }
                });
    }

    private void getNoticeList() {
        // Same flow as getConstractorNoticeList, but for the type 1 notice endpoint, list and
        // adapter.
        RetrofitHelper.jsonApi().getNoticeList(user_id,user_token,page,LIMIT)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseAction<NoticeBean>() {
                    @Override
                    protected void onSuc(String t, NoticeBean noticeBean) {
                        if (isRefresh) {
                            mMsgListBeans.clear();
                            isNoMore = false;
                            isRefresh = false;
                        }
                        List<NoticeBean.ListBean> list = noticeBean.getList();
                        if (list != null && list.size() > 0){
                            mMsgListBeans.addAll(list);
                            mLayoutEmpty.setVisibility(View.GONE);
                        }else {
                            if (page > 1){
                                isNoMore = true;
                                mRecyclerMsg.setNoMore(true);
                            }else {
                                mLayoutEmpty.setVisibility(View.VISIBLE);
                            }
                        }
                        mMsgListAdapter.setDataList(mMsgListBeans);
                        mRecyclerMsg.refreshComplete(page);
                    }

                    @Override
                    protected void onFail(String msg) {
                        ToastUtil.showShort(mContext,msg);
                        onLoadFailed();
                    }
                }, new BaseThrowableAction() {
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                        onLoadFailed();
                    }
                });
    }

    /**
     * Shared by both request paths for server-reported failures and thrown errors alike.
     */
    private void onLoadFailed() {
        // Runs before the rollback below, so it still receives the page that failed.
        mRecyclerMsg.refreshComplete(page);
        // Undoes the load-more increment so a retry asks for the same page. For example, a failure
        // on page 3 sets page back to 2, and the next load-more requests 3 again. A failed refresh
        // keeps page at 1.
        if (!isRefresh && page > 1) {
            page--;
        }
    }

    @Override
    protected void doBusiness(Context mContext) {
        // Loads the first page, since page starts at 1 and isRefresh is false.
        if (act_type == 1){
            getNoticeList();
        }else if (act_type == 2){
            getConstractorNoticeList();
        }
    }

    /**
     * Wired to the back button by the view binding, and closes the screen.
     */
    public void onClick(View view){
        switch (view.getId()){
            case R.id.iv_header_back:
                finish();
                break;
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_msg_list;
    }

}
