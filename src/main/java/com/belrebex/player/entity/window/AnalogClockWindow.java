/*
 * An analog clock window that creates its style on demand and scales the style's text sizes to the
 * window's smaller side.
 */
package com.belrebex.player.entity.window;

import com.belrebex.player.entity.style.AnalogClockStyle;

public class AnalogClockWindow extends BaseWindow {
    private AnalogClockStyle properties;

    public AnalogClockWindow() {
        setWindow_name("模拟时钟");
        setType("analogTime");
        getProperties();
    }
    public AnalogClockStyle getProperties() {
        if(properties == null){
            properties = new AnalogClockStyle();
        }
        return properties;
    }

    public void setProperties(AnalogClockStyle properties) {
        this.properties = properties;
    }
    /**
     * Derives all sizes from one unit, min(width, height) / 50 in float math, each truncated to
     * int: a 500x300 window gives unit 6, so ampm 12, date/week 7 (from 7.2) and number 13 (from
     * 13.2). setWidth and setHeight do not call this, so call it after resizing.
     */
    public void whChangSize(){
        float maxWidth = Math.min(getWidth(),getHeight());
        float size = maxWidth / 50;
        int ampmSize = (int) (size * 2);
        getProperties().setAmpmSize(ampmSize);
        getProperties().setDateWeekSize((int) (size * 1.2));
        getProperties().setNumberSize((int) (size * 2.2));
    }
}
