/*
 * Hosts full on-demand playback. onCreate reads the current item from PlaybackManager and only
 * continues when it is a ChannelPlaylistInfo; otherwise it finishes. It then wires a PlayViewModel
 * into the bound player layout, sizes the player to a 16:9 height, places the video fragment,
 * registers a network receiver and asks PlaybackManager to replay. Orientation comes from three
 * inputs that share the lock flags and isManualOrientation: the sensor listener (only while system
 * auto-rotate is on), the zoom and back events, and onConfigurationChanged. onConfigurationChanged
 * resizes the layout and toggles full screen. Other EventBus tags open the URL selector or the
 * programme list in the child container, or refresh it.
 */
package com.selnofen.play.vodplayer;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.database.ContentObserver;
import android.hardware.SensorManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import com.selnofen.base.activity.BaseFragmentActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.seltara.crhtv.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import unnamed.ActivityPlayLiveBinding;
import unnamed.ChannelPlaylistInfo;
import unnamed.ChannelVideoInfo;
import unnamed.EventMessage;
import unnamed.DataBindingUtil;
import unnamed.EventBusHelper;
import unnamed.LogUtils;
import unnamed.PlayViewModel;
import unnamed.PlaybackManager;
import unnamed.ScreenUtils;
import unnamed.VideoContainerFragment;

public class VodPlayActivity extends BaseFragmentActivity {

    private VideoContainerFragment playFragment;
    private OrientationEventListener orientationListener;
    private RotationObserver rotationObserver;
    /**
     * Makes the very first applyOrientation also lay out for landscape right away and then request
     * the orientation again.
     */
    private boolean isFirstOrientation = true;

    private ChannelVideoInfo currentMedia;
    private final String TAG = "LivePlayActivity";

    /**
     * Set when the user forces an orientation with zoom or with back in landscape. The sensor
     * listener then leaves orientation alone until the device is physically turned to match, which
     * clears the flag.
     */
    private boolean isManualOrientation;
    /**
     * These three mark the orientation last requested so the sensor listener does not request it
     * again. setPortrait and applyOrientation each leave at most one of them true.
     */
    private boolean isPortraitLocked;
    private boolean isLandscapeLocked;
    private boolean isReverseLandscapeLocked;
    /**
     * System auto-rotate setting: 1 means on. It is 0 when the setting is missing.
     */
    private int accelerometerRotation;
    private PlayViewModel playViewModel;
    private ActivityPlayLiveBinding binding;

