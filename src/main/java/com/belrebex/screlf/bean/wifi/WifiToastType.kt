package com.belrebex.screlf.bean.wifi

/**
 * Wifi密码配置对话框状态
 */
enum class WifiToastType(val type: Int) {
    /**
     * Each state carries a fixed integer code from 1 to 6.
     */
    ERROR(1),//错误
    CONNECTING(2),//连接中
    GET_IP(3),//获取IP地址
    SUCCESS(4),//连接成功
    DISCONNECTED(5),//wifi连接丢失
    FAIL(6)//连接失败
}
