/*
 * Singleton PopupMenu dismiss listener that forwards each dismiss, with the dismissed menu, to the
 * static AboutActivity.onMenuDismiss; it keeps no state, so one shared instance serves every menu.
 */
package unnamed;

import android.widget.PopupMenu;

import com.selnofen.mine.setting.AboutActivity;

public final class AboutMenuDismissListener implements PopupMenu.OnDismissListener {
    private static final AboutMenuDismissListener INSTANCE = new AboutMenuDismissListener();

    private AboutMenuDismissListener() {
    }

    public static PopupMenu.OnDismissListener getInstance() {
        return INSTANCE;
    }

    @Override
    public void onDismiss(PopupMenu menu) {
        AboutActivity.onMenuDismiss(menu);
    }
}
