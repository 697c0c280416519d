package unnamed;

/**
 * Forwards a hidden-channel add to the popup, which saves and reports the new tab.
 */
final class ChangeTabListener implements ChannelAdapter2.ChangeTabCallback {

    private final ChannelPopupWindow popup;

    private ChangeTabListener( ChannelPopupWindow popup) {
        this.popup = popup;
    }

    public static ChannelAdapter2.ChangeTabCallback create( ChannelPopupWindow popup) {
        return new ChangeTabListener(popup);
    }

    @Override
    public void onChangeTab() {
        popup.notifyTabChanged();
    }
}
