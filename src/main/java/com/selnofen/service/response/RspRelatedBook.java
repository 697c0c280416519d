/*
 * Holds a list of related books, each with content_id, title, recommend text and a thumb_x image
 * string, in the order they were filled; an unset list reads as null.
 */
package com.selnofen.service.response;

import java.util.List;

/**
 * Books related to one book.
 */
public class RspRelatedBook {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int content_id;
        private String title;
        private String recommend;
        private String thumb_x;

        public int getContent_id() {
            return content_id;
        }

        public String getTitle() {
            return title;
        }

        public String getRecommend() {
            return recommend;
        }

        public String getThumb_x() {
            return thumb_x;
        }
    }
}
