package unnamed;

/**
 * Swallows interval errors so a failure is not passed on as unhandled.
 */
final class IgnoreErrorConsumer implements axy {
    private static final IgnoreErrorConsumer instance = new IgnoreErrorConsumer();

    private IgnoreErrorConsumer() {
        super();
    }

    public static axy getInstance() {
        return instance;
    }

    @Override
    public void a(Object throwable) throws Exception {
    }
}
