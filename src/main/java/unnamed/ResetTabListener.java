package unnamed;

final class ResetTabListener implements ChannelAdapter2.ResetCallback {

    private final ChannelPopupWindow popup;

    private ResetTabListener( ChannelPopupWindow popup) {
        this.popup = popup;
    }

    public static ChannelAdapter2.ResetCallback create( ChannelPopupWindow popup) {
        return new ResetTabListener(popup);
    }

    /**
     * After a drag, clears the pending tap so dismiss reports the dragged item's index.
     */
    @Override
    public void onReset() {
        popup.pendingTab = 0;
        popup.tabChanged = false;
    }
}
