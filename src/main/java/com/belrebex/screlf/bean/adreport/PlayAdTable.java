/*
 * Holds a date text and a float total, both read and set through plain accessors with no checks.
 */
package com.belrebex.screlf.bean.adreport;

public class PlayAdTable {
    private String dateContext;
    private float total;

    public String getDateContext() {
        return dateContext;
    }

    public void setDateContext(String dateContext) {
        this.dateContext = dateContext;
    }

    public float getTotal() {
        return total;
    }

    public void setTotal(float total) {
        this.total = total;
    }
}
