/*
 * Read-only reply that holds a list of day forecasts and a nested Now block of current conditions,
 * with every value kept as text; nothing in the class sets them.
 */
package com.belrebex.player.entity.weather;

import java.util.List;

/**
 * Reply of the weather service: the forecast days and the weather now.
 */
public class WeatherResp {
    /**
     * Stays null unless filled; the getter does not replace it with an empty list.
     */
    private List<DailyWeather> rows;
    private Now now;

    public List<DailyWeather> getRows() {
        return rows;
    }

    public Now getNow() {
        return now;
    }

    public static class Now {
        private String text;
        private String temp;
        private String windDir;
        private String windScale;
        private String feelsLike;
        private String humidity;
        /**
         * The icon is kept as a string, like the numeric readings temp and humidity.
         */
        private String icon;

        public String getText() {
            return text;
        }

        public String getTemp() {
            return temp;
        }

        public String getWindDir() {
            return windDir;
        }

        public String getWindScale() {
            return windScale;
        }

        public String getFeelsLike() {
            return feelsLike;
        }

        public String getHumidity() {
            return humidity;
        }

        public String getIcon() {
            return icon;
        }
    }
}
