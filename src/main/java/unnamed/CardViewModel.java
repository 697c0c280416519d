/*
 * Holds the observable state for one card built from a ChannelExtra. bind copies the extra's text,
 * image URL and optional drawable ids into fields that a layout observes. openLink reads the
 * stored extra, so bind must run before any click reaches it. setCount is independent of bind and
 * only feeds the grid count.
 */
package unnamed;

import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.text.TextUtils;

import com.seltara.crhtv.R;

public class CardViewModel {
    private ObservableField<String> title = new ObservableField<String>((String) null);
    private ObservableField<String> subtitle = new ObservableField<String>((String) null);
    private ObservableInt count = new ObservableInt();
    private ChannelExtra data;
    /**
     * Both placeholders start as the same drawable and change only when the bound extra supplies a
     * positive resource id.
     */
    private ObservableInt loadingImage = new ObservableInt(R.drawable.loading_remote_image);
    private ObservableInt errorImage = new ObservableInt(R.drawable.loading_remote_image);
    private ObservableField<String> imageUrl = new ObservableField<String>((String) null);

    public ObservableField<String> getTitle() {
        return title;
    }

    public ObservableField<String> getSubtitle() {
        return subtitle;
    }

    public ObservableInt getGridCount() {
        return count;
    }

    public void setCount(int count) {
        this.count.set(count);
    }

    public void bind(ChannelExtra data) {
        this.data = data;
        // An empty title or subtitle leaves the previous text in place, so a reused model keeps
        // the earlier card's text rather than blanking it.
        if (!TextUtils.isEmpty(data.getTitle())) {
            title.set(data.getTitle());
        }
        if (!TextUtils.isEmpty(data.getSubtitle())) {
            subtitle.set(data.getSubtitle());
        }
        // Set unconditionally, so a null image from the extra replaces any earlier URL.
        imageUrl.set(data.getImage());
        // A value of zero or less keeps whatever id is already held: the default, or a positive id
        // from an earlier bind.
        if (this.data.getLoadingImage() > 0) {
            loadingImage.set(this.data.getLoadingImage());
        }
        if (this.data.getErrorImage() > 0) {
            errorImage.set(this.data.getErrorImage());
        }
    }

    public void openLink() {
        SchemeHandler.open(data.getUrl());
    }

    public ObservableInt getImageLoadingRes() {
        return loadingImage;
    }

    public ObservableInt getImageErrorRes() {
        return errorImage;
    }

    public ObservableField<String> getImageUrl() {
        return imageUrl;
    }
}
