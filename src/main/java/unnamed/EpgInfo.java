/*
 * Describes one program-guide entry: its times as numbers and as text, the date and weekday, the
 * show, video and channel it belongs to, and display and recording flags. Equality and hashing use
 * only the video id and the start time. Entries for the same video at the same start therefore
 * compare equal even when their names or end times differ, and they collapse into one in a
 * HashSet.
 */
package unnamed;

import java.io.Serializable;

public class EpgInfo implements Serializable {
    public int epgId;
    public String name;
    /**
     * EpgSearchItem fills startTime and endTime from TimeFormatUtils.toMillis.
     */
    public long startTime;
    public long endTime;
    public String startTimeText;
    public String endTimeText;
    public String date;
    public String week;
    public int showId;
    public String showName;
    public int videoId;
    /**
     * Stays -1 until a caller sets a play type.
     */
    public int playType = -1;
    public String image;
    public String duration;
    public String note;
    public String contentPictures;
    public boolean canRecord;
    public int currentFlag;
    public int channelId;
    public int columnId;
    public String columnName;
    public boolean isRecommended;
    public String videoName;
    public String tpId;

    /**
     * selected starts false and takes no part in toString, equals or hashCode.
     */
    public boolean selected = false;
    public boolean isReviewAllowed;

    @Override
    public String toString() {
        return "EPG{" +
                "name='" + name + '\'' +
                ", startTimeAsLong=" + startTime +
                ", endTimeAsLong=" + endTime +
                ", startTimeAsString='" + startTimeText + '\'' +
                ", endTimeAsString='" + endTimeText + '\'' +
                ", dateAsString='" + date + '\'' +
                ", weekAsString='" + week + '\'' +
                ", id=" + epgId +
                ", showId=" + showId +
                ", showName='" + showName + '\'' +
                ", videoId=" + videoId +
                ", isReviewAllowed=" + isReviewAllowed +
                ", videoName='" + videoName + '\'' +
                ", playType=" + playType +
                ", image='" + image + '\'' +
                ", duration='" + duration + '\'' +
                ", note='" + note + '\'' +
                ", contentPictrues='" + contentPictures + '\'' +
                ", canRecord=" + canRecord +
                ", isCurrent=" + currentFlag +
                ", channel_id=" + channelId +
                ", columnid=" + columnId +
                ", columnName='" + columnName + '\'' +
                ", isRecommended=" + isRecommended +
                ", tpId='" + tpId + '\'' +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        // Any non-EpgInfo object, null included, compares unequal. hashCode uses the same fields, so
        // hash-based collections match equal entries.
        if (o instanceof EpgInfo) {
            EpgInfo that = (EpgInfo) o;
            return this.videoId == that.videoId && this.startTime == that.startTime;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Mixes the int video id with the 64-bit start time, folded to 32 bits by XOR of its
        // halves. For example, videoId 2 and startTime 5 give 31 * 2 + (5 ^ 0) = 67.
        return 31 * videoId + (int) (startTime ^ (startTime >>> 32));
    }
}
