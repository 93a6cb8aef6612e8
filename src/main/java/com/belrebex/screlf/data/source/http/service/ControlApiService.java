/*
 * Declares the HTTP calls the app makes to its control server. These cover user sign-up and
 * sign-in, binding and listing display devices, and creating, cloning, editing, committing and
 * submitting programs for audit. They also cover registering and listing media assets, sending
 * device commands, and allocating or releasing RTMP and FRP stream resources. Every method is a
 * Retrofit POST whose relative path resolves against the base URL of the Retrofit instance that
 * builds this interface. Most send form-encoded fields and return an RxJava 3 Observable, so
 * nothing goes out until a subscriber attaches. The interface holds no state: each protected call
 * takes the token as an argument and sends it as the Authorization header, paged lists take offset
 * and limit, and program calls name a program by its uuid string.
 */
package com.belrebex.screlf.data.source.http.service;

import com.belrebex.player.entity.Material;
import com.belrebex.player.entity.Program;
import com.belrebex.player.entity.SearchScreenEntity;
import com.belrebex.player.http.response.BaseResponse;
import com.belrebex.player.http.response.BaseResponseList;
import com.belrebex.player.http.response.CreateProgramResp;
import com.belrebex.player.http.response.LoginResp;
import com.belrebex.player.http.response.MonitorRtmpResp;
import com.belrebex.player.http.response.ProgramInfoResp;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface ControlApiService {
    //用户注册
    @FormUrlEncoded
    @POST("auth/regist")
    Observable<BaseResponse> register(@Field("tel") String tel,
                                      @Field("nickname") String nickname,
                                      @Field("password") String password);

    //用户登录
    @FormUrlEncoded
    @POST("auth/signin")
    Observable<LoginResp> login(@Field("tel") String tel,
                                @Field("password") String password);

    //用户绑定设备
    @FormUrlEncoded
    @POST("api/user/device/bind")
    Observable<BaseResponse> deviceBind(@Header("Authorization") String token,
                                        @Field("mac") String mac,
                                        @Field("name") String name);

    //获取已绑定的设备列表
    @FormUrlEncoded
    @POST("api/user/device/list")
    Observable<BaseResponseList<SearchScreenEntity>> deviceList(@Header("Authorization") String token,
                                                                @Field("offset") int offset,
                                                                @Field("limit") int limit);

    //创建节目
    @FormUrlEncoded
    @POST("api/program/add")
    Observable<CreateProgramResp> createProgram(@Header("Authorization") String token,
                                                @Field("name") String name,
                                                @Field("screen_w") int screenW,
                                                @Field("screen_h") int screenH);

    //编辑节目
    @POST("api/program/edit")
    Observable<BaseResponse> programEdit(@Header("Authorization") String token,
                                         @Body RequestBody data);

    //获取投放节目列表
    @FormUrlEncoded
    @POST("api/user/program/list")
    Observable<BaseResponseList<Program>> programList(@Header("Authorization") String token,
                                                      @Field("offset") int offset,
                                                      @Field("limit") int limit);

    //克隆节目
    @FormUrlEncoded
    @POST("api/program/clone")
    Observable<CreateProgramResp> programClone(@Header("Authorization") String token,
                                               @Field("uuid") String uuid,
                                               @Field("name") String name);

    //获取STS授权码
    @POST("seller/oss/sts")
    Call<ResponseBody> ossSts(@Header("Authorization") String token);

    //获取STS授权码 通过policy
    @FormUrlEncoded
    @POST("https://account.example/oss/sts")
    Call<ResponseBody> policyOssSts(@Field("timestamp") String seconds);

    //获取STS授权码 通过policy
    @FormUrlEncoded
    @POST("https://account.example/oss/sts")
    Call<ResponseBody> policyOssSts2(@Field("timestamp") String seconds);

    /**
     * Reports an uploaded asset's metadata under the seller path: the file content is not part of
     * this request, only its type, seller and organisation ids, MD5 digest, name, suffix and size.
     * Both size and hour are int fields, so a size above 2,147,483,647 cannot be expressed here,
     * and hour is sent exactly as given.
     */
    @FormUrlEncoded
    @POST("seller/asset/upload")
    Observable<BaseResponse> assetUpload(@Header("Authorization") String token,
                                         @Field("type") int type,
                                         @Field("sellerid") int sellerId,
                                         @Field("orgid") int orgId,
                                         @Field("md5") String md5,
                                         @Field("name") String name,
                                         @Field("suffix") String suffix,
                                         @Field("size") int size,
                                         @Field("hour") int hour);

    /**
     * Registers an asset under the api path with fewer fields than assetUpload: there is no seller
     * or organisation id and no suffix, and name and size go out as filename and filesize. Like
     * assetUpload it sends only metadata, and the int size has the same upper bound of
     * 2,147,483,647.
     */
    @FormUrlEncoded
    @POST("api/asset/create")
    Observable<BaseResponse> assetCreate(@Header("Authorization") String token,
                                         @Field("type") int type,
                                         @Field("md5") String md5,
                                         @Field("filename") String fileName,
                                         @Field("filesize") int size);

    //获取素材列表
    @FormUrlEncoded
    @POST("seller/asset/list")
    Observable<BaseResponseList<Material>> materialList(@Header("Authorization") String token,
                                                        @Field("type") int type,
                                                        @Field("orgid") int orgId,
                                                        @Field("offset") int offset,
                                                        @Field("limit") int limit);

    //遥测控制
    @FormUrlEncoded
    @POST("seller/device/cmd")
    Observable<BaseResponse> deviceCmd(@Header("Authorization") String token,
                                       @Field("deviceid") String deviceId,
                                       @Field("type") String type,
                                       @Field("value") String value);

    //分配监视码RTMP服务
    @FormUrlEncoded
    @POST("seller/rtmp/alloc")
    Observable<MonitorRtmpResp> rtmpAlloc(@Header("Authorization") String token,
                                          @Field("deviceid") String deviceId);

    //激活监视码rtmp链接
    @FormUrlEncoded
    @POST("seller/rtmp/used")
    Observable<BaseResponse> rtmpUsed(@Header("Authorization") String token,
                                      @Field("deviceid") String deviceId,
                                      @Field("rtmpid") String rtmpId);

    //更新节目截图
    @FormUrlEncoded
    @POST("seller/program/thumb")
    Observable<BaseResponse> setThumb(@Header("Authorization") String token,
                                      @Field("uuid") String uuid,
                                      @Field("thumb") String thumb);

    //申请码流
    @FormUrlEncoded
    @POST("seller/frp/tick")
    Observable<BaseResponse> frpTick(@Header("Authorization") String token,
                                     @Field("deviceid") String deviceId);

    //释放码流
    @FormUrlEncoded
    @POST("seller/frp/free")
    Observable<BaseResponse> frpFree(@Header("Authorization") String token,
                                     @Field("deviceid") String deviceId);

    //获取节目信息
    @FormUrlEncoded
    @POST("api/program/info")
    Observable<ProgramInfoResp> getProgramInfo(@Header("Authorization") String token,
                                                @Field("uuid") String uuid);

    //保存节目
    @FormUrlEncoded
    @POST("api/program/commit")
    Observable<BaseResponse> programCommit(@Header("Authorization") String token,
                                           @Field("uuid") String uuid);

    //提交待审核
    @FormUrlEncoded
    @POST("api/program/audit")
    Observable<BaseResponse> programAudit(@Header("Authorization") String token,
                                          @Field("uuid") String uuid,
                                          @Field("pro_state") int proState);
}
