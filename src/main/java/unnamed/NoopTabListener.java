package unnamed;

/**
 * Does nothing. EmptyCallback declares no methods.
 */
final class NoopTabListener implements ChannelAdapter2.EmptyCallback {

    private final ChannelPopupWindow popup;

    private NoopTabListener(ChannelPopupWindow popup) {
        this.popup = popup;
    }

    public static ChannelAdapter2.EmptyCallback create(ChannelPopupWindow popup) {
        return new NoopTabListener(popup);
    }

}
