/*
 * Holds bindable text for a gallery info overlay, meaning its title, a counter shown through the
 * subtitle field and a description, together with a visibility flag. The setters write the
 * observable fields directly, and hide and show flip the flag that getVisible exposes.
 */
package unnamed;

import android.app.Activity;
import android.databinding.ObservableField;

public class GalleryInfoViewModel {
    private final Activity activity;

    public GalleryInfoViewModel(final Activity activity) {
        this.activity = activity;
    }

    private ObservableField<String> titleData = new ObservableField<>();
    private ObservableField<String> subtitleData = new ObservableField<>();
    private ObservableField<String> descriptionData = new ObservableField<>();
    /**
     * Starts true, so the info shows until hide is called.
     */
    private ObservableField<Boolean> loadingState = new ObservableField<>(true);

    public ObservableField<String> getTitle() {
        return titleData;
    }

    public ObservableField<String> getSubtitle() {
        return subtitleData;
    }

    public ObservableField<String> getDescription() {
        return descriptionData;
    }

    public ObservableField<Boolean> getVisible() {
        // Returns the same field that hide and show toggle, so views bound here follow those
        // calls.
        return loadingState;
    }

    public void setTitle(String title) {
        this.titleData.set(title);
    }

    public void setCounter(String subtitle) {
        // The counter text is stored as the subtitle, so getSubtitle is what exposes it.
        this.subtitleData.set(subtitle);
    }

    public void setDescription(String description) {
        this.descriptionData.set(description);
    }

    public void hide() {
        loadingState.set(false);
    }

    public void show() {
        loadingState.set(true);
    }
}
