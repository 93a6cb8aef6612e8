// Stand-in for the QQ Open SDK's DefaultUiListener (not served by any registry): an IUiListener that ignores every outcome.
package com.tencent.tauth;

public class DefaultUiListener implements IUiListener {
    @Override
    public void onComplete(Object response) {
    }

    @Override
    public void onError(UiError e) {
    }

    @Override
    public void onCancel() {
    }
}
