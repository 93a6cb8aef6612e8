/*
 * A single shared instance, created by the first getInstance call, holds the ControlApiService.
 * Each method puts the current token in front of its own arguments and returns the service's
 * Observable as it is.
 */
package com.belrebex.screlf.data.source.http;

import com.belrebex.player.entity.Material;
import com.belrebex.player.http.RetrofitClient;
import com.belrebex.player.http.response.BaseResponse;
import com.belrebex.player.http.response.BaseResponseList;
import com.belrebex.player.http.response.MonitorRtmpResp;
import com.belrebex.screlf.data.source.HttpDataSource;
import com.belrebex.screlf.data.source.http.service.ControlApiService;

import io.reactivex.rxjava3.core.Observable;

/**
 * Forwards each call to ControlApiService with RetrofitClient.token (read at call time) as the
 * Authorization header.
 */
public class HttpDataSourceImpl implements HttpDataSource {
    /**
     * volatile for the double-checked locking in getInstance.
     */
    private static volatile HttpDataSourceImpl INSTANCE;
    private final ControlApiService apiService;

    /**
     * Once an instance exists, the service passed on later calls is ignored; the first caller
     * decides which service every request goes through.
     */
    public static HttpDataSourceImpl getInstance(ControlApiService apiService) {
        if (INSTANCE == null) {
            synchronized (HttpDataSourceImpl.class) {
                if (INSTANCE == null) {
                    INSTANCE = new HttpDataSourceImpl(apiService);
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Private, so instances come only through getInstance.
     */
    private HttpDataSourceImpl(ControlApiService apiService) {
        this.apiService = apiService;
    }

    @Override
    public Observable<BaseResponseList<Material>> materialList(int type, int orgId, int offset, int limit) {
        // RetrofitClient.token is read when this method is called, not when the Observable is
        // subscribed, so a token changed in between is not picked up; a null token is passed on as
        // null.
        return apiService.materialList(RetrofitClient.token, type, orgId, offset, limit);
    }

    @Override
    public Observable<BaseResponse> assetUpload(int type, int sellerId, int orgId, String md5, String name, String suffix, int size, int hour) {
        return apiService.assetUpload(RetrofitClient.token, type, sellerId, orgId, md5, name, suffix, size, hour);
    }

    @Override
    public Observable<BaseResponse> setThumb(String uuid, String thumb) {
        return apiService.setThumb(RetrofitClient.token, uuid, thumb);
    }

    @Override
    public Observable<BaseResponse> deviceCmd(String deviceId, String type, String value) {
        return apiService.deviceCmd(RetrofitClient.token, deviceId, type, value);
    }

    @Override
    public Observable<MonitorRtmpResp> rtmpAlloc(String deviceId) {
        return apiService.rtmpAlloc(RetrofitClient.token, deviceId);
    }

    @Override
    public Observable<BaseResponse> rtmpUsed(String deviceId, String rtmpId) {
        return apiService.rtmpUsed(RetrofitClient.token, deviceId, rtmpId);
    }

    @Override
    public Observable<BaseResponse> frpTick(String deviceId) {
        return apiService.frpTick(RetrofitClient.token, deviceId);
    }

    @Override
    public Observable<BaseResponse> frpFree(String deviceId) {
        return apiService.frpFree(RetrofitClient.token, deviceId);
    }
}
