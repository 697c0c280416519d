/*
 * Settings screen view model that owns the title bar and sets its settings title once initView is
 * called.
 */
package unnamed;

import android.app.Activity;

import com.seltara.crhtv.R;

public class SettingViewModel {
    private final Activity activity;
    private TitleBarViewModel titleBar;

    public SettingViewModel(Activity activity) {
        this.activity = activity;
        titleBar = new TitleBarViewModel(this.activity);
    }

    public TitleBarViewModel getTitleBar() {
        return titleBar;
    }

    public void initView() {
        titleBar.setTitle(ResourceUtils.getStringById(R.string.settings));
    }

}
