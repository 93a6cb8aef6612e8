/*
 * Adds nothing to BaseResponse; only its code and message are read.
 */
package com.belrebex.player.http.response;

public class CreateProgramResp extends BaseResponse {
}
