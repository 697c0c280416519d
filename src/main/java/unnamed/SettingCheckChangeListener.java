/*
 * Binds a SettingActivity and forwards each check change of the mobile-download switch to the
 * static SettingActivity.onMobileDownloadCheckedChanged.
 */
package unnamed;

import android.widget.CompoundButton;

import com.selnofen.mine.setting.SettingActivity;

public final class SettingCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    private final SettingActivity activity;

    private SettingCheckChangeListener(SettingActivity activity) {
        this.activity = activity;
    }

    public static CompoundButton.OnCheckedChangeListener create(SettingActivity activity) {
        return new SettingCheckChangeListener(activity);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The button and its new state are passed through unchanged, so the static handler reads
        // the state from isChecked.
        SettingActivity.onMobileDownloadCheckedChanged(activity, buttonView, isChecked);
    }
}
