/*
 * A window of type "weather" whose WeatherStyle, with its seven true display flags and style 1, is
 * created on first access and never returned as null.
 */
package com.belrebex.player.entity.window;

import com.belrebex.player.entity.style.WeatherStyle;

public class WeatherWindow extends BaseWindow {
    private WeatherStyle properties;

    public WeatherWindow() {
        setWindow_name("天气");
        setType("weather");
        getProperties();
    }

    public WeatherStyle getProperties() {
        if (properties == null) {
            properties = new WeatherStyle();
        }
        return properties;
    }

    public void setProperties(WeatherStyle properties) {
        this.properties = properties;
    }

}
