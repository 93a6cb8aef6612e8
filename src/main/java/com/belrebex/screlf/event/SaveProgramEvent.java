/*
 * Event holding a program as a JSON string in its only field.
 */
package com.belrebex.screlf.event;

public class SaveProgramEvent {
    public String programJson;
}
