// Stand-in for the QWeather SDK's MainExecutor (not served by any registry): runs callbacks on the main thread.
package com.qweather.sdk.net;

import android.os.Handler;
import android.os.Looper;

class MainExecutor {
    private final Handler handler = new Handler(Looper.getMainLooper());

    static MainExecutor create() {
        return new MainExecutor();
    }

    void post(Runnable runnable) {
        handler.post(runnable);
    }
}
