/*
 * Defines the string keys used to label requests and data sections; callers compare against the
 * values, not the Java names. No two constants share a value, and value casing varies: most start
 * lower case, but SET_USER, GET_USER and GET_AP_STATION start upper case, and PLAY_DETAIL_LIST and
 * GET_SCREEN_SHOT break the usual camel case. A key must be matched exactly as written here.
 */
package com.belrebex.screlf.bean.jsbean;

public class JsDataConst {

    /**
     * "final static" and "static final" mean the same thing here, so every constant is a
     * compile-time string constant.
     */
    public final static String WINDOW_SETTING = "windowSetting";
    /**
     * Despite the names, the value "programList" belongs to PLAYBILL_GET, not to this constant,
     * whose value is just "program".
     */
    public final static String PROGRAM_LIST = "program";
    public static final String TEXT_FILE = "textFile";
    public static final String IMPORT_PROGRAM_WINDOWS = "importProgramWindows";
    public static final String MEDIA_FILE = "mediaFile";
    public static final String AUDIO_FILE = "audioFile";
    public static final String GET_MY_ROLE = "getMyRole";

    public static final String BIND_SCREEN_LOCAL_LIST = "bindScreenLocalList";
    public static final String PLAY_DETAIL_LIST = "playdetailList";



    public final static String DISCONNECT = "disconnect";
    public final static String RE_CONNECT = "reConnect";
    public final static String LOCAL_CONNECT = "localConnect";

    /**
     * The value ends in "2Oss", which differs from the constant name's spelling.
     */
    public static final String MEDIA_FILE_OSS = "mediaFile2Oss";
    public static final String GET_OSS_FILE_URL = "getOssFileUrl";


    public static final String GET_FILE_CAMERA = "getFileByCamera";
    public static final String PROGRAM_CATEGORY = "programType";

    public static final String LOCAL = "local";
    public static final String DEVICE_SETTING = "deviceSetting";
    public static final String SCREEN_INFO = "screenInfo";
    /**
     * The two play-bill update keys differ: this one is "programListUpdate" and the next is
     * "programListItemUpdate".
     */
    public static final String PLAYBILL_UPDATE = "programListUpdate";
    public static final String PLAYBILL_UPDATE2 = "programListItemUpdate";
    public static final String DEVICE_ONLINE = "onlineDevice";
    public static final String PLAYBILL_GET = "programList";
    public static final String PROGRAM_SEND = "programUpdate";
    public static final String PROGRAM_DELETE = "delProgram";

    /**
     * The program-data key and the ad-data key differ only by the "A" in "programAData".
     */
    public static final String CATEGORY_PROGRAM_LOG = "programData";
    public static final String CATEGORY_AD_LOG = "programAData";


    public static final String SCREEN_LIGHT = "screenLight";
    public static final String SCREEN_VOL = "screenVol";


    public final static String SCREEN_LIST = "screenList";
    /**
     * Used by its name exactly as written, with mixed case in "BOOt"; the value is "sendBootAnim".
     */
    public final static String BOOt_VIDEO = "sendBootAnim";
    public final static String TAB_BOX_TEXT = "tabBoxText";
    /**
     * This key and TABLE_INFO_JS both carry an "ByAndroid" suffix in their values.
     */
    public final static String EDIT_TABLE = "editExcelByAndroid";
    public final static String BOOT_LOGO = "sendBootLogo";
    public final static String SCREEN_DATE = "screenDate";
    public final static String SCREEN_TABLE = "screenTable";
    public final static String TABLE_INFO_JS = "excelMsgByAndroid";
    public final static String DEVICE_SIZE = "setDeviceResolution";
    public final static String SCREEN_UPDATE = "updateApkToDevice";
    public static final String ROM_TO_DEVICE = "updateRomToDevice";

    public static final String SCREEN_MONEY = "screenMoney";
    public static final String HANDLE_SCREEN = "handleScreen";

    public static final String SET_USER = "SetUserPassWord";
    public static final String GET_USER = "GetUserPassWord";
    //设置屏幕名称
    public static final String SET_SCREEN_NAME = "setScreenName";
    //设置为主屏
    public static final String SET_MAIN_SCREEN = "setMainScreen";

    public static final String GET_SCREEN_SHOT = "getscreenshot";

    public static final String AD_PROGRAM_LIST = "adRelease";
    /**
     * The ad category key is "programADType", separate from PROGRAM_CATEGORY's "programType".
     */
    public static final String AD_CATEGORY = "programADType";
    public static final String AD_UPDATE = "adUpdate";
    public static final String AD_PLAY_RECORD = "adPlayRecord";
    public static final String AD_RELEASE_RECORD = "adReleaseRecord";
    public static final String AD_PUBLISH_LIST = "adPublishList";
    public static final String AD_PLAY_NUM = "adPlayNum";
    public static final String AD_RELEASE_PLAY_NUM = "adReleasePlayNum";

    public static final String AUTHORIZE_FILE = "authorizeFile";
    public static final String CERT_INFO = "getScreenCertInfo";


    public static final String ADD_ROLE = "addRole";
    public static final String EDIT_ROLE = "editRole";
    public static final String DEL_ROLE = "delRole";
    public static final String GET_ROLE_LIST = "getRoleList";
    public static final String UN_BIND_DEVICE = "unBindDevice";

    public static final String AD_MEDIA_LIST = "adMediaList";
    public static final String AD_MEDIA_SEND = "adMediaUpdate";
    public static final String AD_MEDIA_DELETE = "delADMedia";

    public static final String AD_TEXT_LIST = "adTextList";
    public static final String AD_TEXT_DELETE = "delADText";
    public static final String AD_TEXT_SEND = "adTextUpdate";

    public static final String PUBLISH_AD = "publishAD";

    public static final String AD_RELEASE_STOP = "adReleaseStop";

    public static final String SCREEN_DATE_UPDATE = "screenDateUpdate";

    public static final String SWITCH_LANGUAGE = "switchLocale";

    /**
     * The setter key is "APOrStation" and its getter counterpart only adds a leading "Get".
     */
    public static final String AP_STATION = "APOrStation";
    public static final String GET_AP_STATION = "GetAPOrStation";
    public static final String WINDOW_SETTING_UPDATE = "windowSettingUpdate";
    public static final String UPDATE_BOX = "updateBox";
}
