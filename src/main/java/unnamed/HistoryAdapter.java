/*
 * RecyclerView adapter for the play-history and favourites lists, where each row is a data-bound
 * view model. Rows tell it which items are picked through event bus messages, collected in
 * selectedItems, and the page posts select-all and delete commands the same way; deletes remove
 * items from the database and from the shown list, then leave edit mode. The edit-mode flag is
 * handed in with setEditMode so it is shared with the page, and the adapter must be registered on
 * the event bus to act on any of this.
 */
package unnamed;

import android.app.Activity;
import android.databinding.ObservableBoolean;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Toast;

import com.seltara.crhtv.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HistoryAdapter extends RecyclerView.Adapter {
    private Activity activity;
    private List<ContentItem> items;
    /**
     * Source label passed to every row view model; it is not used for other decisions here.
     */
    private String source;
    /**
     * Items picked in edit mode, filled and emptied by onEventManageRecord; bind uses it to draw
     * the selected state.
     */
    public ArrayList<ContentItem> selectedItems = new ArrayList<>();
    /**
     * Private default until setEditMode swaps in a flag shared with the page, so toggling on the
     * page reaches rows on their next bind.
     */
    private ObservableBoolean editMode = new ObservableBoolean(false);

    public HistoryAdapter(Activity activity, List<ContentItem> source, String from) {
        this.activity = activity;
        this.items = source;
        this.source = from;
    }

    /**
     * Starts with no items; getItemCount reports 0 until setItems supplies a list.
     */
    public HistoryAdapter(Activity activity, String fav) {
        this(activity, null, fav);
    }

    public RecordViewHolder createRecordViewHolder(ViewGroup parent, int viewType) {
        ItemChildFragmentMineBinding binding = DataBindingUtil
                .inflate(LayoutInflater.from(parent.getContext()), R.layout.item_child_fragment_mine, parent, false);
        return new RecordViewHolder(binding);
    }

    public void bindViewHolder(RecordViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    public void setItems(List<ContentItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void setEditMode(ObservableBoolean editMode) {
        this.editMode = editMode;
    }

    /**
     * Deletes every selected item from play history in the database, then from the shown list, and
     * returns true; with nothing selected it changes nothing and returns false, which the caller
     * turns into a toast.
     */
    public boolean deleteSelectedRecords() {
        boolean removed = false;
        if (selectedItems != null && selectedItems.size() > 0) {
            for (int i = 0; i < selectedItems.size(); i++) {
                ContentItem record = selectedItems.get(i);
                DbBizService.getInstance().deleteRecentlyVideo(record.getItemId());
            }
            // removeAll changes the list passed to setItems or the constructor in place, so that
            // list must be mutable.
            items.removeAll(selectedItems);
            selectedItems.clear();
            notifyDataSetChanged();
            removed = true;
        }
        return removed;
    }

    /**
     * Same flow as deleteSelectedRecords but removes favourite entries in the database, passing
     * null as the second argument.
     */
    public boolean deleteSelectedFavs() {
        boolean removed = false;
        if (selectedItems != null && selectedItems.size() > 0) {
            for (int i = 0; i < selectedItems.size(); i++) {
                ContentItem fav = selectedItems.get(i);
                DbBizService.getInstance().deleteFavChannel(fav.getItemId(), null);
            }
            items.removeAll(selectedItems);
            selectedItems.clear();
            notifyDataSetChanged();
            removed = true;
        }
        return removed;
    }

    public void selectAll() {
        selectedItems.clear();
        // Every shown item becomes selected; refreshItems then redraws each row so the check marks
        // appear.
        selectedItems.addAll(items);
        refreshItems();
    }

    public void refreshItems() {
        // Notifies each row by position instead of the whole data set, so each row rebinds and
        // reads selectedItems again.
        for (int i = 0; i < getItemCount(); i++) {
            notifyItemChanged(i);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createRecordViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((RecordViewHolder) holder, position);
    }

    public void registerEventBus() {
        EventBusHelper.registerEventBus(this);
    }

    public void unregisterEventBus() {
        EventBusHelper.unregisterEventBus(this);
    }

    /**
     * ASYNC mode runs the database delete off the posting thread; HistoryPageViewModel posts this
     * for records beyond its first twenty.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEventDeleteRecord(EventMessage<ContentItem> event) {
        if (event != null && event.tag.equals("delete_play_history_item")) {
            DbBizService.getInstance().deleteRecentlyVideo(event.data.getItemId());
        }
    }

    /**
     * Select-all and favourite deletes are ignored outside edit mode; a play-history delete runs
     * in any mode. A failed delete (nothing selected) keeps edit mode and shows the choose-items
     * toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventManageRecord(EventMessage<ContentItem> event) {
        if (event != null && event.tag.equals("add_play_history_item")) {
            selectedItems.add(event.data);
        } else if (event != null && event.tag.equals("remove_play_history_item")) {
            selectedItems.remove(event.data);
        } else if (event != null && event.tag.equals("select_all_play_history")) {
            if (editMode.get()) {
                selectAll();
            }
        } else if (event != null && event.tag.equals("delete_select_play_history")) {
            if (deleteSelectedRecords()) {
                editMode.set(false);
            } else {
                Toast.makeText(activity, R.string.fav_btn_choose, Toast.LENGTH_LONG).show();
            }
        } else if (event != null && event.tag.equals("delete_select_favs")) {
            if (editMode.get()) {
                if (deleteSelectedFavs()) {
                    editMode.set(false);
                } else {
                    Toast.makeText(activity, R.string.fav_btn_choose, Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    public class RecordViewHolder extends RecyclerView.ViewHolder {
        ItemChildFragmentMineBinding binding;

        public RecordViewHolder(ItemChildFragmentMineBinding itemView) {
            super(itemView.rootLayout);
            this.binding = itemView;
        }

        /**
         * The row's view model is created once per holder and reused; edit mode, selection and
         * item are set on every bind, and executeBindings applies them at once so a recycled row
         * never shows the previous item.
         */
        public void bind(FeedItem item) {
            if (binding.getViewModel() == null) {
                binding.setViewModel(new ChildFragmentMineViewModel(activity, source));
            }
            binding.getViewModel().setEditMode(editMode.get());
            binding.getViewModel().setSelected(selectedItems.contains(item));
            binding.getViewModel().setItem(item);
            binding.executeBindings();
        }
    }
}
