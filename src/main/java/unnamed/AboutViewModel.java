/*
 * Backs the About screen: it sets the title bar, builds a styled "app name + version" string, and
 * reveals a hidden server menu. The server menu appears at initView when the app is debuggable or
 * a saved flag says so, or after enough taps on the version text, which also saves that flag.
 * showServerMenu rebuilds the version text because getVersionName appends the debug suffix and
 * current server environment under the same conditions. release must be called to unregister the
 * title bar.
 */
package unnamed;

import android.app.Activity;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.TextAppearanceSpan;

import com.seltara.crhtv.R;

public class AboutViewModel {
    /**
     * Package-private so ServerMenuClickListener can reach the activity and cast it to
     * AboutActivity.
     */
    final Activity activity;
    public ObservableField<SpannableString> versionText = new ObservableField<>();
    public ObservableBoolean serverMenuVisible = new ObservableBoolean();
    private TitleBarViewModel titleBar;
    /**
     * Counts version taps for the life of this view model; it is never reset.
     */
    private int clickCount;

    public AboutViewModel(Activity activity) {
        this.activity = activity;
        titleBar = new TitleBarViewModel(this.activity);
    }

    public ObservableField<SpannableString> getVersionText() {
        return versionText;
    }

    public ObservableBoolean getServerMenuVisible() {
        return serverMenuVisible;
    }

    public TitleBarViewModel getTitleBar() {
        return titleBar;
    }

    public void initView() {
        titleBar.setTitle(ResourceUtils.getStringById(R.string.aboutUs));
        versionText.set(buildVersionSpan());

        // Checked after versionText is set, so showServerMenu replaces the version text just
        // built.
        if (AppUtils.isAppDebuggableFlag(activity.getApplicationContext())
                || SharedPreferencesUtils.isShowServer()) {
            showServerMenu();
        }
    }

    private void showServerMenu() {
        serverMenuVisible.set(true);
        titleBar.setSubtitle("服务器");
        titleBar.setTitleColor(R.color.gray);
        titleBar.setMusicVisible(true);
        titleBar.setClickListener(ServerMenuClickListener.create(this));
        // Rebuilt here because saveShowServer can flip the condition in getVersionName, which then
        // adds the debug suffix and server line.
        versionText.set(buildVersionSpan());
    }

    private SpannableString buildVersionSpan() {
        SpannableString spanString = new SpannableString(activity.getResources().getString(R.string
                .appname)
                + " "
                + getVersionName());
        // Offsets are fixed: the name spans cover characters 0 to 8 and the version spans start at
        // 9, one past the joining space, so they line up only when the app name is eight
        // characters long.
        spanString.setSpan(new TextAppearanceSpan("monospace", 3, 0, null, null), 0, 8, Spanned
                .SPAN_EXCLUSIVE_EXCLUSIVE);
        // getVersionName is called again for each end offset; for version "1.0" with no debug
        // suffix the version spans cover 9 to 12.
        spanString.setSpan(new TextAppearanceSpan("monospace", 2, 0, null, null), 9,
                getVersionName().length() + 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanString.setSpan(new AbsoluteSizeSpan(DisplayUtils.spToPx(activity, 18.0F)), 0, 8, Spanned
                .SPAN_EXCLUSIVE_EXCLUSIVE);
        spanString.setSpan(new AbsoluteSizeSpan(DisplayUtils.spToPx(activity, 15.0F)), 9,
                getVersionName().length() + 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanString;
    }

    private String getVersionName() {
        // Falls back to "1.0" when AppVersionUtils returns null.
        String versionName = "1.0";
        if (AppVersionUtils.getVersionName(activity) != null) {
            versionName = AppVersionUtils.getVersionName(activity);
        }
        if (AppUtils.isAppDebuggableFlag(activity.getApplicationContext())
                || SharedPreferencesUtils.isShowServer()) {
            versionName = versionName + "-debug";
            // Adds a second line "NAME:url" from the current ServerConfig environment, so the
            // version text grows and the spans in buildVersionSpan stretch to cover it.
            versionName = versionName + "\n" + ServerConfig.getEnvironment().name() + ":" +
                    ServerConfig.getEnvironment().getUrl();
        }
        return versionName;
    }

    // More than six taps turn the server menu on
    public void onVersionTapped() {
        clickCount++;
        // The seventh tap and every later one save the flag, show the menu again and show the
        // toast again.
        if (clickCount > 6) {
            SharedPreferencesUtils.saveShowServer(true);
            showServerMenu();
            ToastUtils.showToast("显示服务器菜单");
        }
    }

    public void release() {
        titleBar.unregister();
    }

}
