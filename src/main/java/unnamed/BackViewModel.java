/*
 * Holds a bindable title and visibility for a back bar and announces back clicks by posting a
 * "click_back" message on the default EventBus.
 */
package unnamed;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;

import org.greenrobot.eventbus.EventBus;

public class BackViewModel {
    public ObservableField<String> title;
    public ObservableBoolean visible;

    public void onBackClick() {
        EventBus.getDefault().post(
                new EventMessage<>("click_back"));
    }
}
