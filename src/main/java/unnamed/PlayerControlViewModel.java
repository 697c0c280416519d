/*
 * Drives the player's control overlay through bindable fields: times, title, buffer and seek
 * progress, play icon and several visibility flags. showControls reveals the controls and starts a
 * five-second auto-hide timer whose ticks ControlTickConsumer handles, reading userSeeking and
 * clearing the flags. Seek-bar drags are held in pendingSeek and turned into a 0-to-1 seekRatio
 * when the touch ends. It registers on EventBus at construction for orientation and touch
 * messages, so unregister must be called, and bindPlayerState must run before togglePlayPause.
 */
package unnamed;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableFloat;
import android.databinding.ObservableInt;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.widget.SeekBar;

import com.seltara.crhtv.R;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;

public class PlayerControlViewModel {
    /**
     * Seek bar and buffer progress both use a 0 to 200 scale.
     */
    public static final int PROGRESS_MAX = 200;

    public ObservableBoolean landscape = new ObservableBoolean();

    protected ObservableField<String> currentTime = new ObservableField<>("00:00");
    protected ObservableField<String> totalTime = new ObservableField<>("00:00");
    ObservableBoolean controlsVisible = new ObservableBoolean(false);
    ObservableBoolean bottomBarVisible = new ObservableBoolean(false);
    protected ObservableBoolean buffering = new ObservableBoolean(false);
    protected int position;
    protected int duration;
    private ObservableField<String> videoTitle = new ObservableField<>("");
    public ObservableField<String> timeText = new ObservableField<>("");
    public ObservableField<String> progressText = new ObservableField<>("");
    public ObservableField<String> definitionText = new ObservableField<>("清晰度");
    public ObservableBoolean fullscreen = new ObservableBoolean();
    public ObservableInt progress = new ObservableInt();

    /**
     * Shared with the caller through bindPlayerState and observed here to choose the play icon.
     */
    private ObservableInt playerState;
    private ObservableInt bufferProgress = new ObservableInt();
    /**
     * Stays -1 until the first committed seek.
     */
    private ObservableFloat seekRatio = new ObservableFloat(-1.0f);
    private ObservableField<Drawable> playIcon = new ObservableField<>(ResourceUtils.getDrawableById(R.drawable.player_play));

    public ObservableBoolean overlayVisible = new ObservableBoolean();
    protected ObservableBoolean panelVisible = new ObservableBoolean(false);

    /**
     * Package-private so ControlTickConsumer can dispose the timer and clear userSeeking.
     */
    Disposable hideTimer;
    boolean userSeeking;

    /**
     * -1 means no drag is pending; otherwise it holds the last seek bar value set by the user.
     */
    private int pendingSeek = -1;

