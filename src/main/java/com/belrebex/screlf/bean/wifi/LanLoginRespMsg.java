package com.belrebex.screlf.bean.wifi;

/**
 * A box's answer to a login; the app fills in the address it came from.
 */
public class LanLoginRespMsg extends BaseLanMsg {
    private boolean loginState;
    private String ip;

    public boolean isLoginState() {
        return loginState;
    }

    public void setLoginState(boolean loginState) {
        this.loginState = loginState;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }
}
