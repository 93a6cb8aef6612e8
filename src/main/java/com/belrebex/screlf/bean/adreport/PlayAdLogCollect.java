/*
 * Read-only tally of how many times one program, identified by uuid and name, was played;
 * getCountStr gives the count as text.
 */
package com.belrebex.screlf.bean.adreport;

/**
 * How often a box played one program.
 */
public class PlayAdLogCollect {
    private String program_uuid;
    private String program_name;
    private int count;

    public String getProgram_uuid() {
        return program_uuid;
    }

    public String getProgram_name() {
        return program_name;
    }

    public String getCountStr() {
        return String.valueOf(count);
    }
}
