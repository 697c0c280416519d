package unnamed;

/**
 * The header's close button dismisses the popup through this listener.
 */
final class DismissListener2 implements ChannelAdapter2.DismissCallback {

    private final ChannelPopupWindow popup;

    private DismissListener2( ChannelPopupWindow popup) {
        this.popup = popup;
    }

    public static ChannelAdapter2.DismissCallback create( ChannelPopupWindow popup) {
        return new DismissListener2(popup);
    }

    @Override
    public void onDismiss() {
        popup.dismiss();
    }
}
