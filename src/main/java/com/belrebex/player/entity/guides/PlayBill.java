/*
 * Holds a playlist ID, an int sync value and the playlist's program rows.
 */
package com.belrebex.player.entity.guides;

import java.util.ArrayList;
import java.util.List;

public class PlayBill {
    private String id;
    private int sync;
    private List<PlayProgramItem> rows;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getSync() {
        return sync;
    }

    public void setSync(int sync) {
        this.sync = sync;
    }

    public List<PlayProgramItem> getRows() {
        // A null list comes back as a new empty list, so callers can loop without a null check,
        // but items added to that list are not stored here.
        return rows == null ? new ArrayList<>() : rows;
    }

    public void setRows(List<PlayProgramItem> rows) {
        this.rows = rows;
    }
}
