/*
 * A window of type "dazzleText" whose DazzleTextStyle is created on first access, so getProperties
 * never returns null and the constructor's call pre-creates a default style.
 */
package com.belrebex.player.entity.window;

import com.belrebex.player.entity.style.DazzleTextStyle;

public class DazzleTextWindow extends BaseWindow {
    private DazzleTextStyle properties;

    public DazzleTextWindow() {
        setWindow_name("炫彩字");
        setType("dazzleText");
        getProperties();
    }
    public DazzleTextStyle getProperties() {
        if(properties == null){
            properties = new DazzleTextStyle();
        }
        return properties;
    }

    public void setProperties(DazzleTextStyle properties) {
        this.properties = properties;
    }
}
