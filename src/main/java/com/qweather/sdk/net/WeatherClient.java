/*
 * Singleton HTTP helper that sends GET and form POST requests through one shared OkHttpClient and
 * hands results back through a MainExecutor dispatcher. getInstance creates the Gson, the client,
 * the dispatcher and the instance on first use under a class lock. get2 builds a query string,
 * then both methods add client, SDK-version and OS-version headers. They add a package-name bid
 * header when HeContext.context is set, and enqueue the call asynchronously. Callbacks run only
 * when both the callback and the dispatcher are non-null; get2 wraps the body in a one-element
 * list, while post2 passes the raw string.
 */
package com.qweather.sdk.net;

import android.os.Build;

import com.google.gson.Gson;
import com.qweather.sdk.auth.DataCallback;
import com.qweather.sdk.auth.StringCallback;
import com.qweather.sdk.view.HeConfig;
import com.qweather.sdk.view.HeContext;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 天气客户端，支持get,post
 */

public class WeatherClient {
    /**
     * Volatile, so the unlocked null check in getInstance sees a fully published instance.
     */
    private static volatile WeatherClient instance;
    private static volatile OkHttpClient okHttpClient;
    private static volatile Gson gson;
    private static volatile MainExecutor dispatcher ;

    private WeatherClient() {
    }

    /**
     * Double-checked locking: once instance is non-null, later calls skip the lock. The shared
     * fields are created before instance, so any caller that sees a non-null instance also finds
     * them set.
     */
    public static WeatherClient getInstance() {
        if (instance == null) {
            synchronized (WeatherClient.class) {
                if (gson == null) gson = new Gson();
                if (okHttpClient == null) {
                    okHttpClient  = new OkHttpClient.Builder().build();
                }
                if (dispatcher == null) {
                    dispatcher = MainExecutor.create();
                }
                if (instance == null) instance = new WeatherClient();
            }
        }
        return instance;
    }




    /**
     * Returns at once; the outcome arrives later through callback on the dispatcher. Any exception
     * while building or enqueuing the request is caught by the outer try and reported through
     * onError instead of being thrown.
     */
    public <T> void get2(final String url, final Map<String, String> map, final DataCallback<T> callback) {
        try {

            String innerUrl = url;
            // Keys and values are appended without URL encoding, in the map's iteration order, and
            // a null or empty map leaves the URL unchanged. For example, url "u" with a=1 then b=2
            // gives "u?a=1&b=2".
            if (map != null) {
                StringBuilder stringBuilder = new StringBuilder(innerUrl);
                boolean frist=true;
                for (String key : map.keySet()) {
                    if(frist){
                        stringBuilder.append("?");
                        stringBuilder.append(key);
                        stringBuilder.append("=");
                        stringBuilder.append(map.get(key));
                        frist=false;
                    }else{
                        stringBuilder.append("&");
                        stringBuilder.append(key);
                        stringBuilder.append("=");
                        stringBuilder.append(map.get(key));
                    }

                }
                innerUrl = stringBuilder.toString();
            }
            Request.Builder builder = new Request.Builder()
                    .get()
                    .url(innerUrl)
                    .addHeader("client", "android")
                    .addHeader("SdkVersion", "4.11")
                    .addHeader("version", Build.VERSION.RELEASE);
            // The headers that need the application context are skipped while HeContext.context is
            // still null.
            if(HeContext.context != null) {
                builder.addHeader("bid",HeContext.context.getPackageName());
                builder.addHeader("keyId", HeConfig.getPublicId());
            }
            Request build = builder
                    .build();

            okHttpClient.newCall(build).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, final IOException e) {
                    if (callback != null && dispatcher != null) {
                        dispatcher.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onError(new RuntimeException(" Request weather data occurred IOException ", e));
                            }
                        });
                    }
                }

                @Override
                public void onResponse(Call call, Response response) {
                    try {
                        // The body is read on OkHttp's callback thread; a null body yields a
                        // one-element list holding null rather than an error.
                        String string = response.body() != null ? response.body().string() : null;
                        final List<String> returnResults = new ArrayList<>();
                        returnResults.add(string);
                        if (callback != null && dispatcher != null) {
                            dispatcher.post(new Runnable() {
                                @SuppressWarnings("unchecked")
                                @Override
                                public void run() {
                                    callback.onSuccess(returnResults);
                                }
                            });
                        }
                    } catch (final Exception e) {
                        if (callback != null && dispatcher != null) {
                            dispatcher.post(new Runnable() {
                                @SuppressWarnings("unchecked")
                                @Override
                                public void run() {
                                    callback.onError(new RuntimeException(" Parse weather data (json format) occurred JSONException ", e));
                                }
                            });
                        }

                    } finally {
                        // The response is closed whether reading succeeded or failed; the body
                        // string has already been fully read by then.
                        try {
                            response.close();
                        } catch (Exception ignored) {
                        }
                    }
                }
            });
        } catch (final Exception e) {
            if (callback != null && dispatcher != null) {
                dispatcher.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(new RuntimeException(" Request weather data occurred unexpected exception ", e));
                    }
                });
            }
        }
    }

    /**
     * Each map entry becomes a form field. Unlike get2, building and enqueuing are not inside a
     * try, so an exception there reaches the caller, and no keyId header is added.
     */
    public <T> void post2(final String url, final Map<String, String> map, final StringCallback callback) {

        FormBody.Builder formBody = new FormBody.Builder();
        if (map != null) {
            for (String key : map.keySet()) {
                formBody.add(key, map.get(key));
            }
        }
        Request.Builder builder = new Request.Builder()
                .post(formBody.build())
                .url(url)
                .addHeader("client", "android")
                .addHeader("SdkVersion", "4.11")
                .addHeader("version", Build.VERSION.RELEASE);
        if(HeContext.context != null) {
            builder.addHeader("bid",HeContext.context.getPackageName());
        }
        Request build = builder.build();
        okHttpClient.newCall(build).enqueue(new Callback() {
            @Override
            public void onFailure(okhttp3.Call call, final IOException e) {
                if(callback!=null && dispatcher != null) {
                    dispatcher.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onError(new RuntimeException(" Request weather data occurred IOException ", e));
                        }
                    });
                }
            }

            @Override
            public void onResponse(okhttp3.Call call, final Response response) {
                // The body is read on the dispatcher rather than on the network thread, and a read
                // failure is passed to onError.
                if(callback!=null && dispatcher != null) {
                    dispatcher.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                String s = response.body().string();
                                callback.onSuccess(s);
                            } catch (Exception e) {
                                callback.onError(e);
                            } finally {
                                try {
                                    response.close();
                                } catch (Exception ignored) {
                                }
                            }

                        }
                    });
                } else {
                    // With no callback or dispatcher to deliver to, the response is closed at once
                    // so its connection is released.
                    response.close();
                }

            }
        });
    }
}
