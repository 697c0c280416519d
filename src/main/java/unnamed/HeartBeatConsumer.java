/*
 * Timer tick handler that ignores the tick value and asks its AnalyticsManager to send one
 * heartbeat; create gives each manager its own consumer.
 */
package unnamed;

import io.reactivex.functions.Consumer;

final class HeartBeatConsumer implements Consumer {
    private final AnalyticsManager manager;

    private HeartBeatConsumer(AnalyticsManager manager) {
        this.manager = manager;
    }

    public static Consumer create(AnalyticsManager manager) {
        return new HeartBeatConsumer(manager);
    }

    @Override
    public void accept(Object tick) throws Exception {
        manager.sendHeartBeat();
    }
}
