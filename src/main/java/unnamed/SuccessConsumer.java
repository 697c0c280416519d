/*
 * Shared success handler for the play-report request; it ignores the response and only logs that
 * the analytics were sent.
 */
package unnamed;

import io.reactivex.functions.Consumer;

final class SuccessConsumer implements Consumer {
    private static final SuccessConsumer instance = new SuccessConsumer();

    private SuccessConsumer() {
        super();
    }

    public static Consumer getInstance() {
        return instance;
    }

    @Override
    public void accept(Object response) throws Exception {
        LogUtils.print("AnalyticsManager", "Analytics Success");
    }
}
