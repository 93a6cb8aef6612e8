/*
 * Turns a full URL or a bare name into an HTTP GET on the shared client and hands the response
 * body to ProgressCallBack, which saves it. Any failure reaches the callback's error method
 * instead.
 */
package com.belrebex.player.http;

import com.belrebex.player.http.download.ProgressCallBack;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads a file through RetrofitClient's HTTP client. A bare name (e.g. a material's
 * "md5.suffix") is taken from the object store.
 */
public class DownLoadManager {
    private static final String OBJECT_STORE = "https://media-bucket.example/";
    private static DownLoadManager instance;

    public static synchronized DownLoadManager getInstance() {
        if (instance == null) {
            instance = new DownLoadManager();
        }
        return instance;
    }

    public <T> void load(String url, final ProgressCallBack<T> callBack) {
        HttpUrl httpUrl = HttpUrl.parse(url);
        if (httpUrl == null) {
            // HttpUrl.parse gives null for anything that is not an absolute http(s) URL, so such
            // text is resolved against the object store base; a name such as abc.mp4 becomes that
            // base plus abc.mp4.
            httpUrl = HttpUrl.parse(OBJECT_STORE).resolve(url);
        }
        if (httpUrl == null) {
            callBack.error(new IllegalArgumentException("bad url " + url));
            return;
        }
        RetrofitClient.getInstance().client.newCall(new Request.Builder().url(httpUrl).get().build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callBack.error(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // The response is closed only after saveFile has read the whole body, because
                // saveFile streams from it.
                try (Response r = response) {
                    if (r.isSuccessful() && r.body() != null) {
                        callBack.saveFile(r.body());
                    } else {
                        callBack.error(new IOException("HTTP " + r.code()));
                    }
                }
            }
        });
    }
}
