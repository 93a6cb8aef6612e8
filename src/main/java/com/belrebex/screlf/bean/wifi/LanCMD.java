/*
 * Defines the integer command codes that LAN messages carry in their code field. The message
 * classes in this package pass one of these to setCode in their constructors, such as ERROR,
 * WIFI_LIST, CATEGORY_RESP, PLAY_COLLECT_RESP and PLAY_LOG_RESP. Codes fall in blocks: 1000 to
 * 1025, 2000 to 2058, 3001 and 3002, and a lone 999. The class holds only constants and has no
 * lookup or range check, so each value must stay unique, and changing one changes what every
 * message built with it carries.
 */
package com.belrebex.screlf.bean.wifi;

public class LanCMD {
    /**
     * ERROR opens the 1000 block; LanErrorMsg sets it together with the error text as the message.
     */
    public static final int ERROR = 1000;
    public static final int WIFI_LIST = 1001;
    public static final int WIFI_CONFIG = 1002;
    public static final int WIFI_ON = 1003;
    public static final int WIFI_OFF = 1004;
    public static final int LOGIN = 1005;
    public static final int LOGIN_RESULT = 1006;
    public static final int GET_LOG_CATEGORY = 1007;
    /**
     * CATEGORY_RESP, PLAY_COLLECT_RESP and PLAY_LOG_RESP are the codes that LanCategoryMsg,
     * LanPlayCollectMsg and LanPlayLogMsg set in their list constructors.
     */
    public static final int CATEGORY_RESP = 1008;
    public static final int PLAY_COLLECT = 1009;
    public static final int PLAY_COLLECT_RESP = 1010;
    public static final int PLAY_LOG = 1011;
    public static final int PLAY_LOG_RESP = 1012;
    public static final int AD_REPORT = 1013;
    public static final int BT_MANAGER_PASS = 1014;
    public static final int CHECK_MG_PASS = 1015;
    public static final int MONITOR = 1016;
    public static final int MONITOR_STOP = 1017;
    public static final int MONITOR_PAUSE = 1018;
    public static final int MONITOR_RESUME = 1019;
    public static final int OPEN = 1020;
    public static final int CLOSE = 1021;
    public static final int WIFI_TOAST = 1022;
    public static final int CONNECT_LOGIN = 1023;
    public static final int SCREEN_NAME = 1024;
    public static final int EDIT_SCREEN_NAME = 1025;
    /**
     * The second block starts at 2000 and runs without gaps up to GET_CONFIGURE at 2043.
     */
    public static final int SCREEN_BRIEF = 2000;
    public static final int SCREEN_INFO = 2001;
    public static final int SCREEN_VOL = 2002;
    public static final int SCREEN_LIGHT = 2003;
    public static final int SCREEN_DATE = 2004;
    public static final int SCREEN_DATE_UPDATE = 2005;
    public static final int PROGRAM_LIST = 2006;
    public static final int SEND_PROGRAM = 2007;
    public static final int PROGRAM_DELETE = 2008;
    public static final int WINDOW_SETTING = 2009;
    public static final int WINDOW_SETTING_UPDATE = 2010;
    public static final int AD_MEDIA_LIST = 2011;
    public static final int AD_TEXT_LIST = 2012;
    public static final int AD_PROGRAM_LIST = 2013;
    public static final int DEVICE_ONLINE = 2014;
    public static final int PROGRAM_CATEGORY = 2015;
    public static final int AD_CATEGORY = 2016;
    public static final int CATEGORY_PROGRAM_LOG = 2017;
    public static final int CATEGORY_AD_LOG = 2018;
    public static final int PLAY_DETAIL_LIST = 2019;
    public static final int SCREEN_MONEY = 2020;
    public static final int SCREEN_TABLE = 2021;
    public static final int PUSH_AD = 2022;
    public static final int PLAYBILL_UPDATE = 2023;
    public static final int PLAYBILL_GET = 2024;
    public static final int AD_RELEASE_STOP = 2025;
    public static final int AD_RELEASE_PLAY_NUM = 2026;
    public static final int AD_RELEASE_RECORD = 2027;
    public static final int AD_PLAY_NUM = 2028;
    public static final int AD_PLAY_RECORD = 2029;
    public static final int GET_MY_ROLE = 2030;
    public static final int GET_ROLE_LIST = 2031;
    public static final int ADD_ROLE = 2032;
    public static final int EDIT_ROLE = 2033;
    public static final int DEL_ROLE = 2034;
    public static final int ETHERNET_CONFIG = 2035;
    public static final int BT_CONNECT_INFO = 2036;
    public static final int AUTHORIZE_FILE = 2037;
    public static final int CERT_INFO = 2038;
    public static final int TETHERING_CONFIG = 2039;
    public static final int TETHERING_PASS = 2040;
    public static final int SYSTEM_TIME = 2041;
    public static final int CONFIGURE_DEVICE = 2042;
    public static final int GET_CONFIGURE = 2043;
    /**
     * From here the values are out of order and leave gaps: 2044 and 2049 are unassigned, and 2046
     * is listed before 2045. Search the whole class for a value before adding a code, because
     * nothing stops two constants from sharing one.
     */
    public static final int AD_PUBLISH_LIST = 2046;
    public static final int ROM_FILE = 2045;
    public static final int BOOT_LOGO_FILE = 2047;
    public static final int BOOT_VIDEO_FILE = 2048;
    public static final int DEVICE_SIZE = 2050;
    public static final int APK_FILE = 2051;
    public static final int MOBLE_FILE = 2052;
    public static final int TAB_BOX_TEXT = 2053;
    public static final int TAB_BOX_4G = 2054;
    public static final int WIFI_MODE = 2055;
    public static final int GET_WIFI_MODE = 2056;

    /**
     * These codes sit outside the blocks above: 999 lies below ERROR, and 3001 and 3002 have their
     * own range. SET_USER at 2058 is listed before GET_USER at 2057, and both continue the 2000
     * block after 2056.
     */
    public static final int SEND_FILE = 999;
    public static final int GET_CONFIG_SCREEN = 3001;
    public static final int SET_CONFIG_SCREEN = 3002;
    public static final int SET_USER = 2058;
    public static final int GET_USER = 2057;
}
