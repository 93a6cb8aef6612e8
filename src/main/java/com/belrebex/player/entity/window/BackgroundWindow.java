/*
 * A window of type "background" whose BackgroundStyle is created on first use of getProperties, so
 * the getter never returns null; even after setProperties(null) the next call makes a fresh
 * default style.
 */
package com.belrebex.player.entity.window;

import com.belrebex.player.entity.style.BackgroundStyle;

public class BackgroundWindow extends BaseWindow {
    private BackgroundStyle properties;

    public BackgroundWindow() {
        setWindow_name("背景窗");
        setType("background");
        getProperties();
    }
    public BackgroundStyle getProperties() {
        if(properties == null){
            properties = new BackgroundStyle();
        }
        return properties;
    }

    public void setProperties(BackgroundStyle properties) {
        this.properties = properties;
    }
}
