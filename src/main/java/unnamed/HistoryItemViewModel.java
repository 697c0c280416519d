/*
 * Exposes a ContentItem's title and its two-in-a-row image URL to a list row, and opens the player
 * for the item, passing its id and content type, the fixed source string and 0.
 */
package unnamed;

import android.content.Context;
import android.databinding.BaseObservable;

/**
 * Row model for a history item.
 */
public class HistoryItemViewModel extends BaseObservable {
    private ContentItem item;
    private Context context;

    public HistoryItemViewModel(Context context, ContentItem item) {
        this.context = context;
        this.item = item;
    }


    public String getRecordName() {
        return item.getTitleText();
    }

    public void openDetail() {
        VideoPlayLauncher.playVideo(context, item.getItemId(), item.getContentType(), "观看历史", 0);
    }

    public String getRecordTag() {
        return ImageUrlBuilder.resolveImageUrl(item, ImageUrlBuilder.ImageType.TYPE_TWO_IN_A_ROW);
    }
}
