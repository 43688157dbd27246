/*
 * Shows the user's saved addresses in a pull-to-refresh list and handles requests to delete an
 * address or make it the default. Each time the screen resumes, and on every pull, getList marks a
 * refresh and asks the server for the list. The reply replaces the shown rows, toggles the empty
 * view and records the default address id. Delete and set-default requests arrive as tagged events
 * carrying an address id; each calls the server and reloads the list on success. Tapping a row
 * opens AddAddressActivity in edit mode for that address, while the add button opens it with no
 * arguments.
 */
package com.syvania.nongbaishi.ui.demand;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.syvania.nongbaishi.R;
import com.syvania.nongbaishi.adapter.AddressAdapter;
import com.syvania.nongbaishi.base.BaseAction;
import com.syvania.nongbaishi.base.BaseActivity;
import com.syvania.nongbaishi.base.BaseThrowableAction;
import com.syvania.nongbaishi.entity.AddressListBean;
import com.syvania.nongbaishi.network.RetrofitHelper;
import com.syvania.nongbaishi.utils.common.ToastUtil;
import com.syvania.nongbaishi.widget.SuperTextView;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AddressActivity extends BaseActivity {

    /**
     * Static, so other classes can read the default id from the latest successful load without an
     * instance. It is null until the first load succeeds and keeps its last value after this
     * screen is gone.
     */
    public static String mDefault_address_id;
    @BindView(R.id.iv_header_back)
    ImageView mIvHeaderBack;
    @BindView(R.id.iv_header_option)
    ImageView mIvHeaderOption;
    @BindView(R.id.tv_header_option)
    TextView mTvHeaderOption;
    @BindView(R.id.tv_header_title)
    TextView mTvHeaderTitle;
    @BindView(R.id.recycler_address)
    LRecyclerView mRecyclerAddress;
    @BindView(R.id.layout_empty)
    RelativeLayout mLayoutEmpty;
    @BindView(R.id.tv_add_address)
    SuperTextView mTvAddAddress;
    private Context mContext;
    /**
     * Set before each reload; the success, failure and error paths of getList all reset it.
     */
    private boolean isRefresh = false;
    /**
     * Starts empty so the adapter has a list before the first load; getList later replaces this
     * reference with the list from the server.
     */
    private List<AddressListBean.ListBean> mAddressListBeans = new ArrayList<>();
    private AddressAdapter mAddressAdapter;

    @Override
    protected void doBusiness(Context mContext) {

    }

    @Override
    protected void initParams(Bundle parms, Bundle savedInstanceState) {
        mContext = this;
    }


    @Override
    protected int setLayoutId() {
        return R.layout.activity_address;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mIvHeaderBack.setVisibility(View.VISIBLE);
        mTvHeaderTitle.setText("地址管理");

        // The adapter is given the list first and then wrapped by LRecyclerViewAdapter, which is
        // what the recycler view and the item click listener use.
        mAddressAdapter = new AddressAdapter(mContext);
        mAddressAdapter.setDataList(mAddressListBeans);
        LRecyclerViewAdapter lRecyclerViewAdapter = new LRecyclerViewAdapter(mAddressAdapter);
        mRecyclerAddress.setAdapter(lRecyclerViewAdapter);

        DividerDecoration divider = new DividerDecoration.Builder(mContext)
                .setHeight(R.dimen.recyclerview_divider_height_10dp)
                .setPadding(R.dimen.recyclerview_divider_padding_0dp)
                .setColor(Color.parseColor("#F0F1F3"))
                .build();
        mRecyclerAddress.setHasFixedSize(true);
        mRecyclerAddress.addItemDecoration(divider);
        mRecyclerAddress.setLayoutManager(new LinearLayoutManager(mContext));
        // A pull marks a refresh and reloads. The pull indicator is closed by refreshComplete in
        // every result path of getList.
        mRecyclerAddress.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                isRefresh = true;
                getList();
            }
        });

        lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle b = new Bundle();
                // The position indexes mAddressListBeans, the list last handed to the adapter, so
                // the id sent belongs to the tapped row.
                b.putString("address_id", mAddressListBeans.get(position).getAddress_id());
                b.putBoolean("isEdit", true);
                startActivity(AddAddressActivity.class, b);
            }
        });

    }

    /**
     * The request runs on an io thread and its result is delivered on the main thread, because
     * every callback below touches views.
     */
    private void getList() {
        RetrofitHelper.jsonApi().getAddressList(user_id, user_token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseAction<AddressListBean>() {
                               @Override
                               protected void onSuc(String msg, AddressListBean data) {
                                   // On a refresh the held list is cleared before the new one is
                                   // taken, and the flag is reset right away.
                                   if (isRefresh) {
                                       mAddressListBeans.clear();
                                       isRefresh = false;
                                   }
                                   mDefault_address_id = data.getDefault_address_id();
                                   // When the reply has no list, an empty list is used instead.
                                   // The adapter then shows zero rows and the check below makes
                                   // the empty layout visible, while the default id is still
                                   // recorded.
                                   mAddressListBeans = data.getList() != null ? data.getList()
                                           : new ArrayList<AddressListBean.ListBean>();
                                   if (mAddressListBeans != null && mAddressListBeans.size() > 0) {
                                       mLayoutEmpty.setVisibility(View.GONE);
                                   } else {
                                       mLayoutEmpty.setVisibility(View.VISIBLE);
                                   }
                                   mAddressAdapter.setDataList(mAddressListBeans);
                                   // Ends the pull indicator whether this load came from a pull,
                                   // from onResume or from a delete or set-default event.
                                   mRecyclerAddress.refreshComplete(0);
                               }

                               @Override
                               protected void onFail(String msg) {
                                   ToastUtil.showShort(mContext, msg);
                                   isRefresh = false;
                                   mRecyclerAddress.refreshComplete(0);
                               }
                           }, new BaseThrowableAction() {
                               @Override
                               public void call(Throwable throwable) {
                                   super.call(throwable);
                                   isRefresh = false;
                                   mRecyclerAddress.refreshComplete(0);
                               }
                           }
                );
    }

    /**
     * Runs for events posted with the del_address tag; the payload is the id of the address to
     * delete. On success the list reloads as a refresh; on failure only the server message is
     * shown and the rows stay as they were.
     */
    @Subscriber(tag = "del_address")
    private void delAddress(String addressId) {
        RetrofitHelper.jsonApi().postAddressDel(user_id, user_token, addressId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseAction<String>() {
                               @Override
                               protected void onSuc(String msg, String data) {
                                   ToastUtil.showShort(mContext, "删除成功");
                                   isRefresh = true;
                                   getList();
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
                           }
                );
    }

    /**
     * Same flow as delAddress but for the default_address tag, and the success toast shows the
     * server's message. The reload that follows updates mDefault_address_id to the new default.
     */
    @Subscriber(tag = "default_address")
    private void defaultAddress(String addressId) {
        RetrofitHelper.jsonApi().postAddressDefaultEdit(user_id, user_token, addressId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseAction<String>() {
                               @Override
                               protected void onSuc(String msg, String data) {
                                   ToastUtil.showShort(mContext, msg);
                                   isRefresh = true;
                                   getList();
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
                           }
                );
    }

    /**
     * Reloading here also runs on return from AddAddressActivity, so an added or edited address
     * appears without a manual pull.
     */
    @Override
    protected void onResume() {
        super.onResume();
        isRefresh = true;
        getList();
    }

    @OnClick({R.id.iv_header_back, R.id.tv_add_address})
    public void onClick(View view) {
        // Only the add button uses this bundle, and it stays empty, so AddAddressActivity opens
        // without address_id or isEdit, unlike a row tap.
        Bundle b = new Bundle();
        switch (view.getId()) {
            case R.id.iv_header_back:
                finish();
                break;
            case R.id.tv_add_address:
                startActivity(AddAddressActivity.class, b);
                break;
        }
    }
}
