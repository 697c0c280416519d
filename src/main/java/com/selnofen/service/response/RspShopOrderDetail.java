package com.selnofen.service.response;

import java.util.List;

/**
 * One shop order with its delivery state.
 */
public class RspShopOrderDetail {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private long id;
        private int route_id;
        private int train_id;
        private int device_id;
        private int original_price;
        private int user_id;
        private String real_name;
        private String mobile;
        private String coach;
        private String seat;
        private int status;
        private int price;
        private int pay_method;
        private String pay_order_id;
        private String created_at;
        private List<RspShopOrderList.DataBean.ProductsBean> products;
        private OrderStatusBean order_status;

        public long getId() {
            return id;
        }

        public int getRoute_id() {
            return route_id;
        }

        public int getTrain_id() {
            return train_id;
        }

        public int getDevice_id() {
            return device_id;
        }

        public int getOriginal_price() {
            return original_price;
        }

        public int getUser_id() {
            return user_id;
        }

        public String getReal_name() {
            return real_name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getCoach() {
            return coach;
        }

        public String getSeat() {
            return seat;
        }

        public int getStatus() {
            return status;
        }

        public int getPrice() {
            return price;
        }

        public int getPay_method() {
            return pay_method;
        }

        public String getPay_order_id() {
            return pay_order_id;
        }

        public String getCreated_at() {
            return created_at;
        }

        public List<RspShopOrderList.DataBean.ProductsBean> getProducts() {
            return products;
        }

        public OrderStatusBean getOrder_status() {
            return order_status;
        }

        public static class OrderStatusBean {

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
