/*
 * Recycler adapter for recently played rows that can be picked. It holds the selected songs and a
 * selection-mode flag, and each bind copies both into the row's MusicItemViewModel. Changing
 * either one calls notifyDataSetChanged, so all visible rows rebind. The play button is left as
 * the layout defines it.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.seltara.crhtv.R;

import java.util.ArrayList;

public class SelectableRecentAdapter extends BaseRecyclerAdapter<PlayEntity> {
    private boolean selectionMode;
    /**
     * Membership is tested with PlayEntity.equals through contains and remove.
     */
    private ArrayList<PlayEntity> selected = new ArrayList<>();

    public SelectableRecentAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecentViewHolder((ItemMusicBinding) DataBindingUtil.inflate(LayoutInflater.from(this.context), R.layout.item_music, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((RecentViewHolder) holder).bind(this.items.get(position));
    }

    public void addSelected(PlayEntity entity) {
        // Duplicates are ignored and trigger no redraw.
        if (!this.selected.contains(entity)) {
            this.selected.add(entity);
            notifyDataSetChanged();
        }
    }

    public void removeSelected(PlayEntity entity) {
        this.selected.remove(entity);
        notifyDataSetChanged();
    }

    public void selectAll() {
        this.selected.clear();
        // The selection becomes every loaded item.
        this.selected.addAll(this.items);
        notifyDataSetChanged();
    }

    public void clearSelection() {
        this.selected.clear();
        notifyDataSetChanged();
    }

    /**
     * The live list is returned, so callers' edits change the selection.
     */
    public ArrayList<PlayEntity> getSelected() {
        return this.selected;
    }

    public void setSelectionMode(boolean selectionMode) {
        this.selectionMode = selectionMode;
        notifyDataSetChanged();
    }

    class RecentViewHolder extends RecyclerView.ViewHolder {
        ItemMusicBinding binding;

        public RecentViewHolder(ItemMusicBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(PlayEntity entity) {
            // The view model is created on a holder's first bind, then reused with new songs.
            if (this.binding.getViewModel() == null) {
                this.binding.setViewModel(new MusicItemViewModel(entity, SelectableRecentAdapter.this.context));
            }
            this.binding.getViewModel().bind(entity, getAdapterPosition());
            this.binding.getViewModel().setEditMode(SelectableRecentAdapter.this.selectionMode);
            // Checked state is taken from this adapter's list on every bind.
            this.binding.getViewModel().setSelected(SelectableRecentAdapter.this.selected.contains(entity));
            this.binding.executePendingBindings();
        }
    }
}
