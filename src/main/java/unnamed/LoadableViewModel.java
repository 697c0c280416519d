/*
 * Base for view models that fetch one item. load runs the subclass's createSource through
 * LoadSubscriberAdapter on IoScheduler, switches to MainScheduler, and routes the payload to the
 * optional DbCallback.
 */
package unnamed;

import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

public abstract class LoadableViewModel {
    /**
     * Null with the no-argument constructor; load still runs createSource but drops whatever
     * arrives.
     */
    private DbCallback callback;

    public LoadableViewModel() {
    }

    public LoadableViewModel(DbCallback callback) {
        this.callback = callback;
    }

    public void load() {
        Observable.create(LoadSubscriberAdapter.of(this))
                .subscribeOn(IoScheduler.get())
                .observeOn(MainScheduler.get())
                .subscribe(new Consumer<Payload>() {
                    @Override
                    public void accept(Payload payload) throws Exception {
                        if (callback == null || payload == null) {
                            return;
                        }
                        // A true flag sends the value to onResult and a false one sends the key to
                        // onError; both calls also get the whole payload.
                        if (payload.getFlag()) {
                            callback.onResult(payload.getValue(), payload);
                        } else {
                            callback.onError(payload.getKey(), payload);
                        }
                    }
                });
    }

    protected abstract PayloadItem createSource();
}
