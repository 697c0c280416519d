package unnamed;

import android.view.View;

/**
 * 位置点击监听器实现（适配器）
 */
public final class PositionClickListener implements View.OnClickListener {
    /** 点击回调接口 */
    final ItemClickCallback listener;
    /** 列表项位置 */
    final int position;

    /**
     * 构造函数
     * @param listener 点击回调接口
     * @param position 列表项位置
     */
    public PositionClickListener(ItemClickCallback listener, int position) {
        // position is fixed when the listener is built, so the view must get a new listener if its
        // item moves.
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The callback gets the position captured at construction, not the view's current place in
        // the list.
        listener.onItemClick(position, view);
    }

    /**
     * 点击回调接口
     */
    public interface ItemClickCallback {
        /**
         * 列表项被点击
         * @param position 列表项位置
         * @param view 被点击的View
         */
        void onItemClick(int position, View view);
    }
}
