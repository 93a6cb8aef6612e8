/*
 * A window of type "text" whose TextStyle is created on the first getProperties call; the
 * constructor makes that call, so a new window starts with a default style.
 */
package com.belrebex.player.entity.window;

import com.belrebex.player.entity.style.TextStyle;

public class TextWindow extends BaseWindow {
    private TextStyle properties;


    public TextWindow() {
        setWindow_name("文本");
        setType("text");
        getProperties();
    }
    public TextStyle getProperties() {
        if(properties == null){
            properties = new TextStyle();
        }
        return properties;
    }
    public void setProperties(TextStyle properties) {
        this.properties = properties;
    }

}
