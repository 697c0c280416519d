/*
 * Both methods return nothing, so the holder keeps its own highlight state between calls.
 */
package unnamed;

/**
 * 可拖动条目的 ViewHolder：拖动开始时 onSelected 高亮，拖动结束时 onClear 还原。
 */
public interface DragStateViewHolder {
    void onSelected();

    void onClear();
}
