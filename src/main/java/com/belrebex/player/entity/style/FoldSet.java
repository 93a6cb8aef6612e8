/*
 * Holds fold settings: a folding flag, five separate int values named one through five fold, and
 * an integer list; DazheTextStyle refers to it through its foldSet field. Nothing ties the five
 * ints to foldList or checks their values.
 */
package com.belrebex.player.entity.style;

import java.util.List;

public class FoldSet {
    private boolean isFolding;
    private int onefold;
    private int twofold;
    private int threefold;
    private int fourfold;
    private int fivefold;
    /**
     * No default list is created, so getFoldList returns null until setFoldList is called.
     */
    private List<Integer> foldList;

    public boolean isFolding() {
        return isFolding;
    }

    public void setFolding(boolean folding) {
        isFolding = folding;
    }

    public int getOnefold() {
        return onefold;
    }

    public void setOnefold(int onefold) {
        this.onefold = onefold;
    }

    public int getTwofold() {
        return twofold;
    }

    public void setTwofold(int twofold) {
        this.twofold = twofold;
    }

    public int getThreefold() {
        return threefold;
    }

    public void setThreefold(int threefold) {
        this.threefold = threefold;
    }

    public int getFourfold() {
        return fourfold;
    }

    public void setFourfold(int fourfold) {
        this.fourfold = fourfold;
    }

    public int getFivefold() {
        return fivefold;
    }

    public void setFivefold(int fivefold) {
        this.fivefold = fivefold;
    }

    public List<Integer> getFoldList() {
        return foldList;
    }

    public void setFoldList(List<Integer> foldList) {
        this.foldList = foldList;
    }
}
