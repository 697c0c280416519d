/*
 * Hosts the main tabbed screen and keeps it in step with configuration, network and access-point
 * state. onCreate registers for app foreground/background changes, event bus messages and
 * connectivity broadcasts. It then builds the tabs from a cached config or from one fetched
 * through ConfigManager. The network receiver and the AP status handling share flags
 * (hasConnection, isWifi, configFailed, lastApConnected) that decide when to toast, pause
 * playback, refetch config or rebuild the tabs. homeController stays null until a config arrives,
 * so back-key handling, tab switching and config reloads all check it first.
 */
package com.selnofen.main;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.seltara.crhtv.R;
import com.selnofen.BaseApplication;
import com.selnofen.SelnoFenTvApplication;
import com.selnofen.base.activity.BaseFragmentActivity;
import com.selnofen.service.response.ResponseListener;
import com.selnofen.service.response.RspConfig;
import com.selnofen.service.response.RspStatus;
import com.selnofen.util.StatusBarUtil;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.trello.rxlifecycle2.android.ActivityEvent;
import unnamed.ApiClient;
import unnamed.TimeManager;
import unnamed.AppConfig;
import unnamed.AnalyticsManager;
import unnamed.EventMessage;
import unnamed.ConfigManager;
import unnamed.CustomWifiManager;
import unnamed.DataManager;
import unnamed.EventBusHelper;
import unnamed.IoScheduler;
import unnamed.LogUtils;
import unnamed.MainErrorConsumer;
import unnamed.MainStatusConsumer;
import unnamed.MainTabManager;
import unnamed.MineFragment;
import unnamed.PlaylistLoader;
import unnamed.PlayerManager;
import unnamed.RequestParams;
import unnamed.ScreenUtils;
import unnamed.SharedPreferencesUtils;
import unnamed.SchemeHandler;
import unnamed.StatusApi;
import unnamed.ToastUtils;
import unnamed.UpdateManager;
import unnamed.WifiStateChange;
import unnamed.MainScheduler;
import unnamed.TextHolder;

public class MainActivity extends BaseFragmentActivity implements BaseApplication.AppStateListener {

    private DataManager dataManager;
    private String wifiName;
    private Context appContext;
    /**
     * Time of the last back press that only showed the exit toast; it starts at 0, so the first
     * press never exits.
     */
    private long lastBackPressTime;

    private MainTabManager homeController;

    /**
     * Set in onCreate and read in onDestroy to add this session's length to the stored used time.
     */
    private Long startTime;
    private boolean initialized = false;
    private MineFragment tabFragment;

    public static final int REFRESHPERSONAL = 1;
    private View rootView;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        SelnoFenTvApplication.snapshotActivityListeners().registerAppListener(this);
        startTime = System.currentTimeMillis();
        // The dark toolbar color is used when applyLightMode returns 0 and the normal color
        // otherwise; applyLightMode is called once more after the color is set.
        if (StatusBarUtil.applyLightMode(this) == 0) {
            StatusBarUtil.setColor(this, R.color.bg_home_top_toolbar_dark);
        } else {
            StatusBarUtil.setColor(this, R.color.bg_home_top_toolbar);
        }
        StatusBarUtil.applyLightMode(this);

        LogUtils.i("MusicListActivity", "[onCreate]");

        EventBusHelper.registerEventBus(this);
        AppConfig.selectConfig(1);

        appContext = this.getApplicationContext();

        rootView = View.inflate(this, R.layout.activity_main, null);
        setContentView(rootView);

        dataManager = DataManager.getInstance();
        dataManager.register(this);

        // 请求签名用服务器时间
        TimeManager.getInstance().syncTime();
        // With a cached config the tabs are built right away. Otherwise a failed fetch sets
        // configFailed, so the network receiver can retry through reloadConfig once a connection
        // comes up while no tabs exist.
        if (ConfigManager.getInstance().getConfig() != null) {
            applyConfig(ConfigManager.getInstance().getConfig());
        } else {
            ConfigManager.getInstance().requestConfig(this, true, new ResponseListener<RspConfig>() {
                @Override
                public void onSuccess(RspConfig rspConfig) {
                    handleConfig(rspConfig);
                }

                public void handleConfig(RspConfig rspConfig) {
                    applyConfig(rspConfig);
                }

                @Override
                public void onFail(Throwable e) {
                    configFailed = true;
                    Toast.makeText(MainActivity.this, R.string.network_bad, Toast.LENGTH_LONG).show();
                }
            });
        }
        registerNetworkReceiver();
        ScreenUtils.initScreenSize(this);

