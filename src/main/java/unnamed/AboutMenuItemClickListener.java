/*
 * Adapts PopupMenu item clicks to the static AboutActivity.onMenuItemClick, binding the activity
 * given to create so the static handler knows which screen the click belongs to.
 */
package unnamed;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.selnofen.mine.setting.AboutActivity;

public final class AboutMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    private final AboutActivity activity;

    private AboutMenuItemClickListener(AboutActivity activity) {
        this.activity = activity;
    }

    public static PopupMenu.OnMenuItemClickListener create(AboutActivity activity) {
        return new AboutMenuItemClickListener(activity);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // The boolean is passed back unchanged, so AboutActivity alone decides whether the click
        // counts as handled.
        return AboutActivity.onMenuItemClick(activity, item);
    }
}
