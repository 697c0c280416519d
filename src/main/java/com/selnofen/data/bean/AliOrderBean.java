/*
 * There are only getters, so the fields hold just what a reflective JSON reader such as Gson fills
 * in; a response without data leaves getData() null.
 */
package com.selnofen.data.bean;

/**
 * 支付宝下单的应答（OrderCreateApi）：支付订单号和交给支付宝 SDK 的订单串。
 */
public class AliOrderBean {
    private int err_code;
    private DataBean data;

    public int getErr_code() {
        return err_code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String order_id;
        private String order_info;

        public String getOrder_id() {
            return order_id;
        }

        public String getOrder_info() {
            return order_info;
        }
    }
}
