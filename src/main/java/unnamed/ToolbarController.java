/*
 * Wraps a TitleBarViewModel created for the activity: setTitle also makes the title visible,
 * setActionVisible switches setMusicVisible, and destroy unregisters the title bar.
 */
package unnamed;

import android.app.Activity;

public class ToolbarController {
    private final Activity activity;
    private TitleBarViewModel titleBar;

    public ToolbarController(Activity activity) {
        this.activity = activity;
        titleBar = new TitleBarViewModel(this.activity);
    }

    public TitleBarViewModel getTitleBar() {
        return titleBar;
    }

    public void setTitle(String title) {
        titleBar.setTitle(title);
        titleBar.setTitleVisible(true);
    }

    public void setActionVisible(boolean visible) {
        titleBar.setMusicVisible(visible);
    }

    public void destroy() {
        titleBar.unregister();
    }
}
