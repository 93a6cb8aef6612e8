/*
 * The confirm callback carries an IP and a serial; the cancel callback carries no data.
 */
package com.belrebex.screlf.listener;

public interface OnTetheringListener {
    void onConfirm(String ip, String serial);
    void onCancel();
}
