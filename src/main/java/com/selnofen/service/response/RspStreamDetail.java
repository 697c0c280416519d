/*
 * Holds the detail response for one stream: an error code and a DataBean with its text,
 * thumbnails, flags and a list of PlayUrlsBean entries, each with its own url, quality and flags.
 * Every member is a plain getter or setter with no validation or derived value. Flags on a
 * PlayUrlsBean are separate fields from the parent's flags, and nothing in these classes keeps the
 * two levels consistent.
 */
package com.selnofen.service.response;

import java.util.List;

public class RspStreamDetail {

    /**
     * Null until set; every read of the nested detail needs a null check first.
     */
    private DataBean data;
    /**
     * Defaults to 0 when never set; this class does not interpret it.
     */
    private int err_code;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getErr_code() {
        return err_code;
    }

    public void setErr_code(int err_code) {
        this.err_code = err_code;
    }

    /**
     * Static nested, so it can be created or deserialized without an enclosing instance.
     */
    public static class DataBean {

        /**
         * Primitive, so a missing value reads as 0 rather than null.
         */
        private int id;
        private String title;
        private String description;
        private int sort;
        /**
         * The four thumbnail fields are independent strings stored exactly as given; nothing picks
         * between them or checks their format.
         */
        private String thumb_x;
        private String thumb_y;
        private String thumb_ott_x;
        private String thumb_ott_y;
        private String cp;
        /**
         * All boolean flags default to false when never set.
         */
        private boolean vip_only;
        private boolean vip_levels;
        private boolean downloadable;
        private boolean commentable;
        private boolean limited_free;
        private boolean playback;
        /**
         * Declared as Object, so it holds whatever value was stored; callers must check the
         * runtime type before casting.
         */
        private Object free_released_at;
        private Object expired_at;
        private boolean blocked;
        /**
         * Kept as a string, not parsed.
         */
        private String released_at;
        private boolean online;
        /**
         * List of playable variants, held by reference; null until set.
         */
        private List<PlayUrlsBean> play_urls;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public String getThumb_x() {
            return thumb_x;
        }

        public void setThumb_x(String thumb_x) {
            this.thumb_x = thumb_x;
        }

        public String getThumb_y() {
            return thumb_y;
        }

        public void setThumb_y(String thumb_y) {
            this.thumb_y = thumb_y;
        }

        public String getThumb_ott_x() {
            return thumb_ott_x;
        }

        public void setThumb_ott_x(String thumb_ott_x) {
            this.thumb_ott_x = thumb_ott_x;
        }

        public String getThumb_ott_y() {
            return thumb_ott_y;
        }

        public void setThumb_ott_y(String thumb_ott_y) {
            this.thumb_ott_y = thumb_ott_y;
        }

        public String getCp() {
            return cp;
        }

        public void setCp(String cp) {
            this.cp = cp;
        }

        public String getReleased_at() {
            return released_at;
        }

        public void setReleased_at(String released_at) {
            this.released_at = released_at;
        }

        public boolean isOnline() {
            return online;
        }

        public void setOnline(boolean online) {
            this.online = online;
        }

        public boolean isVip_only() {
            return vip_only;
        }

        public void setVip_only(boolean vip_only) {
            this.vip_only = vip_only;
        }

        public boolean isVip_levels() {
            return vip_levels;
        }

        public void setVip_levels(boolean vip_levels) {
            this.vip_levels = vip_levels;
        }

        public boolean isDownloadable() {
            return downloadable;
        }

        public void setDownloadable(boolean downloadable) {
            this.downloadable = downloadable;
        }

        public boolean isCommentable() {
            return commentable;
        }

        public void setCommentable(boolean commentable) {
            this.commentable = commentable;
        }

        public boolean isLimited_free() {
            return limited_free;
        }

        public void setLimited_free(boolean limited_free) {
            this.limited_free = limited_free;
        }

        public boolean isPlayback() {
            return playback;
        }

        public void setPlayback(boolean playback) {
            this.playback = playback;
        }

        /**
         * Returns the stored object as is, so its runtime type depends entirely on how it was set.
         */
        public Object getFree_released_at() {
            return free_released_at;
        }

        public void setFree_released_at(Object free_released_at) {
            this.free_released_at = free_released_at;
        }

        public Object getExpired_at() {
            return expired_at;
        }

        public void setExpired_at(Object expired_at) {
            this.expired_at = expired_at;
        }

        public boolean isBlocked() {
            return blocked;
        }

        public void setBlocked(boolean blocked) {
            this.blocked = blocked;
        }

        /**
         * Returns the same list instance that is held, so changes made through it also change this
         * bean.
         */
        public List<PlayUrlsBean> getPlay_urls() {
            return play_urls;
        }

        /**
         * Stores the given reference without copying or null-checking it.
         */
        public void setPlay_urls(List<PlayUrlsBean> play_urls) {
            this.play_urls = play_urls;
        }

        /**
         * One playable variant of the stream, each with its own id, title, quality, url and flags.
         */
        public static class PlayUrlsBean {

            private int id;
            private String title;
            /**
             * No range or set of values is enforced; any int is accepted.
             */
            private int quality;
            /**
             * Stored as given; nothing here checks that it is present or well formed.
             */
            private String url;
            private boolean online;
            /**
             * Set independently of DataBean's vip_only, so the two can disagree.
             */
            private boolean vip_only;
            private boolean vip_levels;
            private boolean downloadable;
            private boolean commentable;
            private boolean limited_free;
            private boolean playback;
            /**
             * Object-typed like the parent's field of the same name; its runtime type is whatever
             * was stored.
             */
            private Object free_released_at;
            private Object expired_at;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            /**
             * Returns the raw int; any ordering or meaning of qualities is left to callers.
             */
            public int getQuality() {
                return quality;
            }

            public void setQuality(int quality) {
                this.quality = quality;
            }

            public boolean isOnline() {
                return online;
            }

            public void setOnline(boolean online) {
                this.online = online;
            }

            public boolean isVip_only() {
                return vip_only;
            }

            public void setVip_only(boolean vip_only) {
                this.vip_only = vip_only;
            }

            public boolean isVip_levels() {
                return vip_levels;
            }

            public void setVip_levels(boolean vip_levels) {
                this.vip_levels = vip_levels;
            }

            public boolean isDownloadable() {
                return downloadable;
            }

            public void setDownloadable(boolean downloadable) {
                this.downloadable = downloadable;
            }

            public boolean isCommentable() {
                return commentable;
            }

            public void setCommentable(boolean commentable) {
                this.commentable = commentable;
            }

            public boolean isLimited_free() {
                return limited_free;
            }

            public void setLimited_free(boolean limited_free) {
                this.limited_free = limited_free;
            }

            public boolean isPlayback() {
                return playback;
            }

            public void setPlayback(boolean playback) {
                this.playback = playback;
            }

            public Object getFree_released_at() {
                return free_released_at;
            }

            public void setFree_released_at(Object free_released_at) {
                this.free_released_at = free_released_at;
            }

            /**
             * Returns the stored object unchanged; null if never set.
             */
            public Object getExpired_at() {
                return expired_at;
            }

            public void setExpired_at(Object expired_at) {
                this.expired_at = expired_at;
            }
        }
    }
}
