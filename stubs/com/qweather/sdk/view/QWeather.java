// Stand-in for the QWeather SDK's QWeather (not served by any registry): city lookup over HTTP at HeConfig.geoBaseUrl, sent where
// the app's address setting points (RetrofitClient.url), after the SDK's licence step and signed (SignedRequest).
package com.qweather.sdk.view;

import android.content.Context;

import com.belrebex.player.http.RetrofitClient;
import com.google.gson.Gson;
import com.qweather.sdk.auth.DataCallback;
import com.qweather.sdk.auth.SignedRequest;
import com.qweather.sdk.bean.base.Lang;
import com.qweather.sdk.bean.base.Range;
import com.qweather.sdk.bean.geo.GeoBean;
import com.qweather.sdk.net.WeatherClient;

import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class QWeather {
    public interface OnResultGeoListener {
        void onError(Throwable throwable);

        void onSuccess(GeoBean geoBean);
    }

    /** GET {geoBaseUrl}/v2/city/lookup; answers with code other than "200" go to onError. Listener runs on the main thread. */
    public static void getGeoCityLookup(Context context, String location, Range range, int number, Lang lang,
                                        final OnResultGeoListener listener) {
        Map<String, String> query = new LinkedHashMap<>();
        try {
            query.put("location", URLEncoder.encode(location, "UTF-8"));
        } catch (java.io.UnsupportedEncodingException e) {
            listener.onError(e);
            return;
        }
        query.put("range", range.getCode());
        query.put("number", String.valueOf(number));
        query.put("lang", lang.getCode());
        query.put("key", HeConfig.getAppKey());
        new SignedRequest(context).send(query, () -> WeatherClient.getInstance().get2(RetrofitClient.url(HeConfig.geoBaseUrl + "/v2/city/lookup"), query, new DataCallback<GeoBean>() {
            @Override
            public void onError(Throwable e) {
                listener.onError(e);
            }

            @Override
            public void onSuccess(List<String> results) {
                GeoBean bean;
                try {
                    bean = new Gson().fromJson(results.get(0), GeoBean.class);
                } catch (RuntimeException e) {
                    listener.onError(e);
                    return;
                }
                if (bean == null || !"200".equals(bean.getCode())) {
                    listener.onError(new IllegalStateException("city lookup failed: " + (bean == null ? "empty answer" : bean.getCode())));
                } else {
                    listener.onSuccess(bean);
                }
            }
        }));
    }
}
