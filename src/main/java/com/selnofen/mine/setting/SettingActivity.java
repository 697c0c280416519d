/*
 * Runs the settings screen. It binds a SettingViewModel, then initViews wires the push and
 * mobile-download switches and the click rows, and prepares the clear-cache dialog. Cache size is
 * computed on the IO scheduler and shown on the main thread, and it is reloaded after each clear.
 * onClick routes row taps to the about, feedback, helper and download screens, to the store rating
 * page and to an update check. Static methods taking the activity as their first argument hold the
 * logic for the listener objects built with create(this).
 */
package com.selnofen.mine.setting;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.RemoteViews;
import android.widget.TextView;
import android.widget.Toast;

import com.xiaomi.mipush.sdk.MiPushClient;
import com.seltara.crhtv.R;
import com.selnofen.SelnoFenTvApplication;
import com.selnofen.base.activity.StatusActivity;
import com.selnofen.music.view.MusicListActivity;
import com.selnofen.service.response.ResponseListener;
import com.selnofen.service.response.RspConfig;
import com.selnofen.webview.FeedbackActivity;
import com.selnofen.webview.WebViewActivity;
import com.umeng.analytics.MobclickAgent;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import unnamed.SettingBinding;
import unnamed.AnalyticsFacade;
import unnamed.AppUtils;
import unnamed.AppVersionUtils;
import unnamed.ConfigManager;
import unnamed.DataBindingUtil;
import unnamed.DialogFactory;
import io.reactivex.ObservableEmitter;
import unnamed.FileUtils;
import unnamed.IoScheduler;
import unnamed.MainScheduler;
import io.reactivex.Observable;
import unnamed.PushPrefs;
import unnamed.PushStatsUtils;
import unnamed.ServerConfig;
import unnamed.SettingButtonClickListener;
import unnamed.SettingCheckChangeListener;
import unnamed.SettingErrorConsumer;
import unnamed.SettingItemClickListener;
import unnamed.SettingLongClickListener;
import unnamed.SettingStringConsumer;
import unnamed.SettingSwitchListener;
import unnamed.SettingViewModel;
import unnamed.SharedPreferencesUtils;
import unnamed.ToastUtils;
import unnamed.UpdateManager;

/**
 * 设置页面
 */
public class SettingActivity extends StatusActivity implements View.OnClickListener {
    /**
     * Holds this activity. initViews and the static hooks use it as their Context, so it must be
     * set before initViews runs.
     */
    private Context context;

    private SettingBinding binding;

    private View rootView;

    /**
     * Built once in initViews and reused. It is shown from onClick and dismissed by both the
     * confirm and cancel hooks.
     */
    private Dialog clearCacheDialog;

