/*
 * Callback that receives the transceiver that disconnected, along with an Exception describing the
 * cause.
 */
package com.belrebex.screlf.popupwindow.tcp.listener;

import com.belrebex.screlf.popupwindow.tcp.TCPSocketTransceiver;

public interface OnDisconnectedCallback {
    public void disConnectCallback(TCPSocketTransceiver tcpSocketTransceiver, Exception e);
}
