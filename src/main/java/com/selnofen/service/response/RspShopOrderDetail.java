/*
 * Holds one order as a single DataBean that is also an RspShopOrderList.DataBean, so code written
 * for list entries accepts it as well.
 */
package com.selnofen.service.response;

/**
 * One shop order with its delivery state.
 */
public class RspShopOrderDetail {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /** The order list's fields, plus the order's delivery state. */
    public static class DataBean extends RspShopOrderList.DataBean {

        /**
         * Returns null when no status was set, so check before reading it.
         */
        private OrderStatusBean order_status;

        public OrderStatusBean getOrder_status() {
            return order_status;
        }

        public static class OrderStatusBean {

            /**
             * id is a long, which holds values above the int limit of 2,147,483,647. action is a
             * bare int code, and delivered_at stays text.
             */
            private long id;
            private String real_name;
            private String employee_no;
            private int action;
            private String delivered_at;

            public long getId() {
                return id;
            }

            public String getReal_name() {
                return real_name;
            }

            public String getEmployee_no() {
                return employee_no;
            }

            public int getAction() {
                return action;
            }

            public String getDelivered_at() {
                return delivered_at;
            }
        }
    }
}
