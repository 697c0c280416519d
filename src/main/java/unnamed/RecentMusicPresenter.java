/*
 * Drives the recently played screen. Rows come from DbBizService history, while selection and the
 * select-all checkbox follow the same EventBus messages that MusicItemViewModel posts. Selected
 * songs are added to the playing list, with songs already in it filtered out. It registers on
 * EventBus when built, so onDestroy must run to unregister.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.databinding.Observable;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableInt;

import com.seltara.crhtv.R;
import com.selnofen.music.view.PlayerDetailActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class RecentMusicPresenter {
    protected final Activity activity;
    protected SelectableRecentAdapter adapter;
    protected TitleBarViewModel toolbar;
    protected ArrayList<PlayEntity> items = new ArrayList<>();
    /**
     * Default id for this screen. It is used in isSameListId checks and stored with setItems when
     * these rows become the playing list.
     */
    protected int sourceId = -2;
    /**
     * One-shot flag consumed by the selectAllVisible callback.
     */
    private boolean skipNextSelection;

    public ObservableBoolean selectMode = new ObservableBoolean();
    public ObservableBoolean selectAllVisible = new ObservableBoolean();
    public ObservableBoolean fabVisible = new ObservableBoolean();
    public ObservableInt selectedCount = new ObservableInt(0);
    public MutableValue<String> title = new MutableValue<>();
    public MutableValue<String> hotTitle = new MutableValue<>("热门推荐");
    public ObservableInt titleColor = new ObservableInt(R.color.simple_gray);
    public MutableValue<String> subtitle = new MutableValue<>();

    public RecentMusicPresenter(Activity activity) {
        EventBusHelper.registerEventBus(this);
        this.activity = activity;
        this.adapter = new SelectableRecentAdapter(activity);
        setupToolbar();
        // Leaving select mode clears the selection and resets the count to zero.
        this.selectMode.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                if (RecentMusicPresenter.this.selectMode.get()) {
                    RecentMusicPresenter.this.adapter.setSelectionMode(true);
                } else {
                    RecentMusicPresenter.this.adapter.setSelectionMode(false);
                    RecentMusicPresenter.this.clearSelection();
                }
            }
        });
        this.selectAllVisible.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // changes made from onEvent only sync the checkbox and must not touch the selection
                if (RecentMusicPresenter.this.skipNextSelection) {
                    RecentMusicPresenter.this.skipNextSelection = false;
                } else if (RecentMusicPresenter.this.selectAllVisible.get()) {
                    RecentMusicPresenter.this.selectAll();
                } else {
                    RecentMusicPresenter.this.clearSelection();
                }
            }
        });
    }

    protected void setupToolbar() {
        this.toolbar = new TitleBarViewModel(this.activity);
        this.toolbar.setTitle("最近播放");
        this.toolbar.setMusicVisible(true);
    }

    public TitleBarViewModel getToolbar() {
        return this.toolbar;
    }

    public SelectableRecentAdapter getAdapter() {
        return this.adapter;
    }

    /**
     * Stores the id and requests the history again; the id doesn't filter what is loaded.
     */
    public void setSourceId(int sourceId) {
        this.sourceId = sourceId;
        refreshItems();
    }

    protected void clearSelection() {
        this.adapter.clearSelection();
        this.selectedCount.set(0);
    }

    protected void selectAll() {
        this.adapter.selectAll();
        // Every row counts as selected, e.g. 4 rows give 4.
        this.selectedCount.set(this.adapter.getItemCount());
    }

    public void playAll() {
        if (this.adapter.getItemCount() > 0) {
            // If the playing list came from elsewhere, it is replaced with these rows. The detail
            // screen opens without waiting for that.
            if (!PlayListManager.getInstance().isSameListId(this.sourceId)) {
                loadHotSongs();
            }
            this.activity.startActivity(new Intent(this.activity, PlayerDetailActivity.class).putExtra("music", this.adapter.getItem(0)));
        }
    }

    public void toggleSelectMode() {
        // Select mode needs at least one row.
        if (this.adapter.getItemCount() >= 1) {
            if (this.selectMode.get()) {
                this.selectMode.set(false);
            } else {
                this.selectMode.set(true);
            }
        }
    }

    public void toggleSelectAllVisible() {
        if (this.selectAllVisible.get()) {
            this.selectAllVisible.set(false);
        } else {
            this.selectAllVisible.set(true);
        }
    }

    public void removeSelected() {
        if (this.selectedCount.get() == 0) {
            ToastUtils.showToast("无选择的歌曲");
            return;
        }
        // getSelected hands back the adapter's own list, so it.remove drops already-queued songs
        // from the selection itself.
        List<PlayEntity> playList = this.adapter.getSelected();
        List<PlayEntity> playingItems = PlayListManager.getInstance().getItems();
        Iterator<PlayEntity> it = playList.iterator();
        while (it.hasNext()) {
            if (playingItems.contains(it.next())) {
                it.remove();
            }
        }
        // For example, with 3 selected and 1 already queued, 2 are added. If all 3 were queued,
        // only the notice is shown.
        if (playList.size() > 0) {
            addSongs(playList, true);
        } else {
            ToastUtils.showToast("选中的歌曲已在播放列表中");
        }
    }

    public void addSong(PlayEntity song) {
        // A song already in the playing list is refused before any write.
        if (PlayListManager.getInstance().getItems().contains(song)) {
            ToastUtils.showToast("选中的歌曲已在播放列表中");
            return;
        }
        List<PlayEntity> songs = new ArrayList<>();
        songs.add(song);
        addSongs(songs, true);
    }

    @Subscribe
    public void onEvent(EventMessage event) {
        if ("item_selected_changed".equals(event.tag)) {
            // Counts each row's report. Reaching the row count ticks the select-all box and
            // dropping below it unticks it, without changing the selection.
            if (((Boolean) event.data).booleanValue()) {
                this.selectedCount.set(this.selectedCount.get() + 1);
            } else {
                this.selectedCount.set(this.selectedCount.get() - 1);
            }
            if (this.selectedCount.get() < this.adapter.getItemCount()) {
                // Changed only when the value differs. ObservableBoolean notifies only on a
                // change, and an unconsumed flag would swallow the next user toggle.
                if (this.selectAllVisible.get()) {
                    this.skipNextSelection = true;
                    this.selectAllVisible.set(false);
                }
            } else if (!this.selectAllVisible.get()) {
                this.skipNextSelection = true;
                this.selectAllVisible.set(true);
            }
        } else if ("item_clicked".equals(event.tag)) {
            // A row click makes this screen's rows the playing list, unless it already is.
            if (!PlayListManager.getInstance().isSameListId(this.sourceId)) {
                loadHotSongs();
            }
        } else if ("item_added".equals(event.tag)) {
            addSong((PlayEntity) event.data);
        } else if ("item_long_clicked".equals(event.tag)) {
            toggleSelectMode();
        } else if ("item_add_selected".equals(event.tag)) {
            // Keeps the adapter's selected list in step with each row's selected flag.
            this.adapter.addSelected((PlayEntity) event.data);
        } else if ("item_remove_selected".equals(event.tag)) {
            this.adapter.removeSelected((PlayEntity) event.data);
        }
    }

    protected void loadHotSongs() {
        // Only after clearPlayingMusic succeeds are this screen's items stored and set as the
        // playing list under sourceId.
        DbBizService.getInstance().clearPlayingMusic(new TypedResultCallback() {
            @Override
            public void onResult(Object o, Payload resultMeta) {
                RecentMusicPresenter.this.addSongs(RecentMusicPresenter.this.items, false);
            }

            @Override
            public void onError(String msg, Payload resultMeta) {
                ToastUtils.showToast("添加失败");
            }
        });
    }

    protected void addSongs(final List<PlayEntity> songs, final boolean add) {
        DbBizService.getInstance().insertPlayingMusicList(songs, new TypedResultCallback() {
            @Override
            public void onResult(Object o, Payload resultMeta) {
                // When appending, the first added song plays if nothing is current. Select mode
                // ends, which also clears the selection.
                if (add) {
                    PlayListManager.getInstance().addItems(songs);
                    if (PlayListManager.getInstance().getCurrentItem() == null) {
                        PlayerManager.getInstance().play((PlayEntity) songs.get(0));
                    }
                    RecentMusicPresenter.this.selectMode.set(false);
                    ToastUtils.showToast("添加成功");
                    return;
                }
                // When replacing, the list is stored with sourceId so later isSameListId checks
                // match this screen.
                PlayListManager.getInstance().setItems(songs, RecentMusicPresenter.this.sourceId);
            }

            @Override
            public void onError(String msg, Payload resultMeta) {
                ToastUtils.showToast("添加失败");
            }
        });
    }

    protected void refreshItems() {
        DbBizService.getInstance().getHistoryMusicList(new TypedResultCallback<List<PlayEntity>>() {
            @Override
            public void onResult(List<PlayEntity> entities, PayloadItem payloadItem) {
                // Appends the returned history to items and gives that same list to the adapter.
                RecentMusicPresenter.this.items.addAll(entities);
                RecentMusicPresenter.this.adapter.setItems(RecentMusicPresenter.this.items);
            }

            @Override
            public void onError(String msg, PayloadItem payloadItem) {
            }
        });
    }

    public void onBack() {
        // Back leaves select mode first; a second back closes the screen.
        if (this.selectMode.get()) {
            this.selectMode.set(false);
        } else {
            this.activity.finish();
        }
    }

    public void onDestroy() {
        // Releases the toolbar and the EventBus registration made in the constructor.
        this.toolbar.unregister();
        EventBusHelper.unregisterEventBus(this);
    }

    public void onResume() {
        this.toolbar.setMusicVisible(true);
        // Only redraws the existing rows; the history isn't requested again here.
        this.adapter.notifyDataSetChanged();
    }
}
