/*
 * Event holding an IP string and an optional serial; the one-argument constructor leaves serial
 * null.
 */
package com.belrebex.screlf.event;

public class TetherPassEvent {
    public String ip;
    public String serial;

    public TetherPassEvent(String ip) {
        this.ip = ip;
    }

    public TetherPassEvent(String ip, String serial) {
        this.ip = ip;
        this.serial = serial;
    }
}
