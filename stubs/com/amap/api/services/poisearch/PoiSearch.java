package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.district.DistrictSearch;

import java.util.ArrayList;

/**
 * Stand-in for the AMap search SDK's place search. The real answer comes from AMap's web service,
 * which cannot be reached here, so this one makes up RESULT_COUNT places from the query, on the
 * main looper, with CODE_AMAP_SUCCESS: titled after the keyword (or, for an empty keyword, the
 * query's city), about 100 m apart north-east of the bound's centre (or of
 * DistrictSearch.DEFAULT_CENTER without a bound), and in the query's city as district (adName);
 * province and city names are unknown and left empty.
 */
public class PoiSearch {

    static final int RESULT_COUNT = 3;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {

        private final String keyword;
        private final String city;

        public Query(String keyword, String category, String city) {
            this.keyword = keyword != null ? keyword : "";
            this.city = city != null ? city : "";
        }

        public void setCityLimit(boolean cityLimit) {
            // the made-up places always lie in the query's city
        }

        public void setPageSize(int size) {
            // the stand-in answers with one short page
        }

        public void setPageNum(int num) {
            // the stand-in answers with one short page
        }
    }

    public static class SearchBound {

        private final LatLonPoint center;

        public SearchBound(LatLonPoint center, int radiusInMeters, boolean isDistanceSort) {
            this.center = center;
        }
    }

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void searchPOIAsyn() {
        LatLonPoint center = bound != null && bound.center != null
                ? bound.center : DistrictSearch.DEFAULT_CENTER;
        String name = !TextUtils.isEmpty(query.keyword) ? query.keyword : query.city;
        ArrayList<PoiItem> pois = new ArrayList<>();
        for (int i = 1; i <= RESULT_COUNT; i++) {
            LatLonPoint point = new LatLonPoint(center.getLatitude() + 0.001 * i, center.getLongitude() + 0.001 * i);
            String title = (name + " " + i).trim();
            pois.add(new PoiItem(title, (query.city + " " + title).trim(), point, "", "", query.city));
        }
        final PoiResult result = new PoiResult(query, pois);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onPoiSearched(result, AMapException.CODE_AMAP_SUCCESS);
                }
            }
        });
    }
}
