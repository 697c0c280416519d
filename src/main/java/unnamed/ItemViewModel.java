/*
 * Every value is a MutableValue created once with the object. Bindings therefore keep the same
 * holder while its value changes, and code must set a new value on the holder rather than replace
 * it. The activity is kept so that subclasses can use it.
 */
package unnamed;

import android.app.Activity;
import android.databinding.BaseObservable;
import android.view.View;

/**
 * View model of one feed cell: the bound item and the title, subtitle, image and access type the
 * cell layouts show. Subclasses fill these from the item in bind.
 */
public class ItemViewModel extends BaseObservable {
    protected Activity activity;
    protected MutableValue<FeedItem> item = new MutableValue<>();
    protected MutableValue<String> title = new MutableValue<>();
    protected MutableValue<CharSequence> subtitle = new MutableValue<>();
    protected MutableValue<String> imageUrl = new MutableValue<>();
    /**
     * Starts at 0, the plain case in getVipType's table, before any subclass sets it.
     */
    protected MutableValue<Integer> accessType = new MutableValue<>(0);

    public ItemViewModel(Activity activity) {
        this.activity = activity;
    }

    public void bind(FeedItem item) {
        // The base bind only stores the item, so the title, subtitle, image and access type keep
        // their earlier values until a subclass sets them.
        setItem(item);
    }

    public void setItem(FeedItem item) {
        this.item.set(item);
    }

    public MutableValue<FeedItem> getFeedItem() {
        return item;
    }

    public MutableValue<String> getTitle() {
        return title;
    }

    public MutableValue<CharSequence> getSubtitle() {
        return subtitle;
    }

    public MutableValue<String> getImageUrl() {
        return imageUrl;
    }

    /**
     * 0 plain, 1 VIP only, 2 limited free.
     */
    public MutableValue<Integer> getVipType() {
        // Returns the accessType holder itself, so any value set on it reaches every binding.
        return accessType;
    }

    // A cell that opens nothing keeps this.
    public void onItemClick(View view) {
    }
}
