package com.belrebex.screlf.wxapi.upload;

import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;

/**
 * Upload events of OssService, called on the storage SDK's threads.
 */
public interface UploadFileListener {
    void updateProgress(long total, long current);

    /** objectKey is the stored name (md5.suffix), md5 of the local file, size in bytes. */
    void uploadComplete(String objectKey, String md5, int size);

    void uploadFail(String error);

    void taskCreate(OSSAsyncTask task);
}
