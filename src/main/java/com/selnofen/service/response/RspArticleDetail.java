/*
 * Response wrapper whose article fields sit under data; all four are kept as the server's strings,
 * and released_at is not parsed.
 */
package com.selnofen.service.response;

/**
 * A news article.
 */
public class RspArticleDetail {

    private DataBean data;

    /**
     * Stays null unless something sets the field, since nothing here assigns it.
     */
    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String title;
        private String content;
        private String origin;
        private String released_at;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getOrigin() {
            return origin;
        }

        public String getReleased_at() {
            return released_at;
        }
    }
}
