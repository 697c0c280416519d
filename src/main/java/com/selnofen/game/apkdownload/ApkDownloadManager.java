/*
 * Tracks APK downloads keyed by app id, keeping each ApkDownloadTask in an in-memory map that is
 * persisted as JSON in shared preferences. A download runs in this order: download stores the
 * task, posts a DownloadInfoHolder, onStartDownloadEvent receives it on an EventBus background
 * thread, and doDownload starts a FileDownloader task whose callbacks update the shared task
 * object, post a DownloadEvent for the UI and save the map. The same map also drives install,
 * open, delete and the list queries, which drop finished records whose file is gone. init must run
 * before the first getInstance, because the constructor reads the static context.
 */
package com.selnofen.game.apkdownload;

import android.app.Activity;
import android.app.DownloadManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.support.v4.content.FileProvider;
import android.support.v7.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadConnectListener;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.seltara.crhtv.R;
import com.selnofen.SelnoFenTvApplication;
import com.selnofen.game.apkdownload.receive.DownloadCompleteReceiver;
import com.selnofen.main.MainActivity;

import java.io.File;
import java.lang.reflect.Type;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AppUtils;
import unnamed.DownloadDeletedEvent;
import unnamed.DownloadEvent;
import unnamed.DownloadInfo;
import unnamed.DownloadInfoHolder;
import unnamed.ApkDownloadTask;
import unnamed.MakeDirEvent;
import unnamed.ResourceUtils;
import unnamed.SharedPreferencesUtils;
import unnamed.StorageUtils;
import unnamed.StringHolder;
import unnamed.ToastUtils;

public class ApkDownloadManager {
    private static final String TAG = "ApkDownloadManager";
    /**
     * 未下载
     */
    public static final int STATE_UNDO = 1;
    /**
     * 已加入待下载列表
     */
    public static final int STATE_WAITING = 2;
    /**
     * 正在下载中，未暂停状态
     */
    public static final int STATE_DOWNLOADING = 3;

    /**
     * 暂停状态
     */
    public static final int STATE_PAUSE = 4;
    /**
     * 下载出错
     */
    public static final int STATE_ERROR = 5;

    /**
     * STATE_SUCCESS is the one state whose records are checked against the file system; a finished
     * task whose APK is missing is dropped from the map by several methods.
     */
    public static final int STATE_SUCCESS = 6;

    public static final String DIVIDER = "divider";
    public static final String NOTHING = "nothing";

    /**
     * Id of the task whose completion notification was shown last; the next completion removes
     * that id's cached thumbnail from mBitmaps.
     */
    public String mLastSuccess;
    private NumberFormat mNumberFormat;
    /**
     * Replaced on every showNotification call with an intent that opens MainActivity for the task
     * being shown.
     */
    private PendingIntent mPendingIntent;
    /**
     * One builder is shared by every notification, so each call overwrites the content set by the
     * previous one.
     */
    private NotificationCompat.Builder builder;
    private NotificationManager manager;
    /**
     * Thumbnails for notifications, cached by task id so the image pipeline is asked only when a
     * bitmap is missing or recycled.
     */
    private HashMap<String, Bitmap> mBitmaps;
    /**
     * Holds the id returned by the most recent system DownloadManager enqueue in downLoadUrl; the
     * same id is handed to that download's completion receiver.
     */
    public static long CRH_TV;

    /**
     * 存放下载对象，以 appId 为键值
     */
    private Map<String, ApkDownloadTask> mDownloadSet;
    /**
     * Set by init; the constructor uses it for the notification builder and manager, so it must be
     * set before getInstance first runs.
     */
    private static Context mContext;

    private static ApkDownloadManager mInstance;

    /**
     * Creates the single instance lazily with a second null check inside the lock, so two threads
     * racing on the first call still build only one manager.
     */
    public static ApkDownloadManager getInstance() {
        if (mInstance == null) {
            synchronized (ApkDownloadManager.class) {
                if (mInstance == null) {
                    mInstance = new ApkDownloadManager();
                }
            }
        }
        return mInstance;
    }

    public static void init(Context context) {
        mContext = context;
        FileDownloader.setup(context);
    }

