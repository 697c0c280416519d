/*
 * Response wrapper holding one book under data, with its id, text fields, a thumb image string, an
 * updated string and a url, all read-only.
 */
package com.selnofen.service.response;

/**
 * A book.
 */
public class RspBookDetail {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private String title;
        private String author;
        private String description;
        private String thumb;
        /**
         * updated is kept as raw text; nothing here parses it as a time.
         */
        private String updated;
        private String url;

        /**
         * An id that is never assigned reads 0.
         */
        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getAuthor() {
            return author;
        }

        public String getDescription() {
            return description;
        }

        public String getThumb() {
            return thumb;
        }

        public String getUpdated() {
            return updated;
        }

        public String getUrl() {
            return url;
        }
    }
}
