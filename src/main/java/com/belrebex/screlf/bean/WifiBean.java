package com.belrebex.screlf.bean;

/**
 * A Wi-Fi network to join: its SSID and its scan capabilities string (e.g. "[WPA2-PSK-CCMP][ESS]").
 */
public class WifiBean {
    private String wifiName;
    private String capabilities;

    public String getWifiName() {
        return wifiName;
    }

    public void setWifiName(String wifiName) {
        this.wifiName = wifiName;
    }

    public String getCapabilities() {
        return capabilities;
    }

    public void setCapabilities(String capabilities) {
        this.capabilities = capabilities;
    }
}
