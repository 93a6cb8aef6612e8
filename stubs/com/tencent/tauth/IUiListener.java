// Stand-in for the QQ Open SDK's IUiListener (not served by any registry): outcome of a sign-in or an API call.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError e);

    void onCancel();
}
