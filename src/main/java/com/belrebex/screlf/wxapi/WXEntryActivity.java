/*
 * Screen that WeChat's SDK opens to deliver its result. It passes each intent to the SDK, turns a
 * successful sign-in reply into a WXCodeEvent on the default EventBus, and closes after every
 * request or response.
 */
package com.belrebex.screlf.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.belrebex.screlf.event.WXCodeEvent;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/** WeChat returns here; a granted sign-in posts its code as WXCodeEvent. */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI iwxapi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
        // If the SDK cannot handle the launching intent, no callback follows, so the screen closes
        // at once.
        if (!iwxapi.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest intent when this activity is reused.
        setIntent(intent);
        iwxapi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only a SendAuth reply with ERR_OK is posted; cancelled, denied or other replies just
        // close the screen.
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            WXCodeEvent event = new WXCodeEvent();
            event.code = ((SendAuth.Resp) resp).code;
            EventBus.getDefault().post(event);
        }
        finish();
    }
}
