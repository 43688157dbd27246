package com.syvania.nongbaishi.ui.demand.order;

import static com.syvania.nongbaishi.AppHost.follow;
import static com.syvania.nongbaishi.AppHost.launch;
import static com.syvania.nongbaishi.AppHost.shownText;
import static com.syvania.nongbaishi.AppHost.until;
import static com.syvania.nongbaishi.ui.demand.MyOrderTest.order;
import static com.syvania.nongbaishi.ui.demand.MyOrderTest.project;
import static com.syvania.nongbaishi.ui.demand.MyOrderTest.rows;
import static com.syvania.nongbaishi.ui.demand.MyOrderTest.signInBoth;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;
import com.google.gson.JsonObject;
import com.syvania.nongbaishi.AppHost;
import com.syvania.nongbaishi.R;
import com.syvania.nongbaishi.entity.LoginInfoBean;
import com.syvania.nongbaishi.ui.demand.MyOrderActivity;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** The order detail of a demand and of a project, its voice note, and the construction progress. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class OrderDetailTest {
    private static final byte[] VOICE = "ID3 voice note".getBytes(StandardCharsets.UTF_8);

    @Before
    public void setUp() {
        AppHost.backend();
    }

    /** The voice note as the order screen uploads it; its server name. */
    private static String uploadVoice() throws IOException {
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("audio", "a.mp3", RequestBody.create(MediaType.parse("audio/mp3"), VOICE)).build();
        Request request = new Request.Builder().url(AppHost.backend().baseUrl() + "audio-upload").post(body).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return new Gson().fromJson(response.body().string(), JsonObject.class).get("name").getAsString();
        }
    }

    /** Opens the only order of a tab from its row. */
    private static Activity fromRow(int tab) {
        rows(launch(MyOrderActivity.class), tab, 1).getChildAt(0).performClick();
        return follow("the order screen");
    }

    @Test
    public void aQuotingDemandShowsItsDetailAndPlaysItsVoiceNote() throws IOException {
        LoginInfoBean supplier = signInBoth("13800141001");
        String voice = uploadVoice();
        order(supplier, "offer", voice);
        // The voice note was recorded on this phone, which made the folder.
        File saved = new File(Environment.getExternalStorageDirectory(), ".nbs/DOWNLOAD_" + voice + ".mp3");
        saved.getParentFile().mkdirs();
        Activity detail = fromRow(0);

        until("the voice note saved", () -> saved.length() == VOICE.length);
        assertArrayEquals(VOICE, Files.readAllBytes(saved.toPath()));
        String text = shownText(detail);
        for (String part : new String[]{"报价中", "1个已报价", "订单号：XQ", "张三", "地址：河南省郑州市金水区农场路1号",
                "面积：20亩", "描述：地块平整", "2030-05-01", "打药两遍", "800元", "邀请服务方"}) {
            assertTrue(part + " in " + text, text.contains(part));
        }
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(saved.getPath()), new ShadowMediaPlayer.MediaInfo(3000, 0));
        detail.findViewById(R.id.iv_listen).performClick();
        TextView seconds = detail.findViewById(R.id.tv_record_time);
        until("the playing countdown", () -> seconds.isShown() && seconds.getText().toString().matches("[1-3]秒"));
    }

    @Test
    public void aVoiceNameLeadingOutOfTheFolderIsNotAskedFor() throws IOException {
        LoginInfoBean supplier = signInBoth("13800141003");
        order(supplier, "offer", "/../../escape");
        new File(Environment.getExternalStorageDirectory(), ".nbs").mkdirs();
        View row = rows(launch(MyOrderActivity.class), 0, 1).getChildAt(0);
        // From here on the voice download goes to a probe that counts what it is asked.
        AtomicInteger asked = new AtomicInteger();
        HttpServer probe = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        probe.createContext("/", exchange -> {
            asked.incrementAndGet();
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        probe.start();
        String server = System.getProperty("nongbaishi.api_base_url");
        System.setProperty("nongbaishi.api_base_url", "http://127.0.0.1:" + probe.getAddress().getPort() + "/");
        try {
            row.performClick();
            Activity detail = follow("the detail");
            until("the detail", () -> shownText(detail).contains("订单号：XQ"));
            assertEquals("音频加载失败", ShadowToast.getTextOfLatestToast());
            assertEquals(0, asked.get());
        } finally {
            System.setProperty("nongbaishi.api_base_url", server);
            probe.stop(0);
        }
    }

    @Test
    public void aFinishedProjectShowsTheQuoteAndItsProgress() {
        LoginInfoBean supplier = signInBoth("13800141005");
        String projectId = order(supplier, "finish", "");
        Activity detail = fromRow(3);

        View progress = detail.findViewById(R.id.layout_progress);
        until("the progress list", progress::isShown);
        String text = shownText(detail);
        for (String part : new String[]{"已完成", "订单号：" + project(projectId).get("project_no").getAsString(), "李四",
                "13800140000", "900元", "总价包干", "50", "自带农机", "已选定服务方", "已开工", "进度更新", "60% 已完成一半",
                "已完工", "投诉", "待评价"}) {
            assertTrue(part + " in " + text, text.contains(part));
        }
    }

    @Test
    public void theProgressListShowsTheSupplierReports() {
        LoginInfoBean supplier = signInBoth("13800141007");
        order(supplier, "started", "");
        Activity monitor = fromRow(2);
        monitor.findViewById(R.id.tv_order_progress).performClick();
        Activity progress = follow("the progress list");

        until("the report", () -> shownText(progress).contains("60%  已完成一半"));
        assertFalse(progress.findViewById(R.id.layout_empty).isShown());
        assertEquals(1, ((android.widget.ListView) progress.findViewById(R.id.lv_progress)).getCount());
    }
}
