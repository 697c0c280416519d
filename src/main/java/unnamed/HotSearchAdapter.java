/*
 * Shows hot-search entries from an RspHotSearch response in a RecyclerView. Each row is inflated
 * from search_item_hot through data binding. The framework's onCreateViewHolder hands off to
 * createHotViewHolder. onBindViewHolder passes the entry at the row's position, and that position,
 * to the holder, which feeds them into a per-row view model.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.seltara.crhtv.R;
import com.selnofen.service.response.RspHotSearch;

public class HotSearchAdapter extends BaseRecyclerAdapter<RspHotSearch.DataBean> {

    public HotSearchAdapter(Context context) {
        super(context);
    }

    public HotViewHolder createHotViewHolder(ViewGroup parent, int viewType) {
        SearchItemHotBinding binding = (SearchItemHotBinding) DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.search_item_hot,
                parent,
                false
        );

        return new HotViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((HotViewHolder) holder).bind(items.get(position), position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHotViewHolder(parent, viewType);
    }

    class HotViewHolder extends RecyclerView.ViewHolder {
        SearchItemHotBinding binding;

        HotViewHolder(SearchItemHotBinding binding) {
            super(binding.root);
            this.binding = binding;
        }

        /**
         * The view model is created only on a holder's first bind. When the row is recycled, the
         * same model is rebound with the new entry and index.
         */
        void bind(RspHotSearch.DataBean data, int index) {
            if (binding.getModel() == null) {
                binding.setModel(new HotSearchItemViewModel());
            }
            binding.getModel().bind(data, index);
        }
    }
}
