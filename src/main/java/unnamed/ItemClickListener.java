/*
 * Handles a tap on a cell in the not-yet-enabled section. It works out the screen point where the
 * cell will land after the last "my" channel, moves the holder into that section right away or via
 * a delayed task, and animates the tapped view toward that point. If the landing cell is not on
 * screen it just moves the holder without animation.
 */
package unnamed;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

final class ItemClickListener implements View.OnClickListener {

    private final ChannelEditAdapter adapter;
    private final ViewGroup group;
    private final ChannelEditAdapter.OtherChannelHolder holder;

    private ItemClickListener( ChannelEditAdapter adapter,  ViewGroup group,  ChannelEditAdapter.OtherChannelHolder holder) {
        this.adapter = adapter;
        this.group = group;
        this.holder = holder;
    }

    // 点击未开启栏目中的元素时工作
    public static View.OnClickListener create( ChannelEditAdapter adapter,
                                                 ViewGroup group,  ChannelEditAdapter.OtherChannelHolder holder) {
        return new ItemClickListener(adapter, group, holder);
    }

    @Override
    public void onClick(View v) {
        // group must be the RecyclerView, and its layout manager is assumed to be a
        // GridLayoutManager below.
        RecyclerView recyclerView = (RecyclerView) group;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        int position = holder.getAdapterPosition();
        View moveView = layoutManager.findViewByPosition(position);
        //我的栏目中最后一项的视图
        View currentView = layoutManager.findViewByPosition(adapter.channels.size() - 1 + 1);
        // A target view that is not attached (scrolled away or null) has no coordinates, so the
        // move happens without animation.
        if (recyclerView.indexOfChild(currentView) < 0) {
            adapter.moveHolderToEnd(holder);
            return;
        }
        int x, y;
        int next = adapter.channels.size() - 1 + 2;//表示元素过度的目的地
        // Example with 4 spans and 4 my channels: next is 5 and (5 - 1) % 4 == 0, so the moved
        // cell starts a new row and lands at the view now at index next; otherwise it lands just
        // right of the last my cell.
        if ((next - 1) % ((GridLayoutManager) layoutManager).getSpanCount() == 0) {
            currentView = layoutManager.findViewByPosition(next);
            x = currentView.getLeft();
            y = currentView.getTop();
        } else {
            x = currentView.getLeft() + currentView.getWidth();
            y = currentView.getTop();
            // Only when the list's last item is on screen, and the count test below divides evenly
            // by the span count, is y corrected further.
            if (((GridLayoutManager) layoutManager).findLastVisibleItemPosition() == adapter.getItemCount() - 1) {
                if ((adapter.getItemCount() - 1 - adapter.channels.size() - 2) % ((GridLayoutManager) layoutManager).getSpanCount() == 0) {
                    if (((GridLayoutManager) layoutManager).findFirstVisibleItemPosition() == 0) {
                        if (((GridLayoutManager) layoutManager).findFirstCompletelyVisibleItemPosition() != 0) {
                            // When the first item is visible but clipped, y is re-based by the top
                            // child's offset and the padding.
                            y = -recyclerView.getChildAt(0).getTop() - recyclerView.getPaddingTop() + currentView.getTop();
                        }
                    } else {
                        // Otherwise y drops by one cell height, to the row below the last my cell.
                        y = currentView.getTop() + currentView.getHeight();
                    }
                }
            } else { //非最后一行
                System.out.println("current--No");
            }
        }

        // If the tapped cell is the last visible one and neither it nor the target begins a row,
        // the move is scheduled instead of done at once.
        if (position == ((GridLayoutManager) layoutManager).findLastVisibleItemPosition()
                && (position - adapter.channels.size() - 2) % ((GridLayoutManager) layoutManager).getSpanCount() != 0
                && (next - 1) % ((GridLayoutManager) layoutManager).getSpanCount() != 0) {
            adapter.scheduleMoveToEnd(holder);
        } else {
            adapter.moveHolderToEnd(holder);
        }
        // The animation runs in both branches, carrying moveView toward (x, y).
        adapter.animateDropToPosition(recyclerView, moveView, x, y);
    }

}
