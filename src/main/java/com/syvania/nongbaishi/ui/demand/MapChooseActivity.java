/*
 * Shows a map centred on the last saved location and lists points of interest (POIs) around it or
 * inside a chosen district; tapping a row returns that place's address parts and coordinates to
 * the caller as the activity result. initParams reads extras and saved preferences, and initViews
 * sets up the map, marker and first search. The area picker, text edits and city events change
 * `area`/`city` and call doSearchQuery again. doSearchQuery searches around the saved point when
 * the area equals the saved area; otherwise it first runs a city lookup and then a district lookup
 * to find a centre. onPoiSearched fills the list from `poiItems`, and onPoiClick reads the same
 * list by row index.
 */
package com.syvania.nongbaishi.ui.demand;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.district.DistrictItem;
import com.amap.api.services.district.DistrictResult;
import com.amap.api.services.district.DistrictSearch;
import com.amap.api.services.district.DistrictSearchQuery;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.bigkoo.pickerview.OptionsPickerView;
import com.google.gson.Gson;
import com.syvania.nongbaishi.R;
import com.syvania.nongbaishi.adapter.PoiSearchAdapter;
import com.syvania.nongbaishi.base.BaseActivity;
import com.syvania.nongbaishi.entity.ChineAreaBean;
import com.syvania.nongbaishi.entity.JsonBean;
import com.syvania.nongbaishi.receiver.CityChooseEvent;
import com.syvania.nongbaishi.utils.common.ChinaAreaUtils;
import com.syvania.nongbaishi.utils.common.KeyBoardUtil;
import com.syvania.nongbaishi.utils.common.SPUtil;
import com.syvania.nongbaishi.utils.common.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.simple.eventbus.Subscriber;

public class MapChooseActivity extends BaseActivity implements PoiSearch.OnPoiSearchListener {

    private Context mContext;
    private AMap mAmap;
    /**
     * 定位点的标记图标
     */
    private Bitmap mScreenBitmap;
    /**
     * 定位点的经纬度
     */
    private double mLocationLat;
    /**
     * Read from the extras with MAIN_SEARCH as the default; the shown code only compares it with
     * CHOOSE_COMPANY, to pick the search hint.
     */
    private double mLocationLon;
    private int type;
    /**
     * Holds the most recent query; onPoiSearched drops any result whose query is not this one, so
     * replies to older searches are ignored.
     */
    private PoiSearch.Query query;// Poi查询条件类
    /**
     * Replaced on every doSearchQuery; the searchArea callback sets its bound and starts it later,
     * so it always acts on the latest instance.
     */
    private PoiSearch poiSearch;// POI搜索
    /**
     * 标识进行的是哪项搜索
     */
    public static final int MAIN_SEARCH = 1;
    public static final int CHOOSE_ADDRESS = 2;
    public static final int CHOOSE_COMPANY = 3;

    /**
     * Replaced by each successful search; onPoiClick indexes it by list position, so it must match
     * the rows of the adapter currently shown.
     */
    private List<PoiItem> poiItems=new ArrayList<PoiItem>();// poi数据

    /**
     * The saved location as a search centre; callers pass it only when `area` equals
     * `mCurrentArea`, and pass null otherwise.
     */
    private LatLonPoint mLatLonPoint;

    /**
     * The area saved in preferences, defaulting to empty; comparing `area` against it chooses
     * between a search around the saved point and a district lookup.
     */
    private String mCurrentArea;
    /**
     * The selection currently in effect; the picker and setCityReset overwrite these, and
     * searchCity reads these fields rather than doSearchQuery's parameter.
     */
    private String area;
    private String city;
    private String cityCode;
    /**
     * The value "1" selects the company-address hint; any other value, including the empty
     * default, selects the residence hint.
     */
    private String auth_type;

    TextView mTvHeaderCity;
    ImageView mIvCityIcon;
    EditText mEtSearch;
    TextView mTvCancel;
    MapView mMapView;
    ListView mLvPoi;

