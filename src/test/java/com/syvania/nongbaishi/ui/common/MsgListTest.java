package com.syvania.nongbaishi.ui.common;

import static com.syvania.nongbaishi.AppHost.shownText;
import static com.syvania.nongbaishi.AppHost.until;
import static com.syvania.nongbaishi.ui.supplier.Screens.follow;
import static com.syvania.nongbaishi.ui.supplier.Screens.launch;
import static com.syvania.nongbaishi.ui.supplier.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.syvania.nongbaishi.AppHost;
import com.syvania.nongbaishi.entity.LoginInfoBean;
import com.syvania.nongbaishi.ui.supplier.CMyOrderActivity;
import com.syvania.nongbaishi.ui.supplier.Parties;
import com.syvania.nongbaishi.ui.supplier.Screens;
import com.syvania.nongbaishi.utils.common.SPUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The notice list of each role, twenty a page with load-more. */
@RunWith(RobolectricTestRunner.class)
public class MsgListTest {

    @Before
    public void setUp() {
        AppHost.backend();
    }

    @After
    public void tearDown() {
        Screens.closeAll();
    }

    @Test
    public void theDemandSideReadsItsNoticesTwentyAPage() {
        LoginInfoBean s = Parties.supplier("13909400002", "0");
        LoginInfoBean d = AppHost.signIn("13909400001");
        String demandId = Parties.demand(d);
        for (int i = 0; i < 21; i++) {
            Parties.quote(s, demandId, String.valueOf(1000 + i));
        }
        SPUtil.put(RuntimeEnvironment.getApplication(), "sp_actor_type", 1);
        final MsgListActivity msgs = launch(MsgListActivity.class);
        until("the first page", () -> msgs.mRecyclerMsg.getAdapter().getItemCount() == 20);
        assertTrue(shownText(msgs.mRecyclerMsg).contains("收到新的报价"));

        msgs.mRecyclerMsg.scrollBy(0, 100000);
        final RecyclerView.Adapter<?> entries = msgs.mRecyclerMsg.getAdapter();
        until("the second page in place of the loading row", () -> entries.getItemCount() == 21
                && entries.getItemViewType(20) == entries.getItemViewType(0));
        until("the end of the list", () -> {
            msgs.mRecyclerMsg.scrollBy(0, 100000);
            return shownText(msgs.mRecyclerMsg).contains("没有更多数据了...");
        });
    }

    @Test
    public void theSupplierReadsOnlyItsOwnNotices() {
        LoginInfoBean d = AppHost.signIn("13909400011");
        LoginInfoBean s = Parties.supplier("13909400012", "0");
        Parties.order(d, s);
        SPUtil.put(RuntimeEnvironment.getApplication(), "sp_actor_type", 2);
        CMyOrderActivity orders = launch(CMyOrderActivity.class);
        tap(orders.findViewById(com.syvania.nongbaishi.R.id.iv_header_option));
        final MsgListActivity msgs = (MsgListActivity) follow("the notices");
        until("the notices", () -> shownText(msgs.mRecyclerMsg).contains("已付款300.00元"));
        String shown = shownText(msgs.mRecyclerMsg);
        assertTrue(shown, shown.contains("您的报价已被选中"));
        assertFalse(shown.contains("收到新的报价"));
        assertEquals(2, msgs.mRecyclerMsg.getAdapter().getItemCount());
    }
}
