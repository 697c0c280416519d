/*
 * Stores one favorite as a flat record and converts it to and from PlayEntity. fromDto copies each
 * PlayEntity field into a fixed favorite field and stamps watchTime with the current time in
 * milliseconds. toDto copies the same field pairs back in reverse, so the two methods must keep
 * identical pairings. watchTime exists only on this side and is not carried into a PlayEntity.
 */
package unnamed;

/**
 * 收藏记录
 */
public class FavoriteEntry {
    /** 记录唯一ID */
    private Long favoriteId;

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
     * @param favoriteId 记录ID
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
    public FavoriteEntry(Long favoriteId, String title, String videoUrl, int episodeIndex, String sourceName,
            String description, String author, int progress, String posterUrl, Long watchTime) {
        // Assigns every field exactly as given; no argument is checked, so the boxed id and time
        // may be null.
        this.favoriteId = favoriteId;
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

    /**
     * Leaves the boxed fields null and the int fields zero; fromDto starts from this state and
     * then fills every field.
     */
    public FavoriteEntry() {
    }

    /**
     * 从PlayEntity转换为FavoriteEntry
     * @param playEntity 播放实体对象
     * @return FavoriteEntry对象
     */
    public static FavoriteEntry fromDto(PlayEntity playEntity) {
        // The field pairs are fixed: artist goes to videoUrl, duration to episodeIndex, genre to
        // sourceName, album to description, cover to author, bitrate to progress and url to
        // posterUrl.
        FavoriteEntry out = new FavoriteEntry();
        out.setFavoriteId(Long.valueOf(playEntity.getId()));
        out.setTitle(playEntity.getTitle());
        out.setVideoUrl(playEntity.getArtist());
        out.setEpisodeIndex(playEntity.getDuration());
        out.setSourceName(playEntity.getGenre());
        out.setDescription(playEntity.getAlbum());
        out.setAuthor(playEntity.getCover());
        out.setProgress(playEntity.getBitrate());
        out.setPosterUrl(playEntity.getUrl());
        // watchTime is the moment of conversion in milliseconds, not a value read from the
        // PlayEntity.
        out.setWatchTime(Long.valueOf(System.currentTimeMillis()));
        return out;
    }

    /**
     * 从FavoriteEntry转换为PlayEntity
     * @param favoritePo 收藏记录对象
     * @return PlayEntity对象
     */
    public static PlayEntity toDto(FavoriteEntry favoritePo) {
        // Reverses the pairing used by fromDto, so each PlayEntity field gets back the favorite
        // field that fromDto filled from it.
        PlayEntity out = new PlayEntity();
        // favoriteId must be non-null or intValue throws NullPointerException; ids beyond the int
        // range keep only their low 32 bits, so 4294967297 comes back as 1.
        out.setId(favoritePo.getFavoriteId().intValue());
        out.setTitle(favoritePo.getTitle());
        out.setArtist(favoritePo.getVideoUrl());
        out.setDuration(favoritePo.getEpisodeIndex());
        out.setGenre(favoritePo.getSourceName());
        out.setAlbum(favoritePo.getDescription());
        out.setCover(favoritePo.getAuthor());
        // progress returns to bitrate, mirroring the bitrate-to-progress step in fromDto.
        out.setBitrate(favoritePo.getProgress());
        out.setUrl(favoritePo.getPosterUrl());
        // watchTime is not copied, so the returned PlayEntity carries no viewing time.
        return out;
    }

    public Long getFavoriteId() {
        return favoriteId;
    }

    public void setFavoriteId(Long favoriteId) {
        this.favoriteId = favoriteId;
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
