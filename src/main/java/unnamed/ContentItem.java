/*
 * Base for feed entries that point at a piece of content; it copies thumbnails, titles, ids,
 * access level and publish time out of several server response beans into one set of fields. Each
 * constructor fills only what its source carries, and the rest keep Java defaults of 0 or null. It
 * overrides FeedItem's getTimestamp with the parsed publish time.
 */
package unnamed;

import com.selnofen.service.response.RspFilterVideo;
import com.selnofen.service.response.RspPage;
import com.selnofen.service.response.RspRecommends;
import com.selnofen.service.response.RspSearchResult;

import java.io.Serializable;

public abstract class ContentItem extends FeedItem implements Serializable {
    /**
     * itemId and contentId get the same value in every constructor except the history one.
     */
    protected int itemId;
    protected int contentId;
    protected String imageX;
    protected String imageY;
    protected String title;
    protected String displayTitle;
    protected int contentType;
    protected int accessType;
    protected String recommend;
    private String onlineCount;
    private String publishedAt;

    public ContentItem(RspPage.DataBean.SectionsBean.FeedsBean feed) {
        this.imageX = feed.getThumb_x();
        this.imageY = feed.getThumb_y();
        this.title = feed.getTitle();
        this.displayTitle = feed.getTitle();
        // Access level is 1 when VIP-only, otherwise 2 when limited-free, otherwise 0. VIP wins,
        // so a feed flagged both ways gets 1.
        this.accessType = feed.isVip_only() ? 1 : feed.isLimited_free() ? 2 : 0;
        this.itemId = feed.getContent_id();
        this.contentId = feed.getContent_id();
        this.recommend = feed.getRecommend();
        this.onlineCount = feed.getOnline_count();
        this.publishedAt = feed.getPublished_at();
    }

    /**
     * Search results set no access flags, recommend text or online count, so accessType stays 0
     * and the two strings stay null.
     */
    public ContentItem(RspSearchResult.DataBean feed) {
        this.imageX = feed.getThumb_x();
        this.imageY = feed.getThumb_y();
        this.title = feed.getTitle();
        this.displayTitle = feed.getTitle();
        this.itemId = feed.getContent_id();
        this.contentId = feed.getContent_id();
        this.contentType = feed.getContent_type();
        this.publishedAt = feed.getPublished_at();
    }

    public ContentItem(RspFilterVideo.VideoBean feed) {
        this.itemId = feed.getId();
        this.contentId = feed.getId();
        this.imageX = feed.getThumb_x();
        this.imageY = feed.getThumb_y();
        // Filter results are always content type 1, and their description serves as the recommend
        // text.
        this.contentType = 1;
        this.title = feed.getTitle();
        this.displayTitle = feed.getTitle();
        this.accessType = feed.isVip_only() ? 1 : feed.isLimited_free() ? 2 : 0;
        this.recommend = feed.getDescription();
    }

    public ContentItem() {
    }

    public String getImageY() {
        return imageY;
    }

    public String getTitleText() {
        return title;
    }

    public String getDisplayTitle() {
        return displayTitle;
    }

    public int getAccessType() {
        return accessType;
    }

    public int getItemId() {
        return itemId;
    }

    public int getContentId() {
        return contentId;
    }

    public int getContentType() {
        return contentType;
    }

    public String getRecommend() {
        return recommend;
    }

    public String getOnlineCount() {
        return onlineCount;
    }

    @Override
    public long getTimestamp() {
        // Only the page and search constructors set publishedAt; items built any other way pass
        // null to the parser.
        return TimeUtils.parseSeconds(publishedAt);
    }

    /**
     * Fields are filled from the history record exactly as written, for example the thumbnail
     * fields from category and genre. getShowId() is unboxed, so a null show id throws
     * NullPointerException.
     */
    public ContentItem(VideoHistory videoHistory) {
        contentType = videoHistory.getPlayType();
        contentId = videoHistory.getQuality();
        imageX = videoHistory.getCategory();
        imageY = videoHistory.getGenre();
        recommend = videoHistory.getVideoName();
        title = videoHistory.getVideoId();
        itemId = videoHistory.getShowId().intValue();
        displayTitle = videoHistory.getShowName();
    }

    /**
     * Only the horizontal thumbnail is set here, so imageY, onlineCount and publishedAt stay null.
     */
    public ContentItem(RspRecommends.DataBean rspRecommends) {
        contentType = rspRecommends.getContent_type();
        contentId = rspRecommends.getContent_id();
        itemId = rspRecommends.getContent_id();
        imageX = rspRecommends.getThumb_x();
        recommend = rspRecommends.getRecommend();
        displayTitle = rspRecommends.getTitle();
        title = rspRecommends.getTitle();
        accessType = rspRecommends.isVip_only() ? 1 : rspRecommends.isLimited_free() ? 2 : 0;
    }
}
