package com.belrebex.screlf.bean.wifi;

/**
 * Asks a box for one page of a program's play log.
 */
public class LanGetPlayLog extends BaseLanMsg {
    private String uuid;
    private int limit;
    private int offset;

    public LanGetPlayLog(String uuid, int limit, int offset) {
        setCode(LanCMD.PLAY_LOG);
        this.uuid = uuid;
        this.limit = limit;
        this.offset = offset;
    }
}
