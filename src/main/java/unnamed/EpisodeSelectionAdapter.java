/*
 * Recycler adapter that inflates one data-bound row per episode and binds it to an
 * EpisodeItemViewModel together with the show id set through setShowId.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.seltara.crhtv.R;

public class EpisodeSelectionAdapter extends
        BaseRecyclerAdapter<ChannelPlaylistInfo> {
    /**
     * Passed to every row on bind, so it should be set before the list is refreshed.
     */
    private long showId;

    public EpisodeSelectionAdapter(Context context) {
        super(context);
    }

    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemEpisodeSelectionBinding binding = (ItemEpisodeSelectionBinding) DataBindingUtil.inflate(
                LayoutInflater.from(context), R.layout.item_episode_selection, parent, false);
        return new EpisodeViewHolder(binding);
    }

    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((EpisodeViewHolder) holder).bind(items.get(position));
    }

    public void setShowId(long showId) {
        this.showId = showId;
    }

    class EpisodeViewHolder extends RecyclerView.ViewHolder {
        ItemEpisodeSelectionBinding binding;

        public EpisodeViewHolder(ItemEpisodeSelectionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(ChannelPlaylistInfo episode) {
            // Each holder creates its view model once and reuses it across recycles; later binds
            // only replace its position and data.
            if (binding.getViewModel() == null) {
                binding.setViewModel(new EpisodeItemViewModel(episode));
            }
            binding.getViewModel().setPosition(getAdapterPosition());
            binding.getViewModel().setData(showId, episode);
            // Applies the bindings now instead of on the next frame, so a recycled row does not
            // briefly show the previous episode.
            binding.executePendingBindings();
        }
    }
}
