/*
 * Shows reading-history books in a RecyclerView and keeps their multi-select state. Item view
 * models post add and remove events on EventBus when tapped in select mode, and
 * onEventManageRecord grows or shrinks selectedBooks from them. Select-all and delete requests
 * from the presenter arrive through the same handler, by tag. Deleting posts one delete event per
 * selected book for the presenter, then drops those books from the shown list. selectMode is read
 * at bind time, so the screen's shared flag should be passed in through setSelectMode.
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

import org.geometerplus.fbreader.book.Book;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BookHistoryAdapter extends BaseRecyclerAdapter<Book> {
    /**
     * The add and remove tags hold the same strings as the constants that BookHistoryItemViewModel
     * posts. Events are matched with String.equals, so the values must stay identical. The
     * select-all and delete tags are posted by BookHistoryPresenter.
     */
    public static final String TAG_EVENT_ADD_BOOK_HISTORY_ITEM = "add_book_history_item";
    public static final String TAG_EVENT_REMOVE_BOOK_HISTORY_ITEM = "remove_book_history_item";
    public static final String TAG_EVENT_SELECT_BOOK_ALL = "select_all_book_history";
    public static final String TAG_EVENT_SELECT_BOOK_DELETE = "delete_select_book_history";

    public ArrayList<Book> selectedBooks = new ArrayList<>();
    private Activity activity;
    /**
     * Stays a private false flag until setSelectMode swaps in an outside instance.
     */
    private ObservableBoolean selectMode = new ObservableBoolean(false);

    public BookHistoryAdapter(Activity activity) {
        super(activity);
        this.activity = activity;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemBookHistoryBinding binding = (ItemBookHistoryBinding) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_book_history, parent, false);
        return new BookViewHolder(binding);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BookViewHolder viewHolder = (BookViewHolder) holder;
        viewHolder.bind((Book) this.items.get(position));
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    /**
     * Keeps the given list itself, not a copy, so deleteSelected later removes books from the
     * caller's list too.
     */
    public void setBooks(List<Book> items) {
        this.items = items;
        notifyDataSetChanged();

    }

    public void setSelectMode(ObservableBoolean selectMode) {
        this.selectMode = selectMode;
    }

    /**
     * Returns false without touching anything when nothing is selected; the event handler then
     * shows a hint and leaves select mode on.
     */
    public boolean deleteSelected() {
        boolean result = false;
        if (selectedBooks != null && selectedBooks.size() > 0) {
            int i;
            result = true;
            for (i = 0; i < selectedBooks.size(); i++) {
                EventBus.getDefault().post(new EventMessage<>(BookHistoryItemViewModel.TAG_EVENT_DELETE_BOOK_HISTORY_ITEM,
                        selectedBooks.get(i)));
            }
            // Runs after the events are posted. removeAll matches books by equals, and the
            // selection is then cleared so no removed book stays selected.
            items.removeAll(selectedBooks);
            selectedBooks.clear();
            notifyDataSetChanged();
        }
        return result;
    }

    public void selectAll() {
        // Cleared first so that selecting all twice does not hold each book twice.
        selectedBooks.clear();
        selectedBooks.addAll(items);
        refreshItems();
    }

    public void refreshItems() {
        // Notifies every row separately so each holder rebinds and picks up its new selected
        // state.
        for (int i = 0; i < getItemCount(); i++) {
            notifyItemChanged(i);
        }
    }

    public void register() {
        EventBusHelper.registerEventBus(this);
    }

    public void unregister() {
        EventBusHelper.unregisterEventBus(this);
    }

    /**
     * ThreadMode.MAIN keeps selection and adapter changes on the UI thread. Select-all acts only
     * while select mode is on. A successful delete turns select mode off.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventManageRecord(EventMessage<Book> event) {
        if (event != null) {
            if (event.tag.equals(TAG_EVENT_ADD_BOOK_HISTORY_ITEM)) {
                selectedBooks.add(event.data);
            } else if (event.tag.equals(TAG_EVENT_REMOVE_BOOK_HISTORY_ITEM)) {
                selectedBooks.remove(event.data);
            } else if (event.tag.equals(TAG_EVENT_SELECT_BOOK_ALL)) {
                if (selectMode.get()) {
                    selectAll();
                }
            } else if (event.tag.equals(TAG_EVENT_SELECT_BOOK_DELETE)) {
                if (deleteSelected()) {
                    selectMode.set(false);
                } else {
                    Toast.makeText(activity, R.string.fav_btn_choose, Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    public class BookViewHolder extends RecyclerView.ViewHolder {
        ItemBookHistoryBinding binding;

        public BookViewHolder(ItemBookHistoryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(Book Item) {
            // The view model is made once per holder and reused each time the row is recycled.
            if (binding.getViewModel() == null) {
                binding.setViewModel(new BookHistoryItemViewModel(activity));
            }
            binding.getViewModel().setSelectMode(selectMode.get());
            binding.getViewModel().setSelected(selectedBooks.contains(Item));
            binding.getViewModel().bind(Item);
            // Applies the bindings now rather than at the next frame, so a recycled row never
            // shows the previous book.
            binding.executePendingBindings();
        }
    }
}
