/*
 * One shared error consumer for play-report Rx chains that only logs the failure. Because it logs
 * instead of rethrowing, a failed report ends quietly.
 */
package unnamed;

import io.reactivex.functions.Consumer;

/**
 * Stateless singleton that logs a failed play report.
 */
final class PlayReportErrorConsumer implements Consumer {
    /**
     * Created eagerly when the class loads. It holds no state, so one instance serves every chain.
     */
    private static final PlayReportErrorConsumer instance = new PlayReportErrorConsumer();

    private PlayReportErrorConsumer() {
        super();
    }

    public static Consumer getInstance() {
        return instance;
    }

    @Override
    public void accept(Object throwable) throws Exception {
        // Logs the throwable's toString under the "AnalyticsManager" tag and nothing more.
        LogUtils.print("AnalyticsManager", "Analytics Error ：" + throwable);
    }
}
