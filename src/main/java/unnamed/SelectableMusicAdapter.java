/*
 * Recycler adapter for song rows that can be picked. It keeps the selected songs and a
 * selection-mode flag, and every bind copies both into the row's MusicItemViewModel. Each change
 * to the selection or the mode calls notifyDataSetChanged, so all visible rows rebind.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.seltara.crhtv.R;

import java.util.ArrayList;

public class SelectableMusicAdapter extends BaseRecyclerAdapter<PlayEntity> {
    private boolean selectionMode;
    /**
     * Membership is tested with PlayEntity.equals through contains and remove.
     */
    private ArrayList<PlayEntity> selected = new ArrayList<>();

    public SelectableMusicAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MusicViewHolder((ItemMusicBinding) DataBindingUtil.inflate(LayoutInflater.from(this.context), R.layout.item_music, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((MusicViewHolder) holder).bind(this.items.get(position));
    }

    public void addSelected(PlayEntity entity) {
        // Adding a song that is already present does nothing and skips the redraw.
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
        // Replaces the selection with every loaded item.
        this.selected.addAll(this.items);
        notifyDataSetChanged();
    }

    public void clearSelection() {
        this.selected.clear();
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, not a copy, so callers that edit it change the selection.
     */
    public ArrayList<PlayEntity> getSelected() {
        return this.selected;
    }

    public void setSelectionMode(boolean selectionMode) {
        this.selectionMode = selectionMode;
        notifyDataSetChanged();
    }

    class MusicViewHolder extends RecyclerView.ViewHolder {
        ItemMusicBinding binding;

        public MusicViewHolder(ItemMusicBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(PlayEntity entity) {
            // Rows in this adapter always hide the play button.
            this.binding.playButton.setVisibility(View.GONE);
            // Each holder gets one view model, created on its first bind and rebound on reuse.
            if (this.binding.getViewModel() == null) {
                this.binding.setViewModel(new MusicItemViewModel(entity, SelectableMusicAdapter.this.context));
            }
            this.binding.getViewModel().bind(entity, getAdapterPosition());
            this.binding.getViewModel().setEditMode(SelectableMusicAdapter.this.selectionMode);
            // Selection state comes from this adapter's list, not from the reused view model.
            this.binding.getViewModel().setSelected(SelectableMusicAdapter.this.selected.contains(entity));
            this.binding.executePendingBindings();
        }
    }
}
