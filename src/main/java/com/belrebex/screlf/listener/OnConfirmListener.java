/*
 * Callback with a confirm path carrying a result string and a cancel path with no data.
 */
package com.belrebex.screlf.listener;

public interface OnConfirmListener {
    void onConfirm(String result);
    void onCancel();
}
