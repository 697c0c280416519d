/*
 * Base for feed entries built from either a page-feed record or a search-result record, copying
 * the shared fields into strings that the feed getters read. The horizontal thumbnail serves as
 * the image and the recommend text as the content. On each call, getTimestamp runs the publish
 * time through TimeUtils.parseSeconds.
 */
package unnamed;

import com.selnofen.service.response.RspPage;
import com.selnofen.service.response.RspSearchResult;

public abstract class BaseFeedItem extends FeedItem {
    protected String image;
    protected String thumbnailY;
    protected String title;
    protected String recommend;
    protected String contentId;
    protected String publishedAt;


    public BaseFeedItem(RspPage.DataBean.SectionsBean.FeedsBean data) {
        this.image = data.getThumb_x();
        this.thumbnailY = data.getThumb_y();
        this.title = data.getTitle();
        this.recommend = data.getRecommend();
        // String.valueOf stores the content id in text form, which getContentId hands back.
        this.contentId = String.valueOf(data.getContent_id());
        this.publishedAt = data.getPublished_at();
    }

    /**
     * Search results carry no recommend text, so getContent returns null for items built here.
     */
    public BaseFeedItem(RspSearchResult.DataBean data) {
        this.image = data.getThumb_x();
        this.thumbnailY = data.getThumb_y();
        this.title = data.getTitle();
        this.contentId = String.valueOf(data.getContent_id());
        this.publishedAt = data.getPublished_at();
    }

    /**
     * Leaves every field null.
     */
    public BaseFeedItem() {
    }

    @Override
    public String getImage() {
        return image;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getContent() {
        return recommend;
    }

    @Override
    public long getTimestamp() {
        return TimeUtils.parseSeconds(publishedAt);
    }

    public String getContentId() {
        return contentId;
    }

    public String getThumbnailY() {
        return thumbnailY;
    }
}
