/*
 * Adds no fields; callers get only the base code and message.
 */
package com.belrebex.player.http.response;

public class LoginResp extends BaseResponse {
}
