package com.belrebex.player.http.response;

/**
 * Reply of a monitor stream request: the stream id, its play URL and whether the screen is on (1).
 */
public class MonitorRtmpResp extends BaseResponse {
    private Row row;

    public Row getRow() {
        return row;
    }

    public static class Row {
        private int id;
        private String url;
        private int screen;

        public int getId() {
            return id;
        }

        public String getUrl() {
            return url;
        }

        public int getScreen() {
            return screen;
        }
    }
}
