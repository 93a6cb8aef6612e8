/*
 * Holds a user name and password as public mutable fields with no validation.
 */
package com.belrebex.screlf.bean.jsbean;

public class UserInfo {
    public String userName;
    public String passWord;
}
