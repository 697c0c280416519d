/*
 * Stores one watch-history record and converts it to and from PlayEntity with the same field pairs
 * as the favorite record, except that fromDto overwrites progress and posterUrl with fixed values.
 * Because toDto copies progress into bitrate and posterUrl into url, a PlayEntity passed through
 * fromDto and then toDto comes back with bitrate -2 and url 播放历史, whatever it held before, while
 * its other mapped fields survive.
 */
package unnamed;

/**
 * 观看记录实体类
 */
public class HistoryEntry {
    /** 记录唯一ID */
    private Long historyId;

    /** 内容标题 */
    private String title;

    /** 内容地址 */
    private String videoUrl;

    /** 当前剧集序号 */
    private int episodeIndex;

    /** 来源名称 */
    private String sourceName;

    /** 内容描述 */
    private String description;

    /** 内容作者 */
    private String author;

    /** 播放进度 */
    private int progress;

    /** 图片地址/备注 */
    private String posterUrl;

    /** 最后观看时间（时间戳） */
    private Long watchTime;

    /**
     * 全参构造函数
     * @param historyId 记录ID
     * @param title 内容标题
     * @param videoUrl 内容地址
     * @param episodeIndex 剧集序号
     * @param sourceName 来源名称
     * @param description 内容描述
     * @param author 内容作者
     * @param progress 播放进度
     * @param posterUrl 封面地址
     * @param watchTime 观看时间戳
     */
    public HistoryEntry(Long historyId, String title, String videoUrl, int episodeIndex, String sourceName,
            String description, String author, int progress, String posterUrl, Long watchTime) {
        // Assigns fields directly; the fixed values that fromDto writes are not applied here, so
        // callers of this constructor choose progress and posterUrl themselves.
        this.historyId = historyId;
        this.title = title;
        this.videoUrl = videoUrl;
        this.episodeIndex = episodeIndex;
        this.sourceName = sourceName;
        this.description = description;
        this.author = author;
        this.progress = progress;
        this.posterUrl = posterUrl;
        this.watchTime = watchTime;
    }

    public HistoryEntry() {
    }

    /**
     * 从PlayEntity转换为HistoryEntry
     * @param playEntity 播放实体对象
     * @return HistoryEntry对象
     */
    public static HistoryEntry fromDto(PlayEntity playEntity) {
        // Pairs: id to historyId, artist to videoUrl, duration to episodeIndex, genre to
        // sourceName, album to description and cover to author; toDto must keep this same pairing.
        HistoryEntry out = new HistoryEntry();
        out.setHistoryId(Long.valueOf(playEntity.getId()));
        out.setTitle(playEntity.getTitle());
        out.setVideoUrl(playEntity.getArtist());
        out.setEpisodeIndex(playEntity.getDuration());
        out.setSourceName(playEntity.getGenre());
        out.setDescription(playEntity.getAlbum());
        out.setAuthor(playEntity.getCover());
        // 历史记录固定写入进度-2和“播放历史”标记
        out.setProgress(-2);
        out.setPosterUrl("播放历史");
        // The time is wall-clock milliseconds at the moment of conversion, not taken from the
        // PlayEntity.
        out.setWatchTime(Long.valueOf(System.currentTimeMillis()));
        return out;
    }

    /**
     * 从HistoryEntry转换为PlayEntity
     * @param historyPo 历史记录对象
     * @return PlayEntity对象
     */
    public static PlayEntity toDto(HistoryEntry historyPo) {
        // Reverses the fromDto pairing, so each PlayEntity field gets back the history field that
        // was filled from it.
        PlayEntity out = new PlayEntity();
        // historyId must be non-null or intValue throws NullPointerException; ids above
        // Integer.MAX_VALUE keep only their low 32 bits and do not round-trip.
        out.setId(historyPo.getHistoryId().intValue());
        out.setTitle(historyPo.getTitle());
        out.setArtist(historyPo.getVideoUrl());
        out.setDuration(historyPo.getEpisodeIndex());
        out.setGenre(historyPo.getSourceName());
        out.setAlbum(historyPo.getDescription());
        out.setCover(historyPo.getAuthor());
        // For a record built by fromDto this sets bitrate to -2.
        out.setBitrate(historyPo.getProgress());
        // For a record built by fromDto this sets url to the fixed 播放历史 text rather than any
        // address.
        out.setUrl(historyPo.getPosterUrl());
        // watchTime is not copied, so the returned PlayEntity carries no viewing time.
        return out;
    }

    public Long getHistoryId() {
        return historyId;
    }

    public void setHistoryId(Long historyId) {
        this.historyId = historyId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public int getEpisodeIndex() {
        return episodeIndex;
    }

    public void setEpisodeIndex(int episodeIndex) {
        this.episodeIndex = episodeIndex;
    }

    public String getSourceName() {
        return sourceName;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public String getPosterUrl() {
        return posterUrl;
    }

    public void setPosterUrl(String posterUrl) {
        this.posterUrl = posterUrl;
    }

    public Long getWatchTime() {
        return watchTime;
    }

    public void setWatchTime(Long watchTime) {
        this.watchTime = watchTime;
    }
}
