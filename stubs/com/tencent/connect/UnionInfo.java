// Stand-in for the QQ Open SDK's UnionInfo (not served by any registry): the QQ union-id service is not here, so queries report an error.
package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

public class UnionInfo {
    private final QQToken token;

    public UnionInfo(Context context, QQToken token) {
        this.token = token;
    }

    public void getUnionId(IUiListener listener) {
        listener.onError(new UiError(-2, "service unavailable", "QQ union id service is not reachable for app " + token.getAppId()));
    }
}