    /**
     * Static, but assigned only in the constructor, so it is null until getInstance has run once.
     */
    private static String mSavedDir;

    public String getSavedDir() {
        return mSavedDir;
    }

    private ApkDownloadManager() {
        // 注册 EventBus
        EventBus.getDefault().register(this);

        mSavedDir = StorageUtils.getRootPath() + File.separator + "downloads";
        // 首先创建存储的文件夹
        EventBus.getDefault().post(new MakeDirEvent());

        // 获取本地存储的下载记录并反序列化
        String downloadInfo = SharedPreferencesUtils.getDownloadInfo();
        Type type = new TypeToken<Map<String, ApkDownloadTask>>() {
        }.getType();
        // When nothing has been stored yet, fromJson yields null; an empty map is then created and
        // saved so later reads find a valid record.
        mDownloadSet = new Gson().fromJson(downloadInfo, type);
        if (mDownloadSet == null) {
            mDownloadSet = new HashMap<>();
            SharedPreferencesUtils.saveDownloadInfo(AppUtils.toJson(mDownloadSet));
        }

        mBitmaps = new HashMap<>();
        builder = new NotificationCompat.Builder(mContext);
        builder.setSmallIcon(R.mipmap.ic_launcher);
        manager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        // Percent format with no forced decimals: a ratio of 0.375 is shown as "38%".
        mNumberFormat = NumberFormat.getPercentInstance();
        mNumberFormat.setMinimumFractionDigits(0);

        FileDownloader.getImpl().addServiceConnectListener(new FileDownloadConnectListener() {

            @Override
            public void connected() {
                // One network thread means only one FileDownloader task transfers at a time;
                // further tasks wait in the pending state.
                FileDownloader.getImpl().setMaxNetworkThreadCount(1);
            }

            @Override
            public void disconnected() {
            }
        });
    }

    /**
     * Never null: an unknown id gives the state of a fresh, unstored task.
     */
    public int getStatus(DownloadInfo info) {
        ApkDownloadTask downloadTask = getDownloadData(info);
        return downloadTask.getState();
    }

    /**
     * Returns the stored task, or a new one built from info that is not added to the map. A stored
     * STATE_SUCCESS task whose saved file is missing is removed and replaced by a fresh task, so a
     * deleted APK reads as not downloaded.
     */
    public ApkDownloadTask getDownloadData(DownloadInfo info) {
        ApkDownloadTask task = mDownloadSet.get(info.getId());
        if (task == null) {
            task = new ApkDownloadTask(info);
        } else {
            if (task.getState() == ApkDownloadManager.STATE_SUCCESS) {
                if (!AppUtils.fileExists(task.getSavedPath())) {
                    mDownloadSet.remove(info.getId());
                    task = new ApkDownloadTask(info);
                }
            }
        }
        return task;
    }

    /**
     * 下载文件
     */
    public void download(DownloadInfo appInfo) {
        // The task must be in the map before the event is posted, because doDownload looks it up
        // by id on the background thread.
        prepareDownload(appInfo);
        EventBus.getDefault().post(new DownloadInfoHolder(appInfo));
    }

    private void prepareDownload(DownloadInfo appInfo) {
        ApkDownloadTask downloadTask = getDownloadData(appInfo);
        mDownloadSet.put(appInfo.getId(), downloadTask);
    }

