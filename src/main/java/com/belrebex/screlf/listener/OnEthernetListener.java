/*
 * The confirm callback delivers four network strings (IP, subnet, gateway, DNS); cancel carries
 * none.
 */
package com.belrebex.screlf.listener;

public interface OnEthernetListener {
    void onConfirm(String ip, String subnet, String gateway, String dns);
    void onCancel();
}
