package com.belrebex.screlf.wxapi.utils;

import com.belrebex.player.http.RetrofitClient;

import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Plain asynchronous HTTP calls over one shared OkHttp client, sent where the address setting
 * ({@link RetrofitClient#url}) points.
 */
public class HttpUtil {
    private static final OkHttpClient client = new OkHttpClient();

    public static void HttpRequest(String url, RequestBody body, Callback callback) {
        client.newCall(new Request.Builder().url(RetrofitClient.url(url)).post(body).build()).enqueue(callback);
    }

    public static void get(String url, Callback callback) {
        client.newCall(new Request.Builder().url(RetrofitClient.url(url)).get().build()).enqueue(callback);
    }
}