    /**
     * 省份
     */
    private ArrayList<ChineAreaBean.ListBean> options1Items = new ArrayList<>();
    /**
     * 城市
     */
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    /**
     * 县镇
     */
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    @Override
    public void onResume() {
        super.onResume();
        // The map view must receive the activity's resume and pause calls to start and stop its
        // own rendering.
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_map_choose;
    }

    @Override
    protected void initParams(Bundle bundle, Bundle savedInstanceState) {
        mContext=this;
        // With no extras, type is MAIN_SEARCH and city is the saved `sp_city`, or 上海市 when nothing
        // is saved.
        type = bundle.getInt("type", MAIN_SEARCH);
        String sp_city = (String) SPUtil.get(mContext, "sp_city", "上海市");
        mCurrentArea = (String) SPUtil.get(mContext, "sp_area", "");
        city = bundle.getString("city", sp_city);
        // Falling back to the saved area makes the first search centre on the saved point, unless
        // the caller passes a different area.
        area = bundle.getString("area", mCurrentArea);

        //显示中心地址的经纬度
        String latitude = (String) SPUtil.get(mContext, "sp_latest_latitude", "0.0");
        String longitude = (String) SPUtil.get(mContext, "sp_latest_longitude", "0.0");
        // Coordinates are stored as strings; the default "0.0" gives 0,0 when nothing is saved,
        // and a non-numeric string throws NumberFormatException here.
        mLocationLat = Double.valueOf(latitude);
        mLocationLon = Double.valueOf(longitude);
        //组织类型
        auth_type = bundle.getString("auth_type", "");
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        //在activity执行onCreate时执行mMapView.onCreate，创建地图
        mMapView.onCreate(savedInstanceState);
        // The map object is fetched once after onCreate and reused for the camera move and the
        // marker.
        if (mAmap == null) {
            mAmap = mMapView.getMap();
        }
        if (type == CHOOSE_COMPANY) {
            if (auth_type.equals("1")) {
                mEtSearch.setHint("请输入公司地址");
            } else {
                mEtSearch.setHint("请输入您的常住区域");
            }
        }
        //隐藏键盘
        KeyBoardUtil.closeKeyboard(mEtSearch, MapChooseActivity.this);
        mScreenBitmap = BitmapFactory.decodeResource(getResources(),R.drawable.ic_screen_location);
        // Zoom level 16 on the saved point, which is also where the marker below is placed.
        CameraUpdate update = CameraUpdateFactory.newLatLngZoom(new LatLng(mLocationLat, mLocationLon), 16);
        mAmap.moveCamera(update);

        mLatLonPoint = new LatLonPoint(mLocationLat, mLocationLon);

        //添加小圆点
        mAmap.addMarker(new MarkerOptions()
                .zIndex(10)
                .title("")
                .draggable(false)
                .position(new LatLng(mLocationLat, mLocationLon))
                .icon(BitmapDescriptorFactory
                        .fromBitmap(mScreenBitmap)));
        mTvHeaderCity.setText(area);//显示中心位置所在的地址
        // The first search uses no keyword and includes the saved point only if the area still
        // matches the saved one; otherwise it goes through the district lookups.
        doSearchQuery("", area.equals(mCurrentArea) ? mLatLonPoint : null, area, true);// 开始搜索
        //初始化城市联动数据
        initJsonData();
    }

    @Override
    protected void doBusiness(Context mContext) {

    }

