/*
 * Popup dismiss listener bound to one PlayerDetailActivity: create builds it, and when the popup
 * window closes, onDismiss calls the activity's static onDetailPopupDismiss with the instance
 * captured at creation.
 */
package unnamed;

import android.widget.PopupWindow;

import com.selnofen.music.view.PlayerDetailActivity;

public final class DetailDismissHideListener implements PopupWindow.OnDismissListener {
    private final com.selnofen.music.view.PlayerDetailActivity activity;

    private DetailDismissHideListener(PlayerDetailActivity playerDetailActivity) {
        this.activity = playerDetailActivity;
    }

    public static PopupWindow.OnDismissListener create(PlayerDetailActivity playerDetailActivity) {
        return new DetailDismissHideListener(playerDetailActivity);
    }

    @Override
    public void onDismiss() {
        PlayerDetailActivity.onDetailPopupDismiss(this.activity);
    }
}
