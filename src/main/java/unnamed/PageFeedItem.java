/*
 * BaseFeedItem built from a page feed entry, adding nothing.
 */
package unnamed;

import com.selnofen.service.response.RspPage;

public class PageFeedItem extends BaseFeedItem {
    public PageFeedItem(RspPage.DataBean.SectionsBean.FeedsBean data) {
        super(data);
    }
}
