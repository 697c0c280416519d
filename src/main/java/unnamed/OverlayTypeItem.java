/*
 * Base feed item with an overlay and a size, small or large, that defaults to small. Both page
 * constructors read the overlay. The search constructors read it only when a size is given, so the
 * one-argument search form leaves it null.
 */
package unnamed;

import com.selnofen.service.response.RspPage;
import com.selnofen.service.response.RspSearchResult;

public class OverlayTypeItem extends BaseFeedItem {
    public static int TYPE_SMALL = 1;
    public static int TYPE_LARGE = 2;
    private String overlay;
    private int viewType = OverlayTypeItem.TYPE_SMALL;

    public OverlayTypeItem(RspPage.DataBean.SectionsBean.FeedsBean data) {
        super(data);
        this.overlay = data.getOverlay();
    }

    public OverlayTypeItem(RspSearchResult.DataBean data) {
        super(data);
    }

    public OverlayTypeItem(RspPage.DataBean.SectionsBean.FeedsBean feedsBean, int viewType) {
        this(feedsBean);
        this.viewType = viewType;
    }

    public OverlayTypeItem(RspSearchResult.DataBean data, int viewType) {
        this(data);
        this.viewType = viewType;
        this.overlay = data.getOverlay();
    }

    public String getOverlay() {
        return overlay;
    }

    public int getViewType() {
        return viewType;
    }
}
