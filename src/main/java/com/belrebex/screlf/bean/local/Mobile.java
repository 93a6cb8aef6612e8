/*
 * A single public network flag, read and set directly without accessors.
 */
package com.belrebex.screlf.bean.local;

public class Mobile {
    public boolean network;//当前是否是wifi、移动网络或者以太网
}
