/*
 * Pairs one ScreenInfo with its list of DeviceSetting window entries through plain getters and
 * setters.
 */
package com.belrebex.screlf.bean.jsbean;

import com.belrebex.screlf.bean.DeviceSetting;

import java.util.List;

public class ScreenInfoSetting {
    private ScreenInfo info;
    private List<DeviceSetting> windowSetting;

    public ScreenInfo getInfo() {
        return info;
    }

    public void setInfo(ScreenInfo info) {
        this.info = info;
    }

    /**
     * Unlike the list getters in PlaybillUpdate, this returns null when no list was set, so
     * callers must check for null.
     */
    public List<DeviceSetting> getWindowSetting() {
        return windowSetting;
    }

    public void setWindowSetting(List<DeviceSetting> windowSetting) {
        this.windowSetting = windowSetting;
    }
}
