/*
 * Serves as the app's Application object. onCreate picks the server environment, registers with
 * EventBus and sets up image loading, downloads, analytics, crash reporting, the database and
 * modules. In the main process alone it also sets up push, then adds lifecycle trackers and the
 * music player's gate and listeners. The player listener turns PlayerManager callbacks into
 * EventMessage posts on EventBus and stores each new track. playWithNetworkCheck starts video
 * playback: it debounces taps, checks Wi-Fi authentication and network type, and ends in
 * startVodPlayer, which reports the play and launches VodPlayActivity.
 */
package com.selnofen;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.Toast;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.seltara.crhtv.R;
import com.selnofen.game.apkdownload.ApkDownloadManager;
import com.selnofen.music.view.PlayerDetailActivity;
import com.selnofen.play.vodplayer.VodPlayActivity;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import unnamed.AnalyticsBase;
import unnamed.AnalyticsFacade;
import unnamed.AnalyticsManager;
import unnamed.AppInitTask;
import unnamed.AppUtils;
import unnamed.AppVersionUtils;
import unnamed.BizDatabase;
import unnamed.BizSession;
import unnamed.ChannelEpgInfo;
import unnamed.ChannelPlaylistInfo;
import unnamed.ChannelVideoInfo;
import unnamed.CustomWifiManager;
import unnamed.DbBizService;
import unnamed.DbManager;
import unnamed.DialogFactory;
import unnamed.DownloadDbOpenHelper;
import unnamed.EventBusHelper;
import unnamed.EventMessage;
import unnamed.FeatureFlags;
import unnamed.ImageLoader;
import unnamed.LogUtils;
import unnamed.LoginModel;
import unnamed.MiPushHelper;
import unnamed.ModuleInitializer;
import unnamed.PlayCondition;
import unnamed.PlayEntity;
import unnamed.PlayListManager;
import unnamed.PlayListener;
import unnamed.PlaybackManager;
import unnamed.PlayerManager;
import unnamed.ResponseInterceptor;
import unnamed.ServerConfig;
import unnamed.SharedPreferencesUtils;
import unnamed.TimeUtils;
import unnamed.ToastUtils;
import unnamed.UserManager;
import unnamed.WifiDialogEvent;

public class SelnoFenTvApplication extends BaseApplication {

    /**
     * Assigned at the start of onCreate and returned by snapshotActivityListeners; null until
     * onCreate has run.
     */
    private static SelnoFenTvApplication instance;
    private boolean pushInitialized;
    /**
     * Last activity seen as created or started; playWithNetworkCheck passes it to the Wi-Fi
     * authentication check, and snapshotFocusListeners returns it.
     */
    private Activity topActivity;
    /**
     * Main-looper handler created in onCreate; playWithNetworkCheck posts onto it, so that method
     * must not be called before onCreate.
     */
    private Handler mainHandler;

    @SuppressLint("SdCardPath")
    public String sdCardPath = "";
    public String dataPath = "";
    public String filesPath = "";

    /**
     * Process-wide, lazily created by getBizDatabase and getBizSession; the session is opened from
     * this database.
     */
    private static BizSession bizSession;
    private static BizDatabase bizDatabase;
    private String channelName;
    /**
     * Time in ms of the last accepted play request, used for the 500 ms debounce; 0 means none
     * yet, and resetClickTime sets it back to 0.
     */
    private long lastClickTime;
    /**
     * Mobile-data confirmation dialog, kept in a field so its own button listeners can dismiss it.
     */
    private Dialog dialog;

    /**
     * hashCode of the activity most recently reported started by registerActivityListener;
     * isActivityChangingConfigurations compares against it.
     */
    private int startedActivityHash;
    /**
     * Set true on each track change and never reset in this class; notifyAppBackground returns it.
     */
    private boolean musicChanged;


    public static SelnoFenTvApplication snapshotActivityListeners() {
        return instance;
    }

