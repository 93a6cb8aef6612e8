/*
 * A WebView that sets itself up in its constructor and routes its events to a Listener given later
 * through setListener; events before that are dropped. Navigation to file, http and https stays
 * inside the view, while any other scheme goes to onExternalPageRequest. A file-chooser request
 * starts an activity through the stored Activity, and its callback waits in fileCallback until the
 * host forwards onActivityResult. onDestroy ends the view for good.
 */
package com.belrebex.screlf.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.GeolocationPermissions;
import android.webkit.URLUtil;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * WebView of the main screen: JavaScript and storage on, local asset pages, page events to a
 * {@link Listener}, file chooser results through {@link #onActivityResult}.
 */
public class AdvancedWebView extends WebView {
    /**
     * The host's forwarded result must carry this code, or onActivityResult ignores it.
     */
    public static final int REQUEST_CODE_FILE_PICKER = 51426;

    public interface Listener {
        void onPageStarted(String url, Bitmap favicon);

        void onPageFinished(String url);

        void onPageError(int errorCode, String description, String failingUrl);

        void onDownloadRequested(String url, String suggestedFilename, String mimeType, long contentLength, String contentDisposition, String userAgent);

        void onExternalPageRequest(String url);
    }

    private Activity activity;
    private Listener listener;
    /**
     * Read each time a page asks for location, not only when the flag is set.
     */
    private boolean geolocationEnabled;
    /**
     * The page's pending file-chooser answer, or null when none is waiting.
     */
    private ValueCallback<Uri[]> fileCallback;

    public AdvancedWebView(Context context) {
        this(context, null);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public AdvancedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        WebSettings s = getSettings();
        s.setJavaScriptEnabled(true);
        s.setDomStorageEnabled(true);
        s.setAllowFileAccess(true);
        // file: pages still load, but scripts in them can't read other file URLs.
        s.setAllowFileAccessFromFileURLs(false);
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (listener != null) listener.onPageStarted(url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (listener != null) listener.onPageFinished(url);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Only main-frame failures are reported; a broken image or script inside a page
                // isn't.
                if (listener != null && request.isForMainFrame()) {
                    listener.onPageError(error.getErrorCode(), String.valueOf(error.getDescription()), request.getUrl().toString());
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String scheme = request.getUrl().getScheme();
                // Returning false lets the WebView load the URL itself. An https link stays in
                // place, while tel: or mailto: goes to the listener and is blocked even when there
                // is no listener.
                if ("file".equals(scheme) || "http".equals(scheme) || "https".equals(scheme)) return false;
                if (listener != null) listener.onExternalPageRequest(request.getUrl().toString());
                return true;
            }
        });
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                // Grants or denies by the current flag without retaining the answer, so the page
                // is asked again each time.
                callback.invoke(origin, geolocationEnabled, false);
            }

            @Override
            public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> callback, FileChooserParams params) {
                // Returning false declines the chooser when no activity is there to host it.
                if (activity == null) return false;
                // An earlier unanswered request is closed with null, because WebView expects each
                // callback to be answered.
                if (fileCallback != null) fileCallback.onReceiveValue(null);
                fileCallback = callback;
                activity.startActivityForResult(Intent.createChooser(params.createIntent(), null), REQUEST_CODE_FILE_PICKER);
                return true;
            }
        });
        setDownloadListener((url, userAgent, disposition, mimeType, length) -> {
            if (listener != null) {
                // The file name is guessed from the URL, the Content-Disposition header and the
                // MIME type.
                listener.onDownloadRequested(url, URLUtil.guessFileName(url, disposition, mimeType), mimeType, length, disposition, userAgent);
            }
        });
    }

    public void setListener(Activity activity, Listener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void setMixedContentAllowed(boolean allowed) {
        getSettings().setMixedContentMode(allowed ? WebSettings.MIXED_CONTENT_ALWAYS_ALLOW : WebSettings.MIXED_CONTENT_NEVER_ALLOW);
    }

    public void setGeolocationEnabled(boolean enabled) {
        geolocationEnabled = enabled;
        getSettings().setGeolocationEnabled(enabled);
    }

    /** With preventCaching a unique query (before any #fragment) keeps a cached copy from being used. */
    public void loadUrl(String url, boolean preventCaching) {
        if (preventCaching) {
            int hash = url.indexOf('#');
            String head = hash < 0 ? url : url.substring(0, hash);
            // For example, page.html?a=1#top becomes page.html?a=1&<now in ms>=1#top, and
            // index.html becomes index.html?<now in ms>=1.
            String query = (head.contains("?") ? "&" : "?") + System.currentTimeMillis() + "=1";
            url = head + query + (hash < 0 ? "" : url.substring(hash));
        }
        loadUrl(url);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results with other request codes, or with no waiting callback, are ignored.
        if (requestCode == REQUEST_CODE_FILE_PICKER && fileCallback != null) {
            // parseResult yields null for a cancelled pick, and that still answers the page.
            fileCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
            // Cleared so the next chooser starts with no pending answer.
            fileCallback = null;
        }
    }

    public void onDestroy() {
        // Stops loading and detaches child views before destroy(); the view can't be used after
        // this.
        stopLoading();
        removeAllViews();
        destroy();
    }
}
