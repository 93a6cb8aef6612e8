package com.belrebex.screlf.bean.adreport;

/**
 * A play category of a box: its name and id.
 */
public class PlayCategory {
    private String category;
    private String categoryid;

    public String getCategory() {
        return category;
    }

    public String getCategoryid() {
        return categoryid;
    }
}
