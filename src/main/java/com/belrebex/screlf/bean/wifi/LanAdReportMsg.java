package com.belrebex.screlf.bean.wifi;

/**
 * A box's answer to an ad report export: whether it worked and where the file is.
 */
public class LanAdReportMsg extends BaseLanMsg {
    private boolean success;
    private String filePath;

    public boolean isSuccess() {
        return success;
    }

    public String getFilePath() {
        return filePath;
    }
}
