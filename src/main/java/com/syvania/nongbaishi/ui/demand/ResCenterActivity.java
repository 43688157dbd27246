/*
 * Lists the user's resources from the server in a pull-to-refresh list and lets the user add,
 * edit, delete or set a default resource. getRes is the loader used for every reload: onResume,
 * pull-to-refresh, and a successful delete or default change all set isRefresh and call it. Its
 * success callback replaces mListBeans and hands the new list to the adapter. Edit, delete and
 * default actions arrive as tagged event-bus String events carrying a resource id. When opened
 * with isChoose set, tapping a row returns that resource's details to the caller instead.
 */
package com.syvania.nongbaishi.ui.demand;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.syvania.nongbaishi.R;
import com.syvania.nongbaishi.adapter.ResListAdapter;
import com.syvania.nongbaishi.base.BaseAction;
import com.syvania.nongbaishi.base.BaseActivity;
import com.syvania.nongbaishi.base.BaseThrowableAction;
import com.syvania.nongbaishi.entity.ResourceListBean;
import com.syvania.nongbaishi.network.RetrofitHelper;
import com.syvania.nongbaishi.utils.common.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ResCenterActivity extends BaseActivity {


    ImageView    mIvHeaderBack;
    ImageView    mIvHeaderOption;
    TextView     mTvHeaderOption;
    TextView     mTvHeaderTitle;
    LRecyclerView mRecyclerRes;
    TextView      mTvAddResource;


    /**
     * Builds the row views. It is given mListBeans at setup and again after each load, because
     * getRes replaces the list object rather than filling it.
     */
    private ResListAdapter           mResListAdapter;
    private Context                  mContext;
    /**
     * Set before each full reload; the next successful getRes clears the current list first and
     * sets it back to false.
     */
    private boolean                  isRefresh         = false;
    /**
     * Default resource id from the latest successful load. It is static so it can be read without
     * a reference to this activity, and it keeps its last value after the activity closes.
     */
    public static  String            mDefault_resource_id;
    /**
     * Current rows, also read by position in the item-click handler; getRes swaps this reference
     * for the list from each response.
     */
    private        List<ResourceListBean.ListBean> mListBeans        = new ArrayList<>();
    /**
     * Read from the launching Bundle in initParams; false when the extra is absent, in which case
     * row taps do nothing.
     */
    private boolean                               isChoose = false;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_res_center;
    }

    @Override
    protected void initParams(Bundle parms, Bundle savedInstanceState) {
        mContext = this;
        isChoose = parms.getBoolean("isChoose", false);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mIvHeaderBack.setVisibility(View.VISIBLE);
        mTvHeaderTitle.setText("资源管理");

        mResListAdapter = new ResListAdapter(mContext);
        mResListAdapter.setDataList(mListBeans);
        // The LRecyclerView gets this wrapper, not ResListAdapter directly, so the item-click
        // listener below is registered on the wrapper.
        LRecyclerViewAdapter mRecyclerViewAdapter = new LRecyclerViewAdapter(mResListAdapter);
        mRecyclerRes.setAdapter(mRecyclerViewAdapter);
        DividerDecoration divider10 = new DividerDecoration.Builder(mContext)
                .setHeight(R.dimen.recyclerview_divider_height_10dp)
                .setPadding(R.dimen.recyclerview_divider_padding_0dp)
                .setColor(Color.parseColor("#F0F1F3"))
                .build();

        mRecyclerRes.setHasFixedSize(true);
        mRecyclerRes.addItemDecoration(divider10);
        mRecyclerRes.setLayoutManager(new LinearLayoutManager(mContext));
        // Pull-to-refresh does a full reload through the same path as onResume.
        mRecyclerRes.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                isRefresh = true;
                getRes();
            }
        });
        mRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {
                // Selection mode: the tapped row's fields are copied into twelve extras, returned
                // with RESULT_OK, and the screen closes; these key names are what the caller reads
                // back.
                if (isChoose) {
                    Intent intent = new Intent();
                    //把返回数据存入Intent
                    intent.putExtra("resource_id", mListBeans.get(position).getResource_id());
                    intent.putExtra("province", mListBeans.get(position).getProvince());
                    intent.putExtra("city", mListBeans.get(position).getCity());
                    intent.putExtra("area", mListBeans.get(position).getArea());
                    intent.putExtra("address", mListBeans.get(position).getAddress());
                    intent.putExtra("longitude", mListBeans.get(position).getLongitude());
                    intent.putExtra("latitude", mListBeans.get(position).getLatitude());
                    intent.putExtra("operation_subject", mListBeans.get(position).getOperation_subject());
                    intent.putExtra("operation_area", mListBeans.get(position).getOperation_area());
                    intent.putExtra("desc", mListBeans.get(position).getDesc());
                    intent.putExtra("pictures", mListBeans.get(position).getPictures());
                    intent.putExtra("operation_subject_show", mListBeans.get(position).getOperation_subject_show());

                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }

            }
        });
    }

    @Override
    protected void doBusiness(Context mContext) {

    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_header_back:
                finish();
                break;
            case R.id.tv_add_resource:
                // Opens AddResourceActivity with an empty Bundle; editRes opens the same screen
                // with a resource_id. The list reloads in onResume when the user comes back.
                startActivity(AddResourceActivity.class, new Bundle());
        }
    }


    /**
     * Runs when a String event tagged "edit_res" is posted; its value is used as the resource id
     * to edit.
     */
    @Subscriber(tag = "edit_res")
    private void editRes(String resource_id) {

        Bundle bundle = new Bundle();
        bundle.putString("resource_id", resource_id);
        startActivity(AddResourceActivity.class, bundle);
    }

    /**
     * Deletes the resource with the posted id. Only after the server confirms does it toast and
     * reload the whole list; a failure shows the server's message and leaves the list as it was.
     */
    @Subscriber(tag = "del_res")
    private void delRes(String resource_id) {
        RetrofitHelper.demandApi().postResourceDel(user_id, user_token, resource_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseAction<String>() {
                               @Override
                               protected void onSuc(String msg, String data) {

                                   ToastUtil.showShort(mContext, "删除成功");
                                   isRefresh = true;
                                   getRes();
                               }

                               @Override
                               protected void onFail(String s) {
                                   ToastUtil.showShort(mContext, s);
                               }
                           }
                        , new BaseThrowableAction() {
                            @Override
                            public void call(Throwable throwable) {
                                super.call(throwable);
                            }
                        });
    }

    /**
     * Makes the posted id the default. On success the list is reloaded, so mDefault_resource_id
     * and the rows show the new default, and the server's message is shown.
     */
    @Subscriber(tag = "default_res")
    private void defaultRes(String resource_id) {
        RetrofitHelper.demandApi().postResourceDefaultEdit(user_id, user_token, resource_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseAction<String>() {
                               @Override
                               protected void onSuc(String msg, String data) {

                                   isRefresh = true;
                                   getRes();
                                   ToastUtil.showShort(mContext, msg);
                               }

                               @Override
                               protected void onFail(String s) {
                                   ToastUtil.showShort(mContext, s);
                               }
                           }
                        , new BaseThrowableAction() {
                            @Override
                            public void call(Throwable throwable) {
                                super.call(throwable);
                            }
                        });
    }

    /**
     * Reloads on every resume, so the list is current on first display, since onResume follows
     * creation, and again after returning from AddResourceActivity.
     */
    @Override
    protected void onResume() {
        super.onResume();
        isRefresh = true;
        getRes();


    }

    private void getRes() {

        // The whole list comes back in one request with no paging, so each success replaces the
        // rows rather than appending to them.
        RetrofitHelper.demandApi().getResourceList(user_id, user_token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseAction<ResourceListBean>() {

                               @Override
                               protected void onSuc(String msg, ResourceListBean javabean) {

                                   if (isRefresh) {
                                       mListBeans.clear();
                                       isRefresh = false;
                                   }

                                   mDefault_resource_id = javabean.getDefault_resource_id();
                                   mListBeans = javabean.getList();
                                   // refreshComplete is called on success, on a server failure and
                                   // on an error, so the pull-to-refresh indicator stops whichever
                                   // way the request ends.
                                   mRecyclerRes.refreshComplete(0);
                                   mResListAdapter.setDataList(mListBeans);
                               }


                               @Override
                               protected void onFail(String s) {
                                   ToastUtil.showShort(mContext, s);
                                   mRecyclerRes.refreshComplete(0);
                               }
                           }

                        , new BaseThrowableAction() {
                            @Override
                            public void call(Throwable throwable) {
                                super.call(throwable);
                                mRecyclerRes.refreshComplete(0);
                            }
                        });
    }
}
