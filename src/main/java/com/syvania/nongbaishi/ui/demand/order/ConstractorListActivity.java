/*
 * Shows a paged list of service providers for one demand, filtered by a province/city/area chosen
 * in a three-level picker and by the last stored coordinates. Every load goes through getList,
 * which reads the page, isRefresh and region fields shared with the refresh, load-more, resume,
 * picker and invite handlers. Those handlers set page to 1 and isRefresh before a reload, so the
 * next success replaces mList instead of appending. The picker lists are built in doBusiness from
 * a bundled JSON file. Tapping a row opens the provider detail for the demand, and an "invite_con"
 * event posts an invitation and then reloads.
 */
package com.syvania.nongbaishi.ui.demand.order;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;
import com.syvania.nongbaishi.R;
import com.syvania.nongbaishi.adapter.ConstractorAdapter;
import com.syvania.nongbaishi.base.BaseAction;
import com.syvania.nongbaishi.base.BaseActivity;
import com.syvania.nongbaishi.base.BaseThrowableAction;
import com.syvania.nongbaishi.entity.ConstractorListBean;
import com.syvania.nongbaishi.entity.JsonBean;
import com.syvania.nongbaishi.network.RetrofitHelper;
import com.syvania.nongbaishi.ui.demand.CompanyDetailActivity;
import com.syvania.nongbaishi.utils.common.DialogUtil;
import com.syvania.nongbaishi.utils.common.JsonFileReader;
import com.syvania.nongbaishi.utils.common.SPUtil;
import com.syvania.nongbaishi.utils.common.ToastUtil;
import com.syvania.nongbaishi.utils.common.Utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.simple.eventbus.Subscriber;