    /**
     * Pauses when there is no connection or the active one is mobile. Regaining a non-mobile
     * connection does not resume playback here.
     */
    private BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            ConnectivityManager cm = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm.getActiveNetworkInfo();
            if (info == null || !info.isConnected()) {
                // playViewModel is non-null here because the receiver is registered only after it
                // is assigned in onCreate.
                playViewModel.onPause();
            } else {
                if (info.getType() == (ConnectivityManager.TYPE_MOBILE)) {
                    playViewModel.onPause();
                }

            }
        }
    };

    private void registerNetworkReceiver() {
        IntentFilter iFilter = new IntentFilter();
        iFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        iFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        iFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(networkReceiver, iFilter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBusHelper.registerEventBus(this);
        setupWindow();
        binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_play_live, null, false);
        setContentView(binding.getRoot());
        initState();
        // Any item that is not a ChannelPlaylistInfo closes the screen, leaving playViewModel
        // null; onDestroy checks for that.
        if (currentMedia != null && currentMedia instanceof ChannelPlaylistInfo) {
            playViewModel = new PlayViewModel(this);
            binding.playerView.setViewModel(playViewModel);
            binding.playerView.staticAdLayout.setViewModel(playViewModel.playerController);
            setupPlayer();
            registerNetworkReceiver();
            PlaybackManager.getInstance().replay();
        } else {
            finish();
        }
    }

    private void setupWindow() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        initOrientationListener();
    }

    private void updatePlayerSize() {

        // Height is 9/16 of the screen width in integer math. For example, a width of 1080 gives
        // 1080*9=9720 and 9720/16=607.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenWidth() * 9 / 16);
        binding.playerView.getPlayerLayout().setLayoutParams(params);

    }

    private void showPlayFragment() {
        if (currentMedia != null) {
            playFragment = VideoContainerFragment.newInstance(currentMedia);
            // replace drops any earlier fragment in play_container. commit is asynchronous, so the
            // fragment attaches after onCreate continues.
            getSupportFragmentManager().beginTransaction().replace(R.id.play_container, playFragment).commit();
        }
    }

    private void initState() {
        // Read once here so onStart can decide whether to enable the sensor listener; later
        // changes arrive through RotationObserver.
        accelerometerRotation = readAutoRotateSetting();
        rotationObserver = new RotationObserver(new Handler());
        currentMedia = PlaybackManager.getInstance().getPlayInfo();
    }

    @SuppressLint("RestrictedApi")
    private void setupPlayer() {
        updatePlayerSize();
        showPlayFragment();
        String title = getIntent().getStringExtra("title");
        playViewModel.setTitle(title);
    }


    @Override
    protected void onStart() {
        super.onStart();
        playViewModel.onResume();
        rotationObserver.register();
        // The sensor listener runs only while the screen is started and auto-rotate is on.
        if (accelerometerRotation == 1) {
            orientationListener.enable();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        playViewModel.onPause();
        rotationObserver.unregister();
        // Both the observer and the sensor listener are off while the screen is stopped.
        orientationListener.disable();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusHelper.unregisterEventBus(this);
        // Both the main player and the ad player are released with the screen.
        binding.playerView.playerView.release();
        binding.playerView.toolbarLayout.adPlayerView.release();
        if (playViewModel != null) {
            playViewModel.onDestroy();
        }
        // the receiver is only registered when playback was set up in onCreate
        if (playViewModel != null) {
            unregisterReceiver(networkReceiver);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only portrait and landscape are handled. The boolean sent with the event is true for
        // landscape and false for portrait.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            setOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            EventBus.getDefault().post(new EventMessage<>("EVENT_ORIENTATION_CHANGED", false));
        }
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            EventBus.getDefault().post(new EventMessage<>("EVENT_ORIENTATION_CHANGED", true));
        }
    }

    @Override
    public void onBackPressed() {
        // In landscape, back returns to portrait and marks it manual, so the sensor does not
        // rotate straight back; otherwise the screen closes normally.
        if (playViewModel.getPlayerController().isLandscape()) {
            setPortrait();
            isManualOrientation = true;
        } else {
            super.onBackPressed();
        }
    }


    @Subscribe
    public void onEvent(EventMessage event) {
        switch (event.tag) {
            case "EVENT_ZOOM_IN":
                // Marked manual, so tilting toward portrait is ignored until the device is turned
                // to either landscape.
                applyOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                isManualOrientation = true;
                break;
            case "EVENT_PLAYVIEW_BACK_PRESSED":
                onBackPressed();
                break;
            case "EVENT_SHOW_URL_SELECTED_VIEW":
                ChannelVideoInfo playInfo = PlaybackManager.getInstance().getPlayInfo();
                if (playInfo != null) {
                    // Shown only when play info exists, and the player controls are hidden with
                    // it.
                    binding.childViewContainer.showUrlSelector(playInfo.detail, playInfo.episodes);
                    playViewModel.getPlayerController().hideControls();
                }
                break;
            case "EVENT_SHOW_VOD_PROGRAMME_VIEW":
                binding.childViewContainer.showProgramme(PlaybackManager.getInstance().getCurrentVideoId(),
                        PlaybackManager.getInstance().getChannelList());
                playViewModel.getPlayerController().hideControls();
                break;
            case "KEY_UPDATE_CHANNEL":
                binding.childViewContainer.refresh();
                break;
            default:
                break;
        }
    }

    /**
     * Portrait leaves full screen and returns to the 9/16 height and refreshes the child
     * container. Any other value goes full screen, fills the parent and posts a landscape event.
     * Padding is reset in both cases.
     */
    public void setOrientation(int orientation) {
        Log.e(TAG, "[setOrientation] orientation:" + orientation);
        if (orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            setFullscreen(false);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenWidth() * 9 / 16);
            binding.playerView.getPlayerLayout().setPadding(0, 0, 0, 0);
            binding.playerView.getPlayerLayout().setLayoutParams(params);
            binding.childViewContainer.refresh();
        } else {
            setFullscreen(true);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            binding.playerView.getPlayerLayout().setPadding(0, 0, 0, 0);
            binding.playerView.getPlayerLayout().setLayoutParams(params);
            binding.childViewContainer.setPadding(0, 0, 0, 0);
            EventBus.getDefault().post(new EventMessage<>("LANDSPACE"));
        }
    }


    /**
     * Records which landscape was requested so the sensor listener won't request it again.
     * Portrait lock is always dropped here.
     */
    private void applyOrientation(int orientation) {
        isPortraitLocked = false;
        if (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            isLandscapeLocked = true;
            isReverseLandscapeLocked = false;
        } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
            isLandscapeLocked = false;
            isReverseLandscapeLocked = true;
        }
        setRequestedOrientation(orientation);

        if (isFirstOrientation) {
            setOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            setRequestedOrientation(orientation);
            isFirstOrientation = false;
        }
    }

    private void setPortrait() {
        isPortraitLocked = true;
        isLandscapeLocked = false;
        isReverseLandscapeLocked = false;
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * The current decor flags are read first, so only the navigation-hiding bits (and immersive
     * sticky from KitKat, when entering) change. The window's FLAG_FULLSCREEN and
     * FLAG_LAYOUT_NO_LIMITS are then set or cleared to match.
     */
    private void setFullscreen(boolean fullscreen) {
        View decorView = getWindow().getDecorView();
        int flags = decorView.getSystemUiVisibility();
        if (fullscreen) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                flags |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
                flags |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                flags |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            }
            decorView.setSystemUiVisibility(flags);
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                flags &= ~View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
                flags &= ~View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
            }
            decorView.setSystemUiVisibility(flags);
        }
        if (fullscreen) {
            WindowManager.LayoutParams attrs = getWindow().getAttributes();
            attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getWindow().setAttributes(attrs);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        } else {
            WindowManager.LayoutParams attrs = getWindow().getAttributes();
            attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().setAttributes(attrs);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
    }

    private void initOrientationListener() {
        orientationListener = new OrientationEventListener(this,
                SensorManager.SENSOR_DELAY_NORMAL) {
            @Override
            public void onOrientationChanged(int orientation) {
                // Degrees come from the sensor. For example, 270 falls in 225–315 and counts as
                // landscape, 90 falls in 45–135 and counts as reverse landscape, and 350 or 20
                // count as portrait. Exact boundaries, 0, the 135–225 range and
                // ORIENTATION_UNKNOWN (-1) change nothing.
                if (orientation > 225 && orientation < 315) {
                    // device held in landscape: switch to landscape unless already there or set manually
                    if (!isLandscapeLocked && !isManualOrientation) {
                        applyOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    }
                    // Clears manual mode once the device is held in landscape while portrait is
                    // not locked, which is the state a zoom leaves behind.
                    if (!isPortraitLocked && isManualOrientation) {
                        isManualOrientation = false;
                    }
                } else if (orientation > 45 && orientation < 135) {
                    // device held in reverse landscape: switch to reverse landscape unless already there or set manually
                    if (!isReverseLandscapeLocked && !isManualOrientation) {
                        applyOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                    }
                    if (!isPortraitLocked && isManualOrientation) {
                        isManualOrientation = false;
                    }
                } else if ((orientation > 315 && orientation < 360) || (orientation > 0 && orientation < 45)) {
                    // Upright device: request portrait unless it is already locked or the
                    // orientation was set manually.
                    if (!isPortraitLocked && !isManualOrientation) {
                        setPortrait();
                    }
                    // After back-to-portrait, manual mode clears only once the device is actually
                    // upright.
                    if (isPortraitLocked && isManualOrientation) {
                        isManualOrientation = false;
                    }
                }
            }
        };
    }


    private int readAutoRotateSetting() {
        ContentResolver resolver = getContentResolver();
        return Settings.System.getInt(resolver, Settings.System.ACCELEROMETER_ROTATION, 0);
    }

    /**
     * 自动旋转设置 监听器
     */
    class RotationObserver extends ContentObserver {
        ContentResolver resolver;

        /**
         * Built in initState with a Handler created on the main thread, so onChange runs there.
         */
        public RotationObserver(Handler handler) {
            super(handler);
            resolver = getContentResolver();
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            accelerometerRotation = readAutoRotateSetting();
            LogUtils.debug(TAG, "ro mAccRotationStatus:" + accelerometerRotation);
            if (accelerometerRotation == 1) {
                orientationListener.enable();
            } else {
                orientationListener.disable();
            }
        }

        public void register() {
            // notifyForDescendants is false, so only this exact setting URI triggers onChange.
            resolver.registerContentObserver(Settings.System.getUriFor(
                    Settings.System.ACCELEROMETER_ROTATION), false, this);
        }

        public void unregister() {
            resolver.unregisterContentObserver(this);
        }
    }

}
