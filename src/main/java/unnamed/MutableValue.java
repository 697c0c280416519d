/*
 * Wraps an ObservableField so view-model code can use getValue and setValue while data binding
 * still sees ordinary ObservableField change events. Both accessors delegate straight to the
 * inherited get and set.
 */
package unnamed;

import android.databinding.ObservableField;

/**
 * ObservableField that the view models also read and write as a value.
 */
public class MutableValue<T> extends ObservableField<T> {

    public MutableValue() {
    }

    public MutableValue(T value) {
        super(value);
    }

    public T getValue() {
        return get();
    }

    public void setValue(T value) {
        set(value);
    }

    // For a value whose contents changed in place.
    public void notifyObservers() {
        // notifyChange fires every registered callback even though the held reference is
        // unchanged.
        notifyChange();
    }
}
