/*
 * Holds a search reply: the found flag and a list of DataBean items, each with ids, title, image
 * strings, texts and tag groups under properties. One list type carries both kinds of result, so
 * callers must read isFound before treating data as matches. An unset flag reads as false.
 */
package com.selnofen.service.response;

import java.util.List;

/**
 * Search result; found is false when the server had nothing and sent suggestions.
 */
public class RspSearchResult {

    private boolean found;
    private List<DataBean> data;

    public boolean isFound() {
        return found;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int content_id;
        private int content_type;
        private String title;
        private String thumb_x;
        private String thumb_y;
        private String published_at;
        private String overlay;
        private String origin;
        /**
         * images is a list of strings held as given; it may be null when unset, which differs from
         * an empty list.
         */
        private List<String> images;
        private List<PropertiesBean> properties;

        public int getContent_id() {
            return content_id;
        }

        public int getContent_type() {
            return content_type;
        }

        public String getTitle() {
            return title;
        }

        public String getThumb_x() {
            return thumb_x;
        }

        public String getThumb_y() {
            return thumb_y;
        }

        public String getPublished_at() {
            return published_at;
        }

        public String getOverlay() {
            return overlay;
        }

        public String getOrigin() {
            return origin;
        }

        public List<String> getImages() {
            return images;
        }

        public List<PropertiesBean> getProperties() {
            return properties;
        }

        /**
         * A named tag group of its own type, separate from the one in RspPage even though the
         * shape is the same.
         */
        public static class PropertiesBean {

            private String name;
            private List<TagsBean> tags;

            public String getName() {
                return name;
            }

            public List<TagsBean> getTags() {
                return tags;
            }

            public static class TagsBean {

                private String name;

                public String getName() {
                    return name;
                }
            }
        }
    }
}
