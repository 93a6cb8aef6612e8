/*
 * A window of type "digitalClock" whose DigitalClockStyle is created lazily in getProperties, so
 * the getter never returns null, even after setProperties(null).
 */
package com.belrebex.player.entity.window;

import com.belrebex.player.entity.style.DigitalClockStyle;

public class DigitalClockWindow extends BaseWindow {
    private DigitalClockStyle properties;

    public DigitalClockWindow() {
        setWindow_name("数字时钟");
        setType("digitalClock");
        getProperties();
    }
    public DigitalClockStyle getProperties() {
        if(properties == null){
            properties = new DigitalClockStyle();
        }
        return properties;
    }

    public void setProperties(DigitalClockStyle properties) {
        this.properties = properties;
    }
}
