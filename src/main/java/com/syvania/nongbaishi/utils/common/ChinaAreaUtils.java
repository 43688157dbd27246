package com.syvania.nongbaishi.utils.common;

import android.content.Context;

import com.syvania.nongbaishi.entity.ChineAreaBean;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Province/city/district tree for the address pickers. The callers fill their pickers right after
 * the call, so the tree is read synchronously from the bundled province_data1.json (a JSON array
 * of {name, city:[{name, area:[...]}]}) and kept for later calls. The "全国"/"全市"/"全区" entries
 * of that file are search filters, not places, so they are left out.
 */
public class ChinaAreaUtils {
    private static ChinaAreaUtils instance;
    private Context mContext;
    private ArrayList<ChineAreaBean.ListBean> mChineArea;

    private ChinaAreaUtils(Context context) {
        this.mContext = context.getApplicationContext();
    }

    public static synchronized ChinaAreaUtils getInstance(Context context) {
        if (instance == null) {
            instance = new ChinaAreaUtils(context);
        }
        return instance;
    }

    /**
     * Never null: an unreadable asset gives an empty list.
     */
    public synchronized ArrayList<ChineAreaBean.ListBean> getChineArea() {
        if (mChineArea == null || mChineArea.isEmpty()) {
            mChineArea = parse(JsonFileReader.getJson(mContext, "province_data1.json"));
        }
        return mChineArea;
    }

    private ArrayList<ChineAreaBean.ListBean> parse(String json) {
        ArrayList<ChineAreaBean.ListBean> provinces = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                JSONObject p = array.getJSONObject(i);
                if (isFilter(p.optString("name"))) {
                    continue;
                }
                ChineAreaBean.ListBean province = new ChineAreaBean.ListBean();
                province.setName(p.optString("name"));
                JSONArray cityArray = p.has("city") ? p.optJSONArray("city") : p.optJSONArray("cityList");
                List<ChineAreaBean.ListBean.ChildsProvincialBean> cities = new ArrayList<>();
                for (int c = 0; cityArray != null && c < cityArray.length(); c++) {
                    JSONObject ci = cityArray.getJSONObject(c);
                    if (isFilter(ci.optString("name"))) {
                        continue;
                    }
                    ChineAreaBean.ListBean.ChildsProvincialBean city = new ChineAreaBean.ListBean.ChildsProvincialBean();
                    city.setName(ci.optString("name"));
                    JSONArray areaArray = ci.optJSONArray("area");
                    List<ChineAreaBean.ListBean.ChildsProvincialBean.ChildsCityBean> areas = new ArrayList<>();
                    for (int a = 0; areaArray != null && a < areaArray.length(); a++) {
                        if (isFilter(areaArray.optString(a))) {
                            continue;
                        }
                        ChineAreaBean.ListBean.ChildsProvincialBean.ChildsCityBean area = new ChineAreaBean.ListBean.ChildsProvincialBean.ChildsCityBean();
                        area.setName(areaArray.optString(a));
                        areas.add(area);
                    }
                    city.setChilds_city(areas);
                    cities.add(city);
                }
                province.setChilds_provincial(cities);
                provinces.add(province);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return provinces;
    }

    private static boolean isFilter(String name) {
        return "全国".equals(name) || "全市".equals(name) || "全区".equals(name);
    }
}
