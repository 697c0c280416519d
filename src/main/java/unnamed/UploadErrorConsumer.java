package unnamed;

import com.selnofen.service.response.ResponseListener;

/**
 * Forwards upload or update errors; the listener must not be null.
 */
final class UploadErrorConsumer implements ResultObserver {

    private final ResponseListener listener;

    private UploadErrorConsumer(ResponseListener listener) {
        this.listener = listener;

    }

    public static ResultObserver create(ResponseListener listener) {
        return new UploadErrorConsumer(listener);
    }

    @Override
    public void accept(Object throwable) {
        listener.onFail((Throwable) throwable);
    }
}
