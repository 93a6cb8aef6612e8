// Stand-in for the QWeather SDK's Licence (not served by any registry): the authorisation answer (Gson bean).
package com.qweather.sdk.bean.base;

public class Licence {
    private String status;
    private String time;
    private String licence;

    public String getStatus() {
        return status;
    }

    public String getTime() {
        return time;
    }

    public String getLicence() {
        return licence;
    }
}
