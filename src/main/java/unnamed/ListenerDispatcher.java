package unnamed;

import android.databinding.CallbackRegistry;
import android.databinding.Observable;

/**
 * Calls onPropertyChanged on each registered listener with the source and the property id; the extra
 * argument is always Void.
 */
public class ListenerDispatcher
        extends CallbackRegistry<Observable.OnPropertyChangedCallback, Observable, Void> {
    private static final CallbackRegistry.NotifierCallback<Observable.OnPropertyChangedCallback, Observable, Void>
            dispatcherCallback = new CallbackRegistry.NotifierCallback<Observable.OnPropertyChangedCallback, Observable, Void>() {
        @Override
        public void onNotifyCallback(Observable.OnPropertyChangedCallback target, Observable source,
                               int propertyId, Void arg) {
            target.onPropertyChanged(source, propertyId);
        }
    };

    public ListenerDispatcher() {
        super(dispatcherCallback);
    }
}
