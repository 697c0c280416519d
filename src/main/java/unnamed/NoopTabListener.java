/*
 * Implements the adapter's empty callback for the popup; it stores the popup but defines no
 * methods of its own.
 */
package unnamed;

final class NoopTabListener implements ChannelEditAdapter.EmptyCallback {

    private final ChannelPopupWindow popup;

    private NoopTabListener(ChannelPopupWindow popup) {
        this.popup = popup;
    }

    public static ChannelEditAdapter.EmptyCallback create(ChannelPopupWindow popup) {
        return new NoopTabListener(popup);
    }

}
