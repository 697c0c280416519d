/*
 * Binds a SettingActivity and hands each click, with the clicked view, to the static
 * SettingActivity.onClearCacheConfirm.
 */
package unnamed;

import android.view.View;

import com.selnofen.mine.setting.SettingActivity;

public final class SettingItemClickListener implements View.OnClickListener {
    private final SettingActivity activity;

    private SettingItemClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(SettingActivity activity) {
        return new SettingItemClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        SettingActivity.onClearCacheConfirm(activity, v);
    }
}
