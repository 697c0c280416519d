/*
 * Holds matching videos in data and a separate int total sent by the server; nothing here ties
 * total to the size of data.
 */
package com.selnofen.service.response;

import java.util.List;

/**
 * Videos that match the chosen filter tags.
 */
public class RspFilterVideo {

    private List<VideoBean> data;
    private int total;

    public List<VideoBean> getData() {
        return data;
    }

    public int getTotal() {
        return total;
    }

    public static class VideoBean {

        private int id;
        private String description;
        /**
         * expired_at and released_at stay raw strings; nothing here parses or compares them.
         */
        private String expired_at;
        private String released_at;
        private float score;
        /**
         * thumb_x and thumb_y are two separate thumbnail strings; choosing which one to show is
         * left to callers.
         */
        private String thumb_x;
        private String thumb_y;
        private String title;
        /**
         * limited_free and vip_only are independent flags, and one that is never assigned reads
         * false.
         */
        private boolean limited_free;
        private boolean vip_only;

        public int getId() {
            return id;
        }

        public String getDescription() {
            return description;
        }

        public String getExpired_at() {
            return expired_at;
        }

        public String getReleased_at() {
            return released_at;
        }

        public float getScore() {
            return score;
        }

        public String getThumb_x() {
            return thumb_x;
        }

        public String getThumb_y() {
            return thumb_y;
        }

        public String getTitle() {
            return title;
        }

        public boolean isLimited_free() {
            return limited_free;
        }

        public boolean isVip_only() {
            return vip_only;
        }
    }
}
