/*
 * Holds a screen's certificate details: a serial string, an authorisation state string, and the
 * remaining time split into whole days and hours, exposed only through plain getters and setters.
 */
package com.belrebex.screlf.bean.jsbean;

public class CertInfo {
    private String cert_serial;
    private String authstate;
    /**
     * Defaults to 0 when never set; nothing here keeps remainhours below 24 or ties it to
     * remaindays.
     */
    private int remaindays;
    private int remainhours;

    public String getCert_serial() {
        return cert_serial;
    }

    public void setCert_serial(String cert_serial) {
        this.cert_serial = cert_serial;
    }

    public String getAuthstate() {
        return authstate;
    }

    public void setAuthstate(String authstate) {
        this.authstate = authstate;
    }

    public int getRemaindays() {
        return remaindays;
    }

    public void setRemaindays(int remaindays) {
        this.remaindays = remaindays;
    }

    public int getRemainhours() {
        return remainhours;
    }

    public void setRemainhours(int remainhours) {
        this.remainhours = remainhours;
    }
}
