/*
 * Resets the popup's tab choice when the adapter asks, so a later dismiss sends no picked tab.
 */
package unnamed;

final class ResetTabListener implements ChannelEditAdapter.ResetCallback {

    private final ChannelPopupWindow popup;

    private ResetTabListener( ChannelPopupWindow popup) {
        this.popup = popup;
    }

    public static ChannelEditAdapter.ResetCallback create( ChannelPopupWindow popup) {
        return new ResetTabListener(popup);
    }

    @Override
    public void onReset() {
        // Restores the "nothing picked" state, making dismiss fall back to selectedTabIndex.
        popup.pendingTab = 0;
        popup.tabChanged = false;
    }
}
