package unnamed;

/**
 * Calls onChanged on each registered listener with the source and the property id; the extra
 * argument is always Void.
 */
public class ListenerDispatcher
        extends Dispatcher<Observable2.OnChangedListener, Observable2, Void> {
    private static final Callback<Observable2.OnChangedListener, Observable2, Void>
            dispatcherCallback = new Callback<Observable2.OnChangedListener, Observable2, Void>() {
        @Override
        public void onDispatch(Observable2.OnChangedListener target, Observable2 source,
                               int propertyId, Void arg) {
            target.onChanged(source, propertyId);
        }
    };

    public ListenerDispatcher() {
        super(dispatcherCallback);
    }
}
