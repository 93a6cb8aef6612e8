package com.belrebex.screlf.bean.wifi;

/**
 * Login request to a box with its user name and password.
 */
public class LanLoginScreen extends BaseLanMsg {
    private String user;
    private String pass;

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getPass() {
        return pass;
    }

    public void setPass(String pass) {
        this.pass = pass;
    }
}
