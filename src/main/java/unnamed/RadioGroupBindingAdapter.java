/*
 * Sets one check-change callback on a RadioGroup that runs an optional plain listener first and
 * then an inverse-binding notifier.
 */
package unnamed;

import android.databinding.InverseBindingListener;
import android.widget.RadioGroup;

public class RadioGroupBindingAdapter {
    // Forwards check changes to the listener, then notifies the binding.
    public static void setListeners(RadioGroup radioGroup, final RadioGroup.OnCheckedChangeListener listener, final InverseBindingListener action) {
        // With no notifier, the listener is set directly; a null listener then removes any earlier
        // one.
        if (action == null) {
            radioGroup.setOnCheckedChangeListener(listener);
        } else {
            radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int i) {
                    if (listener != null) {
                        listener.onCheckedChanged(radioGroup, i);
                    }
                    action.onChange();
                }
            });
        }
    }
}
