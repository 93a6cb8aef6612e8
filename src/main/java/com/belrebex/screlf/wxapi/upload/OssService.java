/*
 * Uploads a local file to one OSS bucket under a key built from the file's content, and passes
 * progress, the task handle, success and failure to the listener it was built with. asyncPutImage
 * hashes the file on the calling thread, starts the SDK's asynchronous put, and then hands over
 * the task; the other callbacks arrive later from the SDK.
 */
package com.belrebex.screlf.wxapi.upload;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.belrebex.player.utils.KLog;
import com.belrebex.player.utils.Utils;

import java.io.File;

/**
 * Puts local files into one bucket under md5.suffix (the name materials are fetched by) and
 * reports to the listener on the SDK's threads.
 */
public class OssService {
    private final OSSClient oss;
    private final String bucket;
    /**
     * Each constructor sets exactly one of these two listeners and leaves the other null, so every
     * callback checks for null.
     */
    private UploadFileListener fileListener;
    private UploadOssListener ossListener;

    public OssService(OSSClient oss, String bucket, UploadFileListener listener) {
        this.oss = oss;
        this.bucket = bucket;
        this.fileListener = listener;
    }

    public OssService(OSSClient oss, String bucket, UploadOssListener listener) {
        this.oss = oss;
        this.bucket = bucket;
        this.ossListener = listener;
    }

    public void asyncPutImage(String localPath) {
        File file = new File(localPath);
        String md5 = Utils.getFileMD5(file);
        // The key is the MD5 plus the extension: a file "a.png" whose MD5 is m becomes "m.png", so
        // identical files with the same extension map to one object.
        String objectKey = md5 + "." + Utils.getExtensionName(localPath);
        PutObjectRequest put = new PutObjectRequest(bucket, objectKey, localPath);
        put.setProgressCallback((request, current, total) -> {
            if (fileListener != null) fileListener.updateProgress(total, current);
        });
        OSSAsyncTask task = oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                if (fileListener != null) fileListener.uploadComplete(objectKey, md5, (int) file.length());
                if (ossListener != null) ossListener.uploadSuccess(objectKey);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException client, ServiceException service) {
                // A client error is preferred over a service error; when neither is present, the
                // message is empty.
                String error = client != null ? client.getMessage() : service == null ? "" : service.getRawMessage();
                KLog.i("upload " + objectKey + " failed: " + error);
                if (fileListener != null) fileListener.uploadFail(error);
            }
        });
        // taskCreate gets the handle only after asyncPutObject has returned.
        if (fileListener != null) fileListener.taskCreate(task);
    }
}
