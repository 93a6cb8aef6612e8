/*
 * Holds a single screen name, readable only through its getter.
 */
package com.belrebex.screlf.bean.jsbean;

public class ScreenName {
    private String name;

    public String getName() {
        return name;
    }
}
