// Stand-in for the QQ Open SDK's UserInfo (not served by any registry): the QQ user service is not here, so queries report an error.
package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

public class UserInfo {
    private final QQToken token;

    public UserInfo(Context context, QQToken token) {
        this.token = token;
    }

    public void getUserInfo(IUiListener listener) {
        listener.onError(new UiError(-2, "service unavailable", "QQ user info service is not reachable for app " + token.getAppId()));
    }
}
