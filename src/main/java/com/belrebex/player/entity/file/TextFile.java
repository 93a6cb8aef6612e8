/*
 * Plain mutable holder of text display settings: sizes, entrance and stay values, scrolling and
 * page-turn options, the text itself and two colors. It has no logic, and every getter returns
 * exactly what was set, so ints read 0 and strings read null until assigned. Field names are in
 * snake_case and match JSON keys one-for-one when read with Gson's default field naming.
 */
package com.belrebex.player.entity.file;

/**
 * Unlike PicFile, this class does not extend BaseFile, so it has none of BaseFile's fields.
 */
public class TextFile {
    private int font_size;
    private int letter_spacing;
    private int line_height;
    private int into;
    private int stay;
    private int scroll_type;
    private int scroll_speed;
    private int end2begin;
    private String content;
    private int page_turn;
    private int page_turn_speed;
    /**
     * Both colors stay as text here; ColorUtils.stringToHex would map a null or empty value to
     * black.
     */
    private String text_color;
    private String bg_color;

    public int getFont_size() {
        return font_size;
    }

    public void setFont_size(int font_size) {
        this.font_size = font_size;
    }

    public int getLetter_spacing() {
        return letter_spacing;
    }

    public void setLetter_spacing(int letter_spacing) {
        this.letter_spacing = letter_spacing;
    }

    public int getLine_height() {
        return line_height;
    }

    public void setLine_height(int line_height) {
        this.line_height = line_height;
    }

    public int getInto() {
        return into;
    }

    public void setInto(int into) {
        this.into = into;
    }

    public int getStay() {
        return stay;
    }

    public void setStay(int stay) {
        this.stay = stay;
    }

    public int getScroll_type() {
        return scroll_type;
    }

    public void setScroll_type(int scroll_type) {
        this.scroll_type = scroll_type;
    }

    public int getScroll_speed() {
        return scroll_speed;
    }

    public void setScroll_speed(int scroll_speed) {
        this.scroll_speed = scroll_speed;
    }

    public int getEnd2begin() {
        return end2begin;
    }

    public void setEnd2begin(int end2begin) {
        this.end2begin = end2begin;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getPage_turn() {
        return page_turn;
    }

    public void setPage_turn(int page_turn) {
        this.page_turn = page_turn;
    }

    public int getPage_turn_speed() {
        return page_turn_speed;
    }

    public void setPage_turn_speed(int page_turn_speed) {
        this.page_turn_speed = page_turn_speed;
    }

    public String getText_color() {
        return text_color;
    }

    public void setText_color(String text_color) {
        this.text_color = text_color;
    }

    public String getBg_color() {
        return bg_color;
    }

    public void setBg_color(String bg_color) {
        this.bg_color = bg_color;
    }
}
