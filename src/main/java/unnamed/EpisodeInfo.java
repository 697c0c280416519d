/*
 * Holds one episode's metadata: id, number, publish time, play count, title, thumbnail and video
 * addresses, a free flag and raw cover bytes. Values enter through the full constructor, and
 * afterwards only the episode id can be changed, so every other field stays as it was first built.
 */
package unnamed;

/**
 * 分集节目信息实体类
 */
public class EpisodeInfo {
    /** 分集ID */
    private Long episodeId;
    
    /** 分集序号 */
    private Integer episodeNo;
    
    /** 上映时间 */
    private Long publishTime;
    
    /** 播放量 */
    private Integer playCount;
    
    /** 分集标题 */
    private String episodeTitle;
    
    /** 封面图片URL */
    private String thumbnailUrl;
    
    /** 是否免费 */
    private Integer freeFlag;
    
    /** 视频流地址 */
    private String videoUrl;
    
    /** 封面图片 */
    private byte[] coverImage;

    public EpisodeInfo(Long episodeId, Integer episodeNo, Long publishTime, Integer playCount, String episodeTitle,
            String thumbnailUrl, Integer freeFlag, String videoUrl, byte[] coverImage) {
        // Arguments are stored without checks, so any of them may be null; the boxed getters then
        // return null, and unboxing such a result would throw.
        this.episodeId = episodeId;
        this.episodeNo = episodeNo;
        this.publishTime = publishTime;
        this.playCount = playCount;
        this.episodeTitle = episodeTitle;
        this.thumbnailUrl = thumbnailUrl;
        this.freeFlag = freeFlag;
        this.videoUrl = videoUrl;
        this.coverImage = coverImage;
    }

    public EpisodeInfo() {
    }

    public Long getEpisodeId() {
        return episodeId;
    }

    /**
     * This is the only setter, so replacing the id leaves every other field as constructed.
     */
    public void setEpisodeId(Long episodeId) {
        this.episodeId = episodeId;
    }

    public Integer getEpisodeNo() {
        return episodeNo;
    }

    public Long getPublishTime() {
        return publishTime;
    }

    public Integer getPlayCount() {
        return playCount;
    }

    public String getEpisodeTitle() {
        return episodeTitle;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public Integer getFreeFlag() {
        return freeFlag;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    /**
     * Returns the stored array itself, so a caller that edits it changes this entry too.
     */
    public byte[] getCoverImage() {
        return coverImage;
    }
}
