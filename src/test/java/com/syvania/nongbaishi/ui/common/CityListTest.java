package com.syvania.nongbaishi.ui.common;

import static com.syvania.nongbaishi.AppHost.launch;
import static com.syvania.nongbaishi.AppHost.shownText;
import static com.syvania.nongbaishi.AppHost.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.services.district.DistrictSearch;
import com.syvania.nongbaishi.AppHost;
import com.syvania.nongbaishi.R;
import com.syvania.nongbaishi.receiver.CityChooseEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The city list. Nothing in the app opens it (every city header has the area picker instead), so it
 * is opened here as the home screen's title city would have opened it (CityChooseEvent.INDEX_TITLE).
 */
@RunWith(RobolectricTestRunner.class)
public class CityListTest {

    @Before
    public void setUp() {
        AppHost.backend();
    }

    @Test
    public void citiesAreGroupedByLetterTheSideBarJumpsAndTheChoiceMovesTheHomeMap() {
        final MainActivity main = launch(MainActivity.class);
        CityListActivity cities = launch(new Intent(RuntimeEnvironment.getApplication(), CityListActivity.class)
                .putExtra("type", CityChooseEvent.INDEX_TITLE));
        final ListView list = cities.findViewById(R.id.lv_city);
        assertEquals("the cities of city.json, districts left out", 21, list.getAdapter().getCount());
        assertTrue(shownText(list), shownText(list).startsWith("B | 北京市 | C | 长沙市 | 成都市 |"));

        View bar = cities.findViewById(R.id.sideBar);
        float letterH = (7 + 0.5f) / 27 * bar.getHeight();
        bar.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 10, letterH, 0));
        assertEquals("H", ((TextView) cities.findViewById(R.id.dialog)).getText().toString());
        until("the list at H", () -> list.getFirstVisiblePosition() == 6);
        assertTrue(shownText(list), shownText(list).startsWith("H | 哈尔滨市 | 杭州市 |"));

        list.performItemClick(list.getChildAt(1), 7, 7);
        assertTrue(cities.isFinishing());
        assertEquals("杭州市", main.mTvHeaderCity.getText().toString());
        until("the map at the city", () -> main.mMapView.getMap().getCameraPosition().target.latitude
                == DistrictSearch.DEFAULT_CENTER.getLatitude());
    }
}
