// Stand-in for the QQ Open SDK's UserInfo (not served by any registry): a sign-in service, so plain: the profile of the
// session the token holds is made from its open id (no picture).
package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;

import org.json.JSONObject;

import java.util.Map;

public class UserInfo {
    private final QQToken token;

    public UserInfo(Context context, QQToken token) {
        this.token = token;
    }

    public void getUserInfo(IUiListener listener) {
        listener.onComplete(new JSONObject(Map.of("nickname", token.getOpenId())));
    }
}
