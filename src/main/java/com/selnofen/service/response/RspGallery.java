/*
 * Holds one gallery reply: a single DataBean with a title and an ordered list of images, each
 * carrying url and description text. No value is checked or changed here.
 */
package com.selnofen.service.response;

import java.util.List;

/**
 * A photo gallery.
 */
public class RspGallery {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String title;
        private List<ImagesBean> images;

        public String getTitle() {
            return title;
        }

        /**
         * Returns the held list itself, not a copy, so edits by a caller show up in this object
         * too.
         */
        public List<ImagesBean> getImages() {
            return images;
        }

        public static class ImagesBean {

            private String url;
            private String description;

            public String getUrl() {
                return url;
            }

            public String getDescription() {
                return description;
            }
        }
    }
}
