/*
 * Adapts the edit adapter's change-tab callback to a popup, forwarding each onChangeTab to the
 * popup's notifyTabChanged, which saves channels if editing and broadcasts the selected tab.
 */
package unnamed;

final class ChangeTabListener implements ChannelEditAdapter.ChangeTabCallback {

    private final ChannelPopupWindow popup;

    private ChangeTabListener( ChannelPopupWindow popup) {
        this.popup = popup;
    }

    public static ChannelEditAdapter.ChangeTabCallback create( ChannelPopupWindow popup) {
        return new ChangeTabListener(popup);
    }

    @Override
    public void onChangeTab() {
        popup.notifyTabChanged();
    }
}
