/*
 * Shared success handler that logs each emitted value at debug level under the "NetworkDispatcher"
 * tag, used for the fire-and-forget analytics post.
 */
package unnamed;

import android.util.Log;
import io.reactivex.functions.Consumer;

final class LogSuccessConsumer implements Consumer {
    private static final LogSuccessConsumer instance = new LogSuccessConsumer();

    private LogSuccessConsumer() {
        super();
    }

    public static Consumer getInstance() {
        return instance;
    }

    @Override
    public void accept(Object s) throws Exception {
        Log.d("NetworkDispatcher", "accept: " + s);
    }
}
