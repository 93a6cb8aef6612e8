/*
 * Exposes methods to JavaScript running in a WebView and forwards each call to an OnWebJSListener.
 * Each string bridge method passes its argument on unchanged and does nothing when no listener was
 * given. js2AndroidData instead parses a JSON string into a BaseJsData through a custom
 * deserializer before handing it on. WebView calls these methods on its own bridge thread rather
 * than the main thread, so listener code that touches views must switch threads.
 */
package com.belrebex.screlf.listener;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.belrebex.player.utils.KLog;
import com.belrebex.screlf.bean.deserializer.JsDataDeserializer;
import com.belrebex.screlf.bean.jsbean.BaseJsData;

public class MyJavascriptInterface {
    private Context context;
    private OnWebJSListener onWebJSListener;

    public MyJavascriptInterface(Context context, OnWebJSListener onWebJSListener) {
        this.context = context;
        this.onWebJSListener = onWebJSListener;
    }

    @JavascriptInterface
    public void openEditBox(String name) {
        if (onWebJSListener != null) {
            onWebJSListener.onOpenEditBox(name);
        }
    }

    @JavascriptInterface
    public void openPreviewBox(String name) {
        if (onWebJSListener != null) {
            onWebJSListener.onOpenPreviewBox(name);
        }
    }

    @JavascriptInterface
    public void scanLogin(String name) {
        if (onWebJSListener != null) {
            onWebJSListener.onScanLogin(name);
        }
    }

    @JavascriptInterface
    public void requestVersion(String name) {
        if (onWebJSListener != null) {
            onWebJSListener.requestVersion(name);
        }
    }

    @JavascriptInterface
    public void updateAPP(String name) {
        if (onWebJSListener != null) {
            onWebJSListener.updateAPP(name);
        }
    }

    @JavascriptInterface
    public void QQLogin(String name) {
        if (onWebJSListener != null) {
            onWebJSListener.QQLogin(name);
        }
    }

    @JavascriptInterface
    public void WXLogin(String name) {
        if (onWebJSListener != null) {
            onWebJSListener.WXLogin(name);
        }
    }

    @JavascriptInterface
    public void backApp(String name) {
        if (onWebJSListener != null) {
            onWebJSListener.backApp(name);
        }
    }

    @JavascriptInterface
    public void appMonitor(String name) {
        if (onWebJSListener != null) {
            onWebJSListener.appMonitor(name);
        }
    }

    @JavascriptInterface
    public void getTestData(String name) {
        if (onWebJSListener != null) {
            onWebJSListener.getTestData(name);
        }
    }

    @JavascriptInterface
    public void js2AndroidData(String dataStr) {
        // Empty or null input, or a missing listener, is dropped before any logging or parsing.
        if (!TextUtils.isEmpty(dataStr) && onWebJSListener != null) {
            KLog.logLongMessage("programUpdate", dataStr);
            // A new Gson is built on every call with JsDataDeserializer registered, so all
            // BaseJsData parsing here goes through that deserializer.
            GsonBuilder gb = new GsonBuilder();
            gb.registerTypeAdapter(BaseJsData.class, new JsDataDeserializer());
            Gson gson = gb.create();
            // Malformed JSON makes Gson throw here, so the listener is not called.
            onWebJSListener.js2AndroidData(gson.fromJson(dataStr, BaseJsData.class));
        }
    }

}
