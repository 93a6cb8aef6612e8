/*
 * Wraps a list of play categories in a LAN message. The list constructor sets CATEGORY_RESP as the
 * code, and the no-argument constructor never calls setCode.
 */
package com.belrebex.screlf.bean.wifi;

import com.belrebex.screlf.bean.adreport.PlayCategory;

import java.util.List;

public class LanCategoryMsg extends BaseLanMsg {
    private List<PlayCategory> playCategoryList;

    public LanCategoryMsg() {
    }

    public LanCategoryMsg(List<PlayCategory> playCategoryList) {
        setCode(LanCMD.CATEGORY_RESP);
        this.playCategoryList = playCategoryList;
    }

    public List<PlayCategory> getPlayCategoryList() {
        return playCategoryList;
    }

    public void setPlayCategoryList(List<PlayCategory> playCategoryList) {
        this.playCategoryList = playCategoryList;
    }
}
