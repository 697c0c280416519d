package unnamed;

/**
 * Stateless singleton that logs a successful play report.
 */
final class SuccessConsumer implements axy {
    private static final SuccessConsumer instance = new SuccessConsumer();

    private SuccessConsumer() {
        super();
    }

    public static axy getInstance() {
        return instance;
    }

    @Override
    public void a(Object response) throws Exception {
        LogUtils.print("AnalyticsManager", "Analytics Success");
    }
}
