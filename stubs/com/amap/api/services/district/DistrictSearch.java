package com.amap.api.services.district;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;

/**
 * Stand-in for the AMap search SDK's district search. The real answer comes from AMap's web
 * service, which cannot be reached here, so this one knows no districts: it answers every query,
 * on the main looper, with one district named by the query's keyword, an empty city code and the
 * fixed DEFAULT_CENTER (a placeholder, the same for every keyword).
 */
public class DistrictSearch {

    /** Placeholder centre for every district: central Shanghai, the app's default city. */
    public static final LatLonPoint DEFAULT_CENTER = new LatLonPoint(31.230400, 121.473700);

    private final Handler handler = new Handler(Looper.getMainLooper());
    private DistrictSearchQuery query = new DistrictSearchQuery();
    private OnDistrictSearchListener listener;

    public interface OnDistrictSearchListener {
        void onDistrictSearched(DistrictResult result);
    }

    public DistrictSearch(Context context) {
    }

    public void setQuery(DistrictSearchQuery query) {
        this.query = query;
    }

    public void setOnDistrictSearchListener(OnDistrictSearchListener listener) {
        this.listener = listener;
    }

    public void searchDistrictAsyn() {
        String keyword = query.getKeywords() != null ? query.getKeywords() : "";
        ArrayList<DistrictItem> found = new ArrayList<>();
        found.add(new DistrictItem(keyword, "", DEFAULT_CENTER));
        final DistrictResult result = new DistrictResult(found);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onDistrictSearched(result);
                }
            }
        });
    }
}
