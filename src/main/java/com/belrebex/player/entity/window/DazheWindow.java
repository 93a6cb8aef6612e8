/*
 * A window typed "text" that carries a DazheTextStyle instead of a TextStyle.
 */
package com.belrebex.player.entity.window;

import com.belrebex.player.entity.style.DazheTextStyle;

public class DazheWindow extends BaseWindow {
    private DazheTextStyle properties;

    public DazheWindow() {
        setWindow_name("打折");
        setType("text");
        getProperties();
    }

    /**
     * Returns the field as stored with no default, so it is null until setProperties is called and
     * the constructor's call creates nothing.
     */
    public DazheTextStyle getProperties() {
        return properties;
    }

    public void setProperties(DazheTextStyle properties) {
        this.properties = properties;
    }
}
