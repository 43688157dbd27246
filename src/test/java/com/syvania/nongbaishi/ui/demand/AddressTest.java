package com.syvania.nongbaishi.ui.demand;

import static com.syvania.nongbaishi.AppHost.shownText;
import static com.syvania.nongbaishi.AppHost.until;
import static com.syvania.nongbaishi.ui.demand.DemandUi.answer;
import static com.syvania.nongbaishi.ui.demand.DemandUi.checked;
import static com.syvania.nongbaishi.AppHost.call;
import static com.syvania.nongbaishi.AppHost.click;
import static com.syvania.nongbaishi.ui.demand.DemandUi.follow;
import static com.syvania.nongbaishi.ui.demand.DemandUi.next;
import static com.syvania.nongbaishi.ui.demand.DemandUi.open;
import static com.syvania.nongbaishi.ui.demand.DemandUi.pick;
import static com.syvania.nongbaishi.ui.demand.DemandUi.rows;
import static com.syvania.nongbaishi.ui.demand.DemandUi.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.syvania.nongbaishi.AppHost;
import com.syvania.nongbaishi.R;
import com.syvania.nongbaishi.entity.LoginInfoBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The address book of the personal centre: list, add with a map pick, edit, delete, default. */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {
    private LoginInfoBean user;

    @Before
    public void setUp() {
        AppHost.backend();
    }

    @After
    public void tearDown() {
        DemandUi.close();
    }

    @Test
    public void addWithAMapPickThenEdit() {
        user = AppHost.signIn("13800041031");
        PersonalActivity personal = open(PersonalActivity.class);
        click(personal, R.id.layout_address);
        AddressActivity list = follow("the addresses");
        until("the empty list", () -> list.mLayoutEmpty.getVisibility() == View.VISIBLE);
        click(list, R.id.tv_add_address);
        AddAddressActivity add = follow("a new address");
        assertEquals("地址添加", add.mTvHeaderTitle.getText().toString());
        click(add, R.id.tv_confirm);
        assertEquals("请选择所在城市", toast());

        click(add, R.id.layout_choose_province);
        pick("确认", 1, 0, 0);
        assertEquals("河南省郑州市中原区", add.mTvChooseArea.getText().toString());
        click(add, R.id.layout_choose_res);
        Intent ask = next("the map");
        assertEquals("中原区", ask.getStringExtra("area"));
        MapChooseActivity map = open(ask);
        until("places on the map", () -> map.mLvPoi.getCount() > 0);
        map.mLvPoi.performItemClick(null, 1, 1);
        answer(add, ask, map);
        String street = add.mTvChooseAddress.getText().toString();
        assertTrue(street, street.length() > 0);
        click(add, R.id.tv_confirm);
        until("saved", () -> add.isFinishing());
        assertEquals("保存成功", toast());
        JsonObject saved = mine().get(0);
        assertEquals(street, saved.get("address").getAsString());
        assertTrue(Double.parseDouble(saved.get("latitude").getAsString()) != 0);

        list.mRecyclerAddress.refresh();
        until("the new row", () -> rows(list.mRecyclerAddress).size() == 1);
        assertEquals(View.GONE, list.mLayoutEmpty.getVisibility());
        click(rows(list.mRecyclerAddress).get(0));
        AddAddressActivity edit = follow("the address to edit");
        until("its details", () -> edit.mTvChooseAddress.length() > 0);
        assertEquals("地址编辑", edit.mTvHeaderTitle.getText().toString());
        assertEquals("河南省郑州市中原区", edit.mTvChooseArea.getText().toString());
        edit.mTvChooseAddress.setText("3号楼");
        click(edit, R.id.tv_confirm);
        until("saved again", () -> edit.isFinishing());
        assertEquals("3号楼", mine().get(0).get("address").getAsString());
        assertEquals(1, mine().size());
        assertEquals(saved.get("latitude"), mine().get(0).get("latitude"));
    }

    @Test
    public void deleteAndMakeDefaultFromTheList() {
        user = AppHost.signIn("13800041032");
        address("东直门");
        address("西单");
        AddressActivity list = open(AddressActivity.class);
        until("two rows", () -> rows(list.mRecyclerAddress).size() == 2);
        assertTrue(shownText(rows(list.mRecyclerAddress).get(1)).contains("北京市东城区西单"));

        click(rows(list.mRecyclerAddress).get(1).findViewById(R.id.layout_default));
        until("the new default", () -> checked(rows(list.mRecyclerAddress).get(1)));
        assertEquals(1, mine().get(1).get("is_default").getAsInt());
        assertEquals(0, mine().get(0).get("is_default").getAsInt());
        click(rows(list.mRecyclerAddress).get(0).findViewById(R.id.tv_del));
        until("one row left", () -> rows(list.mRecyclerAddress).size() == 1);
        assertEquals("删除成功", toast());
        assertEquals("西单", mine().get(0).get("address").getAsString());
    }

    private void address(String street) {
        call(user, "demand-api/address-edit", "province", "北京市", "city", "北京市", "area", "东城区",
                "address", street, "longitude", "116.4", "latitude", "39.9", "is_default", "0");
    }

    private List<JsonObject> mine() {
        List<JsonObject> list = new ArrayList<>();
        for (Map.Entry<String, JsonElement> e : DemandUi.stored("addresses").entrySet()) {
            if (user.getUser_id().equals(e.getValue().getAsJsonObject().get("user_id").getAsString())) {
                list.add(e.getValue().getAsJsonObject());
            }
        }
        return list;
    }
}
