/*
 * Holds the player screen's UI state and reacts to player and channel events from EventBus. The
 * constructor registers it on the bus and for battery broadcasts, and builds the progress
 * controller, back-press handler and loading-ad helper. onDestroy undoes the bus, controller and
 * receiver registrations. A KEY_UPDATE_CHANNEL event saves the old video's progress, records and
 * publishes the new one, and may request a loading ad. playerState, isLoadComplete and the ad
 * listener together decide when a prepared video moves to state 1, and position callbacks keep
 * currentPositionMs current for saving.
 */
package unnamed;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableFloat;
import android.databinding.ObservableInt;
import android.os.BatteryManager;
import android.util.Log;

import com.selnofen.play.vodplayer.BasePlayerView;

import org.greenrobot.eventbus.Subscribe;

public class PlayViewModel {
    public PlayerControlViewModel playerController;
    public BackPressHandler hudController;
    private MutableValue<String> titleData = new MutableValue<>();
    /**
     * State codes set in this class: 0 initially, 1 after prepare or resume, 2 on stop, 3 on
     * pause, and 4 on prepare, kept only while a loading ad has not finished.
     */
    protected ObservableInt playerState = new ObservableInt(0);
    private MutableValue<ChannelVideoInfo> playInfoData = new MutableValue<>();
    private final Activity activity;
    public MutableValue<String> currentTimeText = new MutableValue<>("00:00:00");
    public ObservableInt bufferPercent = new ObservableInt(-1);
    public ObservableInt aspectRatioMode = new ObservableInt(0);
    public ObservableBoolean isPlaying = new ObservableBoolean(true);
    public PlayerLoadingAd loadingHelper;
    /**
     * False only between requesting a loading ad and that ad hiding, failing or posting
     * EVENT_AD_END. EVENT_PLAYER_PREPARED reads it to decide whether to leave state 4.
     */
    private boolean isLoadComplete = true;
    /**
     * Last reported position in milliseconds. positionListener writes it and saveProgress stores
     * it.
     */
    private int currentPositionMs;



