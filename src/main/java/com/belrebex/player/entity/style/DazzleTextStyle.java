/*
 * Adds the text content, a fill image and a Dazzle to the inherited font settings; the Dazzle
 * holds a fill type and its colour stops. Both nested getters create their object lazily, so
 * callers never get null from them.
 */
package com.belrebex.player.entity.style;

import java.util.ArrayList;
import java.util.List;

/**
 * 炫彩字: HTML text filled with an image (type 1) or a colour gradient across the window (2) or
 * one text size wide (3).
 */
public class DazzleTextStyle extends BaseTextStyle {
    private String content;
    private String imgName;
    /**
     * imgSrc and imgName are stored separately; nothing here keeps them in step.
     */
    private String imgSrc;
    /**
     * getDazzle recreates this whenever it is null.
     */
    private Dazzle dazzle = new Dazzle();

    public static class Dazzle {
        private int id;
        private int type;
        /**
         * getColors returns this list itself, so adding to the returned list changes the style.
         */
        private List<DazzleColor> colors = new ArrayList<>();

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public List<DazzleColor> getColors() {
            if (colors == null) colors = new ArrayList<>();
            return colors;
        }
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImgName() {
        return imgName;
    }

    public void setImgName(String imgName) {
        this.imgName = imgName;
    }

    public String getImgSrc() {
        return imgSrc;
    }

    public void setImgSrc(String imgSrc) {
        this.imgSrc = imgSrc;
    }

    public Dazzle getDazzle() {
        if (dazzle == null) dazzle = new Dazzle();
        return dazzle;
    }
}
