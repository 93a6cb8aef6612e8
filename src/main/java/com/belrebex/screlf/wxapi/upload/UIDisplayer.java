package com.belrebex.screlf.wxapi.upload;

/**
 * What a material screen shows of an upload: percent done, then success or failure.
 */
public interface UIDisplayer {
    void updateProgress(int percent);

    void uploadComplete();

    void uploadFail(String message);
}
