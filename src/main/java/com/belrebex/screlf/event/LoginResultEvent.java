package com.belrebex.screlf.event;

import com.belrebex.screlf.bean.wifi.LanLoginRespMsg;

/**
 * A box's login answer (1006) and the serial of the link it came on.
 */
public class LoginResultEvent {
    public LanLoginRespMsg loginRespMsg;
    public String serial;
}
