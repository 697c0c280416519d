/*
 * Keeps the time unparsed in one string field named data.
 */
package com.selnofen.service.response;

/**
 * Server time, as the text the server sends.
 */
public class RspCurrentTime {

    private String data;

    public String getData() {
        return data;
    }
}
