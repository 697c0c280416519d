/*
 * Bindable state for the login button: an enabled flag, reachable both as a public field and
 * through getEnabled, and a click handler.
 */
package unnamed;

import android.databinding.ObservableBoolean;
import android.view.View;

public class LoginButtonState {

    /**
     * Null until LoginPresenter.bindClickListener installs a LoginClickListener.
     */
    private View.OnClickListener clickListener;
    /**
     * Starts true; the bind screen disables it (resetButtonState).
     */
    public ObservableBoolean enabled = new ObservableBoolean(true);

    public void setClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
    }

    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    public void disable() {
        enabled.set(false);
    }

    public ObservableBoolean getEnabled() {
        return enabled;
    }
}
