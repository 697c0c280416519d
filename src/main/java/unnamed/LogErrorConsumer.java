/*
 * Shared error handler that only logs the error at debug level under the "NetworkDispatcher" tag;
 * it neither retries nor rethrows.
 */
package unnamed;

import android.util.Log;
import io.reactivex.functions.Consumer;

final class LogErrorConsumer implements Consumer {
    private static final LogErrorConsumer instance = new LogErrorConsumer();

    private LogErrorConsumer() {
        super();
    }

    public static Consumer getInstance() {
        return instance;
    }

    @Override
    public void accept(Object throwable) throws Exception {
        Log.d("NetworkDispatcher", "error: " + throwable);
    }
}
