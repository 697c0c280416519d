/*
 * Error callback for fetchUser: every error first goes to UserManager.handleError, then to the
 * listener if there is one.
 */
package unnamed;

import com.selnofen.service.response.ResponseListener;
import io.reactivex.functions.Consumer;

final class ResponseErrorConsumer implements Consumer {

    private final ResponseListener listener;

    private ResponseErrorConsumer(ResponseListener listener) {
        this.listener = listener;
    }

    public static Consumer create(ResponseListener listener) {
        return new ResponseErrorConsumer(listener);
    }

    @Override
    public void accept(Object throwable) throws Exception {
        UserManager.handleError((Throwable) throwable);
        // The listener is null when refreshUser calls fetchUser; handleError still runs.
        if (listener != null) listener.onFail((Throwable) throwable);
    }
}
