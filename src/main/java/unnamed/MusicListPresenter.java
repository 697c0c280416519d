/*
 * Drives the screen that lists the current playing queue. It mirrors PlayListManager's items into
 * a selectable adapter and reacts to the row actions that MusicItemViewModel posts on EventBus.
 * Selection state is split across selectedCount, the adapter's selected list and the
 * selectAllVisible checkbox, which the constructor's callbacks and onEvent keep in step. Removals
 * and additions first go through DbBizService. PlayListManager and the player change only inside
 * the success callbacks, after which the list is refreshed. It registers on EventBus when built,
 * so onDestroy must be called to unregister.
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MusicListPresenter {
    protected final Activity activity;
    protected SelectableMusicAdapter adapter;
    protected TitleBarViewModel toolbar;
    /**
     * Copy of PlayListManager's items shown by the adapter; refreshItems refills it in place.
     */
    protected ArrayList<PlayEntity> items = new ArrayList<>();
    /**
     * Playlist id this screen stands for. It is compared with isSameListId and stored with
     * setItems when the playing list is replaced.
     */
    protected int sourceId;
    /**
     * One-shot flag consumed by the selectAllVisible callback.
     */
    private boolean skipNextSelection;
    /**
     * Records that the playing song was removed and playback stopped; read once the delete
     * completes.
     */
    private boolean currentRemoved;

    public ObservableBoolean selectMode = new ObservableBoolean();
    public ObservableBoolean selectAllVisible = new ObservableBoolean();
    public ObservableBoolean fabVisible = new ObservableBoolean();
    public ObservableInt selectedCount = new ObservableInt(0);
    public MutableValue<String> title = new MutableValue<>();
    public MutableValue<String> hotTitle = new MutableValue<>("热门推荐：热门推荐热门推荐热门推荐热门推荐热门推荐热门推荐热门推荐热门推荐");
    /**
     * Holds a color resource id, not a resolved color value.
     */
    public ObservableInt titleColor = new ObservableInt(R.color.simple_gray);
    public MutableValue<String> subtitle = new MutableValue<>();

    public MusicListPresenter(Activity activity) {
        EventBusHelper.registerEventBus(this);
        this.activity = activity;
        this.adapter = new SelectableMusicAdapter(activity);
        setupToolbar();
        // Leaving select mode also drops the selection and resets the count to zero.
        this.selectMode.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                if (MusicListPresenter.this.selectMode.get()) {
                    MusicListPresenter.this.adapter.setSelectionMode(true);
                } else {
                    MusicListPresenter.this.adapter.setSelectionMode(false);
                    MusicListPresenter.this.clearSelection();
                }
            }
        });
        this.selectAllVisible.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // changes made from onEvent only sync the checkbox and must not touch the selection
                if (MusicListPresenter.this.skipNextSelection) {
                    MusicListPresenter.this.skipNextSelection = false;
                } else if (MusicListPresenter.this.selectAllVisible.get()) {
                    MusicListPresenter.this.selectAll();
                } else {
                    MusicListPresenter.this.clearSelection();
                }
            }
        });
    }

    protected void setupToolbar() {
        this.toolbar = new TitleBarViewModel(this.activity);
        this.toolbar.setTitle("当前播放列表");
        this.toolbar.setMusicVisible(true);
    }

    public TitleBarViewModel getToolbar() {
        return this.toolbar;
    }

    public SelectableMusicAdapter getAdapter() {
        return this.adapter;
    }

    /**
     * Reloads the rows from the current playing list. The id is used only when comparing or
     * replacing that list.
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
        // Every row counts as selected, e.g. 5 rows give a count of 5.
        this.selectedCount.set(this.adapter.getItemCount());
    }

    public void playAll() {
        if (this.adapter.getItemCount() > 0) {
            // If the playing list came from another source, it is replaced by this screen's items.
            // The detail screen starts without waiting for that asynchronous reload.
            if (!PlayListManager.getInstance().isSameListId(this.sourceId)) {
                loadHotSongs();
            }
            this.activity.startActivity(new Intent(this.activity, PlayerDetailActivity.class).putExtra("music", this.adapter.getItem(0)));
        }
    }

    public void toggleSelectMode() {
        // Needs at least one row, so with an empty list select mode can't be entered.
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
        // getSelected returns the adapter's own list, so it.remove edits the selection directly.
        // Selected songs that are not in the playing list are skipped.
        List<PlayEntity> playList = this.adapter.getSelected();
        List<PlayEntity> playingItems = PlayListManager.getInstance().getItems();
        Iterator<PlayEntity> it = playList.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            PlayEntity entity = it.next();
            if (playingItems.contains(entity)) {
                it.remove();
                // only the last removed song may start playback of the next item
                if (it.hasNext()) {
                    removeSong(entity, false);
                } else {
                    removeSong(entity, true);
                    break;
                }
            }
        }
        // Select mode ends and the toast shows before the asynchronous deletes report back.
        this.selectMode.set(false);
        clearSelection();
        ToastUtils.showToast("移除成功");
    }

    public void removeSong(PlayEntity song, boolean playNext) {
        // Stops before deleting so the removed song stops playing straight away.
        if (PlayListManager.getInstance().isCurrentItem(song)) {
            PlayerManager.getInstance().stop();
            this.currentRemoved = true;
        }
        removeSongRemote(song, playNext);
    }

    private void removeSongRemote(final PlayEntity song, final boolean playNext) {
        DbBizService.getInstance().deletePlayingMusic(song, new TypedResultCallback() {
            @Override
            public void onResult(Object o, Payload resultMeta) {
                // Once deletePlayingMusic succeeds, the song is dropped from PlayListManager.
                // EVENT_MUSIC_CHANGED is then posted, and this presenter also receives it and
                // answers with refreshItems.
                PlayListManager.getInstance().removeItem(song);
                EventBus.getDefault().post(new EventMessage<>("EVENT_MUSIC_CHANGED"));
                // Only the call flagged playNext resumes playback, and only if the playing song
                // was among those removed. The next item plays if any remain; otherwise the
                // manager is cleared.
                if (playNext && MusicListPresenter.this.currentRemoved) {
                    if (PlayListManager.getInstance().getItems().size() > 0) {
                        MusicListPresenter.this.currentRemoved = false;
                        PlayerManager.getInstance().play(PlayListManager.getInstance().getNextItem());
                    } else {
                        PlayListManager.getInstance().clear();
                    }
                }
                MusicListPresenter.this.refreshItems();
            }

            @Override
            public void onError(String msg, Payload resultMeta) {
                ToastUtils.showToast("移除失败");
            }
        });
    }

    public void addSong(PlayEntity song) {
        // A song already in the playing list is refused before anything is written.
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
            // Keeps a running count from each row's report. For example, with 2 of 3 selected, one
            // more gives 3, which equals the row count and ticks the select-all box without
            // calling selectAll.
            if (((Boolean) event.data).booleanValue()) {
                this.selectedCount.set(this.selectedCount.get() + 1);
            } else {
                this.selectedCount.set(this.selectedCount.get() - 1);
            }
            if (this.selectedCount.get() < this.adapter.getItemCount()) {
                // The flag is set only when the value will actually change. ObservableBoolean
                // notifies only on a change, and a flag left set would swallow the next user
                // toggle.
                if (this.selectAllVisible.get()) {
                    this.skipNextSelection = true;
                    this.selectAllVisible.set(false);
                }
            } else if (!this.selectAllVisible.get()) {
                this.skipNextSelection = true;
                this.selectAllVisible.set(true);
            }
        } else if ("item_clicked".equals(event.tag)) {
            // A click on a row makes this screen's items the playing list, unless it already is.
            if (!PlayListManager.getInstance().isSameListId(this.sourceId)) {
                loadHotSongs();
            }
        } else if ("item_added".equals(event.tag)) {
            addSong((PlayEntity) event.data);
        } else if ("EVENT_MUSIC_CHANGED".equals(event.tag)) {
            refreshItems();
        } else if ("item_long_clicked".equals(event.tag)) {
            toggleSelectMode();
        } else if ("item_add_selected".equals(event.tag)) {
            // These keep the adapter's selected list in step with each row's selected flag.
            this.adapter.addSelected((PlayEntity) event.data);
        } else if ("item_remove_selected".equals(event.tag)) {
            this.adapter.removeSelected((PlayEntity) event.data);
        }
    }

    protected void loadHotSongs() {
        // Only after clearPlayingMusic succeeds are this.items stored and, with add false, set as
        // PlayListManager's list under sourceId.
        DbBizService.getInstance().clearPlayingMusic(new TypedResultCallback() {
            @Override
            public void onResult(Object o, Payload resultMeta) {
                MusicListPresenter.this.addSongs(MusicListPresenter.this.items, false);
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
                // When appending, the first new song plays if nothing is current, and select mode
                // ends.
                if (add) {
                    PlayListManager.getInstance().addItems(songs);
                    if (PlayListManager.getInstance().getCurrentItem() == null) {
                        PlayerManager.getInstance().play((PlayEntity) songs.get(0));
                    }
                    MusicListPresenter.this.selectMode.set(false);
                    ToastUtils.showToast("添加成功");
                    return;
                }
                // When replacing, the whole list is set along with this screen's sourceId, so
                // later isSameListId checks match.
                PlayListManager.getInstance().setItems(songs, MusicListPresenter.this.sourceId);
            }

            @Override
            public void onError(String msg, Payload resultMeta) {
                ToastUtils.showToast("添加失败");
            }
        });
    }

    protected void refreshItems() {
        this.items.clear();
        // Clearing and refilling keeps the same list object that the adapter was given.
        this.items.addAll(PlayListManager.getInstance().getItems());
        this.adapter.setItems(this.items);
        this.adapter.notifyDataSetChanged();
    }

    public void onBack() {
        // Back first leaves select mode; only a second back closes the screen.
        if (this.selectMode.get()) {
            this.selectMode.set(false);
        } else {
            this.activity.finish();
        }
    }

    public void onDestroy() {
        this.toolbar.unregister();
        EventBusHelper.unregisterEventBus(this);
    }

    public void onResume() {
        // Reloads the rows so changes made elsewhere show on return.
        this.toolbar.setMusicVisible(true);
        refreshItems();
    }
}
