/*
 * Feed entry for link content that keeps the feed's title, URL, horizontal thumbnail and recommend
 * text; getContent returns the recommend text and getUrl returns the link.
 */
package unnamed;

import com.selnofen.service.response.RspPage;

public class LinkItem extends FeedItem {
    private final String title;
    private final String url;
    private final String thumbnail;
    private final String recommend;

    public LinkItem(RspPage.DataBean.SectionsBean.FeedsBean feedsBean) {
        this.title = feedsBean.getTitle();
        this.url = feedsBean.getUrl();
        this.thumbnail = feedsBean.getThumb_x();
        this.recommend = feedsBean.getRecommend();
    }

    @Override
    public String getImage() {
        return thumbnail;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getContent() {
        return recommend;
    }

    public String getUrl() {
        return url;
    }
}
