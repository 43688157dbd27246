/*
 * Supplier screen that lists grab-able demand orders in a paged, pull-to-refresh list, filtered by
 * a province/city/area picker, with a left drawer holding the profile and navigation entries. Each
 * onResume re-reads the user through getCenter, which uses realname_status and service_id to
 * either show the auth prompt or, when both checks pass, call getGrabOrder. The paging state
 * (page, isRefresh, isNoMore) is shared by the refresh and load-more listeners, the picker and
 * getGrabOrder's callbacks, and those callbacks roll page back on failure. initViews builds the
 * picker's three parallel option lists once from a bundled JSON file, and event-bus subscribers
 * can relabel the city or close the screen.
 */
package com.syvania.nongbaishi.ui.supplier;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;
import com.syvania.nongbaishi.NApp;
import com.syvania.nongbaishi.R;
import com.syvania.nongbaishi.adapter.GrabOrderAdapter;
import com.syvania.nongbaishi.base.BaseAction;
import com.syvania.nongbaishi.base.BaseActivity;
import com.syvania.nongbaishi.base.BaseThrowableAction;
import com.syvania.nongbaishi.entity.DemandGrabBean;
import com.syvania.nongbaishi.entity.DemandUserInfoBean;
import com.syvania.nongbaishi.entity.JsonBean;
import com.syvania.nongbaishi.entity.MyMsgBean;
import com.syvania.nongbaishi.network.RetrofitHelper;
import com.syvania.nongbaishi.receiver.CityChooseEvent;
import com.syvania.nongbaishi.ui.common.LoginActivity;
import com.syvania.nongbaishi.ui.common.WebViewActivity;
import com.syvania.nongbaishi.ui.demand.MineActivity;
import com.syvania.nongbaishi.ui.demand.MyOrderActivity;
import com.syvania.nongbaishi.ui.demand.NewRealNameAuthActivity;
import com.syvania.nongbaishi.utils.common.AppManager;
import com.syvania.nongbaishi.utils.common.CheckUpdateUtil;
import com.syvania.nongbaishi.utils.common.DialogUtil;
import com.syvania.nongbaishi.utils.common.JsonFileReader;
import com.syvania.nongbaishi.utils.common.SPUtil;
import com.syvania.nongbaishi.utils.common.ToastUtil;
import com.syvania.nongbaishi.utils.common.Utils;

import butterknife.BindView;
import butterknife.OnClick;
import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.simple.eventbus.Subscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 供应商
 */
