/*
 * Records a tapped tab position in the popup and closes it, so dismiss publishes that choice.
 */
package unnamed;

import android.view.View;

final class TabWindowSelectListener implements ChannelEditAdapter.TabSelectCallback {

    private final ChannelPopupWindow popup;

    private TabWindowSelectListener(ChannelPopupWindow popup) {
        this.popup = popup;
    }

    public static ChannelEditAdapter.TabSelectCallback create(ChannelPopupWindow popup) {
        return new TabWindowSelectListener(popup);
    }

    @Override
    public void onTabSelected(View v, int position) {
        popup.pendingTab = position;
        // Position 0 would otherwise look like "nothing picked", so the flag marks it as a real
        // choice.
        if (popup.pendingTab == 0) {
            popup.tabChanged = true;
        }

        // Closing right away triggers dismiss, which posts the select_tab_window event with this
        // position.
        popup.dismiss();
    }
}
