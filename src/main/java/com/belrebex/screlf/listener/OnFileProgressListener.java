/*
 * Reports progress as a current value against a total size, or failure without details.
 */
package com.belrebex.screlf.listener;

public interface OnFileProgressListener {
    void onProgress(int progress, int totalSize);
    void onFailed();
}
