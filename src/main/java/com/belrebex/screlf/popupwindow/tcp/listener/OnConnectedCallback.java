/*
 * Callback that receives the transceiver whose connection was established.
 */
package com.belrebex.screlf.popupwindow.tcp.listener;

import com.belrebex.screlf.popupwindow.tcp.TCPSocketTransceiver;

public interface OnConnectedCallback {
    void connectCallback(TCPSocketTransceiver tcpSocketTransceiver);
}
