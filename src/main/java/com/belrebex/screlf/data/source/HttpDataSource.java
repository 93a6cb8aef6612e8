/*
 * BasicsRepository forwards to these methods and HttpDataSourceImpl implements them. Each call
 * returns an RxJava Observable of the server's reply.
 */
package com.belrebex.screlf.data.source;

import com.belrebex.player.entity.Material;
import com.belrebex.player.http.response.BaseResponse;
import com.belrebex.player.http.response.BaseResponseList;
import com.belrebex.player.http.response.MonitorRtmpResp;

import io.reactivex.rxjava3.core.Observable;

/**
 * Cloud calls of the app. The token is not passed: implementations send RetrofitClient.token.
 */
public interface HttpDataSource {
    /**
     * offset and limit are passed on unchanged for paging the list.
     */
    Observable<BaseResponseList<Material>> materialList(int type, int orgId, int offset, int limit);

    Observable<BaseResponse> assetUpload(int type, int sellerId, int orgId, String md5, String name, String suffix, int size, int hour);

    Observable<BaseResponse> setThumb(String uuid, String thumb);

    Observable<BaseResponse> deviceCmd(String deviceId, String type, String value);

    /**
     * Unlike the other calls, this one yields a MonitorRtmpResp instead of a plain BaseResponse or
     * list.
     */
    Observable<MonitorRtmpResp> rtmpAlloc(String deviceId);

    Observable<BaseResponse> rtmpUsed(String deviceId, String rtmpId);

    Observable<BaseResponse> frpTick(String deviceId);

    Observable<BaseResponse> frpFree(String deviceId);
}
