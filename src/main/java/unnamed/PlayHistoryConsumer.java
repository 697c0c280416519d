/*
 * Receives the cache-size string emitted by CacheSizeEmitter on the main thread and stores it in
 * the view model's cacheSize field.
 */
package unnamed;

import io.reactivex.functions.Consumer;

final class PlayHistoryConsumer implements Consumer {
    private final MineViewModel viewModel;

    private PlayHistoryConsumer(MineViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Consumer of(MineViewModel viewModel) {
        return new PlayHistoryConsumer(viewModel);
    }

    @Override
    public void accept(Object obj) throws Exception {
        viewModel.cacheSize.set((String) obj);
    }
}