import butterknife.BindView;
import butterknife.OnClick;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ConstractorListActivity extends BaseActivity {

    @BindView(R.id.iv_header_back) ImageView mIvHeaderBack;

    @BindView(R.id.iv_header_option) ImageView mIvHeaderOption;
    @BindView(R.id.tv_header_option) TextView mTvHeaderOption;
    @BindView(R.id.tv_header_title) TextView mTvHeaderTitle;

    @BindView(R.id.tv_city) TextView mTvCity;
    @BindView(R.id.layout_city) LinearLayout mLayoutCity;
    @BindView(R.id.recycler_constractor) LRecyclerView mRecyclerConstractor;
    @BindView(R.id.layout_header) RelativeLayout mLayoutHeader;

    @BindView(R.id.layout_empty) LinearLayout mLayoutEmpty;

    private Context mContext;
    private ConstractorAdapter mConstractorAdapter;
    /**
     * Page size sent with every list request.
     */
    private static final int LIMIT = 20;
    private int page = 1;//当前页数,从1开始;
    private String demand_id;
    private String latitude, longitude;
    private String province = "";
    private String city = "";
    private String area = "";
    /**
     * True from the moment a reload from page 1 is requested until a success arrives; that success
     * clears mList before adding the new rows.
     */
    private boolean isRefresh = false;
    private ArrayList<ConstractorListBean.ListBean> mList = new ArrayList<>();
    /**
     * Set when a page after the first comes back empty; load-more then does nothing until a
     * refresh or a success that follows a refresh resets it.
     */
    private boolean isNoMore = false;

    /**
     * The three lists are nested in lockstep, indexed [province], [province][city] and
     * [province][city][area], so the picker's three selected positions address the same entry in
     * each.
     */
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    @Override
    protected void initParams(Bundle bundle, Bundle extraBundle) {
        this.mContext = this;
        // getString gives null when the key is absent; the item click handler then ignores taps,
        // but getList and the invite still send the null id.
        demand_id = bundle.getString("demand_id");
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_constractor_list;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mIvHeaderBack.setVisibility(View.VISIBLE);
        mTvHeaderTitle.setText("服务方列表");
        mTvHeaderOption.setText("历史邀请");
        mTvHeaderOption.setVisibility(View.VISIBLE);

        mConstractorAdapter = new ConstractorAdapter(mContext);
        // The adapter is handed the same mList instance that getList later clears and appends to
        // before handing it over again.
        mConstractorAdapter.setDataList(mList);
        LRecyclerViewAdapter lRecyclerViewAdapter = new LRecyclerViewAdapter(mConstractorAdapter);
        mRecyclerConstractor.setAdapter(lRecyclerViewAdapter);

        final DividerDecoration mDivider = new DividerDecoration.Builder(mContext)
                .setHeight(R.dimen.recyclerview_divider_height_10dp)
                .setPadding(R.dimen.recyclerview_divider_padding_0dp)
                .setColor(Color.parseColor("#F0F1F3"))
                .build();
        mRecyclerConstractor.setHasFixedSize(true);
        mRecyclerConstractor.addItemDecoration(mDivider);
        mRecyclerConstractor.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerConstractor.setFooterViewColor(R.color.recyclerView_load_color, R.color.recyclerView_load_color, android.R.color.white);
        mRecyclerConstractor.setFooterViewHint("玩命加载中...", "没有更多数据了...", "网络连接失败");
        mRecyclerConstractor.setLoadMoreEnabled(true);
        mRecyclerConstractor.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts at page 1 and clears the end-of-list flag so load-more
                // works again after the reload.
                page = 1;
                isRefresh = true;
                isNoMore = false;
                getList();
            }
        });

        mRecyclerConstractor.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Once the last page is reached, page is not advanced, so no page past the end is
                // requested. After a failed refresh page 1 is requested again.
                if (!isNoMore) {
                    // With a reload still outstanding, page stays at 1 rather than moving to 2
                    // past rows that have not arrived.
                    if (!isRefresh) {
                        page++;
                    }
                    getList();
                }
            }
        });

        lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Without a demand id the detail screen has nothing to link the provider to, so
                // rows do not open.
                if (TextUtils.isEmpty(demand_id))
                    return;
                Bundle bundle = new Bundle();
                bundle.putString("constractor_id", mList.get(position).getService_id());
                bundle.putString("demand_id", demand_id);
                startActivity(CompanyDetailActivity.class, bundle);
            }
        });
    }

    @Override
    protected void doBusiness(Context mContext) {
        initJsonData();
    }

    private void initJsonData() {//解析数据
        // parseData returns an empty list when the file is not a JSON array, leaving the picker
        // with no options.
        ArrayList<JsonBean> jsonBean = parseData(JsonFileReader.getJson(this, "province_data1.json"));//用Gson 转成实体
        this.options1Items = jsonBean;

        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                CityList.add(CityName);//添加城市
                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表
                //如果无地区数据，建议添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃
                if (jsonBean.get(i).getCityList().get(c).getArea() == null
                        || jsonBean.get(i).getCityList().get(c).getArea().size() == 0) {
                    City_AreaList.add("");
                } else {
                    City_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());
                }
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }
            /**
             * 添加城市数据
             */
            options2Items.add(CityList);
            /**
             * 添加地区数据
             */
            options3Items.add(Province_AreaList);
        }
    }

    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            // A parse error stops the loop but keeps the entries already added, so a bad element
            // cuts the province list short at that point.
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads page 1 each time the screen comes to the front, including the first start and
        // the return from the detail or history screen.
        isRefresh = true;
        page = 1;
        getList();
    }

    private void getList() {
        // Coordinates are read again on every request, defaulting to empty strings when nothing is
        // stored.
        longitude = (String) SPUtil.get(mContext, "sp_latest_longitude", "");
        latitude = (String) SPUtil.get(mContext, "sp_latest_latitude", "");
        // Snapshot of the page this request asks for, so a failure only steps page back if no
        // other handler has moved it meanwhile; e.g. load-more moves page from 2 to 3, the request
        // fails, page returns to 2 and the next load-more asks for 3 again.
        final int requestedPage = page;

        RetrofitHelper
                .demandApi()
                .getServiceListScreen(user_id, user_token, province, city, area, longitude, latitude, demand_id, page, LIMIT)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseAction<ConstractorListBean>() {
                               @Override
                               protected void onSuc(String msg, ConstractorListBean constractorListBean) {
                                   // Only the first success after a reload replaces the old rows;
                                   // later pages append.
                                   if (isRefresh) {
                                       isNoMore = false;
                                       mList.clear();
                                       isRefresh = false;
                                   }

                                   List<ConstractorListBean.ListBean> list = constractorListBean.getList();

                                   if (list != null && list.size() > 0) {
                                       mLayoutEmpty.setVisibility(View.GONE);
                                       mList.addAll(list);
                                   } else {
                                       // An empty page 1 shows the empty-state layout, while an
                                       // empty later page marks the end of the list and switches
                                       // the footer to its no-more text.
                                       if (page > 1) {
                                           mLayoutEmpty.setVisibility(View.GONE);
                                           isNoMore = true;
                                           mRecyclerConstractor.setNoMore(true);
                                       } else {
                                           mLayoutEmpty.setVisibility(View.VISIBLE);
                                       }
                                   }
                                   mConstractorAdapter.setDataList(mList);
                                   // Ends the pull-to-refresh or load-more indicator after the
                                   // rows are set.
                                   mRecyclerConstractor.refreshComplete(page);
                               }

                               @Override
                               protected void onFail(String msg) {
                                   ToastUtil.showShort(mContext, msg);
                                   mRecyclerConstractor.refreshComplete(page);
                                   // Undo the load-more increment for a failed page other than the
                                   // first, as traced at requestedPage.
                                   if (requestedPage > 1 && page == requestedPage) page--;
                               }
                           }, new BaseThrowableAction() {
                               @Override
                               public void call(Throwable throwable) {
                                   mRecyclerConstractor.refreshComplete(page);
                                   if (requestedPage > 1 && page == requestedPage) page--;
                                   // Page state is restored before the base error handling runs.
                                   super.call(throwable);
                               }
                           }
                );
    }

    /**
     * Receives the "invite_con" event and posts the given ids unchanged as an invitation for this
     * demand.
     */
    @Subscriber(tag = "invite_con")
    private void inviteCon(final String ids) {
        RetrofitHelper
                .demandApi()
                .postServiceInvite(user_id, user_token, demand_id, ids)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseAction<String>() {
                               @Override
                               protected void onSuc(String msg, String s) {
                                   DialogUtil.showDialog(mContext, R.drawable.ic_dialog_success, "已邀请\n请耐心等待回应");
                                   // After a successful invite the list is reloaded from page 1.
                                   isRefresh = true;
                                   page = 1;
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
     * Handles the back icon, the history option text and the city row; the bundle is only filled
     * for the history screen.
     */
    @OnClick({R.id.iv_header_back, R.id.tv_header_option, R.id.layout_city}) public void onClick(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.iv_header_back:
                finish();
                break;
            case R.id.tv_header_option:
                bundle.putString("demand_id", demand_id);
                startActivity(HistoryInviteActivity.class, bundle);
                break;
            case R.id.layout_city:
                showPickerView();
                break;
        }
    }

    private void showPickerView() {
        // Only the province wheel is cyclic; the city and area wheels stop at their ends.
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View view) {
                //返回的分别是三个级别的选中位置
                province = options1Items.get(options1).getPickerViewText().trim();
                city = options2Items.get(options1).get(options2).trim();
                area = options3Items.get(options1).get(options2).get(options3).trim();
                // A nationwide entry drops all region filters.
                if (province.contains("全国")) {
                    province = "";
                    city = "";
                    area = "";
                    mTvCity.setText("全国");
                } else if (!province.contains("全国") && city.contains("全市")) {
                    city = "";
                    area = "";
                    mTvCity.setText(options1Items.get(options1).getPickerViewText());
                } else if (!province.contains("全国") && !city.contains("全市") && area.contains("全区")) {
                    area = "";
                    mTvCity.setText(String.format("%s%s", Utils.formatCity(options1Items.get(options1).getPickerViewText()), options2Items.get(options1).get(options2)));
                } else if (!province.contains("全国") && !city.contains("全市") && !area.contains("全区")) {
                    String cityText = Utils.formatCity(options1Items.get(options1).getPickerViewText()) +
                        options2Items.get(options1).get(options2) + options3Items.get(options1).get(options2).get(options3);
                    mTvCity.setText(cityText);
                }

                // A new region starts the list again from page 1.
                isRefresh = true;
                page = 1;
                getList();
            }
        })
            .setTitleText("选择区域")
            .setTitleBgColor(Color.parseColor("#ffffff"))
            .setTitleColor(Color.parseColor("#4A4A4A"))
            .setSubmitText("确认")//确定按钮文字
            .setCancelColor(Color.parseColor("#9B9B9B"))
            .setSubmitColor(Color.parseColor("#FF7657"))
            .setTextColorOut(Color.parseColor("#A9A9A9"))
            .setDividerColor(Color.parseColor("#EEEEEE"))
            .setTextColorCenter(Color.parseColor("#3A3A3A"))
            .setContentTextSize(16)
            .setOutSideCancelable(true)
            .setCyclic(true, false, false)
            .build();
        // The three lists must keep the same nesting or the picker's positions would not line up.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//二级选择器，三级选择器
        pvOptions.show();
    }
}
