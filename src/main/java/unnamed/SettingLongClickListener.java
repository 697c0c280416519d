/*
 * Binds a SettingActivity and forwards long presses on the About item to the static
 * SettingActivity.onAboutLongClick.
 */
package unnamed;

import android.view.View;

import com.selnofen.mine.setting.SettingActivity;

public final class SettingLongClickListener implements View.OnLongClickListener {
    private final SettingActivity activity;

    private SettingLongClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    public static View.OnLongClickListener create(SettingActivity activity) {
        return new SettingLongClickListener(activity);
    }

    @Override
    public boolean onLongClick(View v) {
        // Returning true marks the long press as consumed, so Android skips the normal click that
        // would follow.
        return SettingActivity.onAboutLongClick(activity, v);
    }
}
