/*
 * Holds the list of goods categories, each a DataBean with id, name, content_type and sort, which
 * can also be set through plain setters.
 */
package com.selnofen.service.response;

import java.util.List;

/**
 * Goods categories.
 */
public class RspGoodsCategory {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private int content_type;
        private String name;
        private int sort;

        public int getId() {
            return id;
        }

        /**
         * Each setter stores its argument as given, with no range or null check.
         */
        public void setId(int id) {
            this.id = id;
        }

        public void setContent_type(int content_type) {
            this.content_type = content_type;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }
    }
}
