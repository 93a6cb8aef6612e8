package com.belrebex.player.http.response;

import java.util.List;

/**
 * Reply whose payload is a page of rows.
 */
public class BaseResponseList<T> extends BaseResponse {
    private List<T> rows;

    public List<T> getRows() {
        return rows;
    }
}
