/*
 * Picture entry that adds a background color, an effect code and a stay value to the fields
 * inherited from BaseFile.
 */
package com.belrebex.player.entity.file;

public class PicFile extends BaseFile {
    /**
     * Kept as raw color text, which nothing in this class parses.
     */
    private String bg_color;
    private int effect;
    private int stay;

    public String getBg_color() {
        return bg_color;
    }

    public void setBg_color(String bg_color) {
        this.bg_color = bg_color;
    }

    public int getEffect() {
        return effect;
    }

    public void setEffect(int effect) {
        this.effect = effect;
    }

    public int getStay() {
        return stay;
    }

    public void setStay(int stay) {
        this.stay = stay;
    }
}
