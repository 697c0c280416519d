/*
 * Row state for one search result, filled from a FeedItem: a title, an image url for the
 * two-in-a-row image type, and a subtitle. The subtitle stays blank except for EPG items that have
 * a recommendation. A click opens the video player for the item.
 */
package unnamed;

import android.databinding.ObservableField;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.seltara.crhtv.R;

/**
 * One search result row. bind must run before onItemClick, which also requires the bound item
 * to be a ContentItem.
 */
public class SearchResultItemViewModel extends ItemViewModel {
    protected ObservableField<Integer> textColor;
    protected ObservableField<Integer> imageRes = new ObservableField<>();

    protected SearchResultItemViewModel() {
        super(null);
    }

    public ObservableField<Integer> getTextColor() {
        return textColor;
    }

    // Image resource shown in place of the url image; nothing sets one for search results.
    public ObservableField<Integer> getImageRes() {
        return imageRes;
    }

    @Override
    public void bind(FeedItem item) {
        // The item is stored first because updateViews receives it back from the field.
        this.item.set(item);
        updateViews(this.item.get());
    }

    public void onItemClick(View view) {
        // Passes the item's id and content type, a fixed source label and 0 to the player
        // launcher, using the inherited activity.
        VideoPlayLauncher.playVideo(activity, ((ContentItem)item.get()).getItemId(), ((ContentItem)item.get()).getContentType(), "搜索结果", 0);
    }

    private void updateViews(FeedItem item) {
        title.set(item.getTitle());
        imageUrl.set(ImageUrlBuilder.resolveImageUrl(item, ImageUrlBuilder.ImageType.TYPE_TWO_IN_A_ROW));
        // The subtitle is cleared on every bind so a reused row does not keep an earlier EPG
        // subtitle.
        subtitle.set("");

        if (item instanceof EpgSearchItem) {
            EpgSearchItem epgItem = ((EpgSearchItem) item);
            if (!TextUtils.isEmpty(epgItem.getRecommend())) {
                SpannableStringBuilder builder = new SpannableStringBuilder(ResourceUtils.getStringById(R.string.playing) + epgItem.getRecommend());
                // The colour span covers characters 0 to 3 of the combined text, which starts with
                // the R.string.playing text. That text must be at least four characters long for
                // setSpan to accept the range.
                builder.setSpan(new ForegroundColorSpan(ResourceUtils.getColorById(R.color.tab_text_selected)), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                subtitle.set(builder);
            }
        }
    }
}
