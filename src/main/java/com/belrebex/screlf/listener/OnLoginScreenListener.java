/*
 * Callback that delivers a user name and password on login, or a cancel with no data.
 */
package com.belrebex.screlf.listener;

public interface OnLoginScreenListener {
    void onLogin(String user, String pwd);
    void onCancel();
}
