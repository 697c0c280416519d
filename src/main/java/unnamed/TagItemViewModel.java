/*
 * Holds one tag chip's bindable title and selected flag. It also holds the row index it reports
 * back when tapped.
 */
package unnamed;

import android.databinding.ObservableBoolean;

public class TagItemViewModel {
    private FilterTagAdapter.OnTagSelectListener listener;
    private int position;
    public MutableValue<String> title = new MutableValue<>("");
    public ObservableBoolean selected = new ObservableBoolean(false);

    public TagItemViewModel(FilterTagAdapter.OnTagSelectListener listener) {
        this.listener = listener;
    }

    /**
     * selected is true only when this row's index equals the adapter's selected index. The stored
     * index is what select() reports.
     */
    public void bind(String name, int selectedPos, int pos) {
        title.set(name);
        selected.set(selectedPos == pos);
        position = pos;
    }

    /**
     * Relies on bind having run; before that it would report position 0.
     */
    public void select() {
        if (listener != null) {
            listener.onTagSelected(position);
        }
    }
}
