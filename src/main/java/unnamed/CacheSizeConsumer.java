/*
 * Takes the size string emitted by CacheSizeSubscriber and stores it in the presenter's
 * cacheSizeSubject; loadCacheSize delivers it on the main scheduler.
 */
package unnamed;

import io.reactivex.functions.Consumer;

final class CacheSizeConsumer implements Consumer {

    private final SettingsPresenter presenter;

    private CacheSizeConsumer(SettingsPresenter presenter) {
        this.presenter = presenter;
    }

    public static Consumer create(SettingsPresenter presenter) {
        return new CacheSizeConsumer(presenter);
    }

    @Override
    public void accept(Object o) throws Exception {
        presenter.cacheSizeSubject.setValue((String) o);
    }
}
