// Stand-in for the QWeather SDK's GeoBean (not served by any registry): a city lookup answer (Gson bean of {"code", "location":[{"id","name"}]}).
package com.qweather.sdk.bean.geo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class GeoBean {
    private String code;
    @SerializedName("location")
    private List<LocationBean> locationBean = new ArrayList<>();

    public String getCode() {
        return code;
    }

    public List<LocationBean> getLocationBean() {
        return locationBean;
    }

    public static class LocationBean {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
