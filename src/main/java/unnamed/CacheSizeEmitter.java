/*
 * Computes the combined size of two cache folders and emits it as text. The two
 * FileUtils.getFolderSize results are added as floats, rounded half-up to two decimals through
 * BigDecimal and suffixed with "M", so a sum of 3.14159 is emitted as "3.14M".
 */
package unnamed;

import com.selnofen.SelnoFenTvApplication;

import java.math.BigDecimal;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableEmitter;

final class CacheSizeEmitter implements ObservableOnSubscribe {
    private final MineViewModel viewModel;

    private CacheSizeEmitter(MineViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static ObservableOnSubscribe of(MineViewModel viewModel) {
        return new CacheSizeEmitter(viewModel);
    }

    @Override
    public void subscribe(ObservableEmitter errorEvent) throws Exception {
        float f = FileUtils.getFolderSize(FileUtils.getCacheDirectory(viewModel.activity));
        float size = FileUtils.getFolderSize(SelnoFenTvApplication.snapshotActivityListeners().getCacheDir());
        errorEvent.onNext(new BigDecimal(f + size).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue() + "M");
    }
}
