/*
 * Static helpers that start Glide loads into an ImageView, passing string URLs through
 * RetrofitClient.url and loading resource ids directly.
 */
package com.belrebex.player;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.belrebex.player.http.RetrofitClient;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestListener;

/**
 * 图片加载控制类
 */
public class ImageLoaderUtils {


    /**
     * 加载图片
     *
     * @param imageView
     */
    public static void displayImage(Context context, String url, ImageView imageView, RequestListener callBack) {
        // Disk caching is off and the memory cache is skipped, so each call fetches the image
        // again. The listener is told whether the load succeeded or failed.
        Glide.with(context)
                .load(RetrofitClient.url(url))
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .addListener(callBack)
                .into(imageView);
    }

    /**
     * 加载图片
     *
     * @param imageView
     */
    public static void displayImage(Context context, String url, ImageView imageView) {
        // Does the same uncached load as the overload above, with no listener attached.
        Glide.with(context)
                .load(RetrofitClient.url(url))
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(imageView);
    }

    public static void displayOssMedia(ImageView imageView, String url, int defaultResId) {
        // A null or empty URL returns before Glide is called, so the view keeps its current image
        // and no placeholder is set.
        if (TextUtils.isEmpty(url)) return;

        // Uses the view's own context and Glide's default caching. defaultResId is shown while the
        // load runs.
        Glide.with(imageView.getContext())
                .load(RetrofitClient.url(url))
                .placeholder(defaultResId)
                .into(imageView);
    }

    public static void displayOther(ImageView imageView, int url) {
        // The int is taken as a resource id and does not go through RetrofitClient.url.
        Glide.with(imageView.getContext())
                .load(url)
                .into(imageView);
    }
}
