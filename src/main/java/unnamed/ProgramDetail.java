/*
 * Carries the full descriptive record of one program: text fields for credits, classification,
 * dates and links, plus thumbnail and poster bytes. Every field has both a getter and a setter, so
 * an instance can be filled either in one call to the positional constructor or field by field
 * after the no-arg constructor. Year, duration, rating and publish date are stored as strings, so
 * no numeric or date format is checked.
 */
package unnamed;

/**
 * 节目详细信息实体类
 */
public class ProgramDetail {
    /** 唯一标识 */
    private Long id;

    /** 标题 */
    private String title;

    /** 副标题 */
    private String subtitle;

    /** 导演 */
    private String director;

    /** 演员 */
    private String actors;

    /** 类型 */
    private String genre;

    /** 区域 */
    private String area;

    /** 年份 */
    private String year;

    /** 语言 */
    private String language;

    /** 时长 */
    private String duration;

    /** 评分 */
    private String rating;

    /** 描述 */
    private String description;

    /** 封面图片地址 */
    private String coverUrl;

    /** 横幅图片地址 */
    private String bannerUrl;

    /** 发布日期 */
    private String publishDate;

    /** 更新信息 */
    private String updateInfo;

    /** 标签 */
    private String tags;

    /** 网站 */
    private String website;

    /** 分享链接 */
    private String shareUrl;

    /** 缩略图 */
    private byte[] thumbnail;

    /** 海报图 */
    private byte[] poster;

    /**
     * 全参构造函数
     */
    public ProgramDetail(Long id, String title, String subtitle, String director, String actors, String genre,
            String area, String year, String language, String duration, String rating, String description,
            String coverUrl, String bannerUrl, String publishDate, String updateInfo, String tags, String website,
            String shareUrl, byte[] thumbnail, byte[] poster) {
        // Arguments bind by position; eighteen consecutive parameters are String, from title to
        // shareUrl, so swapping two still compiles and silently stores the values in the wrong
        // fields.
        this.id = id;
        this.title = title;
        this.subtitle = subtitle;
        this.director = director;
        this.actors = actors;
        this.genre = genre;
        this.area = area;
        this.year = year;
        this.language = language;
        this.duration = duration;
        this.rating = rating;
        this.description = description;
        this.coverUrl = coverUrl;
        this.bannerUrl = bannerUrl;
        this.publishDate = publishDate;
        this.updateInfo = updateInfo;
        this.tags = tags;
        this.website = website;
        this.shareUrl = shareUrl;
        this.thumbnail = thumbnail;
        this.poster = poster;
    }

    /**
     * Every field starts null until a setter assigns it.
     */
    public ProgramDetail() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getDirector() {
        return director;
    }

    public void setDirector(String director) {
        this.director = director;
    }

    public String getActors() {
        return actors;
    }

    public void setActors(String actors) {
        this.actors = actors;
    }

    public String getGenre() {
        return genre;
    }

    public void setGenre(String genre) {
        this.genre = genre;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    /**
     * Year is returned as stored text; a caller needing a number must parse it and handle null or
     * non-digit values.
     */
    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    /**
     * Duration is plain text, and this class fixes no unit or format for it.
     */
    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    /**
     * Rating is text, so comparing two ratings without parsing compares strings; as strings, "10"
     * sorts before "9.5".
     */
    public String getRating() {
        return rating;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }

    /**
     * The publish date is kept as text, with no date format enforced here.
     */
    public String getPublishDate() {
        return publishDate;
    }

    public void setPublishDate(String publishDate) {
        this.publishDate = publishDate;
    }

    public String getUpdateInfo() {
        return updateInfo;
    }

    public void setUpdateInfo(String updateInfo) {
        this.updateInfo = updateInfo;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    /**
     * Returns the stored array itself; edits made by the caller change this object.
     */
    public byte[] getThumbnail() {
        return thumbnail;
    }

    /**
     * Keeps the caller's array reference rather than a copy, so later edits to that array show
     * here.
     */
    public void setThumbnail(byte[] thumbnail) {
        this.thumbnail = thumbnail;
    }

    public byte[] getPoster() {
        return poster;
    }

    /**
     * Like setThumbnail, this stores the given array reference itself.
     */
    public void setPoster(byte[] poster) {
        this.poster = poster;
    }
}
