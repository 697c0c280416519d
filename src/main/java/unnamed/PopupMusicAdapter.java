/*
 * Recycler adapter for the playing-list popup. It inflates item_popwindow_playing_music for each
 * row and binds the row to a PlaylistItemViewModel.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.seltara.crhtv.R;

public class PopupMusicAdapter extends BaseRecyclerAdapter<PlayEntity> {
    public PopupMusicAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PopupViewHolder((ItemPopwindowPlayingMusicBinding) DataBindingUtil.inflate(LayoutInflater.from(this.context), R.layout.item_popwindow_playing_music, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((PopupViewHolder) holder).bind(this.items.get(position));
    }

    class PopupViewHolder extends RecyclerView.ViewHolder {
        ItemPopwindowPlayingMusicBinding binding;

        public PopupViewHolder(ItemPopwindowPlayingMusicBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(PlayEntity entity) {
            // Each holder creates its view model once and rebinds it on reuse with the new song
            // and position.
            if (this.binding.getItem() == null) {
                this.binding.setItem(new PlaylistItemViewModel(PopupMusicAdapter.this.context, entity, getAdapterPosition()));
            }
            this.binding.getItem().bind(entity, getAdapterPosition());
            // Applies the bindings now rather than on the next frame, so a recycled row never
            // shows the previous song.
            this.binding.executePendingBindings();
        }
    }
}
