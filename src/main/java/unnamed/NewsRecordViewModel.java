/*
 * Drives the news history screen: it owns the title bar, the empty view and the select-all and
 * delete bar, and loads history entries from the database on every resume. The title bar's action
 * toggles the editing flag and swaps its subtitle between manage and cancel. The action bar
 * buttons do not change data themselves; they post events that NewsRecordAdapter handles.
 * refreshState ends loading and shows the empty view when no records are present.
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

public class NewsRecordViewModel extends BasePresenter {
    private TitleBarViewModel titleBar;
    private BookHistoryHeader emptyView;
    private BookHistoryItems actionBar;
    /**
     * Starts true so the loading state shows until the first history load finishes, whether it
     * succeeds or fails.
     */
    private ObservableBoolean loading = new ObservableBoolean(true);
    private ObservableBoolean editing = new ObservableBoolean(false);
    private ObservableBoolean emptyVisible = new ObservableBoolean(true);
    /**
     * Replaced as a whole on each load; refreshState reads its size.
     */
    private ObservableList<CacheEntry> records = new ObservableArrayList<>();
    private Activity activity;

    /**
     * The constructor builds all three child view models, so the getters never return null.
     */
    public NewsRecordViewModel(Activity activity) {
        this.activity = activity;
        initEmptyView();
        initTitleBar();
        initActionBar();
    }

    public TitleBarViewModel getTitleBar() {
        return titleBar;
    }

    public BookHistoryHeader getEmptyView() {
        return emptyView;
    }

    public BookHistoryItems getActionBar() {
        return actionBar;
    }

    public ObservableBoolean getEditing() {
        return editing;
    }

    public ObservableBoolean getEmptyVisible() {
        return emptyVisible;
    }

    public ObservableBoolean getLoading() {
        return loading;
    }

    public ObservableList<CacheEntry> getRecords() {
        return records;
    }

    private void initEmptyView() {
        emptyView = new BookHistoryHeader(activity);
        emptyView.setText(ResourceUtils.getStringById(R.string.no_read_info));
        emptyView.setIcon(ResourceUtils.getDrawableById(R.drawable.no_read_history));
    }

    private void initTitleBar() {
        titleBar = new TitleBarViewModel(activity);
        titleBar.setTitle("新闻历史");
        titleBar.setSubtitle(ResourceUtils.getStringById(R.string.title_manager));
        titleBar.setTitleColor(ResourceUtils.getColorById(R.color.home_top_tab_text_color));
        titleBar.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles edit mode and updates the subtitle to match.
                editing.set(!editing.get());
                updateTitleText();
            }
        });
        titleBar.setMusicVisible(true);
    }

    private void initActionBar() {
        actionBar = new BookHistoryItems(activity);
        actionBar.setSelectAllListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new EventMessage<>(NewsRecordAdapter.SELECT_ALL_EVENT));
            }
        });

        actionBar.setDeleteListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A post from the main thread reaches main-thread subscribers before post returns,
                // so the check below sees any change the delete made. Editing is false afterwards
                // only if it is the same flag the adapter cleared on a successful delete; then the
                // subtitle resets and the empty state is recomputed.
                EventBus.getDefault().post(new EventMessage<>(NewsRecordAdapter.DELETE_SELECTED_EVENT));
                if (!editing.get()) {
                    updateTitleText();
                    refreshState();
                }
            }
        });
    }

    private void updateTitleText() {
        // Shows cancel while editing and manage otherwise.
        titleBar.setSubtitle(editing.get() ? ResourceUtils.getStringById(R.string.title_cancel) : ResourceUtils.getStringById(R.string.title_manager));
    }

    public void refreshState() {
        if (records.size() > 0) {
            emptyVisible.set(false);
        } else {
            emptyVisible.set(true);
        }
        loading.set(false);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The title bar is unregistered here, so it must not be used after destroy.
        titleBar.unregister();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on each resume picks up entries saved since the last load.
        loadHistory();
    }


    private void loadHistory() {
        DbBizService.getInstance().getNews(new TypedResultCallback<ArrayList<CacheEntry>>() {
            @Override
            public void onResult(ArrayList<CacheEntry> list, PayloadItem result) {
                LogUtils.info("NewsRecordViewModel", "getNewsHistory, success! size = " + list.size());
                // Cleared before adding, so entries are not duplicated across resumes.
                records.clear();
                records.addAll(list);
                refreshState();
            }

            @Override
            public void onError(String errorMsg, PayloadItem errorResult) {
                LogUtils.info("NewsRecordViewModel", "getNewsHistory, fail! errorMsg = " + errorMsg);
                // A failed load still ends loading, and shows the empty view if no records were
                // loaded earlier.
                refreshState();
            }
        });
    }
}
