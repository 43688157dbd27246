/*
 * Receives WeChat SDK callbacks: onCreate hands the launching intent to IWXAPI.handleIntent, which
 * calls onReq or onResp on this activity. onResp toasts a success, cancel or error message and
 * then finishes the activity. onReq does nothing and leaves the activity open.
 */
package com.syvania.nongbaishi.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                Toast.makeText(this, "操作成功", Toast.LENGTH_SHORT).show();
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                Toast.makeText(this, "操作被取消", Toast.LENGTH_SHORT).show();
                break;
            default:
                // Any other code is shown as a number, for example errCode -4 gives "操作失败(-4)".
                Toast.makeText(this, "操作失败(" + baseResp.errCode + ")", Toast.LENGTH_SHORT).show();
                break;
        }
        finish();
    }
}
