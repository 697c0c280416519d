/*
 * Runs the full-screen player. onCreate registers with the event bus, binds a MusicPlayerViewModel
 * and inflates the lyric panel. It then starts playback from the intent and wires the seek bar and
 * popup triggers. The view model's playListVisible and musicInfoVisible flags open the play-list
 * and song-detail popups. These popups are built once and refreshed on each show, and their
 * dismiss hooks reset the flags. Bus events refresh the list, start a song, switch the play mode
 * or hide the detail popup. onDestroy unregisters both the lyric loader and this activity.
 */
package com.selnofen.music.view;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import com.selnofen.base.activity.BaseFragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.SeekBar;

import com.seltara.crhtv.R;

import org.greenrobot.eventbus.Subscribe;

import unnamed.ActivityPlayerDetailBinding;
import unnamed.DataBindingUtil;
import unnamed.DetailDismissHideListener;
import unnamed.DetailDismissRestoreListener;
import unnamed.DimmingPopupWindow;
import unnamed.EventBusHelper;
import unnamed.EventMessage;
import unnamed.FragmentLyricBinding;
import unnamed.LyricLoader;
import unnamed.MusicDetailViewModel;
import unnamed.MusicPlayerViewModel;
import android.databinding.Observable;
import unnamed.PlayEntity;
import unnamed.PlayListManager;
import unnamed.PlaylistActionsViewModel;
import unnamed.PopupMusicAdapter;
import unnamed.PopupwindowMusicDetailBinding;
import unnamed.PopupwindowMusicListBinding;
import unnamed.ScreenUtils;

public class PlayerDetailActivity extends BaseFragmentActivity {

    private ActivityPlayerDetailBinding binding;
    private MusicPlayerViewModel presenter;

