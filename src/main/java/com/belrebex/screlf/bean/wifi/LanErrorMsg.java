/*
 * Builds an error reply, using code ERROR and the given text as its message.
 */
package com.belrebex.screlf.bean.wifi;

public class LanErrorMsg extends BaseLanMsg {

    public LanErrorMsg(String error) {
        setCode(LanCMD.ERROR);
        setMessage(error);
    }
}
