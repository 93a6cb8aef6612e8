/*
 * Response holder with public status, code, id, date, message and position_auth fields.
 */
package com.belrebex.screlf.bean;

public class BaseResp {

    public int status;
    public int code;
    public int id;
    public String date;
    public String message;
    public int position_auth;

}
