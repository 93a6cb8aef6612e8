/*
 * A window of type "timing" whose TimingStyle is made on the first getProperties call; the
 * constructor makes that call, so a new window's start_count and end_count hold its construction
 * time.
 */
package com.belrebex.player.entity.window;

import com.belrebex.player.entity.style.TimingStyle;

public class CountdownWindow extends BaseWindow {
    private TimingStyle properties;

    public CountdownWindow() {
        setWindow_name("计时窗");
        setType("timing");
        getProperties();
    }

    public TimingStyle getProperties() {
        if(properties == null){
            properties = new TimingStyle();
        }
        return properties;
    }

    public void setProperties(TimingStyle properties) {
        this.properties = properties;
    }
}
