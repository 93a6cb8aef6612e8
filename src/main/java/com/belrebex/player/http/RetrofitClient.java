package com.belrebex.player.http;

import com.belrebex.player.http.interceptor.logging.Level;
import com.belrebex.player.http.interceptor.logging.LoggingInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One Retrofit for the cloud API. Calls run on OkHttp's threads (callers only observeOn the main
 * thread). The address setting {@link #SERVER} ("host[:port]") sends every cloud, object-store and
 * LAN-search address to that machine; unset, the addresses the code names are used.
 */
public class RetrofitClient {
    public static final String SERVER = "screlf.server";
    private static final String BASE_URL = "https://api.vendor.example/";
    public static String token;
    public static int userId;
    public static int groupId;

    private static RetrofitClient instance;
    final OkHttpClient client;
    private final Retrofit retrofit;

    private RetrofitClient() {
        client = new OkHttpClient.Builder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                        .url(url(chain.request().url().toString())).build()))
                .addInterceptor(new LoggingInterceptor(Level.BASIC, null, "RetrofitClient"))
                .build();
        retrofit = new Retrofit.Builder()
                .client(client)
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create()) // async: calls run on OkHttp threads
                .build();
    }

    public static synchronized RetrofitClient getInstance() {
        if (instance == null) {
            instance = new RetrofitClient();
        }
        return instance;
    }

    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }

    /** The address setting, or null when unset. */
    public static String getServer() {
        return System.getProperty(SERVER);
    }

    /** The host of the address setting, or vendorHost (a name or IP the code uses) when unset. */
    public static String host(String vendorHost) {
        HttpUrl server = serverUrl();
        return server == null ? vendorHost : server.host();
    }

    /** vendorUrl sent to the address setting (http, same path and query), or unchanged when unset or not an http(s) address. */
    public static String url(String vendorUrl) {
        HttpUrl server = serverUrl();
        HttpUrl url = vendorUrl == null ? null : HttpUrl.parse(vendorUrl);
        if (server == null || url == null) {
            return vendorUrl;
        }
        return url.newBuilder().scheme("http").host(server.host()).port(server.port()).build().toString();
    }

    private static HttpUrl serverUrl() {
        String server = getServer();
        return server == null || server.isEmpty() ? null : HttpUrl.parse("http://" + server);
    }
}
