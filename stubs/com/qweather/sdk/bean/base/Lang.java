// Stand-in for the QWeather SDK's Lang (not served by any registry): language of the answer, as its query code.
package com.qweather.sdk.bean.base;

public enum Lang {
    ZH_HANS("zh");

    private final String code;

    Lang(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
