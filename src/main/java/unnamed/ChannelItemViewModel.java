/*
 * Presents one FeedItem as bindable card state, on top of the item, title, subtitle, image and
 * access fields inherited from ItemViewModel. bind stores the item with setItem, then dispatch
 * picks one bind method by the item's runtime type, and that method fills the observable fields
 * the layouts read. Branches set different subsets of fields, so a recycled model keeps values
 * from an earlier item in the fields a branch does not touch. onItemClick later reads the stored
 * item again to choose the action, so clicks always follow the most recent bind.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;

import com.seltara.crhtv.R;
import com.selnofen.webview.WebViewActivity;

public class ChannelItemViewModel extends ItemViewModel {
    public static final int IMAGE_FORMAT_HORIZONTAL = 1;
    public static final int IMAGE_FORMAT_VERTICAL = 2;
    protected ObservableField<String> url = new ObservableField<>();
    protected ObservableBoolean isAd = new ObservableBoolean(false);
    protected ObservableBoolean showDivider = new ObservableBoolean(false);

    /**
     * Exposed to layouts through getIcon; every bind branch that touches it clears it to null.
     */
    protected ObservableField<Drawable> placeholder = new ObservableField<>();

    protected ObservableField<AdNativeItem> ad = new ObservableField<>();
    private ObservableBoolean showFirst = new ObservableBoolean(false);
    private ObservableField<String> firstText = new ObservableField<String>();
    /**
     * Published as getCode, while imageThree is published as getBadge and recommendType as getTag;
     * the getter names differ from the field names.
     */
    private ObservableField<String> imageTwo = new ObservableField<String>();
    private ObservableField<String> imageThree = new ObservableField<String>();

    /**
     * CharSequence rather than String so updateRecommendText can store styled text.
     */
    private ObservableField<CharSequence> status = new ObservableField<CharSequence>();
    private ObservableField<CharSequence> countText = new ObservableField<CharSequence>();
    private ObservableField<String> recommendType = new ObservableField<String>();

    public ObservableField<String> getUrl() {
        return url;
    }

    public ObservableBoolean getShowDivider() {
        return showDivider;
    }

    public ChannelItemViewModel(Activity activity) {
        super(activity);
    }

    public ObservableField<Drawable> getIcon() {
        return placeholder;
    }

    public ObservableField<AdNativeItem> getAd() {
        return ad;
    }

    public ObservableBoolean getShowFirst() {
        return showFirst;
    }

    public ObservableField<String> getFirstText() {
        return firstText;
    }

    public ObservableField<String> getCode() {
        return imageTwo;
    }

    public ObservableField<String> getBadge() {
        return imageThree;
    }

    public ObservableField<CharSequence> getStatus() {
        return status;
    }

    public ObservableField<CharSequence> getCountText() {
        return countText;
    }

    public ObservableField<String> getTag() {
        return recommendType;
    }

    /**
     * Builds the score label and status text for a VideoItem. For score "8.6" the text is "8.6分":
     * bold covers 0..3 and the 0.7 size covers 3..4, so only the suffix shrinks. An overlay "全24集"
     * becomes "更新至24集"; any other overlay is shown unchanged. A null score or overlay throws
     * inside the try, and both texts are cleared and logged.
     */
    public void updateRecommendText() {
        // With no item only the status is cleared; countText keeps its previous value.
        if (this.item.get() == null) {
            status.set("");
            status.set("");
        }
        if (this.item.get() instanceof VideoItem) {
            try {
                VideoItem item = (VideoItem) this.item.get();
                RelativeSizeSpan span = new RelativeSizeSpan(0.7f);
                StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
                String countLabel = item.getScore();
                String text = item.getScore() + "分";
                SpannableString spannableString = new SpannableString(text);
                spannableString.setSpan(span, countLabel.length(), text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(boldSpan, 0, countLabel.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                countText.set(spannableString);
                if (item.getOverlay().startsWith("全")) {
                    String updateText = item.getOverlay().replace("全", "更新至");
                    status.set(updateText);
                } else {
                    status.set(item.getOverlay());
                }
            } catch (Exception e) {
                status.set("");
                countText.set("");
                LogUtils.e("ChannelItemViewModel", "setRecommendType error!");
            }
        }
    }

    public ObservableBoolean getIsAd() {
        return isAd;
    }

    /**
     * Storing first matters because several branches of dispatch read this.item back instead of
     * using the argument.
     */
    @Override
    public void bind(FeedItem item) {
        setItem(item);
        dispatch(item);
    }

    /**
     * The first matching instanceof test wins, so moving a branch changes behaviour for any item
     * that is an instance of more than one of these types. A null item fails every test, including
     * the final guard, so no bind method runs for it.
     */
    private void dispatch(FeedItem item) {
        if (item instanceof AdNativeItem) {
            // These two branches cast this.item.get() rather than the argument, so they rely on
            // setItem having stored it.
            bindAd((AdNativeItem) this.item.get());
        } else if (item instanceof ContentItem) {
            bindChannel((ContentItem) this.item.get());
        } else if (item instanceof OverlayTypeItem) {
            bindFirstBroadcast((OverlayTypeItem) item);
        } else if (item instanceof SimpleFeedItem) {
            bindSpecial((SimpleFeedItem) item);
        } else if (item instanceof NewsItem) {
            bindEmpty((NewsItem) item);
        } else if (item instanceof PageFeedItem) {
            bindBanner((PageFeedItem) item);
        } else if (item instanceof PriceFeedItem) {
            bindList((PriceFeedItem) item);
        } else if (item != null) {
            bindDefault(this.item.get());
        }
    }

    /**
     * Used for item types matched by no other branch; it resets every flag to a plain non-ad card
     * and shows the item's content as the subtitle.
     */
    private void bindDefault(FeedItem item) {
        showFirst.set(false);
        title.set(item.getTitle());
        isAd.set(false);
        placeholder.set(null);
        subtitle.set(item.getContent());
        imageTwo.set(item.getImage());
        showDivider.set(false);
        accessType.set(0);
        url.set(null);
        status.set("");
    }

    /**
     * The flags are set even when the item is null, so the card still switches to ad mode, just
     * without text or image.
     */
    private void bindAd(AdNativeItem item) {
        isAd.set(true);
        showFirst.set(false);
        if (item != null) {
            title.set(item.getTitle());
            imageTwo.set(item.getImage());
            subtitle.set(item.getContent());
            ad.set(item);
        }
        placeholder.set(null);
        showDivider.set(false);
        url.set(null);
        accessType.set(0);
        status.set("");

    }

    /**
     * Fills both image URLs, one sized for two-per-row layouts and one for three-per-row layouts,
     * so the same model serves either layout. The url field receives the item's online count
     * value.
     */
    protected void bindChannel(ContentItem item) {
        if (item != null) {
            showDivider.set(false);
            placeholder.set(null);
            isAd.set(false);
            showFirst.set(false);
            title.set(item.getTitle());
            accessType.set(item.getAccessType());
            url.set(item.getOnlineCount());
            subtitle.set(item.getContent());
            imageTwo.set(ImageUrlBuilder.resolveImageUrl(item, ImageUrlBuilder.ImageType.TYPE_TWO_IN_A_ROW));
            imageThree.set(ImageUrlBuilder.resolveImageUrl(item, ImageUrlBuilder.ImageType.TYPE_THREE_IN_A_ROW));
            // Runs last because it reads the bound item back instead of taking it as a
            // parameter.
            updateRecommendText();
        }
    }

    /**
     * A TYPE_SMALL item never shows the first-text badge. Otherwise an overlay "12" gives "12首",
     * and an empty overlay hides the badge.
     */
    protected void bindFirstBroadcast(OverlayTypeItem item) {
        isAd.set(false);
        title.set(item.getTitle());
        if (item.getViewType() == OverlayTypeItem.TYPE_SMALL) {
            showFirst.set(false);
        } else if (!TextUtils.isEmpty(item.getOverlay())) {
            showFirst.set(true);
            firstText.set(item.getOverlay() + "首");
        } else {
            showFirst.set(false);
        }
        // Writes the inherited imageUrl, not imageTwo, unlike bindChannel and bindDefault.
        imageUrl.set(item.getImage());
    }

    /**
     * Touches only a few fields; placeholder, divider, url and the second and third images keep
     * any earlier values.
     */
    protected void bindSpecial(SimpleFeedItem item) {
        isAd.set(false);
        showFirst.set(false);
        title.set(item.getTitle());
        subtitle.set(item.getContent());
        imageUrl.set(item.getThumbnailY());
    }

    /**
     * Binds nothing, so a NewsItem leaves every field as it was before.
     */
    protected void bindEmpty(NewsItem item) {

    }

    protected void bindBanner(PageFeedItem item) {
        isAd.set(false);
        showFirst.set(false);
        title.set(item.getTitle());
        subtitle.set(item.getContent());
        imageUrl.set(item.getImage());
    }

    /**
     * The price text goes into recommendType, which layouts read through getTag.
     */
    protected void bindList(PriceFeedItem item) {
        isAd.set(false);
        showFirst.set(false);
        title.set(item.getTitle());
        imageUrl.set(item.getThumbnailY());
        recommendType.set(item.getPriceText());
    }

    /**
     * Click handling goes by the current bound item, with the same first-match-wins order as
     * dispatch; an item that matches no branch does nothing.
     */
    public void onItemClick(View v) {
        if (this.item.get() == null) {
            return;
        }

        if (this.item.get() instanceof AdNativeItem) {
            AdNativeItem adItem = (AdNativeItem) this.item.get();
            adItem.clickAd(v);
        } else if (this.item.get() instanceof LinkItem) {
            String url = ((LinkItem) this.item.get()).getUrl();
            // An empty link shows an error toast and opens nothing.
            if (TextUtils.isEmpty(url)) {
                ToastUtils.showToast(R.string.illegal_params);
                return;
            }
            Intent intent = new Intent(activity, WebViewActivity.class);
            // Required because the Intent may be started from a context outside an activity task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The URL travels under the extra key "WebViewActivity", and the item title under
            // "title".
            intent.putExtra("WebViewActivity", url);
            intent.putExtra("title", this.item.get().getTitle());
            activity.startActivity(intent);
        } else if (this.item.get() instanceof OverlayFeedItem) {
            OverlayFeedItem feedItem = (OverlayFeedItem) this.item.get();
            VideoPlayLauncher.playVideoById(activity, feedItem.getContentId());
        } else if (this.item.get() instanceof ContentItem) {
            ContentItem contentItem = (ContentItem) this.item.get();
            // Passes a fixed source label and 0 as the last argument for plain content items.
            VideoPlayLauncher.playVideo(activity, contentItem.getItemId(), contentItem.getContentType(), "频道列表", 0);
        } else if (this.item.get() instanceof UrlFeedItem) {
            UrlFeedItem feedItem = (UrlFeedItem) this.item.get();
            SchemeHandler.open(feedItem.getUrl());
        } else if (this.item.get() instanceof BaseFeedItem) {
            BaseFeedItem item = (BaseFeedItem) this.item.get();
            ActionReporter.dispatchEvent(item);
        }
    }

}
