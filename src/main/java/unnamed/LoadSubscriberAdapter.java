/*
 * Turns a LoadableViewModel into an RxJava ObservableOnSubscribe, so each subscription asks that
 * owner for its source item.
 */
package unnamed;

import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableEmitter;

final class LoadSubscriberAdapter implements ObservableOnSubscribe {
    private final LoadableViewModel owner;

    private LoadSubscriberAdapter(LoadableViewModel owner) {
        this.owner = owner;
    }

    public static ObservableOnSubscribe of(LoadableViewModel ownerx) {
        return new LoadSubscriberAdapter(ownerx);
    }

    // Emits the owner's source item, if any, when subscribed.
    @Override
    public void subscribe(ObservableEmitter downstream) throws Exception {
        // Runs on the subscribing thread, which LoadableViewModel.load picks with subscribeOn, so
        // createSource does its work on that scheduler rather than the caller's.
        PayloadItem payloadItem = this.owner.createSource();
        if (payloadItem != null) {
            downstream.onNext(payloadItem);
        }
    }
}
