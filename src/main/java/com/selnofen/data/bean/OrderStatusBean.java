/*
 * Filled only from outside; a response that lacks paid leaves the primitive at false, so it reads
 * as unpaid.
 */
package com.selnofen.data.bean;

/**
 * 支付订单状态的应答（OrderStatusApi）：paid 为 true 表示服务器确认已付。
 */
public class OrderStatusBean {
    private int err_code;
    private DataBean data;

    public int getErr_code() {
        return err_code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private boolean paid;

        public boolean isPaid() {
            return paid;
        }
    }
}
