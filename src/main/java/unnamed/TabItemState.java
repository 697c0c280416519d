/*
 * Observable placeholder state for one result tab page: a visibility flag that starts false, and
 * the message text. SearchResultTabs sets the text once and toggles visibility when a tab has no
 * rows.
 */
package unnamed;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;

public class TabItemState {
    private ObservableBoolean visible = new ObservableBoolean(false);
    private ObservableField<String> text = new ObservableField<>();

    public ObservableBoolean getVisible() {
        return visible;
    }

    public ObservableField<String> getText() {
        return text;
    }

    public void setText(String text) {
        this.text.set(text);
    }

    public void setVisible(boolean visible) {
        this.visible.set(visible);
    }
}
