/*
 * RxJava error callback that hands each stream error to a ResponseListener's onFail;
 * LoginModel.updateProfile subscribes with it.
 */
package unnamed;

import com.selnofen.service.response.ResponseListener;
import io.reactivex.functions.Consumer;

final class ListenerErrorConsumer implements Consumer {

    private final ResponseListener listener;

    private ListenerErrorConsumer(ResponseListener listener) {
        this.listener = listener;
    }

    public static Consumer create(ResponseListener listener) {
        return new ListenerErrorConsumer(listener);
    }

    @Override
    public void accept(Object throwable) {
        // RxJava gives error consumers only Throwables, so this cast holds.
        listener.onFail((Throwable) throwable);
    }
}
