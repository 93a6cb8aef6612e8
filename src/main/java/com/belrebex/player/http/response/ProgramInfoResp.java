/*
 * Response body that adds one program content record to the fields of the shared base response.
 */
package com.belrebex.player.http.response;

import com.belrebex.player.entity.ProgramContent;

public class ProgramInfoResp extends BaseResponse {

    private ProgramContent row;

    public ProgramContent getRow() {
        return row;
    }

    public void setRow(ProgramContent row) {
        this.row = row;
    }
}