    private void doDownload(DownloadInfo appInfo) {
        // The stored task is set as the tag, so every callback below mutates the same object that
        // lives in mDownloadSet, and saveDownloadInfoSet persists those changes. The false flag
        // makes the saved path the file itself rather than a directory; progress is reported at
        // most 300 times, with speed updated every 300 ms.
        FileDownloader.getImpl().create(mDownloadSet.get(appInfo.getId()).getUrl())
                .setPath(mDownloadSet.get(appInfo.getId()).getSavedPath(), false)
                .setCallbackProgressTimes(300)
                .setMinIntervalUpdateSpeed(300)
                .setTag(mDownloadSet.get(appInfo.getId()))
                .setListener(new FileDownloadSampleListener() {
                    @Override
                    protected void pending(BaseDownloadTask task, int errorCode, int exceptionCode) {
                        super.pending(task, errorCode, exceptionCode);
                        ApkDownloadTask downloadTask = (ApkDownloadTask) task.getTag();
                        // The FileDownloader task id is kept on the record through setPauseReason;
                        // pauseDownload and delete later pass this value to FileDownloader.pause.
                        downloadTask.setPauseReason(task.getId());
                        downloadTask.setState(ApkDownloadManager.STATE_WAITING);
                        EventBus.getDefault().post(new DownloadEvent(downloadTask));
                        saveDownloadInfoSet();
                    }

                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        super.progress(task, soFarBytes, totalBytes);
                        ApkDownloadTask downloadTask = (ApkDownloadTask) task.getTag();
                        downloadTask.setTotalBytes(totalBytes);
                        downloadTask.setDownloadedBytes(soFarBytes);
                        // The second call overwrites the callback's soFarBytes with the task's own
                        // count, so the stored value always comes from task.getSoFarBytes().
                        downloadTask.setDownloadedBytes(task.getSoFarBytes());
                        downloadTask.setState(ApkDownloadManager.STATE_DOWNLOADING);
                        EventBus.getDefault().post(new DownloadEvent(downloadTask));
                        Log.i(TAG, totalBytes + "---" + soFarBytes + "---" + downloadTask.getProgress());
                        // The whole map is written to preferences on every progress callback, up
                        // to the 300 callbacks set above.
                        saveDownloadInfoSet();
                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        super.completed(task);
                        ApkDownloadTask downloadTask = (ApkDownloadTask) task.getTag();
                        downloadTask.setTotalBytes(task.getTotalBytes());
                        downloadTask.setDownloadedBytes(task.getSoFarBytes());
                        downloadTask.setDownloadedBytes(task.getSoFarBytes());
                        downloadTask.setState(ApkDownloadManager.STATE_SUCCESS);
                        EventBus.getDefault().post(new DownloadEvent(downloadTask));
                        saveDownloadInfoSet();
                    }

                    @Override
                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        super.paused(task, soFarBytes, totalBytes);
                        ApkDownloadTask downloadTask = (ApkDownloadTask) task.getTag();
                        downloadTask.setDownloadedBytes(task.getSoFarBytes());
                        // The state is read before it is overwritten: a task still in
                        // STATE_WAITING (paused before any progress arrived) always ends in
                        // STATE_PAUSE.
                        boolean byHand = downloadTask.getState() == ApkDownloadManager.STATE_WAITING;
                        downloadTask.setState(ApkDownloadManager.STATE_PAUSE);
                        if (!byHand) {
                            // For a task that had been downloading, a missing ".temp" file means
                            // no partial data remains, so the record falls back to STATE_UNDO with
                            // zero bytes instead of a resumable pause.
                            if (!AppUtils.fileExists(downloadTask.getSavedPath() + ".temp")) {
                                downloadTask.setState(ApkDownloadManager.STATE_UNDO);
                                downloadTask.setDownloadedBytes(0);
                            }
                        }
                        EventBus.getDefault().post(new DownloadEvent(downloadTask));
                        saveDownloadInfoSet();
                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        super.error(task, e);
                        ApkDownloadTask downloadTask = (ApkDownloadTask) task.getTag();
                        downloadTask.setDownloadedBytes(task.getSoFarBytes());
                        // The check uses the task's declared total size with the 1.2 margin of
                        // isStorageEnough. When space is short, the partial files are deleted in
                        // the background and the record is removed and reset to STATE_UNDO;
                        // otherwise it stays in the map as STATE_ERROR.
                        if (!getInstance().isStorageEnough(downloadTask.getTotalSize())) {
                            EventBus.getDefault().post(new StringHolder(downloadTask.getSavedPath()));
                            mDownloadSet.remove(downloadTask.getId());
                            downloadTask.setState(STATE_UNDO);
                            ToastUtils.showToast(ResourceUtils.getStringById(R.string.storage_error_tyr_again));
                        } else {
                            downloadTask.setState(ApkDownloadManager.STATE_ERROR);
                        }

                        EventBus.getDefault().post(new DownloadEvent(downloadTask));
                        saveDownloadInfoSet();
                    }

                    @Override
                    protected void warn(BaseDownloadTask task) {
                        // No state is changed or saved here.
                        super.warn(task);
                    }
                }).start();
    }

    /**
     * 暂停下载
     */
    public void pauseDownload(DownloadInfo info) {
        ApkDownloadTask downloadTask = mDownloadSet.get(info.getId());
        if (downloadTask == null) {
            // With no record, a fresh unstored task is posted so listeners can show this app as
            // not downloaded.
            EventBus.getDefault().post(new DownloadEvent(new ApkDownloadTask(info)));
        } else {
            FileDownloader.getImpl().pause(downloadTask.getPauseReason());
        }
    }

    /**
     * 判断指定应用是否已安装
     */
    public boolean isAppInstalled(DownloadInfo appInfo) {
        PackageInfo packageInfo = null;
        try {
            // Any NameNotFoundException leaves packageInfo null, so the method returns false
            // instead of throwing.
            packageInfo = SelnoFenTvApplication.snapshotActivityListeners().getPackageManager()
                    .getPackageInfo(appInfo.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
        }
        return packageInfo != null;
    }

    public static final int REQUEST_OPEN_APP = 123;
    /**
     * 打开已安装应用
     */
    public void open(Activity context, DownloadInfo appInfo) {
        if (isAppInstalled(appInfo)) {
            PackageInfo packageInfo = null;
            try {
                packageInfo = SelnoFenTvApplication.snapshotActivityListeners().getPackageManager().
                        getPackageInfo(appInfo.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

            if (packageInfo == null) {
                return;
            }

            // 查找该应用的启动界面
            Intent resolveIntent = new Intent(Intent.ACTION_MAIN, null);
            resolveIntent.addCategory(Intent.CATEGORY_LAUNCHER);

            resolveIntent.setPackage(packageInfo.packageName);
            List<ResolveInfo> apps = SelnoFenTvApplication.snapshotActivityListeners().getPackageManager().queryIntentActivities(resolveIntent, 0);

            ResolveInfo ri = apps.isEmpty() ? null : apps.iterator().next();
            if (ri != null) {
                String pkgName = ri.activityInfo.packageName;
                String clsName = ri.activityInfo.name;

                Intent startIntent = new Intent(Intent.ACTION_MAIN);
                startIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                startIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startIntent.setComponent(new ComponentName(pkgName, clsName));

                // The result comes back to the given activity under REQUEST_OPEN_APP.
                context.startActivityForResult(startIntent, REQUEST_OPEN_APP);
            }
        } else {
            ToastUtils.showToast(ResourceUtils.getStringById(R.string.app_not_installed));
        }
    }

    /**
     * 安装应用
     */
    public void install(DownloadInfo appInfo) {
        // Three outcomes: no record posts a fresh task; a record whose APK is gone is removed and
        // a fresh task posted; otherwise the installer is started for the saved file.
        ApkDownloadTask downloadTask = mDownloadSet.get(appInfo.getId());
        if (downloadTask == null) {
            EventBus.getDefault().post(new DownloadEvent(new ApkDownloadTask(appInfo)));
        } else {
            if (!AppUtils.fileExists(downloadTask.getSavedPath())) {
                mDownloadSet.remove(downloadTask.getId());
                EventBus.getDefault().post(new DownloadEvent(new ApkDownloadTask(appInfo)));
            } else {
                if (downloadTask != null) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Uri apk = Uri.parse("file://" + downloadTask.getSavedPath());
                    // From API 24, a content URI under the authority "<package>.fileprovider" is
                    // used, with read permission granted to the installer; that authority must
                    // match a provider the app declares.
                    if (Build.VERSION.SDK_INT >= 24) {
                        // 7.0 起 file:// 不能交给安装程序，经 FileProvider 给出
                        apk = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".fileprovider", new File(downloadTask.getSavedPath()));
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    }
                    intent.setDataAndType(apk, "application/vnd.android.package-archive");
                    // FLAG_ACTIVITY_NEW_TASK is set above because this starts from a context that
                    // is not an activity.
                    SelnoFenTvApplication.snapshotActivityListeners().startActivity(intent);
                }
            }
        }
    }

    /**
     * 删除本地 apk 文件
     */
    public void delete(DownloadInfo appInfo) {
        // 由于需要删除文件, 先对删除的文件停止下载
        ApkDownloadTask downloadTask = mDownloadSet.get(appInfo.getId());
        // Pausing comes first so the download stops writing before its files are deleted on the
        // background thread; the record is then removed and the map saved.
        if (downloadTask != null) {
            // 暂停下载该文件
            FileDownloader.getImpl().pause(downloadTask.getPauseReason());
            // 后台线程中安全删除本地文件
            EventBus.getDefault().post(new StringHolder(downloadTask.getSavedPath()));
            mDownloadSet.remove(appInfo.getId());
            saveDownloadInfoSet();
            EventBus.getDefault().post(new DownloadDeletedEvent());
        }

        // Posted in every case, carrying only the id, so listeners reset this app's item even when
        // no record existed.
        ApkDownloadTask downloadTask2 = new ApkDownloadTask();
        downloadTask2.setId(appInfo.getId());
        EventBus.getDefault().post(new DownloadEvent(downloadTask2));

    }

    /**
     * 刷新下载记录，移除文件已不存在的已下载记录
     */
    public void refreshDownloadRecord() {
        Set<Map.Entry<String, ApkDownloadTask>> set = mDownloadSet.entrySet();
        // Removing through the iterator keeps the loop valid while entries are dropped. Removals
        // here are not saved; they reach preferences only with the next saveDownloadInfoSet call.
        for (Iterator<Map.Entry<String, ApkDownloadTask>> iterator = set.iterator(); iterator.hasNext(); ) {
            Map.Entry<String, ApkDownloadTask> entry = iterator.next();
            ApkDownloadTask downloadTask = entry.getValue();
            if (downloadTask.getState() == ApkDownloadManager.STATE_SUCCESS) {
                if (!AppUtils.fileExists(downloadTask.getSavedPath())) {
                    iterator.remove();
                    downloadTask.setState(STATE_UNDO);
                    EventBus.getDefault().post(new DownloadEvent(downloadTask));
                }
            }
        }
    }


    /**
     * Serialises the entire map each time, so the stored JSON always mirrors the current in-memory
     * state.
     */
    private void saveDownloadInfoSet() {
        String downloadSet = AppUtils.toJson(mDownloadSet);
        SharedPreferencesUtils.saveDownloadInfo(downloadSet);
    }

    /**
     * 返回当前已下载的应用，无论是否已安装
     */
    public List<DownloadInfo> getDownloadSuccessAppInfoList() {
        // Builds new DownloadInfo copies from finished tasks, dropping records whose APK is gone
        // on the way. A dropped record's state is left as it is and no event is posted.
        List<DownloadInfo> dataList = new ArrayList<>();
        Set<Map.Entry<String, ApkDownloadTask>> set = mDownloadSet.entrySet();
        for (Iterator<Map.Entry<String, ApkDownloadTask>> iterator = set.iterator(); iterator.hasNext(); ) {
            Map.Entry<String, ApkDownloadTask> entry = iterator.next();
            ApkDownloadTask downloadTask = entry.getValue();
            if (downloadTask.getState() == ApkDownloadManager.STATE_SUCCESS) {
                if (!AppUtils.fileExists(downloadTask.getSavedPath())) {
                    iterator.remove();
                    continue;
                }

                DownloadInfo info = new DownloadInfo();
                info.setUrl(downloadTask.getUrl());
                info.setPackageName(downloadTask.getPackageName());
                info.setTitle(downloadTask.getTitle());
                info.setVersionCode(downloadTask.getVersionCode());
                info.setTotalSize(downloadTask.getTotalSize());
                info.setSourceType(downloadTask.getSourceType());
                info.setPriority(downloadTask.getPriority());
                info.setThumb(downloadTask.getThumb());
                info.setId(downloadTask.getId());
                dataList.add(info);
            }
        }
        return dataList;
    }

    /**
     * 返回已下载但未安装的应用
     */
    public List<DownloadInfo> getWaitingInstallAppInfoList() {
        List<DownloadInfo> dataList = new ArrayList<>();
        Set<Map.Entry<String, ApkDownloadTask>> set = mDownloadSet.entrySet();
        for (Iterator<Map.Entry<String, ApkDownloadTask>> iterator = set.iterator(); iterator.hasNext(); ) {
            Map.Entry<String, ApkDownloadTask> entry = iterator.next();
            ApkDownloadTask downloadTask = entry.getValue();
            if (downloadTask.getState() == ApkDownloadManager.STATE_SUCCESS) {
                if (!AppUtils.fileExists(downloadTask.getSavedPath())) {
                    iterator.remove();
                    continue;
                }

                DownloadInfo info = new DownloadInfo();
                info.setUrl(downloadTask.getUrl());
                info.setPackageName(downloadTask.getPackageName());
                info.setTitle(downloadTask.getTitle());
                info.setVersionCode(downloadTask.getVersionCode());
                info.setTotalSize(downloadTask.getTotalSize());
                info.setSourceType(downloadTask.getSourceType());
                info.setPriority(downloadTask.getPriority());
                info.setThumb(downloadTask.getThumb());
                info.setId(downloadTask.getId());
                // Same walk as getDownloadSuccessAppInfoList, but an app whose package is already
                // installed is left out of the result.
                if (!isAppInstalled(info)) {
                    dataList.add(info);
                }
            }
        }
        return dataList;
    }

    /**
     * 下载中的应用
     */
    public List<DownloadInfo> getDownloadingAppInfoList() {
        List<DownloadInfo> dataList = new ArrayList<>();
        Set<Map.Entry<String, ApkDownloadTask>> set = mDownloadSet.entrySet();
        for (Iterator<Map.Entry<String, ApkDownloadTask>> iterator = set.iterator(); iterator.hasNext(); ) {
            Map.Entry<String, ApkDownloadTask> entry = iterator.next();
            ApkDownloadTask downloadTask = entry.getValue();
            // Tasks in STATE_DOWNLOADING, STATE_PAUSE or STATE_WAITING are kept; STATE_UNDO,
            // STATE_ERROR and STATE_SUCCESS are skipped. No file check is made here.
            if (downloadTask.getState() != ApkDownloadManager.STATE_DOWNLOADING
                    && downloadTask.getState() != ApkDownloadManager.STATE_PAUSE
                    && downloadTask.getState() != ApkDownloadManager.STATE_WAITING) {
                continue;
            }
            DownloadInfo info = new DownloadInfo();
            info.setUrl(downloadTask.getUrl());
            info.setPackageName(downloadTask.getPackageName());
            info.setTitle(downloadTask.getTitle());
            info.setVersionCode(downloadTask.getVersionCode());
            info.setTotalSize(downloadTask.getTotalSize());
            info.setSourceType(downloadTask.getSourceType());
            info.setPriority(downloadTask.getPriority());
            info.setThumb(downloadTask.getThumb());
            info.setId(downloadTask.getId());
            dataList.add(info);
        }
        return dataList;
    }

    /**
     * 返回下载目录可用的存储空间
     */
    public long getSDAvailableSize() {
        // Any failure, such as a missing download folder, is logged and 0 is returned.
        long totalByte = 0;
        try {
            StatFs stat = new StatFs(mSavedDir);
            // API 18 added the long block getters; older devices use the int versions, still
            // multiplied as longs.
            if (Build.VERSION.SDK_INT >= 18) {
                long blockSize = stat.getBlockSizeLong();
                long availableBlocks = stat.getAvailableBlocksLong();
                totalByte = availableBlocks * blockSize;
            } else {
                long blockSize = stat.getBlockSize();
                long availableBlocks = stat.getAvailableBlocks();
                totalByte = availableBlocks * blockSize;
            }
        } catch (Exception e) {
            Log.e(TAG, "getSDAvailableSize: " + e.getMessage());
        }
        return totalByte;
    }

    /**
     * 可用空间需大于所需大小的 1.2 倍
     */
    public boolean isStorageEnough(long totalBytes) {
        // Example: 1,000 MB free and a 900 MB APK needs more than 1,080 MB, so this returns false.
        // When getSDAvailableSize fails and returns 0, any size of zero or more also gives false.
        return getSDAvailableSize() > totalBytes * 1.2;
    }


    /**
     * 启动下载文件
     * 因为这里已经开启线程执行代码,所以不用再开启线程了
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onStartDownloadEvent(DownloadInfoHolder holder) {
        doDownload(holder.getInfo());
    }

    /**
     * 在后台删除文件
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onDeleteFileEvent(StringHolder holder) {
        // Both the APK and its ".temp" partial file are removed; either may be absent.
        new File(holder.getValue()).delete();
        new File(holder.getValue() + ".temp").delete();
    }

    /**
     * 创建下载 apk 文件的文件夹
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onMakeDirEvent(MakeDirEvent staticEvent) {
        AppUtils.createDirectory(mSavedDir);
    }

    /**
     * 通过系统下载服务下载指定地址的文件
     */
    public void downLoadUrl(String url, long id, String title) {
        // Asks the system DownloadManager whether the given id is still running; if so, only a
        // toast is shown, otherwise a new request is enqueued.
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(id);
        // 过滤下载的状态
        query.setFilterByStatus(DownloadManager.STATUS_RUNNING);

        DownloadManager downloader = (DownloadManager) SelnoFenTvApplication.snapshotActivityListeners().getSystemService(Context.DOWNLOAD_SERVICE);

        Cursor cursor = downloader.query(query);
        if (cursor.moveToNext()) {
            // 说明正处于下载当中
            ToastUtils.showToast(R.string.downloading_now);
        } else {
            ToastUtils.showToast(R.string.start_download);

            // 创建request
            DownloadManager.Request down = new DownloadManager.Request(Uri.parse(url));
            down.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);

            down.setVisibleInDownloadsUi(true);
            down.setTitle(title);

            down.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);

            // 设置下载的保存路径
            down.setDestinationInExternalFilesDir(SelnoFenTvApplication.snapshotActivityListeners(),
                    null, url.substring(url.lastIndexOf("/") + 1));

            // 记下这次下载的 id，下次调用时据此判断是否仍在下载
            CRH_TV = downloader.enqueue(down);
            // Every new enqueue registers another receiver, each bound to its own download id.
            registerDownloadReceiver(CRH_TV);
        }
    }

    /**
     * 注册下载完成的广播接收器
     */
    private void registerDownloadReceiver(long downloadId) {
        IntentFilter filter = new IntentFilter();
        filter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        SelnoFenTvApplication.snapshotActivityListeners().registerReceiver(new DownloadCompleteReceiver(downloadId), filter);
    }

    /**
     * 每7天定时删除广告视频
     */
    public void deleteAdVideoWeekly(Context context) {
        // On the first call "lastTime" defaults to now, so the gap is zero and nothing is deleted;
        // the current time is stored as the starting point.
        SharedPreferences spf = context.getSharedPreferences("deleteAdVideoWeekly", Context.MODE_PRIVATE);
        long currentTime = System.currentTimeMillis();
        long lastDelTime = spf.getLong("lastTime", currentTime);
        if (!spf.contains("lastTime")) {
            spf.edit().putLong("lastTime", currentTime).commit();
        }
        // Whole days elapsed, rounded down: a gap of 8.5 days gives 8 and triggers deletion, while
        // 6.9 days gives 6 and does not.
        long diffTime = (currentTime - lastDelTime) / (24 * 60 * 60 * 1000L);
        if (diffTime >= 7) {  //间隔天数
            // The stored time is reset only after both folders have been cleared, so the next
            // deletion is again seven days later.
            deleteFiles(getAdSavePath());
            deleteFiles(context.getCacheDir().getAbsolutePath() + File.separator + "ad_cache" + File.separator);
            SharedPreferences.Editor edit = spf.edit();
            edit.putLong("lastTime", currentTime);
            edit.commit();
        }
    }

    /**
     * Deletes only the direct entries of the folder; File.delete does not remove a non-empty
     * subfolder, so nested content stays.
     */
    private void deleteFiles(String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }

        File file = new File(path);
        if (file.exists()) {
            File[] files = file.listFiles();
            if (files != null) {
                for (int i = 0; i < files.length; i++) {
                    File f = files[i];
                    f.delete();
                }
            }
        }
    }

    /**
     * A fixed folder under the external storage root, independent of mSavedDir.
     */
    private String getAdSavePath() {
        return Environment.getExternalStorageDirectory().getPath()
                + "/ThinkoSdk/video/";
    }

    /**
     * Uses the cached thumbnail when usable; otherwise fetches task.getThumb() through Fresco and
     * falls back to a bundled drawable on failure. Either result is cached and then passed to the
     * four-argument overload. CallerThreadExecutor runs the callbacks on whichever thread delivers
     * the result.
     */
    private void showNotification(final ApkDownloadTask task, final int current, final int total) {
        Bitmap bitmap = mBitmaps.get(task.getId());
        if (null == bitmap || bitmap.isRecycled()) {
            ImageRequest request = ImageRequest.fromUri(task.getThumb());
            Fresco.getImagePipeline().fetchDecodedImage(request, mContext).subscribe(new BaseBitmapDataSubscriber() {
                @Override
                public void onNewResultImpl(Bitmap bmp) {
                    mBitmaps.put(task.getId(), bmp);
                    showNotification(task, current, total, bmp);
                }

                @Override
                public void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
                    Bitmap b = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.loading_remote_image);
                    mBitmaps.put(task.getId(), b);
                    showNotification(task, current, total, b);
                }
            }, CallerThreadExecutor.getInstance());
        } else {
            showNotification(task, current, total, bitmap);
        }
    }

    private void showNotification(ApkDownloadTask task, final int current, final int total, Bitmap bmp) {
        RemoteViews mRemoteViews;
        // AppUtils.isEmui() chooses between two layouts that must share the same view ids set
        // below.
        if (AppUtils.isEmui()) {
            mRemoteViews = new RemoteViews(mContext.getPackageName(), R.layout.widget_notification_emui);
        } else {
            mRemoteViews = new RemoteViews(mContext.getPackageName(), R.layout.play_control_notification);
        }

        mRemoteViews.setImageViewBitmap(R.id.noti_img, bmp);
        mRemoteViews.setOnClickPendingIntent(R.id.noti_content, mPendingIntent);
        builder.setContent(mRemoteViews);
        builder.setContentIntent(mPendingIntent);
        if (task.getState() == STATE_SUCCESS) {
            // Task ids must parse as integers, since they serve as notification ids and
            // PendingIntent request codes.
            manager.cancel(Integer.parseInt(task.getId()));
            mRemoteViews.setViewVisibility(R.id.noti_progress, View.GONE);
            mRemoteViews.setViewVisibility(R.id.noti_text, View.VISIBLE);
            mRemoteViews.setViewVisibility(R.id.noti_percent, View.GONE);
            mRemoteViews.setTextViewText(R.id.noti_title, "完成缓存，点击查看");
            mRemoteViews.setTextViewText(R.id.noti_text, task.getTitle());
            mPendingIntent = PendingIntent.getActivity(mContext, Integer.parseInt(task.getId()),
                    new Intent(mContext, MainActivity.class).putExtra("toDownloadListActivity", true).putExtra("clear", true).putExtra("id", task.getId()), PendingIntent.FLAG_UPDATE_CURRENT);
            // Completion uses the fixed id -1, so each new completion replaces the previous one,
            // while the per-task progress notification is cancelled above.
            manager.notify(-1, builder.build());
            mBitmaps.remove(mLastSuccess);
            mLastSuccess = task.getId();
        } else {
            if (task.getState() == STATE_DOWNLOADING) {
                mRemoteViews.setTextViewText(R.id.noti_title, "正在缓存    " + task.getTitle());
            } else {
                mRemoteViews.setTextViewText(R.id.noti_title, "缓存已暂停");
            }
            // Ratio computed in floats and formatted as a percent: current 3 and total 8 give
            // 0.375, shown as "38%".
            mRemoteViews.setTextViewText(R.id.noti_percent, mNumberFormat.format((float) current / (float) total));
            mRemoteViews.setProgressBar(R.id.noti_progress, total, current, false);
            mPendingIntent = PendingIntent.getActivity(mContext, Integer.parseInt(task.getId()),
                    new Intent(mContext, MainActivity.class).putExtra("toDownloadListActivity", true), PendingIntent.FLAG_UPDATE_CURRENT);
            // Progress notifications are keyed by task id, so each app keeps its own entry until
            // it completes.
            manager.notify(Integer.parseInt(task.getId()), builder.build());
        }
    }
}
