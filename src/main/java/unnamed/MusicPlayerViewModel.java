/*
 * Drives a music player screen through data-binding observables. The constructor registers the
 * instance with PlayerManager; from then on, track, progress and play-state callbacks update the
 * bound fields until unregisterListener is called. User actions are forwarded to PlayerManager or
 * PlayListManager. The play mode is an observable whose callback swaps the loop icon, and the mode
 * is also saved through SharedPreferencesUtils. loadMusicById fetches one track, replaces the
 * stored play list with just that track, then plays it.
 */
package unnamed;

import android.app.Activity;
import android.databinding.Observable;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableInt;
import android.graphics.drawable.Drawable;

import com.seltara.crhtv.R;
import com.selnofen.service.response.RspMusic;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import io.reactivex.functions.Consumer;

public class MusicPlayerViewModel implements PlayListener {
    public ObservableBoolean isPlaying = new ObservableBoolean();

    public ObservableInt position = new ObservableInt();
    public ObservableInt progress = new ObservableInt();
    public ObservableInt duration = new ObservableInt();
    /**
     * While this is true, onError leaves currentTime and position untouched; the flag is only read
     * in this class.
     */
    public boolean seeking;

    /**
     * Clock strings start as "00:00", and onStop resets them to it.
     */
    public MutableValue<String> currentTime = new MutableValue<>("00:00");
    public MutableValue<String> totalTime = new MutableValue<>("00:00");

    public ObservableBoolean playListVisible = new ObservableBoolean();
    public ObservableBoolean musicInfoVisible = new ObservableBoolean();

    public ObservableInt placeholder = new ObservableInt(R.drawable.project_portrait_bg);

    public MutableValue<String> songTitle = new MutableValue<>();

    public MutableValue<Drawable> loopIcon = new MutableValue<>(ResourceUtils.getDrawableById(R.drawable.icn_music_loop));
    public MutableValue<Drawable> previousIcon = new MutableValue<>(ResourceUtils.getDrawableById(R.drawable.icn_music_pre));
    public MutableValue<Drawable> nextIcon = new MutableValue<>(ResourceUtils.getDrawableById(R.drawable.icn_music_next));
    public MutableValue<Drawable> playListIcon = new MutableValue<>(ResourceUtils.getDrawableById(R.drawable.icn_play_list));
    public MutableValue<Drawable> playIcon = new MutableValue<>(ResourceUtils.getDrawableById(R.drawable.player_play));

    public MutableValue<String> artistName = new MutableValue<>();
    public MutableValue<String> albumName = new MutableValue<>();

    // 0 = loop, 1 = random, 2 = single loop
    private ObservableInt playMode = new ObservableInt(-1);

    private TitleBarViewModel toolbar;
    private final Activity activity;

