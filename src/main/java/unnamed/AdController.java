/*
 * Abstract base for ad controllers: keeps an observable loading flag for data binding and one
 * listener that subclasses notify of show, hide and error.
 */
package unnamed;

import android.databinding.ObservableBoolean;

public abstract class AdController {

    public interface ControllerListener {
        void onShow();

        void onHide();

        void onError();
    }

    public ObservableBoolean loading = new ObservableBoolean();

    protected ControllerListener listener;

    public void setListener(ControllerListener listener) {
        this.listener = listener;
    }

}
