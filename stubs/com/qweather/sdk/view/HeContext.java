// Stand-in for the QWeather SDK's HeContext (not served by any registry): the application context the SDK's requests use.
package com.qweather.sdk.view;

import android.content.Context;

public class HeContext {
    public static Context context;
}
