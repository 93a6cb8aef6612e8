/*
 * Subclasses handed to AdvancedBridgeWebView only ever receive onPageStarted and onPageFinished.
 * AdvancedWebView also calls the error, download and external-page methods, each from its own
 * WebView client, chrome or download hook.
 */
package com.belrebex.screlf.listener;

import android.graphics.Bitmap;

import com.belrebex.screlf.view.AdvancedWebView;

/** AdvancedWebView.Listener with empty bodies: override the events wanted. */
public class BaseWebListener implements AdvancedWebView.Listener {
    @Override
    public void onPageStarted(String url, Bitmap favicon) {
    }

    @Override
    public void onPageFinished(String url) {
    }

    @Override
    public void onPageError(int errorCode, String description, String failingUrl) {
    }

    @Override
    public void onDownloadRequested(String url, String suggestedFilename, String mimeType, long contentLength, String contentDisposition, String userAgent) {
    }

    @Override
    public void onExternalPageRequest(String url) {
    }
}
