/*
 * Turns WeChat pay results into plain string events on the default EventBus. handleIntent in
 * onCreate dispatches the incoming intent to onResp. For pay responses, onResp posts
 * WX_PAY_SUCCESS, WX_PAY_CANCEL or WX_PAY_ERROR and then finishes the activity. Subscribers
 * matching these strings learn the outcome; success shows no toast here.
 */
package com.syvania.nongbaishi.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.simple.eventbus.EventBus;

/**
 * 微信支付结果回调
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        //不处理微信传来的请求
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Responses of any other type skip both the switch and finish(), so the activity stays
        // open for them.
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            switch (baseResp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    //付款成功
                    EventBus.getDefault().post("WX_PAY_SUCCESS");
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    //取消付款
                    EventBus.getDefault().post("WX_PAY_CANCEL");
                    Toast.makeText(this, "您已取消支付", Toast.LENGTH_SHORT).show();
                    break;
                default:
                    //付款失败
                    EventBus.getDefault().post("WX_PAY_ERROR");
                    // The raw code is appended, for example errCode -1 gives "支付失败(-1)".
                    Toast.makeText(this, "支付失败(" + baseResp.errCode + ")", Toast.LENGTH_SHORT).show();
                    break;
            }
            finish();
        }
    }
}
