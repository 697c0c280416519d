package unnamed;

import android.util.Log;

/**
 * Stateless singleton that logs the response of the async upload.
 */
final class LogSuccessConsumer implements axy {
    private static final LogSuccessConsumer instance = new LogSuccessConsumer();

    private LogSuccessConsumer() {
        super();
    }

    public static axy getInstance() {
        return instance;
    }

    @Override
    public void a(Object s) throws Exception {
        Log.d("NetworkDispatcher", "accept: " + s);
    }
}
