/*
 * Supplies a loading flag and a touch listener for binding. The listener returns true for every
 * event, so the view it is attached to consumes all touches.
 */
package unnamed;

import android.databinding.ObservableBoolean;
import android.view.MotionEvent;
import android.view.View;

public class TouchBlockerViewModel {
    private ObservableBoolean loading = new ObservableBoolean();
    private View.OnTouchListener touchInterceptor = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            return true;
        }
    };

    public View.OnTouchListener getTouchInterceptor() {
        return touchInterceptor;
    }

    public ObservableBoolean getLoading() {
        return loading;
    }
}