    private MutableValue<BasePlayerView.PositionListener> positionListener
            = new MutableValue<>(new BasePlayerView.PositionListener() {

        @Override
        public void onPositionChanged(int position, int duration) {
            Log.i("PlayViewModel", "position " + position + " duration " + duration);
            // position is scaled by 1000 into milliseconds, e.g. 75 stores 75000, and the same
            // value is formatted into currentTimeText.
            currentPositionMs = position * 1000;
            currentTimeText.set(TimeUtils.formatDuration(position * 1000L));
            playerController.updateProgress(position, duration);
        }
    });
    private BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction())) {
                //判断充电状态
                int battery = intent.getIntExtra("level", 0) * 100 / intent.getIntExtra("scale", 100);

                boolean isCharging = false;
                int status = intent.getIntExtra("status", -1);
                // Both the charging and the full status are passed to updateFullscreen as
                // charging.
                if (status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL) {
                    isCharging = true;
                }
                playerController.updateFullscreen(battery, isCharging);
            }
        }
    };

    public PlayViewModel(Activity activity) {
        this.activity = activity;
        EventBusHelper.registerEventBus(this);
        playerController = new ProgressControlViewModel();
        // The controller shares this model's playerState, so every state change made here reaches
        // it.
        playerController.bindPlayerState(playerState);
        IntentFilter batteryFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        // Stays registered until onDestroy unregisters it. Unregistering a receiver twice throws,
        // so onDestroy must run only once.
        this.activity.registerReceiver(batteryReceiver, batteryFilter);
        hudController = new BackPressHandler(this.activity);
        loadingHelper = new PlayerLoadingAd(this.activity);
    }

    public ObservableFloat getProgressObservable() {
        return playerController.getSeekProgress();
    }

    public PlayerControlViewModel getPlayerController() {
        return playerController;
    }

    public MutableValue<String> getTitle() {
        return titleData;
    }

    public ObservableInt getPlayState() {
        return playerState;
    }

    public void setTitle(String title) {
    }

    public MutableValue<BasePlayerView.PositionListener> getPositionListener() {
        return positionListener;
    }

    public MutableValue<ChannelVideoInfo> getPlayInfoData() {
        return playInfoData;
    }

    @Subscribe
    public void onEvent(EventMessage event) {
        switch (event.tag) {
            case "KEY_UPDATE_CHANNEL": {
                // Progress is saved first, while playInfoData still holds the previous video, so
                // the position is stored under the old video id.
                saveProgress();
                onPlayInfoUpdated((ChannelVideoInfo) event.data);
                // Without loading-ad units, no listener is installed and isLoadComplete is
                // untouched, so EVENT_PLAYER_PREPARED moves straight to state 1.
                if (!AdManager.getInstance().hasUnits("player", "loading")) {
                    return;
                }

                loadingHelper.setListener(new AdController.ControllerListener() {
                    @Override
                    public void onShow() {
                        loadingHelper.loading.set(true);
                    }

                    @Override
                    public void onHide() {
                        // Only a player already prepared (state 4) is released to 1 here. If the
                        // ad hides before prepare, isLoadComplete lets the prepared event release
                        // it instead.
                        if (playerState.get() == 4) {
                            playerState.set(1);
                        }
                        isLoadComplete = true;
                    }

                    @Override
                    public void onError() {
                        loadingHelper.loading.set(false);
                        playerState.set(1);
                        isLoadComplete = true;
                    }
                });
                // Cleared before the request, so a prepared event that arrives while the ad is
                // pending keeps state 4.
                isLoadComplete = false;
                loadingHelper.requestLoadingAd();

                break;
            }

            case "KEY_SWITCH_RATIO": {
                setAspectRatio(((int) event.data));
                break;
            }

            case "EVENT_PLAYER_PAUSE": {
                onPause();
                break;
            }
            case "EVENT_PLAYER_PLAY": {
                isPlaying.set(true);
                hudController.visible.set(true);
                break;
            }
            case "EVENT_PLAYER_PREPARED": {
                // State 4 marks prepared but waiting. It becomes 1 at once when there are no
                // loading-ad units or the ad already finished; otherwise the ad listener or
                // EVENT_AD_END switches it.
                playerState.set(4);
                if (!AdManager.getInstance().hasUnits("player", "loading") || isLoadComplete) {
                    playerState.set(1);
                }
                isPlaying.set(false);
                hudController.visible.set(false);
                playerController.showControls();
                break;
            }
            case "EVENT_TOGGLE_ASPECT_RATIO": {
                toggleAspectRatio();
                break;
            }
            case "EVENT_PLAYER_STOP": {
                onStop();
                break;
            }
            // Releases the player to state 1 whatever its current state, as the listener's error
            // path does.
            case "EVENT_AD_END": {
                loadingHelper.loading.set(false);
                playerState.set(1);
                isLoadComplete = true;
                break;
            }
        }
    }

    private void saveProgress() {
        // Nothing is written before the first channel arrives.
        if (playInfoData.get() != null) {
            DbBizService.getInstance().insertChannelRecord(playInfoData.get().videoId, currentPositionMs);
        }
    }

    private void toggleAspectRatio() {
        // Cycles 0, 1, 2, 0. The toast names the new mode: original, 16:9 or 4:3.
        int ratio = (aspectRatioMode.get() + 1) % 3;
        setAspectRatio(ratio);
        if (ratio == 0) {
            ToastUtils.showToast("画面比例：原始");
        } else if (ratio == 1) {
            ToastUtils.showToast("画面比例：16:9");
        } else {
            ToastUtils.showToast("画面比例：4:3");
        }
    }

    private void onPlayInfoUpdated(ChannelVideoInfo info) {
        recordPlay(info);
        applyPlayInfo(info);
        onPlayInfoChanged(info);
    }

    private void recordPlay(final ChannelVideoInfo info) {
        // Looks up a record by show id. If one is found, its play time is refreshed with the
        // current time in seconds; if the lookup reports an error, a new record is inserted.
        DbBizService.getInstance().getChannelVod(
                info.showId, new TypedResultCallback() {
                    @Override
                    public void onResult(Object result, Payload payload) {
                        //更新当前的时间
                        DbBizService.getInstance().updateVideoPlayTime(
                                info, System.currentTimeMillis() / 1000);
                    }

                    @Override
                    public void onError(String error, Payload payload) {
                        //插入
                        DbBizService.getInstance().insertVideoRecord(info, null);
                    }
                });
    }

    public void setAspectRatio(int ratio) {
        aspectRatioMode.set(ratio);
    }

    private void applyPlayInfo(ChannelVideoInfo info) {
        this.playInfoData.set(info);
        // applyTitle and applyVideoUrl read playInfoData, so they must run after it has been set
        // and observers notified.
        playInfoData.notifyObservers();

        applyTitle();
        applyVideoUrl();
    }

    private void applyVideoUrl() {
        try {
            playerController.definitionText.set(playInfoData.get().detail.url);
        } catch (Exception e) {
        }
    }

    private void applyTitle() {
        playerController.setTitle(playInfoData.get().videoName);
    }

    private void onPlayInfoChanged(ChannelVideoInfo info) {
    }

    public void onStop() {
        saveProgress();
        playerState.set(2);
    }

    /**
     * Undoes the registrations made in the constructor; after this, bus events and battery
     * broadcasts no longer reach this model.
     */
    public void onDestroy() {
        EventBusHelper.unregisterEventBus(this);
        playerController.unregister();
        activity.unregisterReceiver(batteryReceiver);
    }

    public void onPause() {
        // State 3 is the value onResume checks to return to 1.
        playerState.set(3);
        saveProgress();
    }

    public void onResume() {
        // Only a paused player returns to state 1. Stopped (2) and prepared-but-waiting (4) are
        // left as they are.
        if (playerState.get() == 3) {
            playerState.set(1);
        }
    }
}
