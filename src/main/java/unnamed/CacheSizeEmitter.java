package unnamed;

import com.selnofen.SelnoFenTvApplication;

import java.math.BigDecimal;

final class CacheSizeEmitter implements awy {
    private final MineViewModel viewModel;

    private CacheSizeEmitter(MineViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static awy of(MineViewModel viewModel) {
        return new CacheSizeEmitter(viewModel);
    }

    @Override
    public void a(awx errorEvent) throws Exception {
        float f = FileUtils.getFolderSize(FileUtils.getCacheDirectory(viewModel.activity));
        float size = FileUtils.getFolderSize(SelnoFenTvApplication.snapshotActivityListeners().getCacheDir());
        errorEvent.a(new BigDecimal(f + size).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue() + "M");
    }
}
