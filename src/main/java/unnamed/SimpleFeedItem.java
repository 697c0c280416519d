/*
 * BaseFeedItem built from either a search result or a page feed entry; search results leave the
 * content text null.
 */
package unnamed;

import com.selnofen.service.response.RspPage;
import com.selnofen.service.response.RspSearchResult;

public class SimpleFeedItem extends BaseFeedItem {

    public SimpleFeedItem(RspSearchResult.DataBean data) {
        super(data);
    }

    public SimpleFeedItem(RspPage.DataBean.SectionsBean.FeedsBean data) {
        super(data);
    }
}
