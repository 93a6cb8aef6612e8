/*
 * Base for popup windows that edit one window object of type V: subclasses build their contents in
 * initData from the stored window and report edits through the optional listener, which is set
 * after construction.
 */
package com.belrebex.screlf.popupwindow;

import android.widget.PopupWindow;

import com.belrebex.player.entity.window.BaseWindow;
import com.belrebex.screlf.listener.OnChangeWindowListener;

public abstract class WindowEditPopupWindow<V extends BaseWindow> extends PopupWindow {
    protected V window;
    protected OnChangeWindowListener onChangeWindowListener;

    public WindowEditPopupWindow(V window) {
        this.window = window;
    }

    public void setOnChangeWindowListener(OnChangeWindowListener onChangeWindowListener) {
        this.onChangeWindowListener = onChangeWindowListener;
    }

    protected abstract void initData();
}