    private UpdateManager upgradeManager;
    private SelnoFenTvApplication application;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_setting, null, false);
        rootView = binding.getRoot();
        setContentView(binding.getRoot());
        SettingViewModel viewModule = new SettingViewModel(this);
        binding.setViewModel(viewModule);

        viewModule.initView();
        // Assigned before initViews because initViews reads context right away.
        context = this;
        initViews();
    }

    /**
     * 初始化界面
     */
    private void initViews() {


        application = (SelnoFenTvApplication) ((Activity) context).getApplication();
        ((ProgressBar) rootView.findViewById(R.id.progressBar)).setIndeterminateDrawable(context.getResources().getDrawable(R.drawable.progress));

        CheckBox cbx_netprompt = (CheckBox) rootView.findViewById(R.id.cbx_netprompt);
        // The push switch starts from the stored PushPrefs value and not from the push client's
        // own state.
        cbx_netprompt.setChecked(PushPrefs.isPushEnabled(context));
        cbx_netprompt.setOnCheckedChangeListener(SettingSwitchListener.create(this));

        // 是否2G/3G网络也允许下载
        CheckBox cbx_mobile_download = (CheckBox) rootView.findViewById(R.id.cbx_mobile_download);
        cbx_mobile_download.setChecked(SharedPreferencesUtils.isMobileDownload());
        cbx_mobile_download.setOnCheckedChangeListener(SettingCheckChangeListener.create(this));

        rootView.findViewById(R.id.layout_updata).setOnClickListener(this);

        View layout_about = rootView.findViewById(R.id.layout_about);
        layout_about.setOnClickListener(this);
        // The long-press on the about row, which posts a test notification, is only attached in
        // debuggable builds.
        if (AppUtils.isAppDebuggableFlag(getApplicationContext())) {
            layout_about.setOnLongClickListener(SettingLongClickListener.create(this));
        }
        rootView.findViewById(R.id.layout_download).setOnClickListener(this);
        rootView.findViewById(R.id.feedback).setOnClickListener(this);
        rootView.findViewById(R.id.mark).setOnClickListener(this);
        rootView.findViewById(R.id.layout_dlna).setOnClickListener(this);
        rootView.findViewById(R.id.layout_clearCache).setOnClickListener(this);
        loadCacheSize();
        // Only creates the dialog; it is shown later, from the clear-cache row in onClick.
        showClearCacheDialog();
    }

    /**
     * Saves the choice first, then enables or disables push through the application context and
     * records the change in push stats. It always sends one analytics event whose "on-off" value
     * is "open" or "close".
     */
    public static void onPushCheckedChanged(SettingActivity activity, CompoundButton cb, boolean isChecked) {
        // 保存推送设置
        PushPrefs.setPushEnabled(activity.context, isChecked);
        Map<String, String> map = new HashMap<>();
        // 开启推送消息
        if (isChecked) {
            MiPushClient.enablePush(activity.context.getApplicationContext());
            PushStatsUtils.onPushEnabled(activity.context);
            map.put("on-off", "open");

        } else {
            // 禁用推送
            MiPushClient.disablePush(activity.context.getApplicationContext());
            PushStatsUtils.onPushDisabled(activity.context);
            map.put("on-off", "close");
        }
        AnalyticsFacade.sendEvent(activity.context, "SettingActivity.push", map);
    }

    public static void onMobileDownloadCheckedChanged(SettingActivity activity, CompoundButton cb, boolean isChecked) {
        // 保存移动网络下载设置
        SharedPreferencesUtils.saveMobileDownload(isChecked);
        if (!isChecked) {// 不允许2G 3G下载
            if (AppUtils.isWifiConnected(activity.context)) {

            }
        }
    }

    /**
     * Posts a notification through showNotification. Returning false tells Android the long-click
     * was not consumed.
     */
    public static boolean onAboutLongClick(SettingActivity activity, View v) {
        activity.showNotification();
        return false;
    }

    /**
     * 加载缓存的大小
     */
    private void loadCacheSize() {
        // The work is subscribed on the IO scheduler so the folder scans stay off the main thread.
        // The resulting string is observed on the main scheduler because it is written into a
        // TextView.
        Observable.create(SettingErrorConsumer.create(this))
                .subscribeOn(IoScheduler.get())
                .observeOn(MainScheduler.get())
                .subscribe(SettingStringConsumer.create(this));
    }

    public static void computeCacheSize(SettingActivity activity, ObservableEmitter e) throws Exception {
        // Adds the app cache directory to the application's own cacheDir, because both are cleared
        // by the clear-cache action.
        float size = FileUtils.getFolderSize(FileUtils.getCacheDirectory(activity.context));
        float size2 = FileUtils.getFolderSize(SelnoFenTvApplication.snapshotActivityListeners().getCacheDir());
        BigDecimal b = new BigDecimal(size + size2);
        // Rounds half up to two decimals, so 1.234 + 2.5 = 3.734 becomes 3.73 and is emitted as
        // "3.73M".
        size = b.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
        e.onNext(size + "M");
    }

    public static void showCacheSize(SettingActivity activity, String size) throws Exception {
        ((TextView) activity.rootView.findViewById(R.id.file_size)).setText(size);
    }


    private void showClearCacheDialog() {
        clearCacheDialog = DialogFactory.createClearCacheDialog(context, false, false, SettingItemClickListener.create(this), SettingButtonClickListener.create(this));
    }

    /**
     * Dismisses the dialog, clears the file cache and the WebView cache, then reloads the size so
     * the label shows the new total. It also logs the action to both analytics channels.
     */
    public static void onClearCacheConfirm(SettingActivity activity, View v) {
        activity.clearCacheDialog.dismiss();
        FileUtils.clearCache(activity.context);
        // A temporary WebView is created only to call clearCache(true). That call also drops
        // WebView disk files, and the view is destroyed right after.
        WebView webView = new WebView(activity.context);
        webView.clearCache(true);
        webView.destroy();
        activity.loadCacheSize();
        AnalyticsFacade.sendEvent(activity.context, "con_clearCache", null);
        MobclickAgent.onEvent(activity.context, "con_clear_cache");
    }

    public static void onClearCacheCancel(SettingActivity activity, View v) {
        activity.clearCacheDialog.dismiss();
    }


    private void openDownload() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }


    @Override
    public void onClick(View v) {
        // One Intent is reused by the cases that start an activity; the helper-screen case builds
        // a fresh one.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.layout_about:
                intent.setClass(this, AboutActivity.class);
                context.startActivity(intent);
                AnalyticsFacade.sendEvent(context, "con_about", null);
                break;

            case R.id.layout_clearCache:    // 清理缓存
                DialogFactory.showDialog(clearCacheDialog);
                break;
            case R.id.mark:    // 打分
                openMarket(context, SelnoFenTvApplication.snapshotActivityListeners().getPackageName());
                break;
            case R.id.feedback:
                intent.setClass(this, FeedbackActivity.class);
                intent.putExtra("title", "意见反馈");
                // The feedback page URL carries the installation id, os_type=1, the app version
                // name and an app key as query parameters.
                intent.putExtra("WebViewActivity", ServerConfig.feedbackUrl +
                        "?session_hash=" + ConfigManager.getInstance().getInstallationId() +
                        "&os_type=1" +
                        "&app_version=" + AppVersionUtils.getVersionName(SelnoFenTvApplication.snapshotActivityListeners()) +
                        "&app_key=YOUR_APP_KEY");
                startActivity(intent);

                AnalyticsFacade.sendEvent(this, "con_feedback", null);
                break;
            case R.id.layout_download:
                openDownload();
                break;
            case R.id.layout_dlna:
                MobclickAgent.onEvent(this, "click_project_assistant");
                intent = new Intent();
                intent.setClass(this, WebViewActivity.class);
                intent.putExtra("title", "手机助手");
                startActivity(intent);
                break;
            case R.id.layout_updata:
                upgradeManager = UpdateManager.getInstance();
                // Requests the remote config with false. On success the response is cast to
                // RspConfig and its upgrade data is passed to UpdateManager.checkUpdate with true;
                // onFail does nothing. The analytics event below is sent right away, without
                // waiting for the reply.
                ConfigManager.getInstance().requestConfig(this, false, new ResponseListener() {
                    @Override
                    public void onSuccess(Object obj) {
                        onUpgradeConfig((RspConfig) obj);
                    }

                    public void onUpgradeConfig(RspConfig response) {
                        // 检查更新
                        UpdateManager.getInstance().checkUpdate(SettingActivity.this, true, response.getData().getUpgrade());
                    }

                    @Override
                    public void onFail(Throwable throwable) {
                    }
                });
                AnalyticsFacade.sendEvent(context, "con_update", null);
                break;
        }
    }

    /**
     * 打开应用商店给应用评分
     */
    private void openMarket(Context context, String packageName) {
        // The market: scheme leaves the choice of store to whatever app handles it on the device.
        Uri uri = Uri.parse("market://details?id=" + packageName);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            context.startActivity(intent);
            MobclickAgent.onEvent(context, "go_to_market_positive");
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, context.getResources().getString(R.string.thanks),
                    Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /**
     * Static, so the counter survives across instances of this screen for the life of the process.
     */
    public static int adIndex = 1;

    private void showNotification() {

        // Cycles through 1 to 4: starting from 1 the toasts read 2, 3, 4, then 4 % 4 = 0 becomes
        // 1.
        adIndex %= 4;
        adIndex++;
        ToastUtils.showToast("广告" + adIndex);

        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        String ticker = "Happy Everyday";
        if (ticker == null) {
            ticker = "";
        }
        String title = "test";
        if (title == null) {
            title = "";
        }
        String content = ticker + " " + title;
        // DEFAULT_ALL asks for the default sound, vibration and lights.
        final Notification.Builder builder = new Notification.Builder(this);
        builder.setSmallIcon(R.drawable.logo);
        builder.setTicker(content);
        builder.setWhen(System.currentTimeMillis());
        builder.setDefaults(Notification.DEFAULT_ALL);
        RemoteViews rv = null;
        // EMUI devices get their own notification layout; both layouts must contain the notifyIcon
        // and tv_filename views.
        if (AppUtils.isEmui()) {
            rv = new RemoteViews(getPackageName(), R.layout.notification_download_emui);
        } else {
            rv = new RemoteViews(getPackageName(), R.layout.notification_download);
        }
        rv.setImageViewResource(R.id.notifyIcon, R.mipmap.ic_launcher);
        rv.setTextViewText(R.id.tv_filename, content);
        builder.setContent(rv);
        // Posts only on API 16 and above, where Builder.build() exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            Notification notification = builder.build();
            notification.flags = Notification.FLAG_AUTO_CANCEL;
            // The id is the current time cut down to an int, so each long-press posts a separate
            // notification under the ticker tag instead of replacing the last one.
            manager.notify(ticker, (int) System.currentTimeMillis(), notification);
        }
    }

}
