/*
 * Response holder with getters only; nothing in it checks err_code or whether data is present, so
 * callers must do both before using the PayReq fields.
 */
package com.selnofen.data.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 微信支付下单的应答（OrderCreateApi）：支付订单号和微信 PayReq 的参数。
 */
public class WxOrderBean {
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
        private String appid;
        private String partnerid;
        private String prepayid;
        /**
         * package is a Java keyword, so Gson maps the JSON key "package" onto packageValue
         * instead.
         */
        @SerializedName("package")
        private String packageValue;
        private String noncestr;
        /**
         * Kept as a String, as declared, so no number parsing happens when the response is read.
         */
        private String timestamp;
        private String sign;

        public String getOrder_id() {
            return order_id;
        }

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getPackageValue() {
            return packageValue;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
