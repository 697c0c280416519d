/*
 * Measures the app's cache folders when subscribed and emits one size label for
 * SettingsPresenter.loadCacheSize.
 */
package unnamed;

import com.selnofen.SelnoFenTvApplication;

import java.math.BigDecimal;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableEmitter;

final class CacheSizeSubscriber implements ObservableOnSubscribe {

    private final SettingsPresenter presenter;

    private CacheSizeSubscriber(SettingsPresenter presenter) {
        this.presenter = presenter;
    }

    public static ObservableOnSubscribe create(SettingsPresenter presenter) {
        return new CacheSizeSubscriber(presenter);
    }

    @Override
    public void subscribe(ObservableEmitter event) throws Exception {
        float cacheFolderSize = FileUtils.getFolderSize(FileUtils.getCacheDirectory(presenter.activity));
        float internalCacheSize = FileUtils.getFolderSize(SelnoFenTvApplication.snapshotActivityListeners().getCacheDir());
        // Sums the two folder sizes, rounds half up to two decimals and appends "M"; 2.496 rounds
        // to 2.50, and floatValue drops the trailing zero, giving "2.5M".
        String transformedSize = new BigDecimal(cacheFolderSize + internalCacheSize)
                .setScale(2, BigDecimal.ROUND_HALF_UP)
                .floatValue() + "M";

        event.onNext(transformedSize);
    }
}
