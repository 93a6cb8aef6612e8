/*
 * Gives the JS bridge WebView the same setup calls as AdvancedWebView: DOM storage and file access
 * at construction, a page listener, mixed-content and geolocation switches, and an activity-result
 * hook that does nothing.
 */
package com.belrebex.screlf.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.github.lzyzsd.jsbridge.BridgeWebView;

/** The {@link AdvancedWebView} calls on top of the JS bridge WebView. */
public class AdvancedBridgeWebView extends BridgeWebView {

    public AdvancedBridgeWebView(Context context) {
        this(context, null);
    }

    public AdvancedBridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setDomStorageEnabled(true);
        getSettings().setAllowFileAccess(true);
    }

    /**
     * Only page start and finish reach the listener; errors, downloads and external links aren't
     * forwarded, and the activity isn't kept.
     */
    public void setListener(Activity activity, AdvancedWebView.Listener listener) {
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (listener != null) listener.onPageStarted(url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (listener != null) listener.onPageFinished(url);
            }
        });
    }

    public void setMixedContentAllowed(boolean allowed) {
        // true lets HTTPS pages load HTTP resources, and false blocks them.
        getSettings().setMixedContentMode(allowed ? WebSettings.MIXED_CONTENT_ALWAYS_ALLOW : WebSettings.MIXED_CONTENT_NEVER_ALLOW);
    }

    public void setGeolocationEnabled(boolean enabled) {
        // Only the setting changes; no geolocation prompt handler is installed here, so nothing
        // answers a page's request the way AdvancedWebView does.
        getSettings().setGeolocationEnabled(enabled);
    }

    /** This view opens no file chooser, so no result is waited for. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
