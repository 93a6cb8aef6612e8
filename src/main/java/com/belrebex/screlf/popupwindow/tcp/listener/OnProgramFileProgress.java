/*
 * Reports progress as finished and total sizes, then signals finish or failure.
 */
package com.belrebex.screlf.popupwindow.tcp.listener;

public interface OnProgramFileProgress {
    void onProgress(int finishSize, int allSize);

    void onFinish();

    void onFailed();
}
