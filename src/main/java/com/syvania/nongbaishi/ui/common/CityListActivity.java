/*
 * Shows a searchable, letter-indexed list of cities read from the city.json asset, reports the
 * user's pick through EventBus as a CityChooseEvent, then closes. doBusiness parses the asset into
 * tempCities, turns the names into sorted CityListBean entries in mCities, and hooks the SideBar
 * so it jumps to a letter. initViews starts a location client whose first fix fills the
 * current-city label, and it installs a search filter that rebuilds the adapter from mCities or
 * from a filtered copy in tempList. Tap handlers read whichever list matches the search box, so
 * the adapter and the lookup list must stay in step. onDestroy releases the location client.
 */
package com.syvania.nongbaishi.ui.common;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.syvania.nongbaishi.R;
import com.syvania.nongbaishi.adapter.CityAdapter;
import com.syvania.nongbaishi.base.BaseActivity;
import com.syvania.nongbaishi.entity.CityListBean;
import com.syvania.nongbaishi.receiver.CityChooseEvent;
import com.syvania.nongbaishi.utils.common.LUtil;
import com.syvania.nongbaishi.utils.common.PinyinUtils;
import com.syvania.nongbaishi.widget.SideBar;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.simple.eventbus.EventBus;

/**
 * des：城市列表
 */
public class CityListActivity extends BaseActivity {

    /**
     * View fields are assigned by CityListActivity_ViewBinding; they are null until binding runs
     * and again after unbind.
     */
    ImageView mIvHeaderBack;
    ListView mLvCity;
    SideBar mSideBar;
    TextView mDialog;
    TextView mTvCurrentCity;
    EditText mEtSearch;
    LinearLayout mLayoutCurrentCity;

    private CityAdapter mCityAdapter;
    /**
     * Full sorted city list. formatList replaces it wholesale, so listeners must read the field at
     * event time rather than keep an earlier reference.
     */
    private List<CityListBean> mCities = new ArrayList<>();
    //用正则来匹配出后两位为0的城市编码
    private Pattern reCity = Pattern.compile("^[0-9]{4}0{2}$");
    /**
     * City names whose code matched reCity, in asset order, before formatting and sorting.
     */
    private List<String> tempCities = new ArrayList<>();
    private Context mContext;
    /**
     * Read from the launch extras under "type" and copied into every CityChooseEvent posted from a
     * list tap.
     */
    private int type;

    /**
     * Lets only the first location fix set the current-city label; onDestroy resets it.
     */
    private boolean isFirst = true;
    //声明定位选项类
    private AMapLocationClientOption locationOption = new AMapLocationClientOption();
    //声明定位类
    private AMapLocationClient locationClient = null;
    //模糊查询
    private List<CityListBean> tempList = new ArrayList<>();

    @Override
    protected void initParams(Bundle parms, Bundle parms2) {
        mContext = this;
        // getInt returns 0 when the key is absent, but parms itself must not be null.
        type = parms.getInt("type");
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_city_list;
    }

