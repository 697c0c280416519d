/*
 * Serializable holder of public show and video fields plus playType, startTime, level, isP2p,
 * isEnc and isVipOnly flags; it has no behavior.
 */
package com.selnofen.types;

import java.io.Serializable;

public class ChannelInfo implements Serializable {
    public int showId;
    public String showName;

    public int videoId;
    public String videoName;
    public String videoUrl;
    public String videoFlag;

    public int playType = 0;
    public long startTime;
    public int level = 0;

    public int isP2p = 0, isEnc = 0;

    public boolean isVipOnly = false;
}
