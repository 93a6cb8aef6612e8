/*
 * Holds Wi-Fi credentials for a LAN message: a network name, a password and an integer security
 * type, all stored without validation.
 */
package com.belrebex.screlf.bean.wifi;

public class LanWifiConfig extends BaseLanMsg {
    /**
     * SSID is public as well as having accessors, so code can change it without going through the
     * setter.
     */
    public String SSID;
    private String pass;
    private int security;

    public String getSSID() {
        return SSID;
    }

    public void setSSID(String SSID) {
        this.SSID = SSID;
    }

    public String getPass() {
        return pass;
    }

    public void setPass(String pass) {
        this.pass = pass;
    }

    public int getSecurity() {
        return security;
    }

    public void setSecurity(int security) {
        this.security = security;
    }
}
