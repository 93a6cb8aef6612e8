/*
 * Signs request parameters and gets a licence string from an authorization endpoint, caching it in
 * static fields and in LicenceStorage. authorize first fills the static cache from storage when it
 * is empty. It then skips the network when a licence exists and its stored time is no more than
 * 1296000000 ms (15 days) before now. Otherwise it gathers device fields, signs them with
 * addSignParams and posts them through WeatherClient.post2. The callback's onComplete then runs
 * whether or not a licence was obtained.
 */
package com.qweather.sdk.auth;

import android.content.Context;
import android.text.TextUtils;

import com.belrebex.player.http.RetrofitClient;
import com.google.gson.Gson;
import com.qweather.sdk.bean.base.Licence;
import com.qweather.sdk.net.DeviceInfo;
import com.qweather.sdk.net.LicenceStorage;
import com.qweather.sdk.net.SignUtil;
import com.qweather.sdk.net.WeatherClient;
import com.qweather.sdk.view.HeConfig;
import com.qweather.sdk.view.HeContext;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

class AuthManager {
    /**
     * Shared by all instances and filled from storage by the first authorize call that finds it
     * empty.
     */
    private static String cachedLicence;
    /**
     * Epoch milliseconds parsed from the server's time field, which authorize compares with the
     * current time.
     */
    private static long cachedExpiry;

    protected Context context;
    private final String licenceKey = "he_l";
    private final String expiryKey = "he_t";

    public AuthManager(Context context) {
        this.context = context;
        // Only the first manager built while the shared context is null sets it; WeatherClient
        // reads it for its bid header.
        if (HeContext.context == null) {
            HeContext.context = context.getApplicationContext();
        }
    }


    /**
     * Changes params in place. It drops entries with null or empty values, adds username and a
     * timestamp t in seconds, and removes key. It then adds sign, computed by SignUtil over the
     * remaining map with the app key. It does nothing when params is null or when either the app
     * key or the public id is unset, and the request then goes out unsigned.
     */
    void addSignParams(Map<String, String> params) {

        if (params == null || TextUtils.isEmpty(HeConfig.getAppKey())||TextUtils.isEmpty(HeConfig.getPublicId())) {
            return;
        }

        // Keys are collected first and removed after the loop, because removing from a HashMap
        // while iterating its entrySet throws ConcurrentModificationException.
        List<String> keysToRemove = new ArrayList<String>();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if(TextUtils.isEmpty(entry.getValue())){
                keysToRemove.add(entry.getKey());
            }
        }
        for (String s : keysToRemove) {
            params.remove(s);
        }

        params.put("username", HeConfig.getPublicId());
        // Whole seconds, for example 1234567 ms becomes "1234".
        params.put("t",System.currentTimeMillis()/1000+"");
        // key is removed before signing, so it is neither signed nor sent.
        params.remove("key");
        params.put("sign",SignUtil.sign(params, HeConfig.getAppKey()));

    }


    void authorize(final Callback2 callback) {
        if (TextUtils.isEmpty(cachedLicence)) {
            cachedLicence = LicenceStorage.get(context, licenceKey);
            cachedExpiry = LicenceStorage.getLong(context, expiryKey);
        }

        // For example, a stored time 10 days ago passes. One 16 days ago (1382400000 ms) exceeds
        // 1296000000 and triggers a new authorization. A time in the future gives a negative
        // difference and also passes.
        if (!TextUtils.isEmpty(cachedLicence) && System.currentTimeMillis()-cachedExpiry <= 1296000000L) {
            //已缓存授权且未超过其时间15天时，不再重新授权
            callback.onComplete();
        } else {
            String deviceId = DeviceInfo.getDeviceId(context);
            String androidId = DeviceInfo.getAndroidId(context);
            String sim = DeviceInfo.getSim();
            String wifiMac = DeviceInfo.getWifiMac(context);
            String other = DeviceInfo.getOther(context);
            Map<String, String> queryParams = new HashMap<>();
            queryParams.put("deviceId", deviceId);
            queryParams.put("androidId", androidId);
            queryParams.put("sim", sim);
            queryParams.put("wifiMac", wifiMac);
            queryParams.put("other", other);
            addSignParams(queryParams);

            WeatherClient.getInstance().post2(RetrofitClient.url("https://auth.qweather.net/sdk/authorize"), queryParams, new StringCallback() {
                @Override
                public void onError(Throwable throwable) {
                    if (callback != null) callback.onComplete();
                }

                @Override
                public void onSuccess(String s) {
                    try {
                        Gson gson = new Gson();
                        Licence licence = gson.fromJson(s, Licence.class);
                        // A null parse result, for example from an empty body, becomes an empty
                        // Licence, so the status check below simply fails.
                        if (licence == null) {
                            licence = new Licence();
                        }
                        if ("ok".equals(licence.getStatus())) {
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);
                            // A missing or malformed time throws here and is swallowed by the
                            // catch, which leaves both storage and cache unchanged.
                            Date parse = simpleDateFormat.parse(licence.getTime());

                            // Storage and the static cache are updated together, and only when a
                            // non-empty licence comes back.
                            if (!TextUtils.isEmpty(licence.getLicence())) {
                                LicenceStorage.put(context, licenceKey, licence.getLicence());
                                LicenceStorage.put(context, expiryKey, parse.getTime());
                                cachedLicence = licence.getLicence();
                                cachedExpiry = parse.getTime();
                            }
                        }
                    } catch (Exception e) {
                    }
                    if (callback != null) callback.onComplete();
                }
            });
        }
    }

    interface Callback2 {
        /**
         * 此处的回调不管是否解析成功，都会回调
         */
        void onComplete();
    }
}
