/*
 * Stores the new listener in the view's tag under listenerResourceId and returns the listener
 * stored before, or null on the first call.
 */
package unnamed;

import android.view.View;

/**
 * Keeps the listener a binding adapter put on a view, so the next bind can take it off again.
 */
public class ListenerUtil {

    @SuppressWarnings("unchecked")
    public static <T> T trackListener(View view, T listener, int listenerResourceId) {
        T oldListener = (T) view.getTag(listenerResourceId);
        view.setTag(listenerResourceId, listener);
        return oldListener;
    }
}
