package unnamed;

/**
 * Shared error callback for the config request; it holds no state, so one instance serves every
 * call.
 */
final class ConfigErrorConsumer implements axy {

    private static final ConfigErrorConsumer INSTANCE = new ConfigErrorConsumer();

    private ConfigErrorConsumer() {
    }

    public static axy getInstance() {
        return INSTANCE;
    }

    @Override
    public void a(Object o) throws Exception {
        // The value is expected to be a Throwable.
        ConfigManager.onConfigError((Throwable) o);
    }
}