    private ObservableField<SeekBar.OnSeekBarChangeListener> seekListener =
            new ObservableField<>(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Programmatic progress changes are ignored; only user drags mark a seek.
                    if (fromUser) {
                        userSeeking = true;
                        pendingSeek = progress;
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    Log.i("PlayerControl", "start touch");
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    Log.i("PlayerControl", "stop touch");
                    // The drag becomes a seek only once the finger lifts.
                    commitSeek();
                }
            });

    public PlayerControlViewModel() {
        EventBusHelper.registerEventBus(this);
    }

    public ObservableField<String> getCurrentTime() {
        return currentTime;
    }

    public ObservableField<String> getTotalTime() {
        return totalTime;
    }

    public ObservableInt getBufferProgress() {
        return bufferProgress;
    }

    public ObservableBoolean getControlsVisible() {
        return controlsVisible;
    }

    public ObservableField<SeekBar.OnSeekBarChangeListener> getSeekListener() {
        return seekListener;
    }

    public ObservableFloat getSeekProgress() {
        return seekRatio;
    }

    public ObservableField<String> getTitle() {
        return videoTitle;
    }

    public ObservableField<Drawable> getPlayIcon() {
        return playIcon;
    }

    public void onProgressUpdated(int progress) {
    }

    public void onBufferUpdated(int bufferProgress) {
    }

    /**
     * During a drag the buffer bar holds still; values such as 250 or -5 lie outside 0 to 200 and
     * are dropped.
     */
    public void setBufferProgress(int progress) {
        // ignored while a seek is pending or the value is out of range
        if (pendingSeek >= 0 || progress > PROGRESS_MAX || progress < 0) return;
        bufferProgress.set(progress);
    }

    /**
     * Calls three hooks that are empty in this class and take effect only when overridden.
     */
    public void updateProgress(int play, int buffer) {
        onProgressUpdated(play);
        onBufferUpdated(buffer);
        onProgressDetail(play, buffer);
    }

    protected void onProgressDetail(int play, int buffer) {
    }

    public void showControls() {
        controlsVisible.set(true);
        overlayVisible.set(true);
        Log.i("PlayerControl", "visible");
        // Restarts the five-second auto-hide countdown each time the controls are shown.
        scheduleAutoHide();
        refreshTime();
    }

    private void refreshTime() {
        timeText.set(TimeFormatUtils.formatHourMinute(System.currentTimeMillis()));
    }

    private void scheduleAutoHide() {
        // Disposes any running timer first so only one countdown is active.
        if (hideTimer != null && !hideTimer.isDisposed()) hideTimer.dispose();
        // First tick after 5 s, then every 5 s until disposed; a tick that finds userSeeking set
        // postpones hiding to the next tick.
        hideTimer = Observable.interval(5, 5, TimeUnit.SECONDS)
                .subscribe(ControlTickConsumer.create(this));
    }

    /**
     * Clears only controlsVisible and overlayVisible; the timer-driven hide also clears
     * panelVisible and bottomBarVisible.
     */
    public void hideControls() {
        if (hideTimer != null && !hideTimer.isDisposed()) hideTimer.dispose();
        controlsVisible.set(false);
        overlayVisible.set(false);
        Log.i("PlayerControl", "gone");
    }

    public void bindPlayerState(ObservableInt playerState) {
        this.playerState = playerState;
        // Every change to the shared state updates the icon at once.
        this.playerState.addOnPropertyChangedCallback(new android.databinding.Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(android.databinding.Observable observable, int propertyId) {
                // state 1 shows the pause icon, states 0, 2 and 3 the play icon
                switch (PlayerControlViewModel.this.playerState.get()) {
                    case 0:
                    case 2:
                    case 3:
                        playIcon.set(
                                ResourceUtils.getDrawableById(R.drawable.player_play));
                        break;
                    case 1:
                        playIcon.set(
                                ResourceUtils.getDrawableById(R.drawable.player_pause));
                        break;
                }
            }
        });
    }

    public void setTitle(String title) {
        videoTitle.set(title);
    }

    public void commitSeek() {
        if (pendingSeek >= 0) {
            // For example, a drag to 150 gives 150 / 200 = 0.75; pendingSeek then returns to -1,
            // which also lets buffer updates through again.
            seekRatio.set(pendingSeek * 1.0f / PROGRESS_MAX);
            pendingSeek = -1;
        }
    }

    public void zoomIn() {
        EventBus.getDefault().post(new EventMessage<>("EVENT_ZOOM_IN"));
    }

    public void pressBack() {
        EventBus.getDefault().post(
                new EventMessage<>("EVENT_PLAYVIEW_BACK_PRESSED"));
    }

    public void showUrlSelector() {
        EventBus.getDefault().post(
                new EventMessage<>("EVENT_SHOW_URL_SELECTED_VIEW"));
    }

    public void showProgrammeList() {
        EventBus.getDefault().post(
                new EventMessage<>("EVENT_SHOW_VOD_PROGRAMME_VIEW"));
    }

    public void togglePlayPause() {
        // Flips between states 1 and 3 only; any other state is left unchanged. A
        // NullPointerException follows if bindPlayerState has not run.
        if (playerState.get() == 1) {
            playerState.set(3);
        } else if (playerState.get() == 3) {
            playerState.set(1);
        }
    }

    public void toggleAspectRatio() {
        EventBus.getDefault().post(
                new EventMessage<>("EVENT_TOGGLE_ASPECT_RATIO"));
    }

    @Subscribe
    public void onEvent(EventMessage ev) {
        switch (ev.tag) {
            case "EVENT_ORIENTATION_CHANGED":
                // The message data must be a Boolean.
                landscape.set((boolean) ev.data);
                break;
            case "EVENT_PLAYER_TOUCHED":
                // A touch toggles the controls: hidden ones are shown with a fresh timer, shown
                // ones are hidden at once.
                if (controlsVisible.get()) {
                    hideControls();
                } else {
                    showControls();
                }
                break;
        }
    }

    public void unregister() {
        EventBusHelper.unregisterEventBus(this);
    }

    public boolean isLandscape() {
        return landscape.get();
    }

    public void updateFullscreen(int progress, boolean landscape) {
        // For example, 45 becomes "45%"; the clock text is refreshed as well.
        progressText.set(progress + "%");
        fullscreen.set(landscape);
        this.progress.set(progress);
        refreshTime();
    }
}