    public SelnoFenTvApplication() {
        this.channelName = "";
        this.lastClickTime = 0;
        this.pushInitialized = false;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before any init call, because initPushCore reaches the application through
        // snapshotActivityListeners.
        instance = this;
        // Only debuggable builds switch the server environment, to the name saved in shared
        // preferences, and this happens before any network component below is set up.
        if (AppUtils.isAppDebuggableFlag(this)) {
            String serverName = SharedPreferencesUtils.getServerName();
            ServerConfig.switchEnvironment(serverName);
        }
        EventBusHelper.registerEventBus(this);

        // ServerConfig debug mode and FeatureFlags both follow the app's debuggable state.
        ServerConfig.debugMode = AppUtils.isAppDebuggable(this);

        FeatureFlags.enabled = AppUtils.isAppDebuggable(getApplicationContext());
        // The returned directories are unused; the calls only let the platform create the internal
        // and external cache directories if they are absent.
        getCacheDir();
        getExternalCacheDir();
        mainHandler = new Handler(Looper.getMainLooper());
        Fresco.initialize(this);
        ResponseInterceptor.init(this);
        snapshotResultListeners();
        ApkDownloadManager.init(this);
        initUpdateCheck();
        initAnalytics();
        initCrashReport();
        DbManager.init();
        initOptionalModules();
        ModuleInitializer.init(this);
        // Push setup runs only in the main process, since Application.onCreate runs again in every
        // other process of the app. Devices where AppUtils.isMiui() is true use the Mi push
        // helper.
        if (isMainProcess()) {
            initPushCore();
            //小米推送启用
            if (AppUtils.isMiui()) {
                LogUtils.info("SelnoFenTvApplication", "mi_push init");
                initMiPush();
            } else {
                initGetuiPush();
                LogUtils.info("SelnoFenTvApplication", "getui_push init");
            }
        }
        // Lifecycle tracking and player setup follow module init; deleteAdVideoWeekly relies on
        // ApkDownloadManager.init having run earlier in this method.
        registerActivityCallbacks();
        snapshotAppListeners();
        ApkDownloadManager.getInstance().deleteAdVideoWeekly(this);
    }


