/*
 * A single callback with no return value, so a move cannot be refused.
 */
package unnamed;

/**
 * 拖动排序时由 ItemTouchCallback 通知适配器：条目从 fromPosition 移到 toPosition。
 */
public interface ItemMoveListener {
    void onItemMove(int fromPosition, int toPosition);
}
