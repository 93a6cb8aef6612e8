package com.belrebex.screlf.bean.adreport;

/**
 * One play of a program as a box logged it.
 */
public class PlayAdLog {
    private String program_name;
    private String playTime;

    public String getProgram_name() {
        return program_name;
    }

    public String getPlayTime() {
        return playTime;
    }
}
