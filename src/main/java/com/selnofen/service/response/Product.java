/*
 * Each ProductsBean carries a product id and a quantity, set through setters; the outer list can
 * only be read here, through a getter that returns the stored list.
 */
package com.selnofen.service.response;

import java.util.List;

/**
 * Products of an order to create.
 */
public class Product {

    private List<ProductsBean> products;

    public List<ProductsBean> getProducts() {
        return products;
    }

    public static class ProductsBean {

        private int product_id;
        private int quantity;

        public void setProduct_id(int product_id) {
            this.product_id = product_id;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }
    }
}
