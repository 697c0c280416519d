/*
 * Runs the play-history page: it builds the title bar, the empty-state view and the bottom bar,
 * and holds the records list shown. Each onResume asks PlayerController for the full history, and
 * the result returns as an event handled by onEventGetRecord, which keeps at most twenty records
 * and posts deletes for the rest. The title bar toggles a shared editMode flag, and the bottom bar
 * posts select-all and delete events for the list adapter to act on. Registration happens in
 * onStart and is undone in onDestroy.
 */
package unnamed;

import android.app.Activity;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableList;
import android.databinding.ObservableArrayList;
import android.view.View;

import com.seltara.crhtv.R;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HistoryPageViewModel extends BasePresenter {
    /**
     * True until the first list arrives, when updateEmptyState clears it.
     */
    private ObservableBoolean loading = new ObservableBoolean(true);
    private Activity activity;
    private TitleBarViewModel titleBar;
    private BookHistoryHeader emptyView;
    private ObservableBoolean editMode = new ObservableBoolean(false);
    /**
     * Starts true, so the empty view shows until records arrive.
     */
    private ObservableBoolean emptyVisible = new ObservableBoolean(true);
    private BookHistoryItems bottomBar;
    private PlayerController playerController;
    private ObservableList<ContentItem> records = new ObservableArrayList<>();

    public HistoryPageViewModel(Activity activity) {
        this.activity = activity;
        playerController = new PlayerController();
        initEmptyView();
        initTitleBar();
        initBottomBar();
    }

    public TitleBarViewModel getTitleBar() {
        return titleBar;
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

    public ObservableList<ContentItem> getRecords() {
        return records;
    }

    // Keeps the first 20 records and asks for the rest to be deleted
    private void updateRecords(ArrayList<ContentItem> list) {
        records.clear();

        // With 25 records, the first 20 are shown and 5 "delete_play_history_item" events are
        // posted, one per extra record, for a registered HistoryAdapter to remove from the
        // database.
        if (list.size() > 20) {
            records.addAll(list.subList(0, 20));
            for (int i = 20; i < list.size(); i++) {
                ContentItem record = list.get(i);
                EventBus.getDefault().post(new EventMessage<>("delete_play_history_item", record));
            }
        } else {
            records.addAll(list);
        }

        updateEmptyState();
    }

    private void initEmptyView() {
        emptyView = new BookHistoryHeader(activity);
        emptyView.setText(ResourceUtils.getStringById(R.string.no_record_info));
        emptyView.setIcon(ResourceUtils.getDrawableById(R.drawable.icn_no_record));
    }

    private void initTitleBar() {
        titleBar = new TitleBarViewModel(activity);
        titleBar.setTitle(ResourceUtils.getStringById(R.string.history));
        titleBar.setSubtitle(ResourceUtils.getStringById(R.string.title_manager));
        titleBar.setTitleColor(ResourceUtils.getColorById(R.color.home_top_tab_text_color));
        // Each click flips edit mode and swaps the subtitle between cancel and manage.
        titleBar.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editMode.set(!editMode.get());

                updateTitle();
            }
        });
        titleBar.setMusicVisible(true);
    }

    private void initBottomBar() {
        bottomBar = new BookHistoryItems(activity);
        bottomBar.setSelectAllListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posted as an event; the adapter acts on it only while editMode is on.
                EventBus.getDefault().post(new EventMessage<>("select_all_play_history"));
            }
        });
        bottomBar.setDeleteListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click is posted from the main thread, so MAIN-mode subscribers run before post
                // returns; if a successful delete turned the shared editMode off, the check below
                // already sees that and restores the title and empty state.
                EventBus.getDefault().post(new EventMessage<>("delete_select_play_history"));

                if (!editMode.get()) {
                    updateTitle();
                    updateEmptyState();
                }
            }
        });
    }

    private void updateTitle() {
        titleBar.setSubtitle(editMode.get() ? ResourceUtils.getStringById(R.string.title_cancel) : ResourceUtils.getStringById(R.string.title_manager));
    }

    public void updateEmptyState() {
        // Only records.size() decides which view shows; the records list feeds the list,
        // emptyVisible the empty view.
        if (records.size() > 0) {
            emptyVisible.set(false);
        } else {
            emptyVisible.set(true);
        }

        loading.set(false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered here rather than in onResume, so the history requested in onResume reaches
        // onEventGetRecord.
        EventBusHelper.registerEventBus(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the whole play history each time the screen comes back to the front.
        playerController.requestPlayHistory(0, false);
    }

    @Override
    public void onDestroy() {
        EventBusHelper.unregisterEventBus(this);
        titleBar.unregister();
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventGetRecord(EventMessage<ContentItem> event) {
        if (event != null) {
            // Both tags replace the shown list through updateRecords; the list is cast to
            // ArrayList, so posters must send one.
            switch (event.tag) {
                case "get_play_history_all":
                    updateRecords((ArrayList<ContentItem>) event.list);
                    break;
                case "get_detail_record_list":
                    updateRecords(normalizeRecords((ArrayList<ContentItem>) event.list));
                    break;

            }
        }
    }

    private ArrayList<ContentItem> normalizeRecords(ArrayList<ContentItem> list) {
        return list;
    }


}
