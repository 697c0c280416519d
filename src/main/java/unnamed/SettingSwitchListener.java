/*
 * Binds a SettingActivity and forwards each check change of the push switch, with its new state,
 * to the static SettingActivity.onPushCheckedChanged.
 */
package unnamed;

import android.widget.CompoundButton;

import com.selnofen.mine.setting.SettingActivity;

public final class SettingSwitchListener implements CompoundButton.OnCheckedChangeListener {
    private final SettingActivity activity;

    private SettingSwitchListener(SettingActivity activity) {
        this.activity = activity;
    }

    public static CompoundButton.OnCheckedChangeListener create(SettingActivity activity) {
        return new SettingSwitchListener(activity);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        SettingActivity.onPushCheckedChanged(activity, buttonView, isChecked);
    }
}
