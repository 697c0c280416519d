package unnamed;

import android.util.Log;

/**
 * Stateless singleton that logs errors from the async upload.
 */
final class LogErrorConsumer implements axy {
    private static final LogErrorConsumer instance = new LogErrorConsumer();

    private LogErrorConsumer() {
        super();
    }

    public static axy getInstance() {
        return instance;
    }

    @Override
    public void a(Object throwable) throws Exception {
        Log.d("NetworkDispatcher", "error: " + throwable);
    }
}
