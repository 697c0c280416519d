/*
 * Shows the tags of one filter property as a horizontal row with a single selected position. Each
 * row view model reports taps through a shared listener. That listener updates the selection here,
 * then broadcasts the change.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.seltara.crhtv.R;
import com.selnofen.service.response.RspFilterTag;

public class FilterTagAdapter extends BaseRecyclerAdapter<RspFilterTag.TagBean> {
    /**
     * Built during field initialisation from this adapter, so every view holder shares one
     * listener that calls back into selectTag.
     */
    private OnTagSelectListener tagListener = TagSelectBinder.create(this);
    /**
     * Starts at 0, so the first tag, the -1 entry added by FilterDataSource, is selected until the
     * user picks another.
     */
    private int selectedPosition;

    public FilterTagAdapter(Context context) {
        super(context);
    }

    /**
     * notifyItemChanged only schedules a rebind, and the rebind reads selectedPosition after it
     * has been updated. So, selecting 2 while 0 is selected rebinds row 2 as selected and row 0 as
     * unselected. Selecting the current position notifies the same row twice.
     */
    public void selectTag(int position) {
        notifyItemChanged(position);
        notifyItemChanged(selectedPosition);
        selectedPosition = position;
    }

    /**
     * Returns "" when there are no items; otherwise the id of the selected tag as text, which is
     * "-1" for the all entry.
     */
    public String getSelectedTagId() {
        if (!AppUtils.isEmpty(items)) {
            return String.valueOf(getItem(selectedPosition).getId());
        }
        return "";
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        ItemFilterTagBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_filter_tag,
            parent, false);
        return new TagViewHolder(binding);
    }

    /**
     * The current selectedPosition is passed with each row's index, so the view model can work out
     * its own selected state.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TagViewHolder) holder).bind(getItem(position).getName(), selectedPosition, position);
    }

    public interface OnTagSelectListener {
        void onTagSelected(int position);
    }

    class TagViewHolder extends RecyclerView.ViewHolder {
        ItemFilterTagBinding binding;

        protected TagViewHolder(ItemFilterTagBinding v) {
            super(v.getRoot());
            binding = v;
        }

        /**
         * A view model is created only for a fresh holder and reused when the holder is recycled.
         */
        public void bind(String title, int selectedPos, int pos) {
            if (binding.getFilterTag() == null) {
                TagItemViewModel viewModel = new TagItemViewModel(tagListener);
                binding.setFilterTag(viewModel);
            }
            binding.getFilterTag().bind(title, selectedPos, pos);
            // Applies the new values at once, so a recycled row never shows the previous item's
            // title or selection.
            binding.executePendingBindings();
        }
    }
}
