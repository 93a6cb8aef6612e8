/*
 * Holds a package name and two version strings, and maps the package name to a mode label. getMode
 * is the only logic here: two exact names map to "Web" and "Lan", and everything else maps to
 * "None".
 */
package com.belrebex.screlf.bean.wifi;

import android.text.TextUtils;

public class LanConfigPackage {
    // 示例 com.belrebex.ledadscreen
    private String configPackage;
    private String webVersion;
    private String lanVersion;

    public String getConfigPackage() {
        return configPackage;
    }

    public void setConfigPackage(String configPackage) {
        this.configPackage = configPackage;
    }

    public String getWebVersion() {
        return webVersion;
    }

    public void setWebVersion(String webVersion) {
        this.webVersion = webVersion;
    }

    public String getLanVersion() {
        return lanVersion;
    }

    public void setLanVersion(String lanVersion) {
        this.lanVersion = lanVersion;
    }

    /**
     * Exact match on the package name. Any other name, null or empty gives None, while
     * com.belrebex.ledadscreenlan gives Lan.
     */
    public String getMode() {
        // This check must come before the switch, because switching on a null String throws a
        // NullPointerException.
        if (TextUtils.isEmpty(configPackage)) {
            return "None";
        }
        // A String switch matches with equals, so case and spaces matter:
        // "com.belrebex.ledadscreen " with a trailing space gives None.
        switch (configPackage) {
            case "com.belrebex.ledadscreen":
                return "Web";
            case "com.belrebex.ledadscreenlan":
                return "Lan";
            default:
                return "None";
        }
    }
}
