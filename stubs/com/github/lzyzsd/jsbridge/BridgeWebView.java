// Stand-in for JsBridge's BridgeWebView (not served by any registry): a WebView whose page calls named native handlers and receives messages.
package com.github.lzyzsd.jsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Page side: {@code WebViewJavascriptBridge.callHandler(name, data, callbackId)} runs the handler
 * registered under name; its answer arrives as {@code window.bridgeCallback(callbackId, data)}.
 * {@link #send(String)} arrives as {@code window.bridgeReceive(data)}.
 */
public class BridgeWebView extends WebView {
    private final Map<String, BridgeHandler> handlers = new HashMap<>();

    public BridgeWebView(Context context) {
        this(context, null);
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void callHandler(String name, String data, String callbackId) {
                post(() -> {
                    BridgeHandler handler = handlers.get(name);
                    if (handler != null) {
                        handler.handler(data, answer -> callJs("bridgeCallback(" + JSONObject.quote(callbackId) + ", " + JSONObject.quote(answer) + ")"));
                    }
                });
            }
        }, "WebViewJavascriptBridge");
    }

    public void registerHandler(String name, BridgeHandler handler) {
        handlers.put(name, handler);
    }

    public void send(String data) {
        callJs("bridgeReceive(" + JSONObject.quote(data) + ")");
    }

    private void callJs(String call) {
        post(() -> loadUrl("javascript:window." + call));
    }
}
