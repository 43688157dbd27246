package com.syvania.nongbaishi.ui.common;

import static com.syvania.nongbaishi.AppHost.click;
import static com.syvania.nongbaishi.AppHost.awaitStarted;
import static com.syvania.nongbaishi.AppHost.launch;
import static com.syvania.nongbaishi.AppHost.shownText;
import static com.syvania.nongbaishi.AppHost.signIn;
import static com.syvania.nongbaishi.AppHost.until;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.syvania.nongbaishi.AppHost;
import com.syvania.nongbaishi.R;
import com.syvania.nongbaishi.ui.demand.AddResourceActivity;
import com.syvania.nongbaishi.ui.demand.MapChooseActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The place search as the work-resource form uses it (type 2): the address fields it hands back. */
@RunWith(RobolectricTestRunner.class)
public class MapChooseTest {

    @Before
    public void setUp() {
        AppHost.backend();
    }

    @Test
    public void thePlaceChosenForAResourceFillsItsAddressAndPoint() {
        signIn("13800810031");
        AddResourceActivity form = launch(new Intent(RuntimeEnvironment.getApplication(), AddResourceActivity.class)
                .putExtras(new Bundle()));
        click(form, R.id.tv_choose_address);
        assertEquals("请先选择地区", ShadowToast.getTextOfLatestToast());

        click(form, R.id.tv_choose_city);
        MainMapTest.pickJinshui();
        click(form, R.id.tv_choose_address);
        Intent search = awaitStarted("the place search");
        assertEquals(MapChooseActivity.class.getName(), search.getComponent().getClassName());
        assertEquals(2, search.getIntExtra("type", 0));
        assertEquals("金水区", search.getStringExtra("area"));

        MapChooseActivity chooser = launch(search);
        final ListView places = chooser.findViewById(R.id.lv_poi);
        until("the places of the district", () -> shownText(places).contains("金水区 2"));
        places.performItemClick(places.getChildAt(1), 1, 1);
        Intent picked = shadowOf(chooser).getResultIntent();
        assertEquals("金水区 2", picked.getStringExtra("addr_street"));
        assertEquals("金水区", picked.getStringExtra("addr_area"));
        shadowOf(form).receiveResult(search, Activity.RESULT_OK, picked);

        assertEquals("金水区 2", ((TextView) form.findViewById(R.id.et_choose_address)).getText().toString());
        click(form, R.id.tv_confirm);
        assertEquals("the point was taken: the form asks for the next field", "请选择主体", ShadowToast.getTextOfLatestToast());
    }
}
