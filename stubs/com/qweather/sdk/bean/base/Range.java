// Stand-in for the QWeather SDK's Range (not served by any registry): country a city search is limited to, as its query code.
package com.qweather.sdk.bean.base;

public enum Range {
    CN("cn");

    private final String code;

    Range(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
