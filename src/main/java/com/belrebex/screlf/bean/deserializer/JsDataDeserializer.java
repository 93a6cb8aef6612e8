/*
 * Turns a JSON message into a BaseJsData whose payload type is chosen from its string apiType
 * field. Each case builds a TypeToken for BaseJsData with the payload type that apiType needs and
 * parses with a freshly built Gson, so adapters registered on the outer Gson, this one included,
 * are not applied. The program, ad and playlist-item update cases also register
 * WindowInfoDeserializer for BaseWindow values, and every other case uses a plain Gson. Unlisted
 * apiType values fall back to an untyped BaseJsData.
 */
package com.belrebex.screlf.bean.deserializer;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.belrebex.player.entity.account.User;
import com.belrebex.player.entity.deserializer.WindowInfoDeserializer;
import com.belrebex.player.entity.window.BaseWindow;
import com.belrebex.player.entity.window.TableWindow;
import com.belrebex.screlf.bean.AdProgram;
import com.belrebex.screlf.bean.DeviceSetting;
import com.belrebex.screlf.bean.jsbean.AdPlayRecord;
import com.belrebex.screlf.bean.jsbean.AdProgramUpdate;
import com.belrebex.screlf.bean.jsbean.AdReleaseRecord;
import com.belrebex.screlf.bean.jsbean.BaseJsData;
import com.belrebex.screlf.bean.jsbean.CmdTask;
import com.belrebex.screlf.bean.jsbean.GetAdRevenue;
import com.belrebex.screlf.bean.jsbean.GetPlayCollect;
import com.belrebex.screlf.bean.jsbean.GetPlayLogList;
import com.belrebex.screlf.bean.jsbean.GetUserInfo;
import com.belrebex.screlf.bean.jsbean.JsGetPlayList;
import com.belrebex.screlf.bean.jsbean.ListPage;
import com.belrebex.screlf.bean.jsbean.PlaybillUpdate;
import com.belrebex.screlf.bean.jsbean.ProgramListUpdate;
import com.belrebex.screlf.bean.jsbean.ProgramUpdate;
import com.belrebex.screlf.bean.jsbean.ScreenBrief;
import com.belrebex.screlf.bean.jsbean.ScreenName;
import com.belrebex.screlf.bean.jsbean.ScreenSetting;
import com.belrebex.screlf.bean.jsbean.UserInfo;
import com.belrebex.screlf.bean.jsbean.WiFiSettingBean;

import java.lang.reflect.Type;
import java.util.List;

