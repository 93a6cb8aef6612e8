/*
 * A single shared instance, built by the first getInstance call, implements both source interfaces
 * and passes every HTTP call straight to the held HttpDataSource, returning its Observable
 * unchanged. The local source is accepted but not stored, since LocalDataSource declares no
 * methods. No caching, threading or mapping is added here, so callers subscribe and handle results
 * and errors themselves.
 */
package com.belrebex.screlf.data;

import com.belrebex.player.entity.Material;
import com.belrebex.player.http.response.BaseResponse;
import com.belrebex.player.http.response.BaseResponseList;
import com.belrebex.player.http.response.MonitorRtmpResp;
import com.belrebex.screlf.bean.base.BaseModel;
import com.belrebex.screlf.data.source.HttpDataSource;
import com.belrebex.screlf.data.source.LocalDataSource;

import io.reactivex.rxjava3.core.Observable;

/**
 * The view models' single model: cloud calls go to the HTTP source (the local source holds nothing yet).
 */
public class BasicsRepository extends BaseModel implements HttpDataSource, LocalDataSource {
    /**
     * volatile so that the double-checked locking in getInstance hands a fully built object to
     * other threads.
     */
    private static volatile BasicsRepository INSTANCE;
    private final HttpDataSource mHttpDataSource;

    private BasicsRepository(HttpDataSource httpDataSource, LocalDataSource localDataSource) {
        this.mHttpDataSource = httpDataSource;
    }

    /**
     * The arguments matter only on the first call; later calls return that first instance and
     * ignore whatever sources they pass, so a source given after startup is never used.
     */
    public static BasicsRepository getInstance(HttpDataSource httpDataSource, LocalDataSource localDataSource) {
        if (INSTANCE == null) {
            synchronized (BasicsRepository.class) {
                // This second check inside the lock stops two threads that both saw null from each
                // building an instance.
                if (INSTANCE == null) {
                    INSTANCE = new BasicsRepository(httpDataSource, localDataSource);
                }
            }
        }
        return INSTANCE;
    }

    @Override
    public Observable<BaseResponseList<Material>> materialList(int type, int orgId, int offset, int limit) {
        return mHttpDataSource.materialList(type, orgId, offset, limit);
    }

    @Override
    public Observable<BaseResponse> assetUpload(int type, int sellerId, int orgId, String md5, String name, String suffix, int size, int hour) {
        return mHttpDataSource.assetUpload(type, sellerId, orgId, md5, name, suffix, size, hour);
    }

    @Override
    public Observable<BaseResponse> setThumb(String uuid, String thumb) {
        return mHttpDataSource.setThumb(uuid, thumb);
    }

    @Override
    public Observable<BaseResponse> deviceCmd(String deviceId, String type, String value) {
        return mHttpDataSource.deviceCmd(deviceId, type, value);
    }

    @Override
    public Observable<MonitorRtmpResp> rtmpAlloc(String deviceId) {
        return mHttpDataSource.rtmpAlloc(deviceId);
    }

    @Override
    public Observable<BaseResponse> rtmpUsed(String deviceId, String rtmpId) {
        return mHttpDataSource.rtmpUsed(deviceId, rtmpId);
    }

    @Override
    public Observable<BaseResponse> frpTick(String deviceId) {
        return mHttpDataSource.frpTick(deviceId);
    }

    @Override
    public Observable<BaseResponse> frpFree(String deviceId) {
        return mHttpDataSource.frpFree(deviceId);
    }
}
