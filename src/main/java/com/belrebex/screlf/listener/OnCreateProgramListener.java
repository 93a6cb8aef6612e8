/*
 * The confirm callback carries a string plus two ints, length and width; cancel carries nothing.
 */
package com.belrebex.screlf.listener;

public interface OnCreateProgramListener {
    void onConfirm(String result, int length, int width);
    void onCancel();
}
