/*
 * Binds filtered video results into grid cells, one VideoItemViewModel per view holder, using a
 * shared recommend type.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.seltara.crhtv.R;

public class FilteredVideoAdapter extends BaseRecyclerAdapter<ReleasableVideoItem> {
    /**
     * Read at bind time by every holder, so a change affects only rows bound afterwards; nothing
     * here triggers a rebind.
     */
    private int recommendType;

    public FilteredVideoAdapter(Context context) {
        super(context);
    }

    /**
     * Called by VideoFilterView.setRecommendType; the value chooses which count text
     * VideoItemViewModel shows (1 for score, 2 for recommend text).
     */
    public void setRecommendType(int type) {
        LogUtils.debug("FilteredVideoAdapter", "[setRecommendType] type=>" + type);
        recommendType = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        ItemFilteredVideoBinding binding = DataBindingUtil.inflate(inflater,
            R.layout.item_filtered_video, parent, false);
        return new VideoViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LogUtils.debug("FilteredVideoAdapter", "[onBindViewHolder] line=>" + position);
        ((VideoViewHolder) holder).bind(getItem(position));
    }

    class VideoViewHolder extends RecyclerView.ViewHolder {
        ItemFilteredVideoBinding binding;

        public VideoViewHolder(ItemFilteredVideoBinding v) {
            super(v.getRoot());
            binding = v;
        }

        /**
         * The view model is created once per holder from the adapter's context and rebound for
         * each item it shows.
         */
        public void bind(ReleasableVideoItem item) {
            if (binding.getVideo() == null) {
                final VideoItemViewModel viewModel = new VideoItemViewModel(context);
                binding.setVideo(viewModel);
            }
            binding.getVideo().bind(item, recommendType);
            // Applies the bound values immediately, so a recycled cell does not briefly show stale
            // data.
            binding.executePendingBindings();
        }
    }
}
