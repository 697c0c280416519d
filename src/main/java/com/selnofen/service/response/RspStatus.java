/*
 * Wraps one flag; an unset ap_connected reads as false, so a missing value looks the same as not
 * connected.
 */
package com.selnofen.service.response;

/**
 * AP status: whether the train Wi-Fi has let this device through.
 */
public class RspStatus {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private boolean ap_connected;

        public boolean isAp_connected() {
            return ap_connected;
        }
    }
}
