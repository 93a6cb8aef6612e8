/*
 * Callbacks that MyJavascriptInterface invokes, one per bridge method. Most receive the raw string
 * from JavaScript; js2AndroidData receives the parsed BaseJsData instead.
 */
package com.belrebex.screlf.listener;

import com.belrebex.screlf.bean.jsbean.BaseJsData;

public interface OnWebJSListener {

    void onOpenEditBox(String name);

    void onOpenPreviewBox(String name);

    void onScanLogin(String name);

    void requestVersion(String name);

    void updateAPP(String name);

    void QQLogin(String name);

    void WXLogin(String name);

    void backApp(String name);

    void appMonitor(String name);

    void getTestData(String name);

    void js2AndroidData(BaseJsData baseJsData);

}
