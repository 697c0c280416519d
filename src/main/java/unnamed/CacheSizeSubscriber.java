package unnamed;

import com.selnofen.SelnoFenTvApplication;

import java.math.BigDecimal;

/**
 * Adds the cache folder and the app cache dir in MB and emits the total rounded to two places with
 * an "M" suffix.
 */
final class CacheSizeSubscriber implements ErrorConsumer2 {

    private final SettingsPresenter presenter;

    private CacheSizeSubscriber(SettingsPresenter presenter) {
        this.presenter = presenter;
    }

    public static ErrorConsumer2 create(SettingsPresenter presenter) {
        return new CacheSizeSubscriber(presenter);
    }

    @Override
    public void subscribe(ErrorEvent event) throws Exception {
        float cacheFolderSize = FileUtils.sizeInMb(FileUtils.getCacheFolder(presenter.activity));
        float internalCacheSize = FileUtils.sizeInMb(SelnoFenTvApplication.getInstance().getCacheDir());
        // E.g. 3.456 + 1.2 = 4.656 becomes "4.66M"; floatValue can drop a trailing zero, so 4.60
        // shows as "4.6M".
        String transformedSize = new BigDecimal(cacheFolderSize + internalCacheSize)
                .setScale(2, BigDecimal.ROUND_HALF_UP)
                .floatValue() + "M";

        event.emit(transformedSize);
    }
}
