/*
 * Holds one lyric as the raw lrcContent string, with no parsing.
 */
package com.selnofen.service.response;

/**
 * Lyric of one song from the lyric service.
 */
public class RspLyric {

    private String lrcContent;

    public String getLrcContent() {
        return lrcContent;
    }
}
