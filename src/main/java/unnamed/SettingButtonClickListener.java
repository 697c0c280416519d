package unnamed;

import android.view.View;

import com.selnofen.mine.setting.SettingActivity;

/**
 * Binds a SettingActivity and hands each click, with the clicked view, to the static
 * SettingActivity.onClearCacheCancel.
 */
public final class SettingButtonClickListener implements View.OnClickListener {
    private final SettingActivity activity;

    private SettingButtonClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(SettingActivity activity) {
        return new SettingButtonClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        SettingActivity.onClearCacheCancel(activity, v);
    }
}
