package com.syvania.nongbaishi.ui.demand;

import static com.syvania.nongbaishi.AppHost.shownText;
import static com.syvania.nongbaishi.AppHost.until;
import static com.syvania.nongbaishi.AppHost.account;
import static com.syvania.nongbaishi.AppHost.call;
import static com.syvania.nongbaishi.AppHost.click;
import static com.syvania.nongbaishi.ui.demand.DemandUi.dialogButton;
import static com.syvania.nongbaishi.ui.demand.DemandUi.dialogText;
import static com.syvania.nongbaishi.ui.demand.DemandUi.next;
import static com.syvania.nongbaishi.ui.demand.DemandUi.open;
import static com.syvania.nongbaishi.ui.demand.DemandUi.rows;
import static com.syvania.nongbaishi.ui.demand.DemandUi.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.syvania.nongbaishi.AppHost;
import com.syvania.nongbaishi.R;
import com.syvania.nongbaishi.entity.LoginInfoBean;
import com.syvania.nongbaishi.ui.common.LoginActivity;
import com.syvania.nongbaishi.ui.demand.order.HistoryInviteActivity;
import com.syvania.nongbaishi.ui.demand.order.QuotationActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A supplier as the demand side sees it: the card on the map, the profile, collecting and inviting it. */
@RunWith(RobolectricTestRunner.class)
public class SupplierProfileTest {

    @Before
    public void setUp() {
        AppHost.backend();
    }

    @After
    public void tearDown() {
        DemandUi.close();
    }

    /** A certified supplier (certification is approved at once). */
    private String supplier(String phone) {
        LoginInfoBean s = account(phone);
        call(s, "app2-api/realname-auth", "realname", "王师傅", "idcard_no", "110101199001010022");
        call(s, "app2-api/service-auth", "industry", "121", "skill2", "飞防", "introduce", "十年飞防",
                "province", "北京市", "city", "北京市", "area", "东城区", "receipt_scope", "京郊", "health_license", "h.jpg");
        return s.getUser_id();
    }

    @Test
    public void theCardShowsTheSupplierAndGatesItsProfile() {
        final String sid = supplier("13800041041");
        // A supplier's marker on the main map opens the card with its id (MainActivity.onMarkerClick).
        Intent card = new Intent(RuntimeEnvironment.getApplication(), CompanyInfoActivity.class).putExtra("constractor_id", sid);
        CompanyInfoActivity info = open(card);
        until("the supplier", () -> info.mTvCompanyName.length() > 0);
        String shown = shownText(info);
        assertTrue(shown, shown.contains("王师傅") && shown.contains("无人机飞防") && shown.contains("十年飞防"));
        assertEquals(View.VISIBLE, info.mLayoutBusinessStatus.getVisibility());

        click(info, R.id.tv_company_detail);
        assertEquals(LoginActivity.class.getName(), next("login").getComponent().getClassName());
        LoginInfoBean user = AppHost.signIn("13800041042");
        CompanyInfoActivity signedIn = open(card);
        click(signedIn, R.id.tv_company_detail);
        until("the real-name gate", () -> DemandUi.dialog() != null && DemandUi.dialog().isShowing());
        assertEquals("您还未进行实名认证\n实名认证可下单", dialogText());
        dialogButton(R.id.tv_dialog_right);
        assertEquals(NewRealNameAuthActivity.class.getName(), next("real-name").getComponent().getClassName());

        call(user, "app2-api/realname-auth", "realname", "张三", "idcard_no", "110101199001010011");
        click(signedIn, R.id.tv_company_detail);
        Intent detail = next("the profile");
        assertEquals(CompanyDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(sid, detail.getStringExtra("constractor_id"));
        assertTrue(signedIn.isFinishing());
    }

    @Test
    public void theProfileCollectsInvitesAndLeadsToHistoryAndQuotes() {
        String sid = supplier("13800041043");
        LoginInfoBean user = AppHost.signIn("13800041044");
        String demand = call(user, "demand-api/order-add", "demand_type", "121", "start_time", "2030-01-01 08:00",
                "stop_time", "2030-01-02 08:00", "money", "100", "province", "北京市").getAsJsonObject("content")
                .get("demand_id").getAsString();
        Intent fromList = new Intent(RuntimeEnvironment.getApplication(), CompanyDetailActivity.class)
                .putExtra("constractor_id", sid).putExtra("demand_id", demand);
        CompanyDetailActivity profile = open(fromList);
        until("the profile", () -> profile.mTvCompanyName.length() > 0);
        String shown = shownText(profile);
        assertTrue(shown, shown.contains("王师傅") && shown.contains("5分") && shown.contains("成交0单") && shown.contains("京郊"));

        click(profile, R.id.iv_header_collect);
        until("collected", () -> profile.mIvHeaderCollect.isSelected());
        assertEquals("收藏成功", toast());
        assertTrue(DemandUi.store().getAsJsonArray("collects").toString().contains(user.getUser_id() + "|" + sid));

        CollectionActivity collection = open(CollectionActivity.class);
        until("the collected supplier", () -> rows(collection.mRecyclerCollect).size() == 1);
        assertTrue(shownText(rows(collection.mRecyclerCollect).get(0)).contains("王师傅"));
        click(rows(collection.mRecyclerCollect).get(0));
        assertEquals(sid, next("the profile again").getStringExtra("constractor_id"));

        click(profile, R.id.tv_send_invite);
        until("the invite", () -> DemandUi.dialog() != null && "已邀请\n请耐心等待回应".equals(dialogText()));
        assertTrue(DemandUi.store().getAsJsonArray("invites").toString()
                .contains("\"demand_id\":\"" + demand + "\",\"service_id\":\"" + sid + "\""));
        click(profile, R.id.layout_service_history);
        Intent history = next("the history");
        assertEquals(HistoryInviteActivity.class.getName(), history.getComponent().getClassName());
        click(profile, R.id.tv_diaoqu_order);
        Intent quotes = next("the quoting orders");
        assertEquals(QuotationActivity.class.getName(), quotes.getComponent().getClassName());
        assertEquals(sid, quotes.getStringExtra("constractor_id"));

        click(profile, R.id.iv_header_collect1);
        until("no longer collected", () -> !profile.mIvHeaderCollect.isSelected());
        assertEquals("已取消收藏", toast());
    }
}