public class SupplierActivity extends BaseActivity {
    @BindView(R.id.iv_header_back)
    ImageView mIvHeaderBack;
    @BindView(R.id.tv_header_title)
    TextView mTvHeaderTitle;
    @BindView(R.id.iv_header_option)
    ImageView mIvHeaderOption;
    @BindView(R.id.tv_header_option)
    TextView mTvHeaderOption;
    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;
    @BindView(R.id.layout_header)
    RelativeLayout mLayoutHeader;
    @BindView(R.id.cv_img)
    CircleImageView mCvImg;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_is_auth)
    TextView mTvIsAuth;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_my_order)
    TextView mTvMyOrder;
    @BindView(R.id.layout_city)
    LinearLayout mLayoutCity;
    @BindView(R.id.tv_city)
    TextView mTvCity;
    @BindView(R.id.layout_left_header)
    RelativeLayout mLayoutLeftHeader;
    @BindView(R.id.recycler_orders)
    LRecyclerView mRecyclerOrders;
    @BindView(R.id.layout_empty)
    LinearLayout mLayoutEmpty;
    @BindView(R.id.layout_no_auth)
    LinearLayout mLayoutNoAuth;
    @BindView(R.id.tv_msg_count)
    TextView mTvMsgCount;
    @BindView(R.id.tv_to_auth)
    TextView mTvToAuth;

    /**
     * Time of the last back press, checked by onKeyDown for the two-second double-press exit. It
     * starts at 0, so the first press always shows the hint toast.
     */
    private long exitTime;
    private Context mContext;
    /**
     * 1-based page index sent to getDemandGrab. Load-more increments it. Resume, refresh and a
     * picker selection reset it to 1, and a failed fetch decrements it while it is above 1.
     */
    private int page = 1;
    /**
     * Page size sent with every getDemandGrab request.
     */
    private final static int LIMIT = 20;
    private GrabOrderAdapter mGrabOrderAdapter;
    /**
     * Backing list shared with the adapter. Item-click positions index straight into it, so it
     * must stay in step with what the adapter shows.
     */
    private ArrayList<DemandGrabBean.ListBean> mListBeanArrayList = new ArrayList<>();
    /**
     * When true, the next successful getGrabOrder clears the list before appending and then resets
     * this flag. A failed fetch leaves it set, so old items stay until a fetch succeeds.
     */
    private boolean isRefresh = false;
    /**
     * Set once a page after the first comes back empty. It blocks further load-more calls until a
     * refresh clears it.
     */
    private boolean isNoMore = false;

    /**
     * Parallel picker data: options1Items[i] is a province, options2Items[i][c] its city names,
     * and options3Items[i][c] that city's areas. All three are indexed by the picker's selected
     * positions.
     */
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * Current filter values, null until the picker is first used. getGrabOrder turns the "all"
     * sentinel entries into empty strings before sending them.
     */
    private String province;
    private String city;
    private String area;
    /**
     * Both flags are set by getCenter, and both must be true before refresh or load-more will
     * fetch orders.
     */
    private boolean isNameAuth = false;
    private boolean isConstracotrAuth = false;
    /**
     * Enterprise id from getCenter. When the contractor check is still pending, tv_to_auth uses it
     * to pick between ChooseAuthActivity ("0") and ConstracotrAuthActivity.
     */
    private String mEnterPriseId;

    @Override
    protected void initParams(Bundle intentValue, Bundle savedInstanceState) {
        mContext = this;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_supplier;
    }

    @Override
    protected void onResume() {
        // Every return to this screen restarts from page 1 and re-checks auth, so coming back from
        // an auth screen can reveal the order list without user action.
        super.onResume();
        isRefresh = true;
        page = 1;
        getCenter();
        // Records actor type 2. The layout_order click reads this key back to choose which order
        // screen to open.
        SPUtil.put(mContext, "sp_actor_type", 2);
        unReadNum();
    }

    /**
     * Refreshes the unread-message badge, and does nothing when no user is logged in.
     */
    private void unReadNum() {
        if (!NApp.getInstance().isLogin()) {
            return;
        }
        // The badge is hidden first, so a stale count disappears if the response is empty or the
        // request fails.
        mTvMsgCount.setVisibility(View.GONE);
        RetrofitHelper.jsonApi().getMyMsg(user_id, user_token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseAction<MyMsgBean>() {
                    @Override
                    protected void onSuc(String msg, MyMsgBean myMsgBean) {
                        // unread_all is a string. "3" shows the badge with 3, "0" or a negative
                        // number hides it, and a value that is not an int, such as "99+", throws
                        // NumberFormatException and is shown as it is.
                        if (!TextUtils.isEmpty(myMsgBean.getUnread_all())) {
                            try {
                                if (Integer.valueOf(myMsgBean.getUnread_all()) > 0) {
                                    mTvMsgCount.setVisibility(View.VISIBLE);
                                    mTvMsgCount.setText(myMsgBean.getUnread_all());
                                } else {
                                    mTvMsgCount.setVisibility(View.GONE);
                                }
                            } catch (NumberFormatException e) {
                                mTvMsgCount.setVisibility(View.VISIBLE);
                                mTvMsgCount.setText(myMsgBean.getUnread_all());
                            }
                        }
                    }

                    @Override
                    protected void onFail(String msg) {

                    }
                }, new BaseThrowableAction() {
                    @Override
                    public void call(Throwable e) {
                        super.call(e);
                    }
                });
    }


    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The header's back icon is turned into the drawer's person button. The option icon is
        // hidden but still gets an image, so getCenter can swap in the dot variant.
        mIvHeaderBack.setVisibility(View.VISIBLE);
        mTvHeaderTitle.setText("抢单");
        mIvHeaderBack.setImageResource(R.drawable.img_main_person);
        mIvHeaderOption.setVisibility(View.GONE);
        mIvHeaderOption.setImageResource(R.drawable.ic_mine_msg);
        //解析城市选择数据
        initJsonData();
        mGrabOrderAdapter = new GrabOrderAdapter(mContext);
        // The adapter gets the same list instance that getGrabOrder mutates and the item click
        // reads.
        mGrabOrderAdapter.setDataList(mListBeanArrayList);
        // The wrapper adapter is what the recycler view uses, and item clicks are registered on it
        // rather than on GrabOrderAdapter.
        LRecyclerViewAdapter lRecyclerViewAdapter = new LRecyclerViewAdapter(mGrabOrderAdapter);
        mRecyclerOrders.setAdapter(lRecyclerViewAdapter);

        DividerDecoration divider = new DividerDecoration.Builder(mContext)
                .setHeight(R.dimen.recyclerview_divider_height_5dp)
                .setPadding(R.dimen.recyclerview_divider_padding_0dp)
                .setColor(Color.parseColor("#F0F1F3"))
                .build();

        mRecyclerOrders.setHasFixedSize(true);
        mRecyclerOrders.addItemDecoration(divider);
        mRecyclerOrders.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerOrders.setFooterViewColor(R.color.recyclerView_load_color, R.color.recyclerView_load_color, android.R.color.white);
        mRecyclerOrders.setFooterViewHint("玩命加载中...", "没有更多数据了...", "网络连接失败");
        mRecyclerOrders.setLoadMoreEnabled(true);

        mRecyclerOrders.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // When authorised, a pull restarts from page 1 and clears the no-more state.
                // Otherwise the spinner is stopped at once and getCenter re-checks auth, fetching
                // orders itself if the check now passes.
                if (isNameAuth && isConstracotrAuth) {
                    isRefresh = true;
                    isNoMore = false;
                    page = 1;
                    getGrabOrder();
                } else {
                    mRecyclerOrders.refreshComplete(0);
                    getCenter();
                }
            }
        });

        mRecyclerOrders.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load-more is ignored until both auth flags are set and after the last page has
                // been reached.
                if (isNameAuth && isConstracotrAuth && !isNoMore) {
                    // After a failed refresh page 1 is requested again.
                    if (!isRefresh) {
                        page++;
                    }
                    getGrabOrder();
                }
            }
        });

        lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("demand_id", mListBeanArrayList.get(position).getDemand_id());
                // is_offer 1 opens the detail with isReportPrice false, and any other value opens
                // it with isReportPrice true. showInfo is always false from this screen.
                if (mListBeanArrayList.get(position).getIs_offer() == 1) {
                    bundle.putBoolean("isReportPrice", false);
                } else {
                    bundle.putBoolean("isReportPrice", true);
                }
                bundle.putBoolean("showInfo", false);
                startActivity(DemandOrderDetailActivity.class, bundle);
            }
        });
    }

    /**
     * Flattens the parsed provinces into the three parallel picker lists, one city list and one
     * list of area lists per province.
     */
    private void initJsonData() {
        //  获取json文件数据
        String JsonData = JsonFileReader.getJson(this, "province_data1.json");

        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体

        options1Items = jsonBean;

        for (int i = 0; i < jsonBean.size(); i++) {

            ArrayList<String> CityList = new ArrayList<>();
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();

            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                CityList.add(CityName);

                ArrayList<String> City_AreaList = new ArrayList<>();

                // A city with a null or empty area list gets a single "" entry. That keeps the
                // third picker column non-empty, so the lookup options3Items.get(i).get(c).get(0)
                // always exists.
                if (jsonBean.get(i).getCityList().get(c).getArea() == null
                        || jsonBean.get(i).getCityList().get(c).getArea().size() == 0) {
                    City_AreaList.add("");
                } else {
                    City_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());
                }
                Province_AreaList.add(City_AreaList);
            }
            options2Items.add(CityList);
            options3Items.add(Province_AreaList);
        }
    }

    /**
     * Converts each array element to a JsonBean with Gson. Any exception is printed, and the beans
     * parsed so far are returned, so bad input gives a partial or empty list instead of a crash.
     */
    public ArrayList<JsonBean> parseData(String result) {
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                // For an element that is not an object, optJSONObject returns null, and the
                // exception from toString ends parsing at that element.
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }


    /**
     * Builds a new picker on every call and returns the three selected positions in the callback.
     */
    private void showPickerView() {// 弹出城市选择

        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                province = options1Items.get(options1).getPickerViewText();
                city = options2Items.get(options1).get(options2);
                area = options3Items.get(options1).get(options2).get(options3);

                // The label follows the first "all" sentinel from the top. A 全国 province shows
                // only that. A 全市 city shows the province name. A 全区 area shows the formatted
                // province plus the city. Otherwise it shows the formatted province, city and area
                // joined together.
                if (province.equals("全国")) {
                    mTvCity.setText("全国");
                } else if (city.equals("全市")) {
                    mTvCity.setText(options1Items.get(options1).getPickerViewText());
                } else if (area.equals("全区")) {
                    mTvCity.setText(String.format("%s%s", Utils.formatCity(options1Items.get(options1).getPickerViewText()), options2Items.get(options1).get(options2)));
                } else {
                    String tx = Utils.formatCity(options1Items.get(options1).getPickerViewText())
                            + options2Items.get(options1).get(options2)
                            + options3Items.get(options1).get(options2).get(options3);
                    mTvCity.setText(tx);
                }

                // A new filter restarts paging at page 1 and fetches straight away, and the list
                // is replaced once that fetch succeeds.
                isRefresh = true;
                page = 1;
                getGrabOrder();
            }
        })

                .setTitleText("")
                .setTitleBgColor(Color.parseColor("#ffffff"))
                .setTitleColor(Color.parseColor("#4A4A4A"))
                .setSubmitText("确认")
                .setCancelText("取消")
                .setCancelColor(Color.parseColor("#9B9B9B"))
                .setSubmitColor(Color.parseColor("#4DB44C"))
                .setTextColorOut(Color.parseColor("#A9A9A9"))
                .setDividerColor(Color.parseColor("#EEEEEE"))
                .setTextColorCenter(Color.parseColor("#3A3A3A"))
                .setContentTextSize(16)
                .setOutSideCancelable(true)
                .setCyclic(true, false, false)
                .build();

        // The three lists must share the same index structure, because the callback above reads
        // them with the same positions.
        pvOptions.setPicker(options1Items, options2Items, options3Items);
        pvOptions.show();
    }


    @Override
    protected void doBusiness(Context mContext) {
        // Runs an app update check, then loads the drawer's profile header.
        new CheckUpdateUtil(mContext).checkUpdate(false);
        getUserInfo();
    }

    /**
     * Fills the drawer header from the user-info endpoint. If info is null, the header is left
     * unchanged.
     */
    private void getUserInfo() {
        RetrofitHelper.jsonApi().getUserInfo(user_id, user_token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseAction<DemandUserInfoBean>() {
                    @Override
                    protected void onSuc(String msg, DemandUserInfoBean demandUserInfoBean) {
                        if (demandUserInfoBean.getInfo() == null) {
                            return;
                        }
                        DemandUserInfoBean.InfoBean info = demandUserInfoBean.getInfo();
                        // An empty avatar loads the bundled placeholder. Otherwise the avatar URL
                        // is loaded, with the same placeholder shown on error.
                        if (TextUtils.isEmpty(info.getAvatar())) {
                            Glide.with(mContext).load(R.drawable.img_xuqiu).into(mCvImg);
                        } else {
                            NApp.setImgUrl(info.getAvatar()).error(R.drawable.img_xuqiu).into(mCvImg);
                        }
                        mTvName.setText(TextUtils.isEmpty(info.getNickname()) ? "暂无昵称" : info.getNickname());
                        mTvPhone.setText(info.getPhone());
                        mTvIsAuth.setVisibility(View.VISIBLE);
                        // Only realname_status 1 is labelled verified here, and every other value
                        // is labelled unverified.
                        if (1 == info.getRealname_status()) {
                            mTvIsAuth.setText("已认证");
                        } else {
                            mTvIsAuth.setText("未认证");
                        }
                    }

                    @Override
                    protected void onFail(String msg) {
                        mTvName.setText("暂无昵称");
                        mTvIsAuth.setText("未认证");
                    }
                }, new BaseThrowableAction() {
                    @Override
                    public void call(Throwable e) {
                        super.call(e);
                        // The throwable path wraps the fallback text updates in a try, so an
                        // exception while setting the views is printed and not rethrown.
                        try {
                            mTvName.setText("暂无昵称");
                            mTvIsAuth.setText("未认证");
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Calls the same endpoint as getUserInfo but drives the auth gate, stores service_id in
     * preferences under sp_constractor_id, and keeps the enterprise id for the auth button.
     */
    private void getCenter() {
        RetrofitHelper.jsonApi().getUserInfo(user_id, user_token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseAction<DemandUserInfoBean>() {
                    @Override
                    protected void onSuc(String msg, DemandUserInfoBean userCenterBean) {
                        SPUtil.put(mContext, "sp_constractor_id", userCenterBean.getInfo().getService_id());
                        mEnterPriseId = userCenterBean.getInfo().getEnterprise_id();
                        // notice_status 0 switches the header option icon to the dot variant, and
                        // any other value uses the plain icon.
                        if (userCenterBean.getInfo().getNotice_status() == 0) {
                            mIvHeaderOption.setImageResource(R.drawable.ic_mine_msg_dot);
                        } else {
                            mIvHeaderOption.setImageResource(R.drawable.ic_mine_msg);
                        }

                        // Three cases, checked in order. realname_status 0 shows the auth prompt
                        // and leaves isConstracotrAuth unchanged. A service_id of "0" means
                        // name-verified but no contractor, so the prompt is shown. Otherwise both
                        // flags are set, the prompt is hidden and the first page is fetched. Any
                        // non-zero realname_status counts as verified here.
                        if (userCenterBean.getInfo().getRealname_status() == 0) {
                            isNameAuth = false;
                            mLayoutNoAuth.setVisibility(View.VISIBLE);
                        } else if ("0".equals(userCenterBean.getInfo().getService_id())) {
                            isNameAuth = true;
                            isConstracotrAuth = false;
                            mLayoutNoAuth.setVisibility(View.VISIBLE);
                        } else {
                            isNameAuth = true;
                            isConstracotrAuth = true;
                            mLayoutNoAuth.setVisibility(View.GONE);
                            getGrabOrder();
                        }
                    }

                    @Override
                    protected void onFail(String msg) {
                        ToastUtil.showShort(mContext, msg);
                    }
                }, new BaseThrowableAction() {
                    @Override
                    public void call(Throwable e) {
                        super.call(e);
                    }
                });
    }

    /**
     * Fetches one page of grab-able orders for the current filter and page.
     */
    private void getGrabOrder() {
        // The sentinel check rewrites the fields themselves, so later calls also send "". For
        // example, picking 全国/全市/全区 sends "" for all three. Null values are left as they are and
        // sent unchanged.
        if (!TextUtils.isEmpty(province) && province.equals("全国")) {
            province = "";
        }

        if (!TextUtils.isEmpty(city) && city.equals("全市")) {
            city = "";
        }

        if (!TextUtils.isEmpty(area) && area.equals("全区")) {
            area = "";
        }

        RetrofitHelper.serviceApi().getDemandGrab(user_id, user_token, province, city, area, page, LIMIT)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseAction<DemandGrabBean>() {
                    @Override
                    protected void onSuc(String msg, DemandGrabBean demandGrabBean) {
                        // The list is cleared only here, on success, so a failed refresh keeps the
                        // items already shown.
                        if (isRefresh) {
                            isNoMore = false;
                            mListBeanArrayList.clear();
                            isRefresh = false;
                        }
                        List<DemandGrabBean.ListBean> listBeans = demandGrabBean.getList();
                        if (listBeans != null && listBeans.size() > 0) {
                            mListBeanArrayList.addAll(listBeans);
                            mLayoutEmpty.setVisibility(View.GONE);
                        } else {
                            // An empty result on a later page marks the end of the data and shows
                            // the no-more footer. An empty first page shows the empty layout
                            // instead. The empty layout is hidden again only when items arrive.
                            if (page > 1) {
                                isNoMore = true;
                                mRecyclerOrders.setNoMore(true);
                            } else {
                                mLayoutEmpty.setVisibility(View.VISIBLE);
                            }
                        }
                        mGrabOrderAdapter.setDataList(mListBeanArrayList);
                        // Ends the current refresh or load-more state in the list view after every
                        // successful response.
                        mRecyclerOrders.refreshComplete(page);
                    }

                    @Override
                    protected void onFail(String msg) {
                        ToastUtil.showShort(mContext, msg);
                        // Rolling page back makes the next load-more retry the same page. For
                        // example, a failure on page 3 sets page to 2, and the next load-more
                        // increments it back to 3. Page 1 is never decremented.
                        if (page > 1) {
                            page--;
                        }
                        mRecyclerOrders.refreshComplete(page);
                    }
                }, new BaseThrowableAction() {
                    @Override
                    public void call(Throwable e) {
                        super.call(e);
                        if (page > 1) {
                            page--;
                        }
                        mRecyclerOrders.refreshComplete(page);
                    }
                });
    }


    @OnClick({R.id.iv_header_back, R.id.layout_msg, R.id.layout_order, R.id.layout_share,
            R.id.layout_dailishang, R.id.layout_customer, R.id.layout_learn, R.id.tv_exit_login,
            R.id.iv_header_option, R.id.layout_city, R.id.layout_left_header, R.id.tv_my_order,
            R.id.iv_supplier_notice, R.id.tv_to_auth})
    public void onClick(View v) {
        // One bundle is shared by every branch, and each branch fills only the keys its target
        // reads.
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.iv_header_back:

                mDrawerLayout.openDrawer(Gravity.LEFT);
                break;
            case R.id.tv_exit_login:
                // The left dialog button only dismisses the dialog. The right one finishes all
                // activities, opens login, clears the user, then closes and locks the drawer so it
                // cannot be reopened.
                DialogUtil.showDialog(mContext, R.drawable.ic_dialog_warm, "是否确认退出登录？", 10, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (v.getId()) {
                            case R.id.tv_dialog_left:
                                DialogUtil.hideLoadingDialog();
                                break;
                            case R.id.tv_dialog_right:
                                AppManager.getAppManager().finishAllActivity();
                                startActivity(LoginActivity.class);
                                NApp.getInstance().exitUser();
                                DialogUtil.hideLoadingDialog();
                                mDrawerLayout.closeDrawer(Gravity.LEFT);
                                mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                                break;
                        }
                    }
                });
                break;
            case R.id.iv_header_option:
                // The message web page receives user_id and user_token as query parameters.
                bundle.putString("param_url", "https://app.farm-services.example/client2/my-msg" + "?user_id=" + user_id + "&user_token=" + user_token);
                startActivity(WebViewActivity.class, bundle);
                break;
            case R.id.iv_supplier_notice:
                // Unlike the header option button, this entry sends logged-out users to the login
                // screen.
                if (NApp.getInstance().isLogin()) {
                    bundle.putString("param_url", "https://app.farm-services.example/client2/my-msg" + "?user_id=" + user_id + "&user_token=" + user_token);
                    bundle.putString("param_title", "我的消息");
                    startActivity(WebViewActivity.class, bundle);
                } else {
                    startActivity(LoginActivity.class);
                }
                break;
            case R.id.tv_my_order:
                startActivity(CMyOrderActivity.class, bundle);
                break;
            case R.id.layout_city:
                showPickerView();
                break;
            case R.id.layout_left_header:
                startActivity(MineActivity.class);
                mDrawerLayout.closeDrawer(Gravity.LEFT);
                break;
            case R.id.layout_customer:
                bundle.putString("param_title", "客服中心");
                bundle.putString("param_url", "https://app.farm-services.example/client/service-center" + "?user_id=" + user_id + "&user_token=" + user_token);
                startActivity(WebViewActivity.class, bundle);
                mDrawerLayout.closeDrawer(Gravity.LEFT);
                break;
            case R.id.layout_msg:
                bundle.putString("param_url", "https://app.farm-services.example/client2/my-msg" + "?user_id=" + user_id + "&user_token=" + user_token);
                startActivity(WebViewActivity.class, bundle);
                mDrawerLayout.closeDrawer(Gravity.LEFT);
                break;
            case R.id.layout_order:
                // An actor type of 1 opens MyOrderActivity, and any other value, including the
                // default 0, opens CMyOrderActivity. onResume stores 2 under this key.
                int type = (int) SPUtil.get(mContext, "sp_actor_type", 0);
                if (type == 1) {
                    startActivity(MyOrderActivity.class);
                } else {
                    startActivity(CMyOrderActivity.class);
                }
                mDrawerLayout.closeDrawer(Gravity.LEFT);
                break;
            case R.id.layout_dailishang:
                judgeDailishang();
                mDrawerLayout.closeDrawer(Gravity.LEFT);
                break;
            case R.id.layout_learn:
                mDrawerLayout.closeDrawer(Gravity.LEFT);
                bundle.putString("param_url", "https://app.farm-services.example/client/nbs-school" + "?user_id=" + user_id + "&user_token=" + user_token);
                bundle.putString("param_title", "佰事学堂");
                startActivity(WebViewActivity.class, bundle);
                break;
            case R.id.layout_share:
                // Sharing first re-fetches the user, because the invitation page depends on the
                // current real-name status.
                getRealNameStatus();
                break;
            case R.id.tv_to_auth:
                // Name verification comes first. Once it passes, the contractor step opens
                // ChooseAuthActivity for enterprise id "0", or ConstracotrAuthActivity with that
                // id as auth_type. When both flags are set, the click does nothing.
                if (!isNameAuth) {
                    bundle.putBoolean("intent_auth", true);
                    startActivity(NewRealNameAuthActivity.class, bundle);
                } else if (!isConstracotrAuth) {
                    if (mEnterPriseId.equals("0")) {
                        startActivity(ChooseAuthActivity.class, bundle);
                    } else {
                        bundle.putString("auth_type", mEnterPriseId);
                        startActivity(ConstracotrAuthActivity.class, bundle);
                    }
                }
                break;

        }
    }

    /**
     * Re-fetches the user to gate the invitation page, and closes the drawer in both outcomes.
     */
    private void getRealNameStatus() {
        RetrofitHelper.jsonApi().getUserInfo(user_id, user_token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseAction<DemandUserInfoBean>() {
                    @Override
                    protected void onSuc(String msg, DemandUserInfoBean userCenterBean) {
                        // realname_status 1 opens the invitation web page. Any other value shows a
                        // dialog that leads to real-name auth.
                        if (1 == userCenterBean.getInfo().getRealname_status()) {
                            Bundle bundle2 = new Bundle();
                            bundle2.putString("param_url", "https://app.farm-services.example/client/my-invitation-code" + "?user_id=" + user_id + "&user_token=" + user_token);
                            startActivity(WebViewActivity.class, bundle2);
                            mDrawerLayout.closeDrawer(Gravity.LEFT);
                        } else {
                            DialogUtil.showDialog(mContext, R.drawable.ic_dialog_warm, "完成使命认证，邀请好友领福利", 13, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // hideLoadingDialog runs after the check for either button.
                                    // The right button also opens the auth screen, so both buttons
                                    // close the dialog.
                                    if (v.getId() == R.id.tv_dialog_right) {
                                        DialogUtil.hideLoadingDialog();
                                        startActivity(NewRealNameAuthActivity.class);
                                    }
                                    DialogUtil.hideLoadingDialog();
                                }
                            });
                            mDrawerLayout.closeDrawer(Gravity.LEFT);
                        }
                    }

                    @Override
                    protected void onFail(String msg) {
                        ToastUtil.showShort(mContext, msg);
                    }
                }, new BaseThrowableAction() {
                    @Override
                    public void call(Throwable e) {
                        super.call(e);
                    }
                });
    }


    /**
     * Opens the agent web login page without passing any user parameters.
     */
    private void judgeDailishang() {
        Bundle bundle = new Bundle();
        bundle.putString("param_url", "http://app.farm-services.example/client-agent/login");
        startActivity(WebViewActivity.class, bundle);
    }


    @Subscriber
    private void setCityReset(CityChooseEvent event) {
        if (event.getType() == 3) {
            mTvCity.setText(event.getCityListBean().getName());
        }
    }

    @Subscriber
    private void finishThis(String event) {
        if (event.equals("change_actor_1")) {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (mDrawerLayout != null && mDrawerLayout.isDrawerOpen(Gravity.LEFT)) {
            mDrawerLayout.closeDrawer(Gravity.LEFT);
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (System.currentTimeMillis() - exitTime > 2000) {
                ToastUtil.showShort(mContext, "再按一次退出程序");
                exitTime = System.currentTimeMillis();
            } else {
                AppManager.getAppManager().finishAllActivity();
                finish(false);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
