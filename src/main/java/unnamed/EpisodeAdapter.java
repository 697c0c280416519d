/*
 * Shows a channel's episode urls as data-bound items, each driven by an EpisodePanelViewModel.
 * That view model is given the channel, the compact flag, the item's index and whether that index
 * is the selected one. Callers move the highlight with setSelectedPosition and then notify the
 * adapter, as the selectedIndex callbacks in EpisodeListFragment and PlayRecommendAdapter do.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.seltara.crhtv.R;

import java.util.List;

public class EpisodeAdapter extends RecyclerView.Adapter<EpisodeAdapter.EpisodeHolder> {

    private Context context;
    private List<ChannelUrl> episodes;
    private ChannelVideoInfo channel;

    private boolean compact;
    /**
     * This starts at 0, so the first episode shows as loading until a selection is set.
     */
    private int selectedPosition;

    public EpisodeAdapter(Context context, List<ChannelUrl> episodes, ChannelVideoInfo channel, boolean compact) {
        this.context = context;
        this.episodes = episodes;
        this.channel = channel;
        this.compact = compact;
    }

    @Override
    public EpisodeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PlayEpisodeItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.play_episode_item, parent, false);
        return new EpisodeHolder(binding);
    }

    @Override
    public void onBindViewHolder(EpisodeHolder holder, int position) {
        holder.bind(episodes.get(position), position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items instead of failing.
        int count = 0;
        if (null != episodes) {
            count = episodes.size();
        }
        return count;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public class EpisodeHolder extends RecyclerView.ViewHolder {

        PlayEpisodeItemBinding binding;

        public EpisodeHolder(PlayEpisodeItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        private void bind(ChannelUrl ur, int position) {
            // The view model is created once per recycled holder. Each bind then resets its
            // channel, compact flag, index, loading state and episode.
            if (binding.getViewModel() == null) {
                binding.setViewModel(new EpisodePanelViewModel(context));
            }
            binding.getViewModel().addShow(channel);
            binding.getViewModel().setVisible(compact);
            binding.getViewModel().setSelectedIndex(position);
            binding.getViewModel().setLoading(position == selectedPosition);
            binding.getViewModel().addEpisode(ur);
            binding.executeBindings();
        }
    }
}
