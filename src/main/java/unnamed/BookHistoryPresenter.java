/*
 * Drives the reading-history screen: it builds the empty-state header, the title bar and the
 * bottom bar, and exposes observable flags for layout binding. bindService connects to the library
 * service, and loadBooks then fills bookList; updateEmptyState clears loading and decides whether
 * the empty view shows. The title bar toggles editMode. The bottom bar's buttons only post
 * EventBus tags for the adapter, and the per-book delete events that come back reach
 * onEventDeleteRecord. EventBus registration starts in onStart and ends in onDestroy.
 */
package unnamed;

import android.app.Activity;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableList;
import android.databinding.ObservableArrayList;
import android.view.View;

import com.seltara.crhtv.R;

import org.geometerplus.android.fbreader.libraryService.BookCollectionShadow;
import org.geometerplus.fbreader.book.Book;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BookHistoryPresenter extends BasePresenter {
    private Activity activity;
    private BookHistoryHeader emptyView;
    private TitleBarViewModel historyTitleBar;
    private BookHistoryItems bottomBar;
    /**
     * Starts true and stays true until updateEmptyState runs, normally after the first load.
     */
    private ObservableBoolean loading = new ObservableBoolean(true);
    private ObservableBoolean editMode = new ObservableBoolean(false);
    private ObservableBoolean emptyVisible = new ObservableBoolean(true);
    private ObservableList<Book> bookList = new ObservableArrayList<>();
    private final BookCollectionShadow bookCollection = new BookCollectionShadow();


    public BookHistoryPresenter(Activity activity) {
        this.activity = activity;
        // All three builders read activity, so it must be assigned first.
        this.initEmptyView();
        initTitleBar();
        initBottomBar();
    }

    public TitleBarViewModel getHistoryTitleBar() {
        return historyTitleBar;
    }

    public BookHistoryHeader getEmptyView() {
        return emptyView;
    }

    public BookHistoryItems getBottomBar() {
        return bottomBar;
    }

    public ObservableBoolean getEditMode() {
        return editMode;
    }

    public ObservableBoolean getEmptyVisible() {
        return emptyVisible;
    }

    public ObservableBoolean getLoading() {
        return loading;
    }

    public ObservableList<Book> getBooks() {
        return bookList;
    }

    private void initEmptyView() {
        emptyView = new BookHistoryHeader(activity);
        emptyView.setText(ResourceUtils.getStringById(R.string.no_record_info));
        emptyView.setIcon(ResourceUtils.getDrawableById(R.drawable.icn_no_record));

    }

    private void initTitleBar() {
        historyTitleBar = new TitleBarViewModel(activity);
        historyTitleBar.setTitle(ResourceUtils.getStringById(R.string.read_history));
        historyTitleBar.setSubtitle(ResourceUtils.getStringById(R.string.title_manager));
        historyTitleBar.setTitleColor(ResourceUtils.getColorById(R.color.home_top_tab_text_color));
        historyTitleBar.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips edit mode, and the subtitle switches between the manage and
                // cancel strings to match.
                editMode.set(!editMode.get());
                updateEditButton();
            }
        });
        historyTitleBar.setMusicVisible(true);
    }

    private void initBottomBar() {
        bottomBar = new BookHistoryItems(activity);
        bottomBar.setSelectAllListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new EventMessage<>(BookHistoryAdapter.TAG_EVENT_SELECT_BOOK_ALL));
            }
        });
        bottomBar.setDeleteListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new EventMessage<>(BookHistoryAdapter.TAG_EVENT_SELECT_BOOK_DELETE));
                // Read after posting. The click runs on the main thread and the adapter subscribes
                // with ThreadMode.MAIN, so EventBus runs that handler before post returns, and any
                // flag change it makes is already visible here.
                if (!editMode.get()) {
                    updateEditButton();
                    updateEmptyState();
                }
            }
        });
    }

    private void updateEditButton() {
        historyTitleBar.setSubtitle(editMode.get() ?
                ResourceUtils.getStringById(R.string.title_cancel) :
                ResourceUtils.getStringById(R.string.title_manager));
    }

    public void updateEmptyState() {
        if (bookList.size() > 0) {
            emptyVisible.set(false);
        } else {
            emptyVisible.set(true);
        }
        loading.set(false);
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBusHelper.registerEventBus(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void bindService() {
        // Books load only once the service binding completes; nothing is loaded until bindService
        // is called.
        this.bookCollection.bindToService(activity, new Runnable() {
            @Override
            public void run() {
                loadBooks();
            }
        });
    }

    private void loadBooks(){
        // Cleared first so a reload replaces the list rather than appending to it; 20 is passed as
        // the count of recent books to fetch.
        bookList.clear();
        bookList.addAll(bookCollection.recentlyOpenedBooks(20));
        updateEmptyState();
    }

    @Override
    public void onDestroy() {
        EventBusHelper.unregisterEventBus(this);
        historyTitleBar.unregister();
        this.bookCollection.unbind();
        super.onDestroy();
    }

    /**
     * ThreadMode.ASYNC runs the removal off the main thread. It runs once for each book the
     * adapter deletes.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEventDeleteRecord(EventMessage<Book> event) {
        if (event != null && event.tag.equals(BookHistoryItemViewModel.TAG_EVENT_DELETE_BOOK_HISTORY_ITEM)) {
            bookCollection.removeBook(event.data, true);
        }
    }
}
