package unnamed;

import com.selnofen.mine.setting.SettingActivity;

/**
 * Computes the cache size through SettingActivity for the given emitter.
 */
public final class SettingErrorConsumer implements awy {
    private final SettingActivity activity;

    private SettingErrorConsumer(SettingActivity activity) {
        this.activity = activity;
    }

    public static awy create(SettingActivity activity) {
        return new SettingErrorConsumer(activity);
    }

    @Override
    public void a(awx emitter) throws Exception {
        SettingActivity.computeCacheSize(activity, emitter);
    }
}
