/*
 * Success callback for fetchUser that passes each item, already mapped to UserInfo2, to the
 * listener's onSuccess.
 */
package unnamed;

import com.selnofen.service.response.ResponseListener;
import io.reactivex.functions.Consumer;

final class ResponseSuccessConsumer implements Consumer {

    private final ResponseListener listener;

    private ResponseSuccessConsumer(ResponseListener listener) {
        this.listener = listener;
    }

    public static Consumer create(ResponseListener listener) {
        return new ResponseSuccessConsumer(listener);
    }

    @Override
    public void accept(Object responseUser) throws Exception {
        // Skipped when refreshUser passes no listener; the earlier doOnNext still saved the
        // profile.
        if (listener != null) {
            listener.onSuccess(responseUser);
        }
    }
}
