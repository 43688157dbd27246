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
import static com.syvania.nongbaishi.ui.demand.DemandUi.pickPhoto;
import static com.syvania.nongbaishi.ui.demand.DemandUi.rows;
import static com.syvania.nongbaishi.ui.demand.DemandUi.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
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
import org.robolectric.RuntimeEnvironment;

/** Work resources: the list, adding and editing one, delete, default, and the chooser for an order. */
@RunWith(RobolectricTestRunner.class)
public class ResourceTest {
    private LoginInfoBean user;

    @Before
    public void setUp() {
        AppHost.backend();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        DemandUi.close();
    }

    @Test
    public void addAndEditAResourceWithPhotoRegionMapAddressAndSubject() throws Exception {
        user = AppHost.signIn("13800041011");
        MineActivity mine = open(MineActivity.class);
        click(mine, R.id.layout_res);
        ResCenterActivity center = follow("the resources");
        click(center, R.id.tv_add_resource);
        AddResourceActivity add = follow("a new resource");
        assertEquals("资源添加", add.mTvHeaderTitle.getText().toString());
        click(add, R.id.tv_confirm);
        assertEquals("请选择资源所在的城市", toast());

        click(add, R.id.tv_choose_city);
        pick("确认", 1, 0, 2);
        assertEquals("河南省郑州市金水区", add.mTvChooseCity.getText().toString());
        click(add, R.id.tv_choose_address);
        Intent ask = next("the map");
        assertEquals(2, ask.getIntExtra("type", 0));
        assertEquals("金水区", ask.getStringExtra("area"));
        MapChooseActivity map = open(ask);
        until("places on the map", () -> map.mLvPoi.getCount() > 0);
        map.mLvPoi.performItemClick(null, 0, 0);
        answer(add, ask, map);
        String street = add.mEtChooseAddress.getText().toString();
        assertTrue(street, street.length() > 0);

        click(add, R.id.layout_choose_res);
        ask = next("the subjects");
        ChooseResActivity subjects = open(ask);
        until("the subjects", () -> subjects.mLvRess.getCount() == 4);
        click(subjects, R.id.tv_header_option);
        assertEquals("请选择作业主体", toast());
        subjects.mLvRess.performItemClick(null, 2, 2);
        click(subjects, R.id.tv_header_option);
        answer(add, ask, subjects);
        assertEquals("玉米", add.mTvChooseRes.getText().toString());

        add.mEtInputArea.setText("8.5");
        add.mEtDesc.setText("平地");
        click(add, R.id.tv_confirm);
        assertEquals("请上传作业地图片", toast());
        click(tile(add, 0).findViewById(R.id.iv_content));
        pickPhoto(add);
        until("the uploaded photo", () -> add.mGvOptions.getAdapter().getCount() == 2);
        click(add, R.id.tv_confirm);
        until("saved", () -> add.isFinishing());
        assertEquals("保存成功", toast());
        JsonObject saved = mine().get(0);
        assertEquals("郑州市", saved.get("city").getAsString());
        assertEquals(street, saved.get("address").getAsString());
        assertEquals("3", saved.get("operation_subject").getAsString());
        assertTrue(saved.get("pictures").getAsString().startsWith("img_"));
        assertTrue(Double.parseDouble(saved.get("latitude").getAsString()) != 0);

        center.mRecyclerRes.refresh();
        until("the new row", () -> rows(center.mRecyclerRes).size() == 1);
        View row = rows(center.mRecyclerRes).get(0);
        assertTrue(shownText(row).contains("主体：玉米"));
        click(row.findViewById(R.id.tv_res_edit));
        AddResourceActivity edit = follow("the resource to edit");
        until("its details", () -> edit.mEtDesc.length() > 0);
        assertEquals("资源编辑", edit.mTvHeaderTitle.getText().toString());
        assertEquals("玉米", edit.mTvChooseRes.getText().toString());
        edit.mEtDesc.setText("坡地");
        click(edit, R.id.tv_confirm);
        until("saved again", () -> edit.isFinishing());
        assertEquals("坡地", mine().get(0).get("desc").getAsString());
        assertEquals(1, mine().size());
        assertEquals(saved.get("pictures"), mine().get(0).get("pictures"));
    }

    @Test
    public void deleteMakeDefaultAndChooseOneForAnOrder() {
        user = AppHost.signIn("13800041012");
        OrderSelectActivity form = open(OrderSelectActivity.class);
        until("the contact phone", () -> form.mEtContactPhone.length() > 0);
        form.mEtContactPeople.setText("李四");
        click(form, R.id.tv_confirm_order);
        assertEquals("请选择资源", toast());
        resource("东城区", "东直门");
        resource("西城区", "西单");
        click(form, R.id.tv_work_area);
        Intent ask = next("the resources to choose from");
        ResCenterActivity center = open(ask);
        until("two rows", () -> rows(center.mRecyclerRes).size() == 2);
        assertTrue(checked(rows(center.mRecyclerRes).get(0)));

        click(rows(center.mRecyclerRes).get(1).findViewById(R.id.layotu_defualt));
        until("the new default", () -> checked(rows(center.mRecyclerRes).get(1)));
        assertEquals(1, mine().get(1).get("is_default").getAsInt());
        assertEquals(0, mine().get(0).get("is_default").getAsInt());
        click(rows(center.mRecyclerRes).get(0).findViewById(R.id.tv_res_del));
        until("one row left", () -> rows(center.mRecyclerRes).size() == 1);
        assertEquals("删除成功", toast());
        assertEquals(1, mine().size());

        click(rows(center.mRecyclerRes).get(0));
        assertTrue(center.isFinishing());
        answer(form, ask, center);
        assertEquals("地址：北京市西城区西单", form.mTvAddress.getText().toString());
    }

    private View tile(AddResourceActivity add, int position) {
        return add.mGvOptions.getAdapter().getView(position, null, add.mGvOptions);
    }

    private void resource(String area, String address) {
        call(user, "demand-api/resource-edit", "province", "北京市", "city", "北京市", "area", area, "address", address,
                "longitude", "116.4", "latitude", "39.9", "operation_subject", "1", "operation_area", "5", "desc", "平地",
                "pictures", "");
    }

    private List<JsonObject> mine() {
        List<JsonObject> list = new ArrayList<>();
        for (Map.Entry<String, JsonElement> e : DemandUi.stored("resources").entrySet()) {
            if (user.getUser_id().equals(e.getValue().getAsJsonObject().get("user_id").getAsString())) {
                list.add(e.getValue().getAsJsonObject());
            }
        }
        return list;
    }
}
