/*
 * Feed entry that links to an address. Built from a page feed entry, it keeps the title, address,
 * horizontal thumbnail and recommend text in final fields, so the values stay fixed after
 * construction. Its timestamp stays the -1 that FeedItem returns.
 */
package unnamed;

import com.selnofen.service.response.RspPage;

public class UrlFeedItem extends FeedItem {
    private final String title;
    private final String url;
    private final String image;
    private final String content;

    public UrlFeedItem(RspPage.DataBean.SectionsBean.FeedsBean data) {
        this.title = data.getTitle();
        this.url = data.getUrl();
        this.image = data.getThumb_x();
        this.content = data.getRecommend();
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
        return content;
    }

    public String getUrl() {
        return url;
    }
}