    /**
     * Builds the picker's three-level data: options2Items[i] holds the city names of province i,
     * and options3Items[i][c] holds the district names of city c of that province. Rows are
     * appended, so the lists line up with options1Items only while this runs once on empty lists.
     */
    private void initJsonData() {
        ArrayList<ChineAreaBean.ListBean> chine_area = ChinaAreaUtils.getInstance(mContext).getChineArea();
        // This shares the list returned by ChinaAreaUtils; no copy is made here.
        options1Items = chine_area;
        for (int i = 0; i < chine_area.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            if (chine_area.get(i).getChilds_provincial() != null) {
                for (int c = 0; c < chine_area.get(i).getChilds_provincial().size(); c++) {//遍历该省份的所有城市
                    String CityName = chine_area.get(i).getChilds_provincial().get(c).getName();
                    CityList.add(CityName);//添加城市
                    ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表
                    //如果该城市没有区
                    if (chine_area.get(i).getChilds_provincial().get(c).getChilds_city() == null || chine_area.get(i).getChilds_provincial().get(c).getChilds_city().size() == 0) {
                        // A city without districts gets one "" entry, so the third column still
                        // has one entry to select at that index.
                        City_AreaList.add("");
                    } else {
                        for (int d = 0; d < chine_area.get(i).getChilds_provincial().get(c).getChilds_city().size(); d++) {//该城市对应地区所有数据
                            City_AreaList.add(chine_area.get(i).getChilds_provincial().get(c).getChilds_city().get(d).getName());
                        }
                    }
                    Province_AreaList.add(City_AreaList);//添加该省所有地区数据
                }
            } else {
                // A province without cities gets one "" city holding one "" district, keeping the
                // indices aligned. For example, selecting it gives city "" and area "".
                CityList.add("");
                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表 如果该城市没有区
                City_AreaList.add("");
                Province_AreaList.add(City_AreaList);
            }
            options2Items.add(CityList);
            options3Items.add(Province_AreaList);
        }
    }

    /**
     * Parses a JSON array text and converts each element to a JsonBean with Gson. Any exception is
     * printed and the beans parsed so far are returned, so bad input gives a partial or empty
     * list.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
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

    private void showPickerView() {// 弹出选择器
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                city = options2Items.get(options1).get(options2);
                area = options3Items.get(options1).get(options2).get(options3);

                // The header shows the district if it has one, else the city, else the province
                // text. For example, province-only data yields city "" and area "", so the
                // province name is shown.
                if (!TextUtils.isEmpty(area)) {
                    mTvHeaderCity.setText(area);
                } else if (!TextUtils.isEmpty(city)) {
                    mTvHeaderCity.setText(city);
                } else {
                    mTvHeaderCity.setText(options1Items.get(options1).getPickerViewText());
                }
                //执行poi查询
                doSearchQuery("", area.equals(mCurrentArea) ? mLatLonPoint : null, area, true);// 开始搜索

            }
        })
                .setTitleText("选择区域")
                .setTitleBgColor(Color.parseColor("#ffffff"))
                .setTitleColor(Color.parseColor("#4A4A4A"))
                .setSubmitText("确认")
                .setCancelText("取消")
                .setCancelColor(Color.parseColor("#9B9B9B"))
                .setSubmitColor(Color.parseColor("#FF7657"))
                .setTextColorOut(Color.parseColor("#A9A9A9"))
                .setDividerColor(Color.parseColor("#EEEEEE"))
                .setTextColorCenter(Color.parseColor("#3A3A3A"))
                .setContentTextSize(16)
                .setOutSideCancelable(true)
                .setCyclic(true, false, false)
                .build();
        // The picker needs the three lists index-aligned, which initJsonData provides.
        pvOptions.setPicker(options1Items, options2Items, options3Items);
        pvOptions.show();
    }

    /**
     * Runs after every edit of the search box; an empty box falls back to the category-only
     * search, and any other text becomes the keyword.
     */
    void onSearchChanged() {
        String search = mEtSearch.getText().toString();
        if (TextUtils.isEmpty(search)) {
            doSearchQuery("", area.equals(mCurrentArea) ? mLatLonPoint : null, area, true);// 开始搜索
        } else {
            doSearchQuery(search, area.equals(mCurrentArea) ? mLatLonPoint : null, area, false);// 开始搜索
        }
    }

