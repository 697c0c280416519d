/*
 * RecyclerView adapter that shows a list of ChannelExtra entries, one data-bound channel_nav_item
 * row each. setItems takes the new list by reference and redraws every row. For each row, the
 * holder keeps one CardViewModel on its binding and creates it on first bind. It then gives the
 * model the list size and the entry and flushes the binding.
 */
package unnamed;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.seltara.crhtv.R;

import java.util.List;

public class ChannelNavAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<ChannelExtra> items;

    public ChannelNavAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<ChannelExtra> channels) {
        this.items = channels;
        notifyDataSetChanged();
    }

    public List getItems() {
        return items;
    }

    @Override
    public ChannelNavAdapter.ChannelNavViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ChannelNavItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.channel_nav_item, parent, false);
        return new ChannelNavViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        ChannelNavViewHolder viewHolder = (ChannelNavViewHolder) holder;
        viewHolder.bindItem(items.get(position));
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can sit in a RecyclerView before setItems
        // runs, and onBindViewHolder is never asked for a row of a null list.
        return items == null ? 0 : items.size();
    }


    public class ChannelNavViewHolder extends RecyclerView.ViewHolder {
        ChannelNavItemBinding binding;

        public ChannelNavViewHolder(ChannelNavItemBinding vb) {
            super(vb.getRoot());
            binding = vb;
        }

        public void bindItem(ChannelExtra item) {
            CardViewModel cardData = binding.getData();
            if (cardData == null) {
                cardData = new CardViewModel();
                binding.setData(cardData);
            }
            // getItemCount resolves to the enclosing adapter, so each row's model gets the size of
            // the whole list.
            binding.getData().setCount(getItemCount());
            binding.getData().bind(item);
            binding.executePendingBindings();
        }

    }
}
