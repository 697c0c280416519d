/*
 * Error callback for uploadAvatar that passes each error, from the upload or the follow-up profile
 * update, to the listener's onFail.
 */
package unnamed;

import com.selnofen.service.response.ResponseListener;
import io.reactivex.functions.Consumer;

final class UploadErrorConsumer implements Consumer {

    private final ResponseListener listener;

    private UploadErrorConsumer(ResponseListener listener) {
        this.listener = listener;

    }

    public static Consumer create(ResponseListener listener) {
        return new UploadErrorConsumer(listener);
    }

    @Override
    public void accept(Object throwable) {
        listener.onFail((Throwable) throwable);
    }
}
