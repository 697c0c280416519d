/*
 * Lists search-history keywords as plain strings. Each row is inflated from search_item_history
 * through data binding and rooted at the binding's layoutRoot. onBindViewHolder hands the keyword
 * at the row's position to the holder, which pushes it into a HistoryViewModel.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.seltara.crhtv.R;

public class SearchHistoryAdapter extends BaseRecyclerAdapter<String> {

    public SearchHistoryAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SearchItemHistoryBinding binding = (SearchItemHistoryBinding) DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.search_item_history,
                parent,
                false
        );

        return new HistoryViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((HistoryViewHolder) holder).bind(items.get(position));
    }

    public class HistoryViewHolder extends RecyclerView.ViewHolder {
        SearchItemHistoryBinding binding;

        public HistoryViewHolder(SearchItemHistoryBinding binding) {
            super(binding.layoutRoot);
            this.binding = binding;
        }

        /**
         * The HistoryViewModel is created on a holder's first bind and reused when the row is
         * recycled; only its keyword changes.
         */
        void bind(String keyword) {
            if (binding.getModel() == null) {
                binding.setModel(new HistoryViewModel());
            }
            binding.getModel().bindHistoryItem(keyword);
        }
    }
}
