/*
 * Binds a back action to a held Activity: goBack forwards to its onBackPressed, and visible, true
 * by default, can drive the button's visibility.
 */
package unnamed;

import android.app.Activity;
import android.databinding.ObservableBoolean;

public class BackPressHandler {
    private final Activity activity;
    public ObservableBoolean visible = new ObservableBoolean(true);

    public BackPressHandler(Activity activity) {
        this.activity = activity;
    }

    public void goBack() {
        activity.onBackPressed();
    }
}
