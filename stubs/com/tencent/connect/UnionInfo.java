// Stand-in for the QQ Open SDK's UnionInfo (not served by any registry): a sign-in service, so plain: the union id of the
// session the token holds is made from its open id (one app here, so no other app's ids to join).
package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;

import org.json.JSONObject;

import java.util.Map;

public class UnionInfo {
    private final QQToken token;

    public UnionInfo(Context context, QQToken token) {
        this.token = token;
    }

    public void getUnionId(IUiListener listener) {
        listener.onComplete(new JSONObject(Map.of("openid", token.getOpenId(), "unionid", token.getOpenId())));
    }
}
