// Stand-in for the QWeather SDK's StringCallback (not served by any registry): a POST's outcome as the body text.
package com.qweather.sdk.auth;

public interface StringCallback {
    void onError(Throwable e);

    void onSuccess(String body);
}
