/*
 * A single no-argument callback that signals progress without carrying any values.
 */
package com.belrebex.screlf.listener;

public interface OnProgramProgress {
    void onProgress();
}
