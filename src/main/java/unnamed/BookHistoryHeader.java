/*
 * Holds the icon and text of an empty-list placeholder as ObservableFields, so bound views update
 * when setText or setIcon runs.
 */
package unnamed;

import android.app.Activity;
import android.databinding.ObservableField;
import android.graphics.drawable.Drawable;

/**
 * Empty-state view model shared by the history, news record, article and order lists: an icon
 * and a text, shown by view_sub_no_data.
 */
public class BookHistoryHeader {
    private final ObservableField<String> text = new ObservableField<>();
    private final ObservableField<Drawable> icon = new ObservableField<>();

    public BookHistoryHeader(Activity activity) {
    }

    public ObservableField<String> getText() {
        return text;
    }

    public ObservableField<Drawable> getIcon() {
        return icon;
    }

    /**
     * Setting the same object again sends no notification, because ObservableField notifies only
     * when the reference changes.
     */
    public void setText(String text) {
        this.text.set(text);
    }

    public void setIcon(Drawable icon) {
        this.icon.set(icon);
    }
}
