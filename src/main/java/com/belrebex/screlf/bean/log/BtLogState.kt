package com.belrebex.screlf.bean.log

/**
 * 日志状态
 */
enum class BtLogState {
    /**
     * Each value maps to a text color in BlueToothLog.getStateColor.
     */
    NORMAL,// 正常
    MAJOR,// 重点
    SUCCESS,// 成功
    FAIL,// 失败
}
