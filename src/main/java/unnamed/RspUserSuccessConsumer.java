/*
 * Success callback for updateProfile that casts each item to RspUser and hands it, unconverted, to
 * onSuccess after the doOnNext save has run.
 */
package unnamed;

import com.selnofen.service.response.ResponseListener;
import com.selnofen.service.response.RspUser;
import io.reactivex.functions.Consumer;

final class RspUserSuccessConsumer implements Consumer {

    private final ResponseListener listener;

    private RspUserSuccessConsumer(ResponseListener listener) {
        this.listener = listener;
    }

    public static Consumer create(ResponseListener listener) {
        return new RspUserSuccessConsumer(listener);
    }

    @Override
    public void accept(Object responseUser) {
        listener.onSuccess((RspUser) responseUser);
    }
}
