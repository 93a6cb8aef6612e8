/*
 * Declares the Retrofit endpoints the player calls. Each method sends its arguments as
 * form-encoded POST fields to a fixed absolute URL. It returns an RxJava Observable that performs
 * the request when subscribed and emits the parsed body. The endpoints cover a version check,
 * current weather for a code, and two account logins.
 */
package com.belrebex.player.http.service;

import com.belrebex.player.entity.weather.WeatherResp;
import com.belrebex.player.http.response.LoginQQResp;
import com.belrebex.player.http.response.VersionResponse;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ApiService {

    @FormUrlEncoded
    @POST("https://data.vendor.example/shop/app/v")
    Observable<VersionResponse> checkVersion(@Field("appid") String appid, @Field("v") String version_name);

    @FormUrlEncoded
    @POST("https://data.vendor.example/shop/weather/now2")
    Observable<WeatherResp> weatherPost(@Field("code") String code);

    @FormUrlEncoded
    @POST("https://account.vendor.example/auth/android/qq")
    Observable<LoginQQResp> qqLogin(@Field("unionid") String unionid, @Field("avatar") String avatar, @Field("nickname") String nickname);


    /**
     * Unlike the unionid login above, this sends a single code field, yet its reply is parsed into
     * the same LoginQQResp type.
     */
    @FormUrlEncoded
    @POST("https://account.vendor.example/auth/android/wx")
    Observable<LoginQQResp> wxLogin(@Field("code") String code);
}