    /**
     * 开始进行poi搜索
     *
     * @param search 搜索条件
     * @param point  搜索中心点
     * @param city   搜索区域
     * @param fuzzy  是否忽略搜索条件
     */
    protected void doSearchQuery(String search, LatLonPoint point, String city, boolean fuzzy) {
        // Fuzzy mode drops the keyword; both branches restrict results to the same three
        // categories, and setCityLimit keeps them inside the given city or area name.
        if (fuzzy) {
            query = new PoiSearch.Query("", "商务住宅|交通设施服务|生活服务",
                    city);
        } else {
            query = new PoiSearch.Query(search, "商务住宅|交通设施服务|生活服务",
                    city);
        }
        query.setCityLimit(true);
        // Only page 0, with at most 50 items, is ever requested, so anything past the first 50 is
        // not listed.
        query.setPageSize(50);//设置每页最多返回多少条poiitem
        query.setPageNum(0);// 设置查第一页

        poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        // Callers pass a non-null point only when area equals mCurrentArea, so the city check
        // agrees when the city argument is `area`. The circle uses the largest int radius around
        // the point.
        if (point != null && city.equals(mCurrentArea)) {//设置搜索区域为以point为中心的圆形区域
            poiSearch.setBound(new PoiSearch.SearchBound(point, Integer.MAX_VALUE, true));
            poiSearch.searchPOIAsyn();// 异步搜索
        } else {

            // This path passes the fields `city` and `area`, not the parameter, and the query
            // built above only runs after both district lookups succeed.
            searchCity(this.city, this.area);
        }
    }

    //根据选中 city area 获取经纬度
    private void searchCity(String city, String area) {
        // Looks up `city` at city level and hands the first match's city code to searchArea; with
        // no match nothing further happens, and the list keeps its previous rows.
        DistrictSearch districtSearch = new DistrictSearch(mContext);
        DistrictSearchQuery districtSearchQuery = new DistrictSearchQuery();
        districtSearchQuery.setKeywordsLevel(DistrictSearchQuery.KEYWORDS_CITY);
        districtSearchQuery.setKeywords(city);//传入关键字
        districtSearchQuery.setShowBoundary(false);//是否返回边界值
        districtSearch.setQuery(districtSearchQuery);
        districtSearch.setOnDistrictSearchListener(new DistrictSearch.OnDistrictSearchListener() {
            @Override
            public void onDistrictSearched(DistrictResult districtResult) {
                if (districtResult.getDistrict() == null || districtResult.getDistrict().isEmpty()) return;
                String cityCode1 = districtResult.getDistrict().get(0).getCitycode();
                searchArea(cityCode1, area);
            }
        });
        districtSearch.searchDistrictAsyn();
    }

    /**
     * Finds the centre of `area`. When several districts share the name, it takes the one whose
     * city code matches, so a same-named district in another city is skipped.
     */
    private void searchArea(String cityCode, String area) {
        DistrictSearch districtSearch = new DistrictSearch(mContext);
        DistrictSearchQuery districtSearchQuery = new DistrictSearchQuery();
        districtSearchQuery.setKeywordsLevel(DistrictSearchQuery.KEYWORDS_DISTRICT);
        districtSearchQuery.setKeywords(area);//传入关键字
        districtSearchQuery.setShowBoundary(false);//是否返回边界值
        districtSearch.setQuery(districtSearchQuery);
        districtSearch.setOnDistrictSearchListener(new DistrictSearch.OnDistrictSearchListener() {
            @Override
            public void onDistrictSearched(DistrictResult districtResult) {
                ArrayList<DistrictItem> district = districtResult.getDistrict();
                if (district == null || district.isEmpty()) return;
                double latitude = 0;
                double longitude = 0;
                // For example, with two results where only the second matches both the name and
                // the city code, the second one's centre is used.
                if (district.size() > 1) {//存在相同区域
                    for (int i = 0; i < district.size(); i++) {
                        if (area.equals(district.get(i).getName()) && cityCode.equals(district.get(i).getCitycode())) {
                            latitude = district.get(i).getCenter().getLatitude();
                            longitude = district.get(i).getCenter().getLongitude();
                            break;
                        }
                    }
                } else {
                    latitude = district.get(0).getCenter().getLatitude();
                    longitude = district.get(0).getCenter().getLongitude();
                }
                // If no result matched, the coordinates are still 0 and the first result's centre
                // is used instead; a matched centre lying exactly on 0 latitude or 0 longitude is
                // treated the same way.
                if (latitude == 0 || longitude == 0) {
                    latitude = district.get(0).getCenter().getLatitude();
                    longitude = district.get(0).getCenter().getLongitude();
                }

                LatLonPoint latLonPoint = new LatLonPoint(latitude, longitude);
                // This sets the bound on the `poiSearch` field, which is the instance created by
                // the latest doSearchQuery, and starts it; the reply arrives in onPoiSearched.
                poiSearch.setBound(new PoiSearch.SearchBound(latLonPoint, Integer.MAX_VALUE, true));
                poiSearch.searchPOIAsyn();// 异步搜索
            }
        });
        districtSearch.searchDistrictAsyn();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The view is destroyed once and then cleared, and the map reference is cleared with it,
        // so nothing touches a destroyed map afterwards.
        if (mMapView != null) {
            mMapView.onDestroy();
            mMapView = null;
        }
        mAmap = null;
    }

