/*
 * Response for order creation: err_code is a plain int beside data, whose long id identifies the
 * created order.
 */
package com.selnofen.service.response;

/**
 * A created order.
 */
public class RspCreateOrder {

    private int err_code;
    private DataBean data;

    public int getErr_code() {
        return err_code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private long id;

        public long getId() {
            return id;
        }
    }
}
