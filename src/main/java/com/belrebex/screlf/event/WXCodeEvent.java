/*
 * Event holding a single code string in a public field.
 */
package com.belrebex.screlf.event;

public class WXCodeEvent {
    public String code;
}
