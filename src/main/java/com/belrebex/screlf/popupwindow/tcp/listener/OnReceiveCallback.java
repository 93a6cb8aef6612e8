/*
 * Callback that receives a text message together with the transceiver it arrived on.
 */
package com.belrebex.screlf.popupwindow.tcp.listener;

import com.belrebex.screlf.popupwindow.tcp.TCPSocketTransceiver;

public interface OnReceiveCallback {
    void callback(TCPSocketTransceiver tcpSocketTransceiver, String message);
}
