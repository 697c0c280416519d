/*
 * Holds one favourite video's values. showId is the only value that can change after construction
 * and, being a Long, may be null; videoId and videoType are ints and can never be null.
 */
package unnamed;

/**
 * 收藏的视频, stored in FAVORITE_VIDEO by FavoriteVideoDao.
 */
public class FavoriteVideo {
    private Long showId;
    private int videoId;
    private int videoType;
    private String title;
    private String tag;
    private String image;
    private Long createTime;
    private String showName;

    /**
     * Takes every value positionally, in field order. title, tag and image are adjacent String
     * parameters, so swapping them still compiles and stores the wrong values.
     */
    public FavoriteVideo(Long showId, int videoId, int videoType, String title, String tag, String image, Long createTime, String showName) {
        this.showId = showId;
        this.videoId = videoId;
        this.videoType = videoType;
        this.title = title;
        this.tag = tag;
        this.image = image;
        this.createTime = createTime;
        this.showName = showName;
    }

    public Long getShowId() {
        return showId;
    }

    /**
     * Lets the id be set after construction; the getter then returns the new value.
     */
    public void setShowId(Long showId) {
        this.showId = showId;
    }

    public int getVideoId() {
        return videoId;
    }

    public int getVideoType() {
        return videoType;
    }

    public String getTitle() {
        return title;
    }

    public String getTag() {
        return tag;
    }

    public String getImage() {
        return image;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public String getShowName() {
        return showName;
    }
}
