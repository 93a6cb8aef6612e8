/*
 * A window of type "media" with a NetVideoStyle created lazily in getProperties, so the getter
 * never yields null and the constructor's call creates a default style.
 */
package com.belrebex.player.entity.window;

import com.belrebex.player.entity.style.NetVideoStyle;

public class NetVideoWindow extends BaseWindow {
    private NetVideoStyle properties;

    public NetVideoWindow() {
        setWindow_name("网络视频");
        setType("media");
        getProperties();
    }
   public NetVideoStyle getProperties() {
        if(properties == null){
            properties = new NetVideoStyle();
        }
        return properties;
    }

    public void setProperties(NetVideoStyle properties) {
        this.properties = properties;
    }

}
