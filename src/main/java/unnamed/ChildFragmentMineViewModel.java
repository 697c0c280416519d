/*
 * Holds the observable fields a data-binding layout reads for one history cell. setItem fills the
 * cover URL, title and subtitle from a FeedItem, while setEditMode and setSelected drive the check
 * state. onClick then either posts an add or remove EventBus message carrying the item, or starts
 * playback with the stored activity and source.
 */
package unnamed;

import android.app.Activity;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.view.View;

import org.greenrobot.eventbus.EventBus;

/**
 * One cell of the play history grid (two columns). In edit mode a click selects or deselects the
 * record and tells the adapter; otherwise it plays the record.
 */
public class ChildFragmentMineViewModel {
    private Activity activity;
    private String source;
    private ContentItem item;
    private ObservableField<Integer> coverId = new ObservableField<>(2);
    private ObservableField<String> coverUrl = new ObservableField<>();
    private ObservableField<CharSequence> title = new ObservableField<>();
    private ObservableField<String> subtitle = new ObservableField<>();
    private ObservableBoolean checked = new ObservableBoolean(false);
    private ObservableBoolean selectMode = new ObservableBoolean(false);

    public ChildFragmentMineViewModel(Activity activity, String source) {
        this.activity = activity;
        this.source = source;
    }

    public ObservableField<Integer> getCoverId() {
        return coverId;
    }

    public ObservableField<String> getCoverUrl() {
        return coverUrl;
    }

    public ObservableField<CharSequence> getTitle() {
        return title;
    }

    public ObservableField<String> getSubtitle() {
        return subtitle;
    }

    public ObservableBoolean isChecked() {
        return checked;
    }

    public ObservableBoolean isSelectMode() {
        return selectMode;
    }

    public void setEditMode(boolean editMode) {
        selectMode.set(editMode);
    }

    public void setSelected(boolean selected) {
        checked.set(selected);
    }

    public void setItem(FeedItem item) {
        // The cast requires every FeedItem passed here to be a ContentItem; any other subtype
        // throws ClassCastException before any field changes.
        this.item = (ContentItem) item;
        coverUrl.set(ImageUrlBuilder.resolveImageUrl(item, ImageUrlBuilder.ImageType.TYPE_TWO_IN_A_ROW));
        title.set(item.getTitle());
        subtitle.set(item.getContent());
    }

    public void onClick(View view) {
        if (selectMode.get()) {
            // The event name is picked from the state before the toggle on the next line: a
            // checked cell posts remove and an unchecked one posts add, so the receiver stays in
            // step with the flipped checkbox.
            EventBus.getDefault().post(new EventMessage<>(checked.get() ? "remove_play_history_item" : "add_play_history_item", item));
            checked.set(!checked.get());
        } else {
            // item stays null until setItem runs, so a click in normal mode before then throws
            // NullPointerException.
            VideoPlayLauncher.playVideo(activity, item.getItemId(), item.getContentType(), source, 0);
        }
    }
}
