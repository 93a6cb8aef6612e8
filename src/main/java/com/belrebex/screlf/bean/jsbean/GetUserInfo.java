/*
 * Carries only a user name, as a public mutable field.
 */
package com.belrebex.screlf.bean.jsbean;

public class GetUserInfo {
    public String userName;
}
