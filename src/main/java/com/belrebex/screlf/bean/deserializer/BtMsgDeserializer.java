/*
 * Turns a JSON message into the BaseLanMsg variant that matches its numeric code field. Codes 1001
 * to 1013 bind to dedicated BaseLanMsg subclasses, while the other listed codes bind to a generic
 * BaseLanMsg whose payload type is chosen per code through a TypeToken. Each branch parses with a
 * freshly built Gson rather than the calling context, so adapters registered on the outer Gson,
 * this one included, are not applied to the message. Only the Program-list codes add a window
 * adapter, and unlisted codes fall back to an untyped BaseLanMsg.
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
import com.belrebex.player.entity.Program;
import com.belrebex.player.entity.account.User;
import com.belrebex.player.entity.deserializer.WindowInfoDeserializer;
import com.belrebex.player.entity.window.BaseWindow;
import com.belrebex.screlf.bean.AdProgram;
import com.belrebex.screlf.bean.DeviceSetting;
import com.belrebex.screlf.bean.adreport.PlayAdLog;
import com.belrebex.screlf.bean.adreport.PlayAdLogCollect;
import com.belrebex.screlf.bean.adreport.PlayAdTable;
import com.belrebex.screlf.bean.adreport.PlayCategory;
import com.belrebex.screlf.bean.jsbean.CertInfo;
import com.belrebex.screlf.bean.jsbean.JsGetPlayList;
import com.belrebex.screlf.bean.jsbean.ScreenBrief;
import com.belrebex.screlf.bean.jsbean.ScreenInfoSetting;
import com.belrebex.screlf.bean.jsbean.UserInfo;
import com.belrebex.screlf.bean.jsbean.WiFiSettingBean;
import com.belrebex.screlf.bean.local.BtConfig;
import com.belrebex.screlf.bean.local.ConfigureScreen;
import com.belrebex.screlf.bean.wifi.BaseLanMsg;
import com.belrebex.screlf.bean.wifi.LanAdReportMsg;
import com.belrebex.screlf.bean.wifi.LanCategoryMsg;
import com.belrebex.screlf.bean.wifi.LanConfigPackage;
import com.belrebex.screlf.bean.wifi.LanLoginRespMsg;
import com.belrebex.screlf.bean.wifi.LanLoginScreen;
import com.belrebex.screlf.bean.wifi.LanPlayCollectMsg;
import com.belrebex.screlf.bean.wifi.LanPlayLogMsg;
import com.belrebex.screlf.bean.wifi.LanWifiConfig;
import com.belrebex.screlf.bean.wifi.LanWifiMsg;

import java.lang.reflect.Type;
import java.util.List;

public class BtMsgDeserializer implements JsonDeserializer<BaseLanMsg> {
    @Override
    public BaseLanMsg deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // The element must be a JSON object with a numeric code; non-object input throws
        // IllegalStateException, and a missing code makes get return null so getAsInt throws
        // NullPointerException.
        JsonObject jsonObject = json.getAsJsonObject();
        int code = jsonObject.get("code").getAsInt();
        // 按消息码选择数据类型
        switch (code) {
            // Here the concrete subclass is the target type, so the returned object is an instance
            // of that subclass and callers can tell these messages apart with instanceof.
            case 1002:
                return new Gson().fromJson(json, LanWifiConfig.class);
            case 1001:
                return new Gson().fromJson(json, LanWifiMsg.class);
            case 1005:
                return new Gson().fromJson(json, LanLoginScreen.class);
            case 1006:
                return new Gson().fromJson(json, LanLoginRespMsg.class);
            case 1012:
                return new Gson().fromJson(json, LanPlayLogMsg.class);
            case 1013:
                return new Gson().fromJson(json, LanAdReportMsg.class);
            case 1008:
                return new Gson().fromJson(json, LanCategoryMsg.class);
            case 1010:
                return new Gson().fromJson(json, LanPlayCollectMsg.class);
            case 3001:
                // The anonymous TypeToken subclass keeps the full generic type at runtime, so Gson
                // binds the type parameter of BaseLanMsg to LanConfigPackage rather than leaving
                // it unresolved.
                Type getConfigPackageType = new TypeToken<BaseLanMsg<LanConfigPackage>>() {
                }.getType();
                return new Gson().fromJson(json, getConfigPackageType);
            // Codes 2013 and 2046 share the same AdProgram list payload; a case label with no
            // statements falls through to the next one.
            case 2013:
            case 2046:
                Type getProgramListType = new TypeToken<BaseLanMsg<List<AdProgram>>>() {
                }.getType();
                return new Gson().fromJson(json, getProgramListType);
            case 2006:
            case 2011:
            case 2012:
                // Cases 2006 and 2011 have no statements and fall through here, so all three codes
                // use this builder, the only one in this method that registers
                // WindowInfoDeserializer for values declared as BaseWindow inside the Program
                // list.
                GsonBuilder gsonBuilder = new GsonBuilder();
                gsonBuilder.registerTypeAdapter(BaseWindow.class, new WindowInfoDeserializer());
                Gson gson = gsonBuilder.create();
                Type getProgramLType = new TypeToken<BaseLanMsg<List<Program>>>() {
                }.getType();
                return gson.fromJson(json, getProgramLType);
            // Codes 2000 and 2036 both carry a ScreenBrief payload and are parsed the same way.
            case 2000:
                Type screenBrief2Info = new TypeToken<BaseLanMsg<ScreenBrief>>() {
                }.getType();
                return new Gson().fromJson(json, screenBrief2Info);
            case 2001:
                Type screenInfo = new TypeToken<BaseLanMsg<ScreenInfoSetting>>() {
                }.getType();
                return new Gson().fromJson(json, screenInfo);
            case 2042:
                Type screenBindInfo = new TypeToken<BaseLanMsg<ConfigureScreen>>() {
                }.getType();
                return new Gson().fromJson(json, screenBindInfo);
            case 2043:
                Type btConfigType = new TypeToken<BaseLanMsg<BtConfig>>() {
                }.getType();
                return new Gson().fromJson(json, btConfigType);
            case 2056:
                Type wifiSettingBeanType = new TypeToken<BaseLanMsg<WiFiSettingBean>>() {
                }.getType();
                return new Gson().fromJson(json, wifiSettingBeanType);
            case 2057:
                Type userInfoType = new TypeToken<BaseLanMsg<UserInfo>>() {
                }.getType();
                return new Gson().fromJson(json, userInfoType);

            // Four codes carry a bare integer payload; for example, code 2026 falls through to the
            // 2028 label and resolves to BaseLanMsg<Integer>.
            case 1022:
            case 2014:
            case 2026:
            case 2028:
                Type screenNameType = new TypeToken<BaseLanMsg<Integer>>() {
                }.getType();
                return new Gson().fromJson(json, screenNameType);
            case 2030:
                Type userType = new TypeToken<BaseLanMsg<User>>() {
                }.getType();
                return new Gson().fromJson(json, userType);
            case 2031:
                Type userListType = new TypeToken<BaseLanMsg<List<User>>>() {
                }.getType();
                return new Gson().fromJson(json, userListType);
            // Codes 2019, 2027 and 2029 share one PlayAdLog list type, which differs from the
            // PlayAdTable list of 2021 and the PlayAdLogCollect list of 2017 and 2018.
            case 2019:
            case 2027:
            case 2029:
                Type playLogType = new TypeToken<BaseLanMsg<List<PlayAdLog>>>() {
                }.getType();
                return new Gson().fromJson(json, playLogType);
            case 2021:
                Type adPlayCollectType = new TypeToken<BaseLanMsg<List<PlayAdTable>>>() {
                }.getType();
                return new Gson().fromJson(json, adPlayCollectType);
            case 2017:
            case 2018:
                Type adPlayLogType = new TypeToken<BaseLanMsg<List<PlayAdLogCollect>>>() {
                }.getType();
                return new Gson().fromJson(json, adPlayLogType);
            case 2020:
                // Code 2020 carries a single Float rather than a list.
                Type adRevenueResultType = new TypeToken<BaseLanMsg<Float>>() {
                }.getType();
                return new Gson().fromJson(json, adRevenueResultType);
            case 2015:
            case 2016:
                Type adCategoryResultType = new TypeToken<BaseLanMsg<List<PlayCategory>>>() {
                }.getType();
                return new Gson().fromJson(json, adCategoryResultType);
            case 2009:
                Type deviceSettingType = new TypeToken<BaseLanMsg<List<DeviceSetting>>>() {

                }.getType();
                return new Gson().fromJson(json, deviceSettingType);
            // Code 2004 carries a plain String payload.
            case 2004:
                Type versionType = new TypeToken<BaseLanMsg<String>>() {
                }.getType();
                return new Gson().fromJson(json, versionType);
            case 2036:
                Type screenBrief = new TypeToken<BaseLanMsg<ScreenBrief>>() {
                }.getType();
                return new Gson().fromJson(json, screenBrief);
            case 2024:
                Type playListType = new TypeToken<BaseLanMsg<JsGetPlayList>>() {
                }.getType();
                return new Gson().fromJson(json, playListType);
            case 2038:
                Type certInfoType = new TypeToken<BaseLanMsg<CertInfo>>() {
                }.getType();
                return new Gson().fromJson(json, certInfoType);
            // Unknown codes still parse, but with the raw class a payload declared through the
            // type parameter is unresolved, so Gson fills it with its default shapes, such as a
            // LinkedTreeMap for an object or a Double for a number.
            default:
                return new Gson().fromJson(json, BaseLanMsg.class);
        }
    }
}
