/*
 * Holds a list of goods, each a DataBean with id, title, description, an int price and a list of
 * image strings, all read-only through getters.
 */
package com.selnofen.service.response;

import java.util.List;

/**
 * Goods of a category.
 */
public class RspGoodsList {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * RspGoodsDetail reuses this type, so a field added or renamed here changes that reply as
     * well.
     */
    public static class DataBean {

        private int id;
        private String title;
        private String description;
        private int price;
        private List<String> images;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public int getPrice() {
            return price;
        }

        public List<String> getImages() {
            return images;
        }
    }
}
