package com.belrebex.screlf.bean;

/**
 * One entry of the editor's bottom menu: a name and two icons, icon while clickable, icon2 while not.
 */
public class BottomMenu {
    private String name;
    private int icon;
    private int icon2;
    private boolean click = true;

    public BottomMenu(String name, int icon, int icon2) {
        this.name = name;
        this.icon = icon;
        this.icon2 = icon2;
    }

    public String getName() {
        return name;
    }

    public int getIcon() {
        return icon;
    }

    public int getIcon2() {
        return icon2;
    }

    public boolean isClick() {
        return click;
    }

    public void setClick(boolean click) {
        this.click = click;
    }
}
