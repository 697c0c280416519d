/*
 * Lists saved news history entries and keeps a selection for bulk deletion. Row view models post
 * add and remove events when tapped in select mode; this adapter, once registered, keeps
 * selectedItems in step, and select-all or delete events from the screen's action bar act on that
 * set. Each bind copies the shared select-mode flag and the row's selection into the row's view
 * model.
 */
package unnamed;

import android.content.Context;
import android.databinding.ObservableBoolean;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.seltara.crhtv.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewsRecordAdapter extends BaseRecyclerAdapter<CacheEntry> {
    /**
     * Tags matched in onEventManageRecord; the first two are posted by the history screen's action
     * bar, the last two by row taps.
     */
    public static String SELECT_ALL_EVENT = "select_all_news";
    public static String DELETE_SELECTED_EVENT = "delete_selected_news";
    public static String REMOVE_ITEM_EVENT = "remove_news_item";
    public static String ADD_ITEM_EVENT = "add_news_item";
    /**
     * Read at bind time and cleared after a successful delete; rows bound before setSelectMode
     * read the default flag.
     */
    private ObservableBoolean selectMode = new ObservableBoolean(false);
    /**
     * Matched against rows with contains and remove, so membership follows CacheEntry's equals.
     */
    public List<CacheEntry> selectedItems = new ArrayList<>();

    public NewsRecordAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemNewsRecordBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_news_record, parent, false);
        return new NewsRecordViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((NewsRecordViewHolder) holder).bind(items.get(position));
    }

    /**
     * Events reach this adapter only between register and unregister.
     */
    public void register() {
        EventBusHelper.registerEventBus(this);
    }

    public void unregister() {
        EventBusHelper.unregisterEventBus(this);
    }

    public void setSelectMode(ObservableBoolean eventMode) {
        this.selectMode = eventMode;
    }

    /**
     * Rebinds every row so checkboxes and edit mode reflect the current selection and mode.
     */
    public void notifyAllItemsChanged() {
        for (int i = 0; i < getItemCount(); i++) {
            notifyItemChanged(i);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventManageRecord(EventMessage<CacheEntry> event) {
        if (event != null && SELECT_ALL_EVENT.equals(event.tag)) {
            // Select-all is ignored outside select mode; inside it, the selection becomes a copy
            // of every item.
            if (selectMode.get()) {
                resetToAllItems();
            }
        } else if (event != null && DELETE_SELECTED_EVENT.equals(event.tag)) {
            // With nothing selected a toast is shown and select mode stays on; otherwise rows are
            // deleted and select mode ends.
            if (deleteSelectedItems()) {
                selectMode.set(false);
            } else {
                ToastUtils.showToast(R.string.fav_btn_choose);
            }
        } else if (event != null && REMOVE_ITEM_EVENT.equals(event.tag)) {
            // Row taps keep the selection in step with each row's checked state.
            selectedItems.remove(event.data);
        } else if (event != null && ADD_ITEM_EVENT.equals(event.tag)) {
            selectedItems.add(event.data);
        }
    }

    private void resetToAllItems() {
        selectedItems.clear();
        selectedItems.addAll(items);
        notifyAllItemsChanged();
    }

    public boolean deleteSelectedItems() {
        boolean result = false;
        if (selectedItems != null && selectedItems.size() > 0) {
            // Each selected entry is deleted from the database by its name.
            int size = selectedItems.size();
            for (int i = 0; i < size; i++) {
                CacheEntry entity = selectedItems.get(i);
                DbBizService.getInstance().deleteNews(entity.getName(), null);
            }
            // Rows leave the list only after every selected name has been sent to deleteNews.
            items.removeAll(selectedItems);
            selectedItems.clear();
            notifyDataSetChanged();
            result = true;
        }
        return result;
    }

    class NewsRecordViewHolder extends RecyclerView.ViewHolder {
        private final ItemNewsRecordBinding binding;

        public NewsRecordViewHolder(ItemNewsRecordBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(CacheEntry item) {
            // One view model is created per holder and reused for every item it binds.
            if (binding.getViewModel() == null) {
                NewsRecordItem type = new NewsRecordItem();
                binding.setViewModel(type);
            }
            // Flags are set before the item, and executeBindings applies them at once, so a reused
            // row shows the right state immediately.
            binding.getViewModel().editMode.set(selectMode.get());
            binding.getViewModel().checked.set(selectedItems.contains(item));
            binding.getViewModel().setNewsItem(item);
            binding.executeBindings();
        }
    }

}