    /**
     * Receives clicks on the header city and the cancel button through the view binding; the
     * header opens the area picker, and cancel closes the activity with no result set here.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_header_city://地区选择
                showPickerView();
                break;
            case R.id.tv_cancel:
                finish();
                break;
        }
    }

    @Subscriber
    private void setCityReset(CityChooseEvent event) {
        if (event.getType() == 2) {
            area = event.getCityListBean().getName();
            mTvHeaderCity.setText(area);
            doSearchQuery(mEtSearch.getText().toString(), area.equals(mCurrentArea) ? mLatLonPoint : null, area, false);// 开始搜索
        } else if (event.getType() == 3) {
            area = event.getCity_name();
            mTvHeaderCity.setText(area);
            doSearchQuery(mEtSearch.getText().toString(), area.equals(mCurrentArea) ? mLatLonPoint : null, area, false);// 开始搜索
        }
    }

    @Override
    public void onPoiSearched(PoiResult result, int rcode) {
        if (rcode == AMapException.CODE_AMAP_SUCCESS) {// 返回成功
            // The reference check drops replies from superseded searches, so only the latest query
            // updates the list.
            if (result.getQuery().equals(query)) {// 是否是同一条
                // 取得第一页的poiitem数据，页数从数字0开始
                poiItems = result.getPois();
                if (poiItems != null && poiItems.size() > 0) {
                    PoiSearchAdapter adapter = new PoiSearchAdapter(getApplicationContext(), poiItems);
                    mLvPoi.setAdapter(adapter);
                } else {
                    // An empty result still installs a fresh adapter, which clears the old rows,
                    // and a toast reports that nothing was found.
                    PoiSearchAdapter adapter = new PoiSearchAdapter(getApplicationContext(), poiItems);
                    mLvPoi.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                    ToastUtil.showShort( mContext,"没有找到相关数据");
                }
            }
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    /**
     * The position comes from the list's item-click listener and indexes `poiItems`. The chosen
     * POI's province, city, district, title, snippet and coordinates go back as extras with
     * RESULT_OK, and then the activity finishes.
     */
    void onPoiClick(int position) {

        Intent intent = new Intent();

        intent.putExtra("addr_province", poiItems.get(position).getProvinceName());
        intent.putExtra("addr_city", poiItems.get(position).getCityName());
        intent.putExtra("addr_area", poiItems.get(position).getAdName());

        intent.putExtra("addr_street", poiItems.get(position).getTitle());
        intent.putExtra("addr_street_name", poiItems.get(position).getSnippet());

        intent.putExtra("addr_latitude", poiItems.get(position).getLatLonPoint().getLatitude());
        intent.putExtra("addr_longitude", poiItems.get(position).getLatLonPoint().getLongitude());

        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
