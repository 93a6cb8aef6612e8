/*
 * Holds a single network video URL with a getter and a setter.
 */
package com.belrebex.player.entity.style;

public class NetVideoStyle {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
