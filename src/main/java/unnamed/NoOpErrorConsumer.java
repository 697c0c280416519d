package unnamed;

final class NoOpErrorConsumer implements axy {
    private static final NoOpErrorConsumer INSTANCE = new NoOpErrorConsumer();

    private NoOpErrorConsumer() {
    }

    public static axy getInstance() {
        return INSTANCE;
    }

    @Override
    public void a(Object o) throws Exception {

    }
}
