package com.belrebex.screlf.wxapi.upload;

/**
 * Told only of a finished upload, with the stored object's key.
 */
public interface UploadOssListener {
    void uploadSuccess(String objectKey);
}
