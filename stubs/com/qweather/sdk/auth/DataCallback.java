// Stand-in for the QWeather SDK's DataCallback (not served by any registry): a GET's outcome; the body arrives as the list's one string, to be read as T.
package com.qweather.sdk.auth;

import java.util.List;

public interface DataCallback<T> {
    void onError(Throwable e);

    void onSuccess(List<String> results);
}