    /**
     * Initialises PlayerManager, makes playback depend on Wi-Fi authentication, and maps each
     * player callback to an EventBus message that screens can subscribe to.
     */
    private void snapshotAppListeners() {
        PlayerManager.init(this);
        PlayerManager.getInstance().setCondition(new PlayCondition() {
            @Override
            public boolean canPlay() {
                if (CustomWifiManager.getInstance().isAuthed()) {
                    return true;
                }
                EventBus.getDefault().post(new WifiDialogEvent(4));
                return false;
            }
        });

        PlayerManager.getInstance().addListener(new PlayListener() {

            @Override
            public void onStart() {
                EventBus.getDefault()
                        .post(new EventMessage("EVENT_MUSIC_PLAY"));
            }

            @Override
            public void onPause() {
                EventBus.getDefault()
                        .post(new EventMessage("EVENT_MUSIC_PAUSE"));
            }

            @Override
            public void onStop() {
                EventBus.getDefault()
                        .post(new EventMessage("EVENT_MUSIC_STOP"));
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(int errorCode) {
                // Errors are posted under the progress-changed event name, with the error code as
                // the payload.
                EventBus.getDefault().post(
                        new EventMessage("EVENT_MUSIC_PROGRESS_CHANGED",
                                errorCode));
            }

            @Override
            public void onProgress(int duration) {

            }

            @Override
            public void onTrackChanged(final PlayEntity track) {
                musicChanged = true;
                DbBizService.getInstance().insertPlayingMusic(track, null);
                EventBus.getDefault().post(
                        new EventMessage<>("EVENT_MUSIC_CHANGED", track));
            }

            @Override
            public void onBufferingChanged(final boolean buffering) {
                ImageLoader.loadImage(PlayListManager.getInstance().getCurrentItem().getCover(),
                        new ImageLoader.ImageCallback() {
                            @Override
                            public void onImageLoaded(Bitmap bitmap) {
                                PlayerManager.getInstance().setNotificationIntent(
                                        PendingIntent.getActivity(getApplicationContext(), 0, new Intent(
                                                        getApplicationContext(), PlayerDetailActivity.class),
                                                PendingIntent.FLAG_UPDATE_CURRENT));
                                PlayerManager.getInstance().updateNotification(bitmap, buffering);
                            }
                        });
            }
        });
    }

    private void initOptionalModules() {
    }

    /**
     * Refreshes the user only when a token is stored. The result of UserManager.getInstance() is
     * discarded; it is called only for its effect.
     */
    private void initUpdateCheck() {
        if (!TextUtils.isEmpty(UserManager.getToken())) {
            UserManager.getInstance();
            new LoginModel(this).refreshUser();
        }
    }

    /**
     * Installs an AnalyticsManager built on the application context as the AnalyticsBase instance;
     * this needs instance to be set already.
     */
    private void initPushCore() {
        AnalyticsBase.setInstance(new AnalyticsManager(snapshotActivityListeners()
                .getApplicationContext()));
    }


    /**
     * Two trackers: the platform callbacks keep topActivity up to date, and the BaseApplication
     * listener records the hash of the started activity.
     */
    private void registerActivityCallbacks() {
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                Log.e("top", "topActivity:" + activity.getLocalClassName());
                topActivity = activity;
            }

            @Override
            public void onActivityStarted(Activity activity) {
                topActivity = activity;
            }

            @Override
            public void onActivityResumed(Activity activity) {}

            @Override
            public void onActivityPaused(Activity activity) {}

            @Override
            public void onActivityStopped(Activity activity) {}

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

            @Override
            public void onActivityDestroyed(Activity activity) {}
        });

        registerActivityListener(new ActivityLifecycleListener() {

            @Override
            public void onActivityStarted(Activity activity) {
                startedActivityHash = activity.hashCode();
                LogUtils.debug("yian", "started" + activity.getLocalClassName());
            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            }
        });
    }

    /**
     * Compares only hashCode values, so the result tells whether the given activity is the one
     * most recently started.
     */
    public boolean isActivityChangingConfigurations(Activity activity) {
        return startedActivityHash == activity.hashCode();
    }

    public Activity snapshotFocusListeners() {
        return topActivity;
    }

    /**
     * Looks for a running process whose pid is this one and whose name equals the package name,
     * which is the default name of the main process. Any exception while iterating, including one
     * from a null process list, leaves the result false.
     */
    private boolean isMainProcess() {
        ActivityManager am = ((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE));
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        String mainProcessName = getPackageName();
        int myPid = android.os.Process.myPid();
        boolean isMainProcess = false;
        try {
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                    isMainProcess = true;
                    break;
                }
            }
        } catch (Exception e) {

        }
        return isMainProcess;
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        EventBusHelper.unregisterEventBus(this);
    }



    /**
     * Starts Umeng analytics, using the market id from AppUtils as the channel, and turns the
     * SDK's debug logging off.
     */
    private void initAnalytics() {
        MobclickAgent.UMAnalyticsConfig config = new MobclickAgent.UMAnalyticsConfig(this,
                "YOUR_UMENG_APP_KEY", AppUtils.getMarketId());
        MobclickAgent.startWithConfigure(config);
        MobclickAgent.setDebugMode(false);
    }

    // crash report
    private void initCrashReport() {
        // Bugly gets the same market channel as analytics, so crash reports and usage stats group
        // by channel; the true argument is the SDK's debug flag.
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(
                getApplicationContext());
        String channel = AppUtils.getMarketId();
        strategy.setAppChannel(channel);
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID",
                true, strategy);
    }

    private void initGetuiPush() {

    }

    private void initMiPush() {
        // Registers the device with the Mi push helper, using the app id and key.
        MiPushHelper.register(this, "YOUR_MI_PUSH_APP_ID", "YOUR_MI_PUSH_APP_KEY");
    }

    public void snapshotResultListeners() {
    }

    /**
     * 播放视频
     */
    public void playWithNetworkCheck(final Context context, final ChannelVideoInfo videoInfo, final String postition) {
        // Checks run in this order: Wi-Fi authentication against topActivity, then the 500 ms
        // debounce, then network state. For example, a tap at 1000 ms after one accepted at 700 ms
        // returns at the debounce, because 300 <= 500. lastClickTime changes only for accepted
        // taps.
        if (!CustomWifiManager.getInstance().ensureAuthed(topActivity)) {
            return;
        }
        if (System.currentTimeMillis() - lastClickTime <= 500) {
            return;
        }
        lastClickTime = System.currentTimeMillis();
        // Schedules AppInitTask one second after every accepted tap, before the network checks, so
        // it runs even if playback stops below.
        mainHandler.postDelayed(AppInitTask.create(this), 1000);
        // The position "缓存视频" marks the local-cache route, which skips the connectivity check.
        // Every other position first calls handleCachedPlay with isLocalPlay false.
        if (!postition.equals("缓存视频")) {
            handleCachedPlay(context, videoInfo, false);
        }
        if (!postition.equals("缓存视频") && !AppUtils.isNetworkConnected(context)) {
            Toast.makeText(context, R.string.network_bad, Toast.LENGTH_LONG).show();
            return;
        }
        // Routing: cached items go to handleCachedPlay; Wi-Fi plays at once; mobile data asks for
        // confirmation; WAP only shows a toast; any other connected type plays at once.
        if (postition.equals("缓存视频")) {
            handleCachedPlay(context, videoInfo, true);
        } else if (AppVersionUtils.getNetworkType(context).equals("WIFI")) {
            startVodPlayer(context, videoInfo, postition, false, false);
        } else if (AppUtils.isMobileConnected(context)) {
            showMobileDataDialog(context, videoInfo, postition);
        } else if (AppVersionUtils.isWapNetwork(context)) {
            ToastUtils.showToast(R.string.forbidden_3gwap);
        } else {
            startVodPlayer(context, videoInfo, postition, false, false);
        }
    }

    /**
     * Clears the debounce so that the next playWithNetworkCheck call is accepted at once.
     */
    public static void resetClickTime(SelnoFenTvApplication selnoFenTvApplication) {
        selnoFenTvApplication.lastClickTime = 0;
    }

    private void handleCachedPlay(Context context, ChannelVideoInfo cVideoInfo, boolean isLocalPlay) {
    }

    private void showMobileDataDialog(final Context context, final ChannelVideoInfo videoInfo, final String postition) {
        // An Application context cannot host a dialog, so playback starts at once without forcing.
        // Otherwise the confirm button plays with forcePlay true and cancel only dismisses. If
        // creating the dialog throws, playback starts without forcing.
        if (context instanceof Application) {
            startVodPlayer(context, videoInfo, postition, false, false);
        } else {
            try {
                dialog = DialogFactory.createNormalDialog(context, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        startVodPlayer(context, videoInfo, postition, true, false);
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            } catch (Exception e) {
                startVodPlayer(context, videoInfo, postition, false, false);
            }
        }
    }

    private void startVodPlayer(Context context, ChannelVideoInfo videoInfo, String postition, boolean isforcePlay, boolean isLandscapePlay) {
        // Only ChannelPlaylistInfo items are played; null or any other type does nothing. The
        // video goes to the player through PlaybackManager, not in the intent, and
        // FLAG_ACTIVITY_NEW_TASK lets a non-activity context start the activity.
        if (videoInfo != null && videoInfo instanceof ChannelPlaylistInfo) {
            reportPlayEvent(context, videoInfo, postition);
            PlaybackManager.getInstance().setPlayInfo(videoInfo);
            Intent intent = new Intent(context, VodPlayActivity.class);
            intent.putExtra("dwn", true);
            intent.putExtra("forcePlay", isforcePlay);
            intent.putExtra("landscapePlay", isLandscapePlay);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    public void reportPlayEvent(Context context, ChannelVideoInfo videoInfo, String postition) {
        // Builds the start_play parameters: position, id and name; the EPG name for live items
        // that have one; show id and name for playlist items; the VIP flag, play type and a new
        // videoFlag. A null videoInfo sends nothing.
        if (videoInfo != null) {
            HashMap<String, String> vodmap = new HashMap<String, String>();
            vodmap.put("position", postition);

            vodmap.put("videoId", String.valueOf(videoInfo.videoId));
            vodmap.put("videoName", videoInfo.videoName);

            if (videoInfo instanceof ChannelEpgInfo) {
                ChannelEpgInfo vi = (ChannelEpgInfo) videoInfo;
                if (vi.epg != null && !TextUtils.isEmpty(vi.epg.name))
                    vodmap.put("EPGname", vi.epg.name);
            }

            if (videoInfo instanceof ChannelPlaylistInfo) {
                vodmap.put("showid", "" + videoInfo.showId);
                vodmap.put("showname", videoInfo.showName);
            }

            vodmap.put("vip", "" + videoInfo.isVipOnly);
            vodmap.put("videotype", String.valueOf(videoInfo.playType));
            // The new flag is also written back onto videoInfo, so every report replaces the flag
            // from the previous play.
            videoInfo.videoFlag = snapshotPostCreateListeners();
            vodmap.put("videoflag", videoInfo.videoFlag);
            AnalyticsFacade.sendEvent(context, "start_play", vodmap);

            // Besides start_play, a separate Umeng click event is sent, live for EPG items and VOD
            // for playlist items.
            if (videoInfo instanceof ChannelEpgInfo) {
                MobclickAgent.onEvent(context, "click_play_live");
            } else if (videoInfo instanceof ChannelPlaylistInfo) {
                MobclickAgent.onEvent(context, "click_play_vod");
            }
        }

    }

    public String snapshotPostCreateListeners() {
        // Joins the current timestamp and TimeUtils.getIdSuffix() into one string that tags a
        // single play.
        StringBuffer videoFlag = new StringBuffer();
        videoFlag.append(TimeUtils.currentTimestamp());
        videoFlag.append(TimeUtils.getIdSuffix());
        return videoFlag.toString();
    }

    public void notifyAppForeground() {
    }

    public void downloadApk(String url, String name) {
        String fileName = name;
        // An empty name makes URLUtil.guessFileName derive one from the URL using the APK MIME
        // type, so a URL ending in /app.apk gives app.apk.
        if (TextUtils.isEmpty(name)) {
            fileName = URLUtil.guessFileName(url, null, "application/vnd.android.package-archive");
        }
        ApkDownloadManager.getInstance().downLoadUrl(url, ApkDownloadManager.CRH_TV, fileName);
    }

    public boolean notifyAppBackground() {
        // True once any track change has happened since the process started.
        return musicChanged;
    }

    @Subscribe
    public void onEventFromSdk(EventMessage msg) {
    }

    public static BizDatabase getBizDatabase(Context context) {
        // Opens a writable bizdata_db on the first call and reuses it afterwards; the context is
        // used only on that first call.
        if (bizDatabase == null) {
            final BizDatabase.Helper helper = new DownloadDbOpenHelper(context, "bizdata_db", null);
            bizDatabase = new BizDatabase(helper.getWritableDatabase());
        }
        return bizDatabase;
    }

    public static BizSession getBizSession(Context context) {
        // Creates the database through getBizDatabase if needed, then opens one session and
        // returns that same session on later calls.
        if (bizSession == null) {
            if (bizDatabase == null) {
                bizDatabase = getBizDatabase(context);
            }
            bizSession = bizDatabase.openSession();
        }
        return bizSession;
    }

}