    @Override
    protected void initViews(Bundle bundle) {
        mIvHeaderBack.setVisibility(View.VISIBLE);
        //开始定位
        startLocation();
        mLvCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The tapped position indexes whichever list the adapter was built from: mCities
                // when the search box is empty, tempList otherwise. This matches the branch in
                // afterTextChanged.
                if (TextUtils.isEmpty(mEtSearch.getText().toString())) {
                    //事件发送
                    EventBus.getDefault().post(new CityChooseEvent(type, mCities.get(i)));
                } else {
                    EventBus.getDefault().post(new CityChooseEvent(type, tempList.get(i)));
                }
                finish();
            }
        });
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs after every edit and replaces the adapter, so the list always reflects the
                // whole current query.
                String tempName = mEtSearch.getText().toString();
                //空值时显示全部城市
                if (TextUtils.isEmpty(tempName)) {
                    mCityAdapter = new CityAdapter(mContext, mCities, true);
                } else {
                    //先清空列表
                    tempList.clear();
                    // Uses a plain substring match on the name. Each match is copied field by
                    // field (first letter, id, name) into a new bean.
                    for (int i = 0; i < mCities.size(); i++) {
                        if (mCities.get(i).getName().contains(tempName)) {
                            CityListBean bean = new CityListBean();
                            bean.setFirstLetter(mCities.get(i).getFirstLetter());
                            bean.setId(mCities.get(i).getId());
                            bean.setName(mCities.get(i).getName());
                            tempList.add(bean);
                        }
                    }
                    // tempList keeps the sorted order of mCities because it is filled by a forward
                    // scan.
                    mCityAdapter = new CityAdapter(mContext, tempList, false);
                }
                mLvCity.setAdapter(mCityAdapter);
            }
        });
    }

    /**
     * initLocation must run first, because it creates the client and the option object that
     * setLocationOption then applies.
     */
    private void startLocation() {
        initLocation();
        //设置定位参数
        locationClient.setLocationOption(locationOption);
        // 启动定位
        locationClient.startLocation();
    }

    private void initLocation() {
        //初始化client
        locationClient = new AMapLocationClient(this);
        // Replaces the option created at the field declaration, so only the settings made here
        // reach the client. These are high-accuracy mode and a fix every 10000 ms (10 s), and the
        // client keeps running until destroyLocation.
        locationOption = new AMapLocationClientOption();
        // 设置定位监听
        locationClient.setLocationListener(locationListener);
        //设置定位模式为高精度模式
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位间隔,单位毫秒
        locationOption.setInterval(10000);
    }

    /**
     * 定位监听
     */
    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            if (null != location) {
                // Later fixes are ignored once the label is set, so the label shows the city from
                // the first non-null callback only.
                if (isFirst) {
                    isFirst = false;
                    mTvCurrentCity.setText(location.getCity());
                }
            } else {
                LUtil.d("定位失败");
            }
        }
    };

    /**
     * Nulling both fields afterwards makes repeated calls do nothing.
     */
    private void destroyLocation() {
        if (null != locationClient) {
            /**
             * 如果AMapLocationClient是在当前Activity实例化的，
             * 在Activity的onDestroy中一定要执行AMapLocationClient的onDestroy
             */
            locationClient.onDestroy();
            if (null != locationClient) {
                locationClient.stopLocation();
            }
            locationClient = null;
            locationOption = null;
        }
    }

    @Override
    protected void doBusiness(final Context mContext) {
        //解析json数据
        String city = getFromAssets().replace(" ", "").replace("\"", "");//去掉空格和双引号
        // Worked example: an asset of {"120100":"A", "120101":"B"} becomes {120100:A,120101:B}.
        // Dropping the first and last characters removes the braces, and splitting gives 120100:A
        // and 120101:B. Only 120100 is four digits followed by 00, so only A is kept. Spaces
        // inside names are removed as well.
        String[] cities = city.substring(1, city.length() - 1).split(",");//去掉花括号
        for (String item : cities) {
            String[] elements = item.split(":");
            // elements[0] is the code and elements[1] the name.
            Matcher mCity = reCity.matcher(elements[0]);
            boolean isCity = mCity.matches();
            if (isCity) {
                tempCities.add(elements[1]);
            }
        }
        //格式化好后的数据
        mCities = formatList(tempCities);
        //设置右侧SideBar触摸监听
        mSideBar.setTextView(mDialog);
        // Builds the adapter over the full list. The third argument is true here and for the
        // unfiltered list in the search watcher, and false for search results.
        mCityAdapter = new CityAdapter(this, mCities, true);
        mLvCity.setAdapter(mCityAdapter);
        mSideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(String s) {
                // 该字母首次出现的位置
                int position = mCityAdapter.getPositionForSection(s.charAt(0));
                // -1 means no city starts with the touched letter, so the list stays where it is.
                if (position != -1) {
                    mLvCity.setSelection(position);
                }
            }
        });
    }

    /**
     * Builds one bean per name with an uppercase first letter, or # when that letter is not A–Z,
     * then sorts using CityListBean's own ordering. It also assigns the result to mCities, so the
     * caller's assignment stores the same list.
     */
    private List<CityListBean> formatList(List<String> cities) {
        mCities = new ArrayList<>();
        for (int i = 0; i < cities.size(); i++) {
            CityListBean mCityBean = new CityListBean();
            mCityBean.setName(cities.get(i));//设置城市名称
            //汉字转换成拼音
            String pinyin = PinyinUtils.getPinyinFirstLetter(cities.get(i));
            String letter = pinyin.toUpperCase();
            if (letter.matches("[A-Z]")) {
                mCityBean.setFirstLetter(letter);//设置首字母
            } else {
                mCityBean.setFirstLetter("#");//设置其它符号
            }
            mCities.add(mCityBean);
        }
        Collections.sort(mCities);
        return mCities;
    }

    /**
     * 获取json内容
     *
     * @return
     */
    public String getFromAssets() {
        // Joins lines with no separator, which the parser tolerates since it splits only on commas
        // and colons. On IOException it returns an empty string, and the stream is closed in
        // finally either way.
        AssetManager am = getAssets();
        InputStream is = null;
        try {
            is = am.open("city.json");
            BufferedReader br = new BufferedReader(new InputStreamReader(is));
            String line = "";
            StringBuilder result = new StringBuilder();
            while ((line = br.readLine()) != null) {
                result.append(line);
            }
            return result.toString();
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_header_back:
                finish();
                break;
            case R.id.layout_current_city:
                // Posts event type 3 carrying the label text instead of a bean, and skips posting
                // while the label reads 定位中. The screen closes either way.
                if (!mTvCurrentCity.getText().toString().equals("定位中")) {
                    EventBus.getDefault().post(new CityChooseEvent(3, mTvCurrentCity.getText().toString()));
                }
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        destroyLocation();
        // Resetting isFirst lets a later location run set the label again.
        isFirst = true;
    }
}
