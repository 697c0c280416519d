package unnamed;

/**
 * Failures are ignored, so a failed detail request leaves the player unchanged.
 */
final class VodDetailErrorConsumer implements ResultConsumer {

    private static final VodDetailErrorConsumer INSTANCE = new VodDetailErrorConsumer();

    private VodDetailErrorConsumer() {

    }

    public static ResultConsumer getInstance() {
        return INSTANCE;
    }

    @Override
    public void accept(Object o) throws Exception {

    }
}
