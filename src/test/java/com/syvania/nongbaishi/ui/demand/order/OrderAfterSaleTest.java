package com.syvania.nongbaishi.ui.demand.order;

import static com.syvania.nongbaishi.AppHost.follow;
import static com.syvania.nongbaishi.AppHost.launch;
import static com.syvania.nongbaishi.AppHost.shownText;
import static com.syvania.nongbaishi.AppHost.until;
import static com.syvania.nongbaishi.ui.demand.MyOrderTest.order;
import static com.syvania.nongbaishi.ui.demand.MyOrderTest.project;
import static com.syvania.nongbaishi.ui.demand.MyOrderTest.rows;
import static com.syvania.nongbaishi.ui.demand.MyOrderTest.signInBoth;
import static com.syvania.nongbaishi.ui.demand.MyOrderTest.store;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.syvania.nongbaishi.AppHost;
import com.syvania.nongbaishi.R;
import com.syvania.nongbaishi.entity.LoginInfoBean;
import com.syvania.nongbaishi.ui.demand.MyOrderActivity;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** After the order: cancel it with a reason, rate the supplier, complain about the supplier. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class OrderAfterSaleTest {

    @Before
    public void setUp() {
        AppHost.backend();
    }

    /** The only row of a tab in a freshly opened "My orders". */
    private static View row(int tab) {
        return rows(launch(MyOrderActivity.class), tab, 1).getChildAt(0);
    }

    /** Ticks the reason with this label once the server's reasons are listed. */
    private static void reason(Activity screen, String label) {
        RadioGroup reasons = screen.findViewById(R.id.rg_cancel_reason);
        until("the reasons", () -> reasons.getChildCount() == 4);
        for (int i = 0; i < reasons.getChildCount(); i++) {
            if (((TextView) reasons.getChildAt(i)).getText().toString().equals(label)) {
                reasons.getChildAt(i).performClick();
            }
        }
    }

    /** Adds a photo picked from the documents; the grid then shows it and the add tile. */
    private static void addPhoto(Activity screen) throws IOException {
        File photo = new File(screen.getCacheDir(), "proof.jpg");
        Files.write(photo.toPath(), new byte[]{(byte) 0xff, (byte) 0xd8, (byte) 0xff, 0});
        GridView grid = screen.findViewById(R.id.gv_img);
        grid.getChildAt(0).findViewById(R.id.iv_content).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_pick_photo).performClick();
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        until("the photo in the grid", () -> grid.getCount() == 2);
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    @Test
    public void cancelAQuotingOrderWithAReason() {
        LoginInfoBean supplier = signInBoth("13800142001");
        String demandId = order(supplier, "offer", "");
        row(0).findViewById(R.id.tv_to_cancel2).performClick();
        Activity cancel = follow("the cancel screen");
        assertFalse(cancel.findViewById(R.id.tv_header_option).isShown());
        cancel.findViewById(R.id.tv_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请选择取消原因", ShadowToast.getTextOfLatestToast());
        assertEquals("offer", store("demands").getAsJsonObject(demandId).get("status").getAsString());

        reason(cancel, "价格原因");
        type(cancel, R.id.et_content, "预算不够");
        cancel.findViewById(R.id.tv_cancel).performClick();
        until("the result", () -> ShadowDialog.getLatestDialog() != null);
        assertEquals("已取消", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_msg)).getText().toString());
        JsonObject demand = store("demands").getAsJsonObject(demandId);
        assertEquals("cancel", demand.get("status").getAsString());
        assertEquals("价格原因", demand.get("cancel_reason").getAsString());
        assertEquals("预算不够", demand.get("cancel_explain").getAsString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(cancel.isFinishing());
    }

    @Test
    public void rateTheSupplierWithStarsTextAndAPhoto() throws IOException {
        LoginInfoBean supplier = signInBoth("13800142003");
        String projectId = order(supplier, "finish", "");
        row(3).findViewById(R.id.tv_to_comment).performClick();
        Activity rate = follow("the rating screen");
        assertTrue(shownText(rate).contains("服务方名称：李四"));

        rate.findViewById(R.id.tv_comment).performClick();
        assertEquals("请填写其他情况", ShadowToast.getTextOfLatestToast());
        ((MaterialRatingBar) rate.findViewById(R.id.tv_rating)).setRating(4);
        assertEquals("满意", ((TextView) rate.findViewById(R.id.tv_comment_desc)).getText().toString());
        addPhoto(rate);
        type(rate, R.id.et_content, "按时完工，作业细致");
        rate.findViewById(R.id.tv_comment).performClick();
        until("the rating sent", rate::isFinishing);
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        JsonObject comment = project(projectId).getAsJsonObject("comment");
        assertEquals(4, comment.get("grade").getAsInt());
        assertEquals("按时完工，作业细致", comment.get("comment").getAsString());
        assertTrue(comment.get("pictures").getAsString().matches("img_\\d+\\.jpg"));
    }

    @Test
    public void complainAboutTheSupplierOnce() throws IOException {
        LoginInfoBean supplier = signInBoth("13800142005");
        String projectId = order(supplier, "finish", "");
        row(3).performClick();
        Activity detail = follow("the detail");
        until("the detail", () -> shownText(detail).contains("待评价"));
        detail.findViewById(R.id.tv_tousu).performClick();
        Activity complain = follow("the complaint screen");
        until("the supplier's name", () -> "李四".equals(((TextView) complain.findViewById(R.id.et_name)).getText().toString()));

        type(complain, R.id.et_other, "晚到两天");
        complain.findViewById(R.id.tv_confirm_tousu).performClick();
        assertEquals("请选择投诉原因", ShadowToast.getTextOfLatestToast());
        reason(complain, "未按约定时间进场");
        addPhoto(complain);
        complain.findViewById(R.id.tv_confirm_tousu).performClick();
        until("the complaint sent", complain::isFinishing);
        assertEquals("投诉已提交", ShadowToast.getTextOfLatestToast());
        JsonObject sent = project(projectId).getAsJsonObject("complain");
        assertEquals("李四", sent.get("info").getAsString());
        assertEquals("未按约定时间进场", sent.get("reason").getAsString());
        assertEquals("晚到两天", sent.get("complain").getAsString());
        assertTrue(sent.get("prove_photo").getAsString().matches("img_\\d+\\.jpg"));

        row(3).performClick();
        Activity again = follow("the detail again");
        until("the detail", () -> shownText(again).contains("待评价"));
        ShadowToast.reset();
        again.findViewById(R.id.tv_tousu).performClick();
        until("the refusal", () -> "已投诉".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, ShadowToast.shownToastCount());
    }
}
