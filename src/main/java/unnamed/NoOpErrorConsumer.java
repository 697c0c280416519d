/*
 * Shared consumer that ignores whatever it is given; TimeManager.syncTime passes it as the error
 * handler, so a failed time request is silently dropped.
 */
package unnamed;

import io.reactivex.functions.Consumer;

final class NoOpErrorConsumer implements Consumer {
    private static final NoOpErrorConsumer INSTANCE = new NoOpErrorConsumer();

    private NoOpErrorConsumer() {
    }

    public static Consumer getInstance() {
        return INSTANCE;
    }

    @Override
    public void accept(Object o) throws Exception {

    }
}
