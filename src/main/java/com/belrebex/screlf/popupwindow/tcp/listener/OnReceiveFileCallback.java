/*
 * Callback that receives a file location string together with the transceiver it came through.
 */
package com.belrebex.screlf.popupwindow.tcp.listener;

import com.belrebex.screlf.popupwindow.tcp.TCPSocketTransceiver;

public interface OnReceiveFileCallback {
    void callbackFile(TCPSocketTransceiver tcpSocketTransceiver,String fileUrl);
}
