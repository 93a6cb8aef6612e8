/*
 * Read-only holder of one forecast day's minimum temperature, maximum temperature and UV index,
 * all kept as strings.
 */
package com.belrebex.player.entity.weather;

/**
 * One day of the forecast.
 */
public class DailyWeather {
    private String tempMin;
    private String tempMax;
    private String uvIndex;

    public String getTempMin() {
        return tempMin;
    }

    public String getTempMax() {
        return tempMax;
    }

    public String getUvIndex() {
        return uvIndex;
    }
}
