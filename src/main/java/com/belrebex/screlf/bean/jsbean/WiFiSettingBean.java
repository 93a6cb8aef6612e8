/*
 * Holds a network mode, a network name and password, and an ip as public string fields.
 */
package com.belrebex.screlf.bean.jsbean;

public class WiFiSettingBean {
    public String mode;
    public String wifiName;
    public String wifiPassWord;
    public String ip;

    /**
     * Prints all four fields, including the password; null fields appear as the text "null".
     */
    @Override
    public String toString() {
        return "WiFiSettingBean{" +
                "mode='" + mode + '\'' +
                ", wifiName='" + wifiName + '\'' +
                ", wifiPassWord='" + wifiPassWord + '\'' +
                ", ip='" + ip + '\'' +
                '}';
    }
}
