/*
 * Callback that reports a connection state as one boolean.
 */
package com.belrebex.screlf.popupwindow.tcp.listener;

public interface OnConnectListener {
    void onConnect(boolean state);
}
