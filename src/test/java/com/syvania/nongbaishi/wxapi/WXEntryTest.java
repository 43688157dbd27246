package com.syvania.nongbaishi.wxapi;

import static com.syvania.nongbaishi.AppHost.launch;
import static com.syvania.nongbaishi.AppHost.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** WeChat's answer to a share, sent back to the app's WXEntryActivity the way WeChat sends it. */
@RunWith(RobolectricTestRunner.class)
public class WXEntryTest {

    private static String answer(int errCode) {
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = errCode;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        Context app = RuntimeEnvironment.getApplication();
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.content = "weixin://sendresp?appid=" + WeChat.APP_ID;
        args.bundle = bundle;
        assertTrue(MMessageActV2.send(app, args));
        Activity entry = launch(nextStarted());
        assertTrue(entry.isFinishing());
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void weChatsAnswerToAShareBecomesAToast() {
        assertEquals("操作成功", answer(BaseResp.ErrCode.ERR_OK));
        assertEquals("操作被取消", answer(BaseResp.ErrCode.ERR_USER_CANCEL));
        assertEquals("操作失败(-4)", answer(BaseResp.ErrCode.ERR_AUTH_DENIED));
    }
}
