package com.syvania.nongbaishi.ui.demand;

import static com.syvania.nongbaishi.AppHost.awaitStarted;
import static com.syvania.nongbaishi.AppHost.follow;
import static com.syvania.nongbaishi.AppHost.launch;
import static com.syvania.nongbaishi.AppHost.post;
import static com.syvania.nongbaishi.AppHost.signIn;
import static com.syvania.nongbaishi.AppHost.until;
import static com.syvania.nongbaishi.ui.demand.RechargeTest.pick;
import static com.syvania.nongbaishi.ui.demand.RechargeTest.tap;
import static com.syvania.nongbaishi.ui.demand.order.QuoteTest.choose;
import static com.syvania.nongbaishi.ui.demand.order.QuoteTest.demand;
import static com.syvania.nongbaishi.ui.demand.order.QuoteTest.farmer;
import static com.syvania.nongbaishi.ui.demand.order.QuoteTest.form;
import static com.syvania.nongbaishi.ui.demand.order.QuoteTest.quote;
import static com.syvania.nongbaishi.ui.demand.order.QuoteTest.supplier;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.syvania.nongbaishi.AppHost;
import com.syvania.nongbaishi.R;
import com.syvania.nongbaishi.entity.LoginInfoBean;
import com.syvania.nongbaishi.ui.common.WebViewActivity;

import java.time.Duration;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The wallet: the server's figures and the pages its entries open. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    @Before
    public void setUp() {
        AppHost.backend();
    }

    private static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void theWalletShowsTheServersFiguresAndEachEntryOpensItsPage() {
        // A supplier whose first instalment of 300 on a running order is still to settle.
        String[] farmer = farmer("13800061001");
        String[] supplier = supplier("13800061002", "王五");
        String demand = demand(farmer);
        quote(supplier, demand, "1000", "30");
        post("app-api/balance-pay", form(farmer, "order_id", choose(farmer, demand, supplier)));
        LoginInfoBean me = signIn("13800061002");

        tap(launch(MineActivity.class), R.id.layout_wallet);
        WalletActivity wallet = (WalletActivity) follow("the wallet");
        until("the wallet figures", () -> text(wallet, R.id.tv_money).equals("10000.00"));
        assertEquals("9700.00", text(wallet, R.id.tv_ke_money));
        assertEquals("0.0", text(wallet, R.id.tv_jifen));

        int[] entries = {R.id.layout_qianbao, R.id.layout_jifen, R.id.layout_jiangli, R.id.layout_baozhengjin,
                R.id.layout_bank, R.id.layout_trade, R.id.view_to_recharge};
        String[] pages = {"client2/user-balances", "client2/user-integrals", "client/account-show", "client/cash-deposit",
                "client2/user-banks", "client/account-balance-trade", "client2/user-withdraw"};
        for (int i = 0; i < entries.length; i++) {
            tap(wallet, entries[i]);
            Intent page = awaitStarted(pages[i]);
            assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
            assertTrue(page.getStringExtra("param_url"), page.getStringExtra("param_url").startsWith("https://")
                    && page.getStringExtra("param_url").contains(pages[i] + "?user_id=" + me.getUser_id() + "&user_token=" + me.getUser_token()));
        }
        tap(wallet, R.id.tv_to_balance);
        assertEquals(RechargeActivity.class.getName(), awaitStarted("recharge").getComponent().getClassName());
    }

    private static int rows(Activity screen, int id) {
        return ((RecyclerView) screen.findViewById(id)).getAdapter().getItemCount();
    }

    @Test
    public void theDetailScreensListTheirRowsAndTheMonthPickerReloadsThem() {
        signIn("13800061003");
        for (Class<? extends Activity> screen : Arrays.asList(BalanceDetailActivity.class, IntegralActivity.class,
                AwardDetailActivity.class, WithDrawDetailActivity.class)) {
            assertEquals(screen.getSimpleName(), 3, rows(launch(screen), R.id.recycler_detail));
        }
        DepositDetailActivity deposits = launch(DepositDetailActivity.class);
        tap(deposits, R.id.iv_header_option);
        pick(18, 2);
        assertEquals("2018-03", text(deposits, R.id.tv_choose_date));
        assertEquals(3, rows(deposits, R.id.recycler_detail));

        // Both month pickers reach the current month.
        Calendar now = Calendar.getInstance();
        for (Activity screen : Arrays.asList(launch(BalanceDetailActivity.class), deposits)) {
            tap(screen, R.id.iv_header_option);
            pick(now.get(Calendar.YEAR) - 2000, now.get(Calendar.MONTH));
            assertEquals(String.format(Locale.CHINA, "%tY-%<tm", now), text(screen, R.id.tv_choose_date));
        }
    }

    @Test
    public void aRewardWithdrawalIsAskedForAndBankCardsAreListed() {
        signIn("13800061004");
        AwardActivity award = launch(AwardActivity.class);
        tap(award, R.id.tv_header_option);
        assertEquals(3, rows(follow("the reward details"), R.id.recycler_detail));
        tap(award, R.id.tv_recharge);
        Activity withdraw = follow("the withdrawal");
        tap(withdraw, R.id.tv_recharge);
        assertEquals("提现已申请\n请等待审核", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_dialog_msg));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(withdraw.isFinishing());

        tap(withdraw, R.id.layout_choose_bank);
        Activity banks = follow("the bank cards");
        assertEquals(3, rows(banks, R.id.recycler_bank));
        tap(banks, R.id.iv_header_option);
        Activity add = follow("adding a card");
        assertEquals("添加银行卡", text(add, R.id.tv_header_title));
        tap(add, R.id.tv_binding);
        assertEquals("请输入持卡人姓名", ShadowToast.getTextOfLatestToast());
    }
}
