package com.belrebex.screlf.bean.jsbean;

/**
 * Hotspot settings sent to a box (2039): on or off, with its name and password.
 */
public class TetheringConfig {
    public boolean enabled;
    public String SSID;
    public String password;

    public String getSSID() {
        return SSID;
    }

    public void setSSID(String SSID) {
        this.SSID = SSID;
    }
}
