package unnamed;

final class PlayHistoryConsumer implements axy {
    private final MineViewModel viewModel;

    private PlayHistoryConsumer(MineViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static axy of(MineViewModel viewModel) {
        return new PlayHistoryConsumer(viewModel);
    }

    @Override
    public void a(Object obj) throws Exception {
        viewModel.cacheSize.a((String) obj);
    }
}
