/*
 * RxJava consumer that passes each emitted value to SettingActivity.showCacheSize; values must be
 * Strings, or the cast throws.
 */
package unnamed;

import com.selnofen.mine.setting.SettingActivity;
import io.reactivex.functions.Consumer;

public final class SettingStringConsumer implements Consumer {
    private final SettingActivity activity;

    private SettingStringConsumer(SettingActivity activity) {
        this.activity = activity;
    }

    public static Consumer create(SettingActivity activity) {
        return new SettingStringConsumer(activity);
    }

    @Override
    public void accept(Object t) throws Exception {
        SettingActivity.showCacheSize(activity, (String) t);
    }
}
