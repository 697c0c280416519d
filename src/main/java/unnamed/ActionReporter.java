/*
 * Routes a feed item to a SchemeHandler opener chosen by its runtime type, testing the instanceof
 * branches in order so the first match wins. News items are also written through DbBizService
 * before anything opens. Each handled type has a static flag, and shouldSkip turns a set flag into
 * a CustomWifiManager.ensureAuthed check that can drop the item. An item of any other type, or a
 * null item, matches no branch and does nothing.
 */
package unnamed;

import com.selnofen.SelnoFenTvApplication;

public class ActionReporter {

    // When a flag is set, its item type is only handled if the auth check passes
    private static boolean skipOverlayReport = true;
    private static boolean skipSimpleFeedReport = true;
    private static boolean skipNewsReport = false;
    private static boolean skipPageFeedReport = false;
    private static boolean skipPriceFeedReport = false;

    public static void dispatchEvent(BaseFeedItem item) {
        if (item instanceof NewsItem) {
            if (shouldSkip(skipNewsReport)) return;
            NewsItem newsItem = (NewsItem) item;
            DbBizService.getInstance().insertNews(newsItem, null);
            // A newsType of 1 opens an article; every other value, including 0, opens a gallery.
            if (newsItem.getNewsType() == 1) {
                SchemeHandler.openArticle(newsItem.getContentId());
            } else {
                SchemeHandler.openGallery(newsItem.getContentId());
            }
        } else if (item instanceof OverlayTypeItem) {
            if (shouldSkip(skipOverlayReport)) return;
            OverlayTypeItem overlayTypeItem = (OverlayTypeItem) item;
            // Only TYPE_SMALL opens a single track by id; any other view type opens a list with
            // the same content id.
            if (overlayTypeItem.getViewType() == OverlayTypeItem.TYPE_SMALL) {
                SchemeHandler.openMusicById(overlayTypeItem.getContentId());
            } else {
                SchemeHandler.openMusicListById(overlayTypeItem.getContentId());
            }
        } else if (item instanceof SimpleFeedItem) {
            if (shouldSkip(skipSimpleFeedReport)) return;
            SimpleFeedItem simpleFeedItem = (SimpleFeedItem) item;
            SchemeHandler.openBook(simpleFeedItem.getContentId());
        } else if (item instanceof PageFeedItem) {
            if (shouldSkip(skipPageFeedReport)) return;
            PageFeedItem pageFeedItem = (PageFeedItem) item;
            SchemeHandler.openGame(pageFeedItem.getContentId());
        } else if (item instanceof PriceFeedItem) {
            if (shouldSkip(skipPriceFeedReport)) return;
            PriceFeedItem priceFeedItem = (PriceFeedItem) item;
            SchemeHandler.openGoods(priceFeedItem.getContentId(), priceFeedItem.getTitle());
        }
    }

    /**
     * Returns true only when the flag is set and ensureAuthed returns false; with the flag clear
     * the auth check is never called. As initialised, overlay and simple feed items always pass
     * through the auth check, and news, page and price items never do.
     */
    private static boolean shouldSkip(boolean skip) {
        if (skip) {
            if (!CustomWifiManager.getInstance().ensureAuthed(SelnoFenTvApplication.snapshotActivityListeners().snapshotFocusListeners())) {
                return true;
            }
        }
        return false;
    }
}
