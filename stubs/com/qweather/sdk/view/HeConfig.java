// Stand-in for the QWeather SDK's HeConfig (not served by any registry): the account's public id and key, and where the geo service is.
package com.qweather.sdk.view;

public class HeConfig {
    /** Base URL of the city lookup service (the address setting sends it to this machine). */
    public static String geoBaseUrl = "https://geoapi.qweather.com";
    private static String publicId;
    private static String appKey;

    public static void init(String publicId, String key) {
        HeConfig.publicId = publicId;
        HeConfig.appKey = key;
    }

    /** The free (development) plan; its city lookup is served from the same geo host, so nothing changes here. */
    public static void switchToDevService() {
    }

    public static String getPublicId() {
        return publicId;
    }

    public static String getAppKey() {
        return appKey;
    }
}