public class JsDataDeserializer implements JsonDeserializer<BaseJsData> {
    @Override
    public BaseJsData deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        JsonObject jsonObject = json.getAsJsonObject();
        // apiType must be present and be a JSON string; if it is absent, get returns null and
        // getAsString throws NullPointerException before the switch is reached.
        String STR_apiType = jsonObject.get("apiType").getAsString();
        // String matching is exact and case-sensitive, so "SetUserPassWord" and "setUserPassWord"
        // are different keys, and the second goes to the default branch.
        switch (STR_apiType) {
            // 获取节目列表
            case "programList":
                Type JS_GET_PLAYLIST = new TypeToken<BaseJsData<JsGetPlayList>>() {
                }.getType();
                return new Gson().fromJson(json, JS_GET_PLAYLIST);
            // 绑定终端编码
            case "bindScreenLocalList":
                Type JS_SET_SCREENBIND = new TypeToken<BaseJsData<ScreenBrief>>() {
                }.getType();
                return new Gson().fromJson(json, JS_SET_SCREENBIND);
            case "SetUserPassWord": // 存入用户密码、密保信息json数据
                // Setting and getting the password use different payload classes: UserInfo here
                // and GetUserInfo for "GetUserPassWord".
                Type JS_SET_PASSWORD = new TypeToken<BaseJsData<UserInfo>>() {
                }.getType();
                return new Gson().fromJson(json, JS_SET_PASSWORD);
            case "GetUserPassWord": // 获取用户密码、密保信息，无角色权限可只获取密保信息json数据
                Type JS_GET_PASSWORD = new TypeToken<BaseJsData<GetUserInfo>>() {
                }.getType();
                return new Gson().fromJson(json, JS_GET_PASSWORD);
            case "screenTable":
                Type JS_GET_AD_REVENUE = new TypeToken<BaseJsData<GetAdRevenue>>() {
                }.getType();
                return new Gson().fromJson(json, JS_GET_AD_REVENUE);
            // 获取选中节目表单内容编辑
            case "programListItemUpdate":
                Type JS_GET_PLAYLISTUPDATE = new TypeToken<BaseJsData<PlaybillUpdate>>() {
                }.getType();
                // Registering WindowInfoDeserializer means any value declared as BaseWindow inside
                // PlaybillUpdate is handed to it instead of to Gson's reflective binding.
                GsonBuilder gsonBuilder_2 = new GsonBuilder();
                gsonBuilder_2.registerTypeAdapter(BaseWindow.class, new WindowInfoDeserializer());
                Gson tt_gson = gsonBuilder_2.create();
                return tt_gson.fromJson(json, JS_GET_PLAYLISTUPDATE);
            // 封装成单个节目更新
            case "programUpdate":
            // The three stacked labels share one block, so program, media and text updates all
            // parse as ProgramUpdate with the window-aware Gson.
            case "adMediaUpdate":
            case "adTextUpdate":
                Type JS_PROGRAM_UPDATE = new TypeToken<BaseJsData<ProgramUpdate>>() {
                }.getType();
                GsonBuilder ty_builder = new GsonBuilder();
                ty_builder.registerTypeAdapter(BaseWindow.class, new WindowInfoDeserializer());
                Gson ty_gsonf = ty_builder.create();
                return ty_gsonf.fromJson(json, JS_PROGRAM_UPDATE);
            case "adUpdate":
                // AdProgramUpdate also gets the window adapter, unlike "publishAD" below, whose
                // AdProgram list is parsed with plain Gson.
                Type JS_AD_PROGRAM_UPDATE = new TypeToken<BaseJsData<AdProgramUpdate>>() {
                }.getType();
                GsonBuilder ad_builder = new GsonBuilder();
                ad_builder.registerTypeAdapter(BaseWindow.class, new WindowInfoDeserializer());
                Gson ad_gson = ad_builder.create();
                return ad_gson.fromJson(json, JS_AD_PROGRAM_UPDATE);
            // 广告上报筛选保存表数据
            case "adPublishList":
                // The payload is bound as a String; Gson reads JSON numbers and booleans there as
                // text but fails with a JsonSyntaxException on an object or array.
                Type JS_SAVE_ADPUBLISHLIST = new TypeToken<BaseJsData<String>>() {
                }.getType();
                return new Gson().fromJson(json, JS_SAVE_ADPUBLISHLIST);
            // 广告发布设备列表
            case "publishAD":
                Type JS_PUBLISH_AD = new TypeToken<BaseJsData<List<AdProgram>>>() {
                }.getType();
                return new Gson().fromJson(json, JS_PUBLISH_AD);

            // This label has no statements, so "setDeviceResolution" falls through and is parsed
            // with the ScreenBrief payload, like "handleScreen" and "disconnect".
            case "setDeviceResolution": // 设置当前屏幕 -- 执行设置分辨率

            case "handleScreen":
            case "disconnect":
                Type JS_SCREEN_BRIEF = new TypeToken<BaseJsData<ScreenBrief>>() {
                }.getType();
                return new Gson().fromJson(json, JS_SCREEN_BRIEF);
            // 媒体文件上传oss
            case "mediaFile2Oss":
            case "getOssFileUrl":
            // 视频截图录入/相机录入
            case "getFileByCamera":
            case "adPlayNum": // 广告上报播放次数数据提交
            case "adReleasePlayNum": // 广告自发自报播放次数数据提交
            case "delRole": // 执行单个角色删除
            case "importProgramWindows": // 导入本地模板
            case "delProgram": // 删除选中节目 -- 执行删除节目
            case "delADText": // 删除选中广告节目 -- 执行删除节目
            case "delADMedia": // 删除选中广告节目 -- 执行删除节目
            case "updateRomToDevice": // ROM升级
            case "updateApkToDevice": // app升级
            case "switchLocale": // 国际化
            case "localConnect":
            case "reConnect":
                // Fifteen commands share this String payload type, so each must send its data as a
                // JSON string or scalar, the same rule as for "adPublishList".
                Type JS_COMMON_STRING = new TypeToken<BaseJsData<String>>() {
                }.getType();
                return new Gson().fromJson(json, JS_COMMON_STRING);
            // Adding and editing a role both carry a full User, while "delRole" above sends only a
            // String.
            case "addRole": // 执行新增角色
            case "editRole": // 执行编辑角色
                Type JS_ROLE = new TypeToken<BaseJsData<User>>() {
                }.getType();
                return new Gson().fromJson(json, JS_ROLE);
            case "screenLight":
            case "screenVol":
                Type JS_SCREEN_SETTING = new TypeToken<BaseJsData<ScreenSetting>>() {
                }.getType();
                return new Gson().fromJson(json, JS_SCREEN_SETTING);
            case "setScreenName":
                Type JS_SCREEN_NAME = new TypeToken<BaseJsData<ScreenName>>() {
                }.getType();
                return new Gson().fromJson(json, JS_SCREEN_NAME);
            // TableWindow is named directly as the payload class, so this case registers no window
            // adapter and uses plain Gson.
            case "editExcelByAndroid":
                Type JS_WINDOW_TABLE = new TypeToken<BaseJsData<TableWindow>>() {
                }.getType();
                return new Gson().fromJson(json, JS_WINDOW_TABLE);
            // Unlike the single-program update cases, the program-list update is parsed without
            // WindowInfoDeserializer.
            case "programListUpdate":
                Type JS_PROGRAM_LIST_UPDATE = new TypeToken<BaseJsData<ProgramListUpdate>>() {
                }.getType();
                return new Gson().fromJson(json, JS_PROGRAM_LIST_UPDATE);
            case "playdetailList":
                Type JS_PLAYDETAILLIST = new TypeToken<BaseJsData<GetPlayLogList>>() {
                }.getType();
                return new Gson().fromJson(json, JS_PLAYDETAILLIST);
            case "adPlayRecord": // 获取广告上下刊记录
                Type AD_PLAY_RECORD = new TypeToken<BaseJsData<AdPlayRecord>>() {
                }.getType();
                return new Gson().fromJson(json, AD_PLAY_RECORD);
            // 获取广告自发自报上下刊记录
            case "adReleaseRecord":
                Type AD_RELEASE_RECORD = new TypeToken<BaseJsData<AdReleaseRecord>>() {
                }.getType();
                return new Gson().fromJson(json, AD_RELEASE_RECORD);
            // "adReleaseStop" carries only a String, while "adReleaseRecord" above carries an
            // AdReleaseRecord.
            case "adReleaseStop":
                Type AD_RELEASE_STOP = new TypeToken<BaseJsData<String>>() {
                }.getType();
                return new Gson().fromJson(json, AD_RELEASE_STOP);
            // 更新终端设置参数
            case "windowSettingUpdate":
                // Settings arrive as a JSON array of DeviceSetting entries, the same payload shape
                // that code 2009 uses in the LAN messages.
                Type JSON_SCREEN_SETTING = new TypeToken<BaseJsData<List<DeviceSetting>>>() {
                }.getType();
                return new Gson().fromJson(json, JSON_SCREEN_SETTING);
            // 开启关闭wifi
            case "GetAPOrStation":
            // The query and the set command both use the same WiFiSettingBean payload.
            case "APOrStation":
                Type JSON_AP_STATION = new TypeToken<BaseJsData<WiFiSettingBean>>() {
                }.getType();
                return new Gson().fromJson(json, JSON_AP_STATION);
            // 广告上报数据返回
            case "programData":
            // Both report variants parse into GetPlayCollect.
            case "programAData":
                Type JS_GET_PLAY_COLLECT = new TypeToken<BaseJsData<GetPlayCollect>>() {
                }.getType();
                return new Gson().fromJson(json, JS_GET_PLAY_COLLECT);
            case "getRoleList": // 用户设置列表
                Type JS_GET_ROLELIST = new TypeToken<BaseJsData<ListPage>>() {
                }.getType();
                return new Gson().fromJson(json, JS_GET_ROLELIST);
            case "screenDateUpdate"://定时任务列表
                // The payload is a JSON array parsed into a list of CmdTask.
                Type cmdTaskType = new TypeToken<BaseJsData<List<CmdTask>>>() {
                }.getType();
                return new Gson().fromJson(json, cmdTaskType);

            // Unlisted apiType values, including ones with the wrong casing, still parse, but with
            // the raw class the payload's type parameter is unresolved, so Gson falls back to
            // maps, lists, strings and doubles.
            default:
                return new Gson().fromJson(json, BaseJsData.class);

        }
    }
}
