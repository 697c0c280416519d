/*
 * Holds the found songs as a list of SongBean entries, each with songid kept as a string.
 */
package com.selnofen.service.response;

import java.util.List;

/**
 * Songs the lyric service found for a name.
 */
public class RspSongInfo {

    private List<SongBean> song;

    public List<SongBean> getSong() {
        return song;
    }

    public static class SongBean {

        private String songid;

        public String getSongid() {
            return songid;
        }
    }
}
