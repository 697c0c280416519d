/*
 * RxJava error callback that forwards each stream error to a ResponseListener's onFail;
 * LoginModel.loginWithProvider subscribes with it.
 */
package unnamed;

import com.selnofen.service.response.ResponseListener;
import io.reactivex.functions.Consumer;

final class ListenerFailConsumer implements Consumer {

    private final ResponseListener listener;

    private ListenerFailConsumer(ResponseListener listener) {
        this.listener = listener;
    }

    public static Consumer create(ResponseListener listener) {
        return new ListenerFailConsumer(listener);
    }

    @Override
    public void accept(Object throwable) {
        // No null check is made, so callers must pass a listener.
        listener.onFail((Throwable) throwable);
    }
}
