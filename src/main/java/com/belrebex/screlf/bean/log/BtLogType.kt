package com.belrebex.screlf.bean.log

/**
 * 连接日志类型
 */
enum class BtLogType {
    /**
     * A value with no branch in getTypeStr is shown as the unknown text.
     */
    BT_SEARCH,// 蓝牙搜索相关
    BT_CONNECT,// 蓝牙连接相关
    WIFI_CONFIG,// wifi配置相关
    TCP_CONNECT,// TCP连接相关
    LOGIN,// 登录相关
}
