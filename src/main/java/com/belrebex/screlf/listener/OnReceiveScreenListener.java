/*
 * Delivers a found screen's IP, name and serial, and sends a separate signal when the search
 * stops.
 */
package com.belrebex.screlf.listener;

public interface OnReceiveScreenListener {
    void onReceiveScreen(String ip, String name, String serial);
    void onStopSearch();
}
