/*
 * Helpers for two-way binding of a CompoundButton's checked state.
 */
package unnamed;

import android.databinding.InverseBindingListener;
import android.widget.CompoundButton;

public class CompoundButtonHelper {
    /**
     * Skips setChecked when the state already matches, so no redundant update runs; a real change
     * still reaches any checked-change listener.
     */
    public static void setCheckedSilently(CompoundButton button, boolean isChecked) {
        if (button.isChecked() != isChecked) {
            button.setChecked(isChecked);
        }
    }

    /**
     * With no callback, the listener is set as it is, even if it is null. Otherwise a wrapper
     * calls the listener first and then callback.onChange, so data binding reads the new state.
     */
    public static void setCheckedListenerWithCallback(final CompoundButton button, final CompoundButton.OnCheckedChangeListener listener, final InverseBindingListener callback) {
        if (callback == null) {
            button.setOnCheckedChangeListener(listener);
        } else {
            button.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (listener != null) {
                        listener.onCheckedChanged(buttonView, isChecked);
                    }
                    callback.onChange();
                }
            });
        }
    }
}