    public MusicPlayerViewModel(Activity activity) {
        this.activity = activity;
        initToolbar();
        // Callbacks from PlayerManager reach this instance from here on, until unregisterListener
        // runs.
        PlayerManager.getInstance().addListener(this);
        playMode.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Any value other than 0, 1 or 2 leaves the current icon as it is.
                switch (playMode.get()) {
                    case 0:
                        loopIcon.set(ResourceUtils.getDrawableById(R.drawable.icn_music_loop));
                        break;
                    case 1:
                        loopIcon.set(ResourceUtils.getDrawableById(R.drawable.icn_music_random));
                        break;
                    case 2:
                        loopIcon.set(ResourceUtils.getDrawableById(R.drawable.icn_music_one_loop));
                        break;
                }
            }
        });
        // playMode starts at -1, which matches no mode, so this set always changes the value and
        // fires the callback above. This matters when the saved type is 0, because ObservableInt
        // only notifies on a change. A saved value outside 0 to 2 keeps the default loop icon and
        // makes switchPlayMode do nothing.
        playMode.set(SharedPreferencesUtils.getPlayType());
    }

    private void initToolbar() {
        toolbar = new TitleBarViewModel(activity);
        toolbar.setBackgroundColor(R.color.transparent);
        toolbar.setActionIcon(R.drawable.icn_left);

        toolbar.setTextColor(R.color.white);

        toolbar.setSearchVisible(false);

        toolbar.setCustomIcon(ResourceUtils.getDrawableById(R.drawable.icn_infor));
        // The toolbar's custom info icon opens the music info panel through showMusicInfo.
        toolbar.setClickListener(ShowInfoClickListener.create(this));
    }

    public TitleBarViewModel getToolbar() {
        return toolbar;
    }

    /**
     * With rePlay true, PlayerManager starts the item. With false, only the view is refreshed:
     * onComplete copies duration and position from the player into the bound fields, and onStart
     * then shows the pause icon if playback is running.
     */
    public void playMusic(PlayEntity itemDetail, boolean rePlay) {
        onTrackChanged(itemDetail);

        EventBus.getDefault().post(new EventMessage<PlayEntity>("EVENT_MUSIC_CHANGED", itemDetail));

        if (rePlay) {
            PlayerManager.getInstance().play(itemDetail);
        } else {
            onComplete();
            if (PlayerManager.getInstance().isPlaying()) {
                onStart();
            }
        }
    }

    public void loadMusicById(int musicId) {
        final RequestParams params = new RequestParams();
        // The track ID is sent as the "id" parameter. The request runs on the IO scheduler and is
        // handled on the main one, so bound fields and toasts change on the UI thread.
        params.addInt("id", musicId);

        ApiClient.getRetrofit()
                .create(MusicApi.class).getMusic(params.toFlatMap())
                .subscribeOn(IoScheduler.get())
                .observeOn(MainScheduler.get())
                .subscribe(new Consumer<RspMusic>() {
                    @Override
                    public void accept(RspMusic value) throws Exception {
                        if (value != null && value.getData() != null) {
                            final PlayEntity item = ContentParser.createMusicItemDetail(value.getData());
                            checkThenPlay(item);
                        } else {
                            // A null response or null data shows the playback error toast and
                            // plays nothing; network errors are only printed.
                            ToastUtils.showToast("播放出错");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable value) throws Exception {
                        value.printStackTrace();
                    }
                });
    }

    /**
     * The stored play list is cleared before the track is inserted, so on success it holds just
     * this one entry. A failure in either database step shows the error toast and stops there.
     */
    private void checkThenPlay(final PlayEntity item) {
        DbBizService.getInstance().clearPlayingMusic(new DbCallback() {
            @Override
            public void onResult(Object result, Payload payload) {
                addAndPlay(item);
            }

            @Override
            public void onError(String msg, Payload payload) {
                ToastUtils.showToast("播放出错");
            }
        });
    }

    private void addAndPlay(final PlayEntity item) {
        final List<PlayEntity> list = new ArrayList<>();
        list.add(item);
        DbBizService.getInstance().insertPlayingMusicList(list, new DbCallback() {
            @Override
            public void onResult(Object result, Payload payload) {
                // The single loaded item replaces the play list and is tagged with -3;
                // MusicDetailViewModel reads this marker through getBitrate to hide the music list
                // link. Cleared first: setItems ignores a second -3 list.
                PlayListManager.getInstance().clear();
                PlayListManager.getInstance().setItems(list, -3);
                playMusic(item, true);
            }

            @Override
            public void onError(String msg, Payload payload) {
                ToastUtils.showToast("播放出错");
            }
        });
    }

    /**
     * When isPrepared is true, the current item is started through play; otherwise play and pause
     * are toggled.
     */
    public void togglePlayPause() {
        if (PlayerManager.getInstance().isPrepared()) {
            PlayerManager.getInstance().play(PlayListManager.getInstance().getCurrentItem());
        } else {
            PlayerManager.getInstance().togglePlayPause();
        }
    }

    public void playPrevious() {
        PlayerManager.getInstance().previous();
    }

    public void playNext() {
        PlayerManager.getInstance().next();
    }

    /**
     * Cycles the mode 0 to 1 to 2 and back to 0. Each step updates PlayListManager, then the
     * observable that swaps the icon, then the saved preference.
     */
    public void switchPlayMode() {
        switch (playMode.get()) {
            case 0:
                PlayListManager.getInstance().setPlayType(1);
                playMode.set(1);
                SharedPreferencesUtils.savePlayType(1);
                break;
            case 1:
                PlayListManager.getInstance().setPlayType(2);
                playMode.set(2);
                SharedPreferencesUtils.savePlayType(2);
                break;
            case 2:
                PlayListManager.getInstance().setPlayType(0);
                playMode.set(0);
                SharedPreferencesUtils.savePlayType(0);
                break;
        }
    }

    public void openPlayList() {
        playListVisible.set(true);
    }

    /**
     * Package-private so that ShowInfoClickListener can call it when the toolbar icon is clicked.
     */
    final void showMusicInfo() {
        musicInfoVisible.set(true);
    }

    @Override
    public void onTrackChanged(PlayEntity itemDetail) {
        toolbar.setTitle(itemDetail.getTitle());

        // albumName carries the cover URL: the screen shows it as the cover and its blurred
        // background.
        songTitle.set(itemDetail.getTitle());
        albumName.set(itemDetail.getCover());
        artistName.set(itemDetail.getArtist());
    }

    /**
     * The argument is handled as a playback position: it is formatted with formatMillisAsClock and
     * stored in position, unless seeking is true.
     */
    @Override
    public void onError(int error) {
        if (!seeking) {
            currentTime.set(TimeUtils.formatMillisAsClock(error));
            position.set(error);
        }
    }

    /**
     * progress is a percentage converted into the same unit as duration. With duration 180000 and
     * progress 25, 180000 * 25 / 100 gives 45000. The multiplication runs first in int arithmetic,
     * and the division truncates.
     */
    @Override
    public void onProgress(int progress) {
        this.progress.set(duration.get() * progress / 100);
    }

    @Override
    public void onStart() {
        this.isPlaying.set(true);
        this.playIcon.set(ResourceUtils.getDrawableById(R.drawable.player_pause));
    }

    @Override
    public void onPause() {
        this.isPlaying.set(false);
        this.playIcon.set(ResourceUtils.getDrawableById(R.drawable.player_play));
    }

    @Override
    public void onStop() {
        this.isPlaying.set(false);
        this.playIcon.set(ResourceUtils.getDrawableById(R.drawable.player_play));
        this.position.set(0);
        this.progress.set(0);
        this.currentTime.set("00:00");
        this.totalTime.set("00:00");
    }

    /**
     * playMusic also calls this as a refresh. It reads duration and position from PlayerManager,
     * resets progress to 0 and recomputes both clock strings.
     */
    @Override
    public void onComplete() {
        duration.set(PlayerManager.getInstance().getDuration());
        position.set(PlayerManager.getInstance().getCurrentPosition());
        progress.set(0);
        currentTime.set(TimeUtils.formatMillisAsClock(position.get()));
        totalTime.set(TimeUtils.formatMillisAsClock(duration.get()));
    }

    @Override
    public void onBufferingChanged(boolean isBuffering) {

    }

    public void seekTo(int position) {
        PlayerManager.getInstance().seekTo(position);
    }

    /**
     * Call this when the screen closes; otherwise the constructor's registration keeps delivering
     * callbacks to this instance.
     */
    public void unregisterListener() {
        PlayerManager.getInstance().removeListener(this);
    }
}
