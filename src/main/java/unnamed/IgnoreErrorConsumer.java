/*
 * Shared error handler that discards every error, so a failing stream such as the heartbeat timer
 * ends silently instead of reaching RxJava's global error handler.
 */
package unnamed;

import io.reactivex.functions.Consumer;

final class IgnoreErrorConsumer implements Consumer {
    private static final IgnoreErrorConsumer instance = new IgnoreErrorConsumer();

    private IgnoreErrorConsumer() {
        super();
    }

    public static Consumer getInstance() {
        return instance;
    }

    @Override
    public void accept(Object throwable) throws Exception {
    }
}