        // Push data is handled here and again in onNewIntent, so an activity that is already
        // running still opens the scheme.
        handlePushData();

        PlaylistLoader.loadPlaylist();

        requestApStatus();
    }

    private void applyConfig(RspConfig rspConfig) {
        // Builds the tabs first. It starts an APK download only when the launch intent has
        // DOWNLOAD set to true, using its URL and appName extras, and finally checks for an update
        // with the config's upgrade data.
        homeController = new MainTabManager(this, rootView, getSupportFragmentManager(), rspConfig);

        Intent intent = getIntent();
        if (intent != null && intent.getBooleanExtra("DOWNLOAD", false)) {
            String url = getIntent().getStringExtra("URL");
            String appName = getIntent().getStringExtra("appName");
            SelnoFenTvApplication.snapshotActivityListeners().downloadApk(url, appName);
        }
        UpdateManager.getInstance().checkUpdate(this, false, rspConfig.getData().getUpgrade());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LogUtils.i("MusicListActivity", "onNewIntent");
        // setIntent makes handlePushData, which reads getIntent(), see this intent's pushData
        // instead of the earlier one.
        setIntent(intent);

        handlePushData();
    }

    private void handlePushData() {
        String pushData = getIntent().getStringExtra("pushData");
        if (!TextUtils.isEmpty(pushData)) {
            LogUtils.i("MusicListActivity", "handleScheme: " + pushData);
            SchemeHandler.open(pushData);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        LogUtils.d("MusicListActivity", "[onStart]");
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtils.d("MusicListActivity", "[onResume]");

        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {

        MobclickAgent.onPause(this);
        super.onPause();
    }

    @Override
    protected void onStop() {
        LogUtils.d("MusicListActivity", "[onStop]");
        super.onStop();
    }

    @Override
    public void finish() {
        // Clears ConfigManager's config, the value onCreate checks when choosing between building
        // the tabs at once and requesting a config.
        ConfigManager.getInstance().clearConfig();

        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SelnoFenTvApplication.snapshotActivityListeners().unregisterAppListener(this);

        if (homeController != null) {
            homeController.onPause();
        }

        // Adds this session to the stored total: with 60000 ms saved, a start of 1000 and an end
        // of 31000, 90000 is written.
        Long endTime = System.currentTimeMillis();
        long lastTime = SharedPreferencesUtils.getUsedTime(this);
        SharedPreferencesUtils.saveUsedTime(this, lastTime + endTime - startTime);

        // Undoes the receiver and event bus registrations made in onCreate; the cancel broadcast
        // and the dialog dismissals run on every destroy.
        unregisterReceiver(networkReceiver);
        EventBusHelper.unregisterEventBus(this);
        sendBroadcast(new Intent("starschinatv.intent.action.cancel_on_quit"));
        CustomWifiManager.getInstance().dismissAuthDialog();
        CustomWifiManager.getInstance().dismissWifiDialog();
        CustomWifiManager.getInstance().dismissAuthAlert();
    }

    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void onEventFindFragment(TextHolder holder) {
        // Keeps the fragment found by tag only if it is a MineFragment, so onActivityResult can
        // refresh it later; a missing or other fragment leaves tabFragment unchanged.
        Fragment fm = getSupportFragmentManager().findFragmentByTag(holder.text);
        if (fm != null) {
            if (fm instanceof MineFragment) {
                tabFragment = (MineFragment) fm;
            }
        }
    }

    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void onEventReceiveEvent(EventMessage busEvent) {
        if (busEvent.tag != null) {
            // Only "scheme_switch_bottom_tab" with String data has an effect: it selects a tab by
            // module id. That event is dropped while homeController is still null, and
            // "vip_out_of_date" and other tags are ignored.
            if (!busEvent.tag.equals("vip_out_of_date")) {
                if ("scheme_switch_bottom_tab".equals(busEvent.tag)) {
                    if (busEvent.data instanceof String) {
                        String data = (String) busEvent.data;
                        if (homeController != null) {
                            homeController.selectTabByModuleId(data);
                        }
                    }
                }
            }
        }
    }

    /**
     * Set when a config fetch failed with no tabs built; the receiver clears it and calls
     * reloadConfig on the next connection.
     */
    private boolean configFailed;
    private boolean hasConnection;
    private boolean isWifi;
    /**
     * Text of the last network toast shown, so the same Wi-Fi, mobile or bad-network toast is not
     * repeated on every broadcast.
     */
    private String lastNetworkType;
    private BroadcastReceiver networkReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            ConnectivityManager cm = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            // Null indicates there is currently no default route
            NetworkInfo ni = cm.getActiveNetworkInfo();
            LogUtils.d("MusicListActivity", "[mConnectivityReceiver/onReceive] ni=>" + ni
                    + ", mHasConnection=>" + hasConnection);

            if (ni != null && ni.isConnected()) {
                int type = ni.getType();
                String msg = null;
                // Runs when there was no connection before or the last one was not Wi-Fi. A new
                // Wi-Fi connection notifies the app as foregrounded, and a mobile connection
                // pauses the player. The block is skipped while Wi-Fi stays up. While mobile stays
                // up it runs on every broadcast, pausing again and requesting AP status, but
                // lastNetworkType stops the toast from repeating.
                if (!hasConnection || !isWifi) {
                    if (ConnectivityManager.TYPE_WIFI == type) {
                        if (!getString(R.string.net_type_wifi).equals(lastNetworkType)) {
                            msg = getString(R.string.net_type_wifi);
                            lastNetworkType = msg;
                        }
                        isWifi = true;
                        SelnoFenTvApplication.snapshotActivityListeners().notifyAppForeground();
                    } else if (type == ConnectivityManager.TYPE_MOBILE) {
                        stopCurrentTask();
                        if (!getString(R.string.net_type_mobile).equals(lastNetworkType)) {
                            msg = getString(R.string.net_type_mobile);
                            lastNetworkType = msg;
                        }
                        isWifi = false;
                    }

                    if (!TextUtils.isEmpty(msg)) {
                        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                    }
                    // Marks the connection, tells listeners to refresh the wifi status and asks
                    // for AP status again; the config is refetched only if an earlier fetch failed
                    // and no tabs exist.
                    hasConnection = true;

                    EventBus.getDefault().post(new EventMessage("refresh_wifi_status"));
                    requestApStatus();
                    if (configFailed && homeController == null) {
                        configFailed = false;
                        reloadConfig();
                    }
                }

                String action = intent.getAction();
                // Wi-Fi network state broadcasts carry their own NetworkInfo extra, and its state
                // is posted together with wifiName.
                if (action.equals(WifiManager.NETWORK_STATE_CHANGED_ACTION)) {
                    NetworkInfo networkInfo = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                    EventBus.getDefault().post(new WifiStateChange(networkInfo.getState(), wifiName));
                }
            } else if (hasConnection) {
                if (!getString(R.string.network_bad).equals(lastNetworkType)) {
                    lastNetworkType = getString(R.string.network_bad);
                    Toast.makeText(context, R.string.network_bad, Toast.LENGTH_LONG).show();
                    stopCurrentTask();
                }
                hasConnection = false;
                isWifi = false;
                applyApStatus(null);
            }
        }
    };

    private void stopCurrentTask() {
        PlayerManager.getInstance().pause();
    }

    private void registerNetworkReceiver() {
        IntentFilter wifiFilter = new IntentFilter();
        wifiFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        wifiFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);//wifi信号状态变化
        wifiFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // Wi-Fi on/off changes, Wi-Fi network state changes and general connectivity changes all
        // go to this one receiver.
        registerReceiver(networkReceiver, wifiFilter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REFRESHPERSONAL:
                LogUtils.e("MusicListActivity", "onActivityResult");
                EventBus.getDefault().post(new EventMessage("refresh"));
                // tabFragment is set only by onEventFindFragment, so without that event only the
                // bus message is sent.
                if (null != tabFragment) {
                    tabFragment.refresh();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Before the tabs exist, back falls through to the default handling. Afterwards
                // the controller gets the key first, and if it does not use it the press goes to
                // the double-back exit; either way the key is consumed.
                if (homeController == null) {
                    return super.onKeyDown(keyCode, event);
                } else {
                    if (!homeController.handleBackPressed()) {
                        exitOnDoubleBack();
                    }
                    return true;
                }
        }

        return super.onKeyDown(keyCode, event);
    }

    private void exitOnDoubleBack() {
        final long backTime = System.currentTimeMillis();
        long interval = backTime - lastBackPressTime;
        // Exits only when this press comes within 3000 ms of the recorded one. For example, a
        // press at 10000 is recorded, one at 12000 (interval 2000) finishes, and one at 14000
        // (interval 4000) shows the toast again and records 14000.
        if (interval < 3000) {
            MobclickAgent.onKillProcess(this);
            finish();
        } else {
            lastBackPressTime = backTime;
            ToastUtils.showToast("再按一次退出应用");
        }
    }

    @Override
    public void onAppForeground(Application application) {
        LogUtils.d("ForegroundUtil", "MusicListActivity onApplicationEnterForeground! istop " + SelnoFenTvApplication.snapshotActivityListeners().isActivityChangingConfigurations(this));

        // The analytics heartbeat runs only while the app is in the foreground; onAppBackground
        // stops it.
        AnalyticsManager.getInstance().startHeartBeat();
    }

    @Override
    public void onAppBackground(Application application) {

        LogUtils.d("ForegroundUtil", "MusicListActivity onApplicationEnterBackground!");

        AnalyticsManager.getInstance().stopHeartBeat();
    }

    /**
     * isFirstConfig lets the first AP status response only record its state; lastApConnected holds
     * the last ap_connected value for comparing later responses.
     */
    private boolean isFirstConfig = true;
    private boolean lastApConnected = false;

    private void requestApStatus() {
        RequestParams params = new RequestParams();

        // Runs the status call on the IO scheduler and delivers results on the main one.
        // bindUntilEvent(DESTROY) ends the subscription when the activity is destroyed.
        ApiClient.getRetrofit().create(StatusApi.class)
                .getStatus(params.toFlatMap())
                .subscribeOn(IoScheduler.get())
                .observeOn(MainScheduler.get())
                .compose(this.<RspStatus>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(MainStatusConsumer.create(this), MainErrorConsumer.create(this));
    }

    /**
     * Static entry points that take the activity explicitly; success applies the status, and any
     * error is treated the same as having no status.
     */
    public static void onApStatusSuccess(MainActivity activity, RspStatus rspStatus) throws Exception {
        activity.applyApStatus(rspStatus);
    }

    public static void onApStatusError(MainActivity activity, Throwable throwable) throws Exception {
        LogUtils.i("MusicListActivity", "获取ap状态失败");
        activity.applyApStatus(null);
    }

    private void applyApStatus(RspStatus rspStatus) {
        if (rspStatus != null && rspStatus.getData() != null) {
            // Locked on the activity so the first-response check, the comparison and the update of
            // lastApConnected happen together. After the first response, a change in ap_connected,
            // such as false to true, refetches the config before the new value is stored and
            // passed to CustomWifiManager.
            synchronized (this) {
                if (isFirstConfig) {
                    isFirstConfig = false;
                } else {
                    if (lastApConnected != rspStatus.getData().isAp_connected()) {

                        reloadConfig();
                    }
                }
                lastApConnected = rspStatus.getData().isAp_connected();
                CustomWifiManager.getInstance().setAuthed(rspStatus.getData().isAp_connected());
                EventBus.getDefault().post(new EventMessage("refresh_wifi_status"));
            }
        } else {
            // A null response or null data counts as not authed, and listeners are still told to
            // refresh.
            CustomWifiManager.getInstance().setAuthed(false);
            EventBus.getDefault().post(new EventMessage("refresh_wifi_status"));
        }
    }

    private void reloadConfig() {
        ConfigManager.getInstance().requestConfig(this, true, new ResponseListener<RspConfig>() {
            @Override
            public void onSuccess(RspConfig rspConfig) {
                handleConfig(rspConfig);
            }

            @Override
            public void onFail(Throwable e) {
                // A failed reload sets configFailed only when no tabs exist, so the next
                // connection retries; existing tabs are left as they are.
                if (homeController == null) {
                    configFailed = true;
                }
            }

            public void handleConfig(RspConfig rspConfig) {
                // Reloads existing tabs with the new config, or builds them for the first time
                // when the first fetch had failed.
                if (homeController != null) {
                    homeController.reload(rspConfig);
                }else{
                    homeController = new MainTabManager(MainActivity.this, rootView, getSupportFragmentManager(), rspConfig);
                }
            }
        });
    }
}
