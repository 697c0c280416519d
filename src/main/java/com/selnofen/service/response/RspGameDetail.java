/*
 * Holds the details of one app as nested read-only records: a single DataBean with the app's id,
 * texts and version data, plus two lists, tag groups under properties and image entries under
 * images. Every field is private with only a getter, so no shown code changes a value once it is
 * set. An unset field reads as the Java default: null for text and lists, 0 for id.
 */
package com.selnofen.service.response;

import java.util.List;

/**
 * A promoted app (game).
 */
public class RspGameDetail {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private String url;
        private String package_name;
        private String thumb;
        private String title;
        private List<PropertiesBean> properties;
        private String description;
        private String updated;
        private String version;
        /**
         * size, version and updated are kept as text and nothing here parses them, so comparing
         * two versions or dates is left to the caller.
         */
        private String size;
        private String language;
        private List<ImagesBean> images;

        public int getId() {
            return id;
        }

        public String getUrl() {
            return url;
        }

        /**
         * Maps the underscored field package_name to a camel-case getter, unlike the underscored
         * getters elsewhere in this package, such as getContent_id.
         */
        public String getPackageName() {
            return package_name;
        }

        public String getThumb() {
            return thumb;
        }

        public String getTitle() {
            return title;
        }

        public List<PropertiesBean> getProperties() {
            return properties;
        }

        public String getDescription() {
            return description;
        }

        public String getUpdated() {
            return updated;
        }

        public String getVersion() {
            return version;
        }

        public String getSize() {
            return size;
        }

        public String getLanguage() {
            return language;
        }

        public List<ImagesBean> getImages() {
            return images;
        }

        /**
         * Each entry wraps only a list of tags; unlike the song and video replies, this group
         * carries no name of its own.
         */
        public static class PropertiesBean {

            private List<TagsBean> tags;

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

        public static class ImagesBean {

            private String url;

            public String getUrl() {
                return url;
            }
        }
    }
}
