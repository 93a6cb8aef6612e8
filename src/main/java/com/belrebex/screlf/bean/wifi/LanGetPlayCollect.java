package com.belrebex.screlf.bean.wifi;

/**
 * Asks a box for the play counts of a category's programs between two times (epoch ms).
 */
public class LanGetPlayCollect extends BaseLanMsg {
    private String category;
    private int type;
    private long beginTime;
    private long endTime;

    public LanGetPlayCollect(String category, int type, long beginTime, long endTime) {
        setCode(LanCMD.PLAY_COLLECT);
        this.category = category;
        this.type = type;
        this.beginTime = beginTime;
        this.endTime = endTime;
    }
}
