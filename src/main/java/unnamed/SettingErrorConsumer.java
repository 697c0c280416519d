/*
 * RxJava Observable source: on each subscription it hands the emitter to
 * SettingActivity.computeCacheSize, which emits for that subscriber; Observable.create routes an
 * exception thrown there to onError.
 */
package unnamed;

import com.selnofen.mine.setting.SettingActivity;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableEmitter;

public final class SettingErrorConsumer implements ObservableOnSubscribe {
    private final SettingActivity activity;

    private SettingErrorConsumer(SettingActivity activity) {
        this.activity = activity;
    }

    public static ObservableOnSubscribe create(SettingActivity activity) {
        return new SettingErrorConsumer(activity);
    }

    @Override
    public void subscribe(ObservableEmitter emitter) throws Exception {
        SettingActivity.computeCacheSize(activity, emitter);
    }
}
