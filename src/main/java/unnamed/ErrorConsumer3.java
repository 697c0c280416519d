package unnamed;

/**
 * Stateless singleton that logs a failed play report.
 */
final class ErrorConsumer3 implements axy {
    private static final ErrorConsumer3 instance = new ErrorConsumer3();

    private ErrorConsumer3() {
        super();
    }

    public static axy getInstance() {
        return instance;
    }

    @Override
    public void a(Object throwable) throws Exception {
        LogUtils.print("AnalyticsManager", "Analytics Error ：" + throwable);
    }
}
