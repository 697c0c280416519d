/*
 * Drives drag reordering in a RecyclerView through ItemTouchHelper. Grids may drag in four
 * directions and lists only vertically. A move is accepted only between holders of the same view
 * type, and the adapter is told of it when it implements ItemMoveListener. Holders implementing
 * DragStateViewHolder are told when a drag starts and ends. With long-press drag off, drags start
 * only when the caller asks ItemTouchHelper to start them.
 */
package unnamed;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.helper.ItemTouchHelper;

/**
 * {@link ItemTouchHelper.Callback} implementation for list items that supports drag &
 * drop; swiping is disabled.
 */
public class ItemTouchCallback extends ItemTouchHelper.Callback {
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        // if this is in a grid layout, enable dragging in all directions
        int dragFlags;
        if (lm instanceof GridLayoutManager || lm instanceof StaggeredGridLayoutManager) {
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        } else {
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        }

        // swiping is not supported
        final int swipeFlags = 0;
        return makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        // Returning false makes ItemTouchHelper leave both holders in place, so an item is not
        // swapped with one of a different view type.
        if (source.getItemViewType() != target.getItemViewType()) {
            return false;
        }

        // True is returned whether or not the adapter implements ItemMoveListener, so only such an
        // adapter has its data reordered.
        if (recyclerView.getAdapter() instanceof ItemMoveListener) {
            ((ItemMoveListener) recyclerView.getAdapter()).onItemMove(source.getAdapterPosition(), target.getAdapterPosition());
        }
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int swipeDir) {
        // item dismiss is not supported.
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // With ACTION_STATE_IDLE, ItemTouchHelper passes a null holder, so the end of a drag is
        // handled in clearView instead.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            if (viewHolder instanceof DragStateViewHolder) {
                ((DragStateViewHolder) viewHolder).onSelected();
            }
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // clearView runs once the interaction and its animation finish, matching the onSelected
        // call made when the drag began.
        if (viewHolder instanceof DragStateViewHolder) {
            ((DragStateViewHolder) viewHolder).onClear();
        }
        super.clearView(recyclerView, viewHolder);
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }
}
