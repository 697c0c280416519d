/*
 * Content item for a page feed entry that carries an overlay and a score. After ContentItem's
 * constructor it forces content type 2 and item id 0, and gives the item an empty stream. The
 * image, title and content come from the horizontal image, the title and the recommend text.
 */
package unnamed;

import com.selnofen.service.response.RspPage;

public class OverlayFeedItem extends ContentItem {
    private String overlay;
    private String score;
    private ChannelUrl stream;

    public OverlayFeedItem(RspPage.DataBean.SectionsBean.FeedsBean data) {
        super(data);

        this.contentType = 2;
        this.itemId = 0;
        this.stream = new ChannelUrl();
        this.overlay = data.getOverlay();
        this.score = String.valueOf(data.getScore());
    }

    @Override
    public String getImage() {
        return imageX;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getContent() {
        return getRecommend();
    }

}
