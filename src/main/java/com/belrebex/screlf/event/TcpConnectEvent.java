/*
 * Event holding an IP string and an optional serial; the one-argument constructor leaves serial
 * null.
 */
package com.belrebex.screlf.event;

public class TcpConnectEvent {
    public String ip;
    public String serial;

    public TcpConnectEvent(String ip) {
        this.ip = ip;
    }

    public TcpConnectEvent(String ip, String serial) {
        this.ip = ip;
        this.serial = serial;
    }
}
