/*
 * Long-press handler for a "my channel" cell. It switches the adapter into drag mode the first
 * time and then starts an ItemTouchHelper drag on the pressed holder.
 */
package unnamed;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import android.support.v7.widget.RecyclerView;

final class EditLongClickListener implements View.OnLongClickListener {

    private final ChannelEditAdapter adapter;
    private final ViewGroup group;
    private final ChannelEditAdapter.MyChannelHolder holder;

    private EditLongClickListener( ChannelEditAdapter adapter,  ViewGroup group, ChannelEditAdapter.MyChannelHolder holder) {
        this.adapter = adapter;
        this.group = group;
        this.holder = holder;
    }

    public static View.OnLongClickListener create( ChannelEditAdapter adapter,
                                                     ViewGroup group,   ChannelEditAdapter.MyChannelHolder holder) {
        return new EditLongClickListener(adapter, group, holder);
    }

    @Override
    public boolean onLongClick(View v) {
        // Drag mode is entered only once; later long presses go straight to the drag.
        if (!adapter.dragEnabled) {
            // group is cast to RecyclerView, so this listener must be created with the
            // RecyclerView as its parent.
            adapter.enableDragMode((RecyclerView) group);
        }
        Log.i("tabdebug", "onCreateViewHolder:11111  " + holder.getAdapterPosition());
        adapter.dragHelper.startDrag(holder);
        // Returning true consumes the long press, so no click is delivered after it.
        return true;
    }
}
