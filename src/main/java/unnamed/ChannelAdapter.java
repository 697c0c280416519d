/*
 * Recycler adapter that shows channel shortcuts, one data-bound item layout per row. Each holder
 * keeps one CardViewModel, which is rebound with the item at that position.
 */
package unnamed;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.seltara.crhtv.R;

/**
 * Adapter for navigation channel.
 */
public class ChannelAdapter extends BaseRecyclerAdapter<ChannelExtra> {

    public ChannelAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ChannelNavItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.channel_nav_item, parent, false);
        return new ChannelViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ChannelViewHolder vh = (ChannelViewHolder) holder;
        vh.bind(getItem(position));
    }


    class ChannelViewHolder extends RecyclerView.ViewHolder {
        private ChannelNavItemBinding binding;

        public ChannelViewHolder(ChannelNavItemBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }

        public void bind(ChannelExtra item) {
            // The view model is created only on the first bind; recycled holders reuse it and just
            // receive the new item.
            if (binding.getData() == null) {
                binding.setData(new CardViewModel());
            }

            binding.getData().bind(item);

            // Each item gets the total count as it stands at bind time, so a later count change
            // only reaches rows that are bound again.
            binding.getData().setCount(getItemCount());
            // Applies the bindings now, so a recycled row never shows the previous item's values
            // for a frame.
            binding.executePendingBindings();
        }
    }
}
