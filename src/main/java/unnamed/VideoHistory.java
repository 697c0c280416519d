/*
 * Records one channel playback with show id and name, quality, play type, video id and name,
 * category, genre and a record time. fromVideoInfo builds a record from a ChannelVideoInfo,
 * choosing the video name by the info's runtime type and stamping the time in seconds. Genre has
 * no setter and fromVideoInfo does not set it, so it is filled only through the full constructor.
 */
package unnamed;

/**
 * 记录频道播放历史
 */

public class VideoHistory {

    /**
     * 频道ID
     */
    private Long showId;

    /** 清晰度 */
    private int quality;

    /** 播放类型 */
    private int playType;

    /** 内容来源 */
    private String videoId;

    /** 内容名称 */
    private String videoName;

    /** 所属目录 */
    private String category;

    /** 标签 */
    private String genre;

    /** 记录时间 */
    private Long recordTime;

    /** 频道名称 */
    private String showName;

    public VideoHistory(Long showId, int quality, int playType, String videoId, String videoName, String category,
            String genre, Long recordTime, String showName) {
        this.showId = showId;
        this.quality = quality;
        this.playType = playType;
        this.videoId = videoId;
        this.videoName = videoName;
        this.category = category;
        this.genre = genre;
        this.recordTime = recordTime;
        this.showName = showName;
    }

    public VideoHistory() {
    }

    public Long getShowId() {
        return showId;
    }

    public void setShowId(Long showId) {
        this.showId = showId;
    }

    public int getQuality() {
        return quality;
    }

    public void setQuality(int quality) {
        this.quality = quality;
    }

    public int getPlayType() {
        return playType;
    }

    public void setPlayType(int playType) {
        this.playType = playType;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getVideoName() {
        return videoName;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getGenre() {
        return genre;
    }

    public Long getRecordTime() {
        return recordTime;
    }

    public void setRecordTime(Long recordTime) {
        this.recordTime = recordTime;
    }

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    /**
     * info must be non-null, since its fields are read directly.
     */
    public static VideoHistory fromVideoInfo(ChannelVideoInfo info) {
        VideoHistory out = new VideoHistory();
        // quality takes info.videoId and videoId takes info.videoName; playType, showName and
        // label (into category) copy across directly.
        out.setQuality(info.videoId);
        out.setPlayType(info.playType);
        out.setVideoId(info.videoName);
        // Seconds, not milliseconds: integer division truncates, so 12345 ms becomes 12.
        out.setRecordTime(Long.valueOf(System.currentTimeMillis() / 1000));
        out.setShowId(Long.valueOf(info.showId));
        out.setShowName(info.showName);
        out.setCategory(info.label);
        // Playlist info supplies its description as the name; EPG info with a non-null epg gets an
        // empty name; any other info, including EPG info whose epg is null, leaves videoName null.
        if (info instanceof ChannelPlaylistInfo) {
            out.setVideoName(((ChannelPlaylistInfo) info).description);
        } else if (info instanceof ChannelEpgInfo && ((ChannelEpgInfo) info).epg != null) {
            out.setVideoName("");
        }
        return out;
    }
}
