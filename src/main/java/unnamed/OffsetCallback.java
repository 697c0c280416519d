/*
 * Listener contract for offset changes and for open, close, expand and collapse transitions.
 */
package unnamed;

public interface OffsetCallback {
    void onOffsetChanged(int offset, boolean scroll, boolean settling);
    void onOpen();
    void onClose();
    void onExpand();
    void onCollapse();
}
