package unnamed;

import io.reactivex.functions.Consumer;

/**
 * Stateless singleton that logs a failed play report.
 */
final class ErrorConsumer3 implements Consumer {
    private static final ErrorConsumer3 instance = new ErrorConsumer3();

    private ErrorConsumer3() {
        super();
    }

    public static Consumer getInstance() {
        return instance;
    }

    @Override
    public void accept(Object throwable) throws Exception {
        LogUtils.print("AnalyticsManager", "Analytics Error ：" + throwable);
    }
}
