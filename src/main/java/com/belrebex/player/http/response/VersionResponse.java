package com.belrebex.player.http.response;

/**
 * Reply of the app version check: an empty link means the app is up to date, force 1 downloads at once.
 */
public class VersionResponse extends BaseResponse {
    private String version;
    private String link;
    private int force;

    public String getVersion() {
        return version;
    }

    public String getLink() {
        return link;
    }

    public int getForce() {
        return force;
    }
}
