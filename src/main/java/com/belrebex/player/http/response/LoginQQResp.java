package com.belrebex.player.http.response;

/**
 * Reply of the QQ and WeChat logins: row.codeStr is handed to the page's login callback.
 */
public class LoginQQResp extends BaseResponse {
    private Row row;

    public Row getRow() {
        return row;
    }

    public static class Row {
        private String codeStr;

        public String getCodeStr() {
            return codeStr;
        }
    }
}
