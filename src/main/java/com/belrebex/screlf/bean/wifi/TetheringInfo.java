/*
 * A plain holder with getters and setters. SSID is also public, so code can read or write it
 * directly as well as through getSSID and setSSID.
 */
package com.belrebex.screlf.bean.wifi;

/**
 * The hotspot of a box: its name, password, address and whether it is on.
 */
public class TetheringInfo {
    /**
     * Both direct access and the accessors touch this one field, so either path sees the other's
     * writes.
     */
    public String SSID;
    private String password;
    private String ipAddress;
    private boolean enabled;

    public String getSSID() {
        return SSID;
    }

    public void setSSID(String SSID) {
        this.SSID = SSID;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
