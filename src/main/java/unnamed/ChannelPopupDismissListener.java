/*
 * Adapts a ChannelPopupWindow to the adapter's DismissCallback: create wraps the popup in a
 * private instance, and every onDismiss call forwards to that popup's dismiss.
 */
package unnamed;

/**
 * The header's close button dismisses the popup through this listener.
 */
final class ChannelPopupDismissListener implements ChannelEditAdapter.DismissCallback {

    private final ChannelPopupWindow popup;

    private ChannelPopupDismissListener( ChannelPopupWindow popup) {
        this.popup = popup;
    }

    public static ChannelEditAdapter.DismissCallback create( ChannelPopupWindow popup) {
        return new ChannelPopupDismissListener(popup);
    }

    @Override
    public void onDismiss() {
        popup.dismiss();
    }
}
