package unnamed;

/**
 * Sends one heartbeat on each tick of the interval.
 */
final class HeartBeatConsumer implements axy {
    private final AnalyticsManager manager;

    private HeartBeatConsumer(AnalyticsManager manager) {
        this.manager = manager;
    }

    public static axy create(AnalyticsManager manager) {
        return new HeartBeatConsumer(manager);
    }

    @Override
    public void a(Object tick) throws Exception {
        manager.sendHeartBeat();
    }
}