    /**
     * Holds the song from the intent or the play list's current item; it stays null when only a
     * musicId was given.
     */
    private PlayEntity currentMusic;
    private DimmingPopupWindow playListPopup;
    private DimmingPopupWindow detailPopup;
    private PopupMusicAdapter playListAdapter;
    private PopupwindowMusicListBinding playListBinding;
    private PopupwindowMusicDetailBinding detailBinding;
    private MusicDetailViewModel detailPresenter;
    private LyricLoader lyricLoader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBusHelper.registerEventBus(this);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_player_detail);
        setupStatusBar();
        presenter = new MusicPlayerViewModel(this);
        binding.setViewModel(presenter);
        // 歌词面板放在控制区，先于播放注册，以收到歌曲切换
        lyricLoader = new LyricLoader();
        ((FragmentLyricBinding) DataBindingUtil.inflate(getLayoutInflater(), R.layout.fragment_lyric, binding.controlsLayout, true)).setModel(lyricLoader);
        // Runs after the lyric panel is set up, so the first song change reaches it.
        loadMusicFromIntent();
        setupListeners();
    }

    private int musicId;

    /**
     * Covers three cases: a serialized "music" extra is played with true; with no extra and
     * musicId -1, the play list's current item is played with false; any other musicId is loaded
     * by id. onNewIntent calls it again with the new intent.
     */
    private void loadMusicFromIntent() {
        currentMusic = (PlayEntity) getIntent().getSerializableExtra("music");
        musicId = getIntent().getIntExtra("musicId", -1);
        if (currentMusic == null) {
            if (musicId == -1) {
                currentMusic = PlayListManager.getInstance().getCurrentItem();
                presenter.playMusic(currentMusic, false);
            } else {
                presenter.loadMusicById(musicId);
            }
        } else {
            presenter.playMusic(currentMusic, true);
        }
    }

    private void setupStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {  // 设置透明状态栏
            WindowManager.LayoutParams win = getWindow().getAttributes();
            final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            win.flags |= bits;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int height = ScreenUtils.getStatusBarHeight();
            binding.rootLayout.setPadding(0, height, 0, 0);
        }
    }

    private void setupListeners() {
        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Set while the user drags, so that the view model can tell a user drag apart from
                // playback progress.
                presenter.seeking = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                presenter.seeking = false;
                // Seeks only once the user lets go, to the bar's final progress.
                presenter.seekTo(seekBar.getProgress());
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int arg1,
                                          boolean arg2) {
            }
        });

        presenter.playListVisible.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int propertyId) {
                // Reacts only when the flag turns true; the false set by the dismiss hook opens
                // nothing.
                if (presenter.playListVisible.get()) {
                    showPlayListPopup();
                }
            }
        });
        presenter.musicInfoVisible.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int propertyId) {
                if (presenter.musicInfoVisible.get()) {
                    showDetailPopup();
                }
            }
        });
    }

    private void showDetailPopup() {
        // Built on first use and kept; later calls reuse the same popup, binding and view model.
        if (detailPopup == null) {
            detailBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.popupwindow_music_detail, null, false);
            detailPresenter = new MusicDetailViewModel(this);
            detailBinding.setMusicDetail(detailPresenter);
            detailPopup = new DimmingPopupWindow(detailBinding.getRoot());
            detailPopup.setDismissListener(DetailDismissHideListener.create(this));
        }
        // Makes all bindings on the detail view re-read the view model before the popup is shown.
        detailPresenter.notifyChange();
        detailPopup.show(binding.getRoot());
    }

    public static void onDetailPopupDismiss(PlayerDetailActivity activity) {
        // Puts the flag back to false after the popup closes, so the flag again matches what is on
        // screen.
        activity.presenter.musicInfoVisible.set(false);
    }

    private void showPlayListPopup() {
        if (playListPopup == null) {
            playListBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.popupwindow_music_list, null, false);
            playListBinding.setMusicList(new PlaylistActionsViewModel(this));
            playListPopup = new DimmingPopupWindow(playListBinding.getRoot());
            // Fixed at 400 dp, converted to pixels for the current screen density.
            playListPopup.setHeight(ScreenUtils.dp2px(400));
            playListPopup.setDismissListener(DetailDismissRestoreListener.create(this));
            playListAdapter = new PopupMusicAdapter(this);
            // The adapter is handed PlayListManager's items once, at build time; later shows only
            // call notifyDataSetChanged.
            playListAdapter.setItems(PlayListManager.getInstance().getItems());
            playListBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
            playListBinding.recyclerView.setAdapter(playListAdapter);
        }
        // The icon and title are refreshed on every show, since the play mode can change while the
        // popup is closed.
        updatePlayModeIcon();
        updatePlayListTitle();
        playListAdapter.notifyDataSetChanged();
        playListPopup.show(binding.getRoot());
    }

    public static void onPlayListPopupDismiss(PlayerDetailActivity activity) {
        activity.presenter.playListVisible.set(false);
    }

    private void updatePlayListTitle() {
        // 0 is list loop, 1 is shuffle and 2 is single-song loop; any other value leaves the title
        // unchanged.
        switch (PlayListManager.getInstance().getPlayType()) {
            case 0://列表循环
                playListBinding.playTypeText.setText("列表循环");
                break;
            case 1://随机播放
                playListBinding.playTypeText.setText("随机播放");
                break;
            case 2://单曲循环
                playListBinding.playTypeText.setText("单曲循环");
                break;
        }
    }

    private void updatePlayModeIcon() {
        switch (PlayListManager.getInstance().getPlayType()) {
            case 0://列表循环
                playListBinding.playTypeImage.setImageResource(R.drawable.icn_loop_gray);
                break;
            case 1://随机播放
                playListBinding.playTypeImage.setImageResource(R.drawable.icn_random_gray);
                break;
            case 2://单曲循环
                playListBinding.playTypeImage.setImageResource(R.drawable.icn_one_loop_gray);
                break;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that loadMusicFromIntent reads the new extras instead of
        // those from the first launch.
        setIntent(intent);
        loadMusicFromIntent();
    }

    @Subscribe
    public void onEvent(EventMessage event) {
        switch (event.tag) {
            case "EVENT_MUSIC_CHANGED"://歌曲切换
                // The adapter exists only after the play-list popup has been shown once, hence the
                // null check.
                if (playListAdapter != null) {
                    playListAdapter.notifyDataSetChanged();
                }
                break;
            case "EVENT_START_MUSIC":
                presenter.playMusic((PlayEntity) event.data, true);
                break;
            case "EVENT_SWITCH_PLAY_TYPE":
                // Switches the mode in the view model, then updates the popup's icon and title to
                // match.
                presenter.switchPlayMode();
                updatePlayModeIcon();
                updatePlayListTitle();
                break;
            case "EVENT_HIDE_MUSIC_DETAIL":
                detailPopup.dismiss();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        presenter.unregisterListener();
        // The lyric loader is unregistered here as well as this activity.
        EventBusHelper.unregisterEventBus(lyricLoader);
        EventBusHelper.unregisterEventBus(this);
        super.onDestroy();
    }

}
