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

        private int id;
        private int content_id;
        private int content_type;
        private String title;
        private String description;
        private String thumb_x;
        private String thumb_y;
        private String url;
        private String published_at;
        private String overlay;
        private float score;
        private String recommend;
        private String online_count;
        private boolean vip_only;
        private boolean limited_free;
        private List<PropertiesBean> properties;
        private String origin;
        private List<String> images;
        private int price;
        private List<EpgBean> epg;

        public int getId() {
            return id;
        }

        public int getContent_id() {
            return content_id;
        }

        public int getContent_type() {
            return content_type;
        }

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getThumb_x() {
            return thumb_x;
        }

        public String getThumb_y() {
            return thumb_y;
        }

        public String getUrl() {
            return url;
        }

        public String getPublished_at() {
            return published_at;
        }

        public String getOverlay() {
            return overlay;
        }

        public float getScore() {
            return score;
        }

        public String getRecommend() {
            return recommend;
        }

        public String getOnline_count() {
            return online_count;
        }

        public boolean isVip_only() {
            return vip_only;
        }

        public boolean isLimited_free() {
            return limited_free;
        }

        public List<PropertiesBean> getProperties() {
            return properties;
        }

        public String getOrigin() {
            return origin;
        }

        public List<String> getImages() {
            return images;
        }

        public int getPrice() {
            return price;
        }

        public List<EpgBean> getEpg() {
            return epg;
        }

        public static class EpgBean {

            private int id;
            private int stream_id;
            private String title;
            private String start;
            private String end;
            private boolean blocked;

            public int getId() {
                return id;
            }

            public int getStream_id() {
                return stream_id;
            }

            public String getTitle() {
                return title;
            }

            public String getStart() {
                return start;
            }

            public String getEnd() {
                return end;
            }

            public boolean isBlocked() {
                return blocked;
            }
        }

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
