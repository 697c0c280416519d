/*
 * Holds the detail record of one video: titles, summary, classification, credits, counters, media
 * addresses, file size and format, timestamps and thumbnail bytes. All values enter through the
 * positional constructor, and id is the only field with a setter, so everything else stays as
 * first built.
 */
package unnamed;

/**
 * 视频信息实体类
 */
public class VideoDetail {
    /** 视频标题 */
    private String title;

    /** 视频唯一标识 */
    private Long id;

    /** 原始标题 */
    private String originalTitle;

    /** 时间戳 */
    private Long timestamp;

    /** 视频简介 */
    private String summary;

    /** 排名 */
    private Integer rank;

    /** 视频分类 */
    private String category;

    /** 地区 */
    private String region;

    /** 年份 */
    private Integer year;

    /** 导演 */
    private String director;

    /** 评分 */
    private Integer score;

    /** 集数 */
    private Integer episodeCount;

    /** 文件大小 */
    private Long size;

    /** 视频格式 */
    private String format;

    /** 创建时间 */
    private Long createTime;

    /** 封面图片 */
    private String cover;

    /** 横幅图片 */
    private String banner;

    /** 预告片URL */
    private String trailerUrl;

    /** 状态 */
    private Integer status;

    /** 简短描述 */
    private String shortDesc;

    /** 观看次数 */
    private Integer views;

    /** 点赞数 */
    private Integer likes;

    /** 评论数 */
    private Integer comments;

    /** 语言 */
    private String language;

    /** 字幕 */
    private String subtitle;

    /** 标签 */
    private String tag;

    /** 缩略图 */
    private byte[] thumbnail;

    /** 无参构造函数 */
    public VideoDetail() {
    }

    /**
     * 全参构造函数
     */
    public VideoDetail(String title, Long id, String originalTitle, Long timestamp, String summary, Integer rank,
            String category, String region, Integer year, String director, Integer score, Integer episodeCount,
            Long size, String format, Long createTime, String cover, String banner, String trailerUrl, Integer status,
            String shortDesc, Integer views, Integer likes, Integer comments, String language, String subtitle,
            String tag, byte[] thumbnail) {
        // Binding is positional: views, likes and comments are three adjacent Integer parameters,
        // and language, subtitle and tag are three adjacent String ones, so swapping any two
        // compiles and stores them in the wrong fields.
        this.title = title;
        this.id = id;
        this.originalTitle = originalTitle;
        this.timestamp = timestamp;
        this.summary = summary;
        this.rank = rank;
        this.category = category;
        this.region = region;
        this.year = year;
        this.director = director;
        this.score = score;
        this.episodeCount = episodeCount;
        this.size = size;
        this.format = format;
        this.createTime = createTime;
        this.cover = cover;
        this.banner = banner;
        this.trailerUrl = trailerUrl;
        this.status = status;
        this.shortDesc = shortDesc;
        this.views = views;
        this.likes = likes;
        this.comments = comments;
        this.language = language;
        this.subtitle = subtitle;
        this.tag = tag;
        this.thumbnail = thumbnail;
    }

    public String getTitle() {
        return title;
    }

    public Long getId() {
        return id;
    }

    /**
     * This is the only mutator; replacing the id leaves every other field unchanged.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public String getOriginalTitle() {
        return originalTitle;
    }

    /**
     * timestamp and createTime are separate values, each taken from the constructor; nothing in
     * this class relates the two.
     */
    public Long getTimestamp() {
        return timestamp;
    }

    public String getSummary() {
        return summary;
    }

    /**
     * Boxed number getters such as this return null after the no-arg constructor, so unboxing the
     * result would throw NullPointerException.
     */
    public Integer getRank() {
        return rank;
    }

    public String getCategory() {
        return category;
    }

    public String getRegion() {
        return region;
    }

    public Integer getYear() {
        return year;
    }

    public String getDirector() {
        return director;
    }

    public Integer getScore() {
        return score;
    }

    public Integer getEpisodeCount() {
        return episodeCount;
    }

    /**
     * Size is returned as stored; this class fixes no unit for it.
     */
    public Long getSize() {
        return size;
    }

    public String getFormat() {
        return format;
    }

    public Long getCreateTime() {
        return createTime;
    }

    /**
     * The cover is kept as text here, while the thumbnail is kept separately as raw bytes.
     */
    public String getCover() {
        return cover;
    }

    public String getBanner() {
        return banner;
    }

    public String getTrailerUrl() {
        return trailerUrl;
    }

    public Integer getStatus() {
        return status;
    }

    public String getShortDesc() {
        return shortDesc;
    }

    public Integer getViews() {
        return views;
    }

    public Integer getLikes() {
        return likes;
    }

    public Integer getComments() {
        return comments;
    }

    public String getLanguage() {
        return language;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTag() {
        return tag;
    }

    /**
     * Returns the stored array itself, so a caller that edits it changes this object.
     */
    public byte[] getThumbnail() {
        return thumbnail;
    }
}
