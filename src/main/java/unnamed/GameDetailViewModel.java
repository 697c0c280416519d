/*
 * Loads one game's detail from the API and puts it into observable fields for data binding. It
 * also drives a single action button through ApkDownloadManager. loadDetail runs the request on
 * the IO scheduler and handles the reply on the main thread. bindDetail then fills the fields,
 * builds a DownloadInfo, gets the matching ApkDownloadTask and sets the button label.
 * onActionClick and refreshButtonText read task and apkTask, so they need bindDetail to have run
 * first. DownloadEvents arriving through EventBus replace apkTask and refresh the label.
 */
package unnamed;

import android.app.Activity;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableArrayList;
import android.text.TextUtils;
import android.view.View;

import com.seltara.crhtv.R;
import com.selnofen.game.apkdownload.ApkDownloadManager;
import com.selnofen.service.response.RspGameDetail;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import io.reactivex.functions.Consumer;

/**
 * Download states seen here: 1 not started, 2 and 3 in progress, 4 can be continued,
 * 5 failed, 6 ready to install.
 */
public class GameDetailViewModel {

    /**
     * 应用图片的地址
     */
    public ObservableField<String> thumb = new ObservableField<>();
    /**
     * 游戏的标签
     */
    public ObservableField<String> tags = new ObservableField<>();
    /**
     * 按钮对应的文字
     */
    public ObservableField<String> buttonText = new ObservableField<>();
    public ObservableField<String> hint = new ObservableField<>();
    /**
     * 软件描述
     */
    public ObservableField<String> description = new ObservableField<>();
    /**
     * Starts true, so the page shows as loading before the first request finishes. loadDetail sets
     * it to true again on each call.
     */
    private ObservableBoolean loading = new ObservableBoolean(true);
    public ObservableField<String> updateTime = new ObservableField<>();
    public ObservableField<String> version = new ObservableField<>();
    public ObservableField<String> size = new ObservableField<>();
    public ObservableField<String> language = new ObservableField<>();

    public ObservableField<String> getUpdateTime() {
        return updateTime;
    }

    public ObservableField<String> getVersion() {
        return version;
    }

    public ObservableField<String> getSize() {
        return size;
    }

    public ObservableField<String> getLanguage() {
        return language;
    }

    public ObservableArrayList<RspGameDetail.DataBean.ImagesBean> images = new ObservableArrayList<>();

    public ObservableField<String> getDescription() {
        return description;
    }

    public ObservableBoolean getLoading() {
        return loading;
    }

    public ObservableField<String> getTitle() {
        return title;
    }

    public ObservableField<String> getThumb() {
        return thumb;
    }

    public ObservableField<String> getTags() {
        return tags;
    }

    public ObservableField<String> getButtonText() {
        return buttonText;
    }

    public ObservableBoolean getFailed() {
        return failed;
    }

    public ViewClickListener getRetryClick() {
        return retryClick;
    }

    public ObservableField<String> title = new ObservableField<>();

    /**
     * Also starts true. Only a reply with non-null data clears it.
     */
    private ObservableBoolean failed = new ObservableBoolean(true);
    /**
     * Repeats the request for the last id given to loadDetail. It does nothing before the first
     * load, because gameId is still empty then.
     */
    private ViewClickListener retryClick = new ViewClickListener() {
        @Override
        public void onClick(View v) {
            if (!TextUtils.isEmpty(gameId)) {
                loadDetail(gameId);
            }
        }
    };

    private TitleBarViewModel downloadHelper;

    public TitleBarViewModel getDownloadHelper() {
        return downloadHelper;
    }

    public GameDetailViewModel(Activity activity) {
        this.activity = activity;
        downloadHelper = new TitleBarViewModel(this.activity);
        // Registering here is what lets onEventDownload receive DownloadEvents on the main thread.
        EventBus.getDefault().register(this);
    }

    public void setButtonText(String text) {
        buttonText.set(text);
    }

    private String gameId;

    public void loadDetail(String id) {
        loading.set(true);
        // Saved so that retryClick can send the same request again.
        gameId = id;
        RequestParams params = new RequestParams();
        params.addString("id", id);
        // The observeOn(MainScheduler) step makes both callbacks run on the main thread, where the
        // bound fields are changed.
        ApiClient.getRetrofit().create(GameApi.class).getGameDetail(params.toFlatMap())
                .subscribeOn(IoScheduler.get()).observeOn(MainScheduler.get())
                .subscribe(new Consumer<RspGameDetail>() {
                    @Override
                    public void accept(RspGameDetail data) throws Exception {
                        LogUtils.log("GameDetailViewModel",
                                "requestData, success!");
                        loading.set(false);
                        // A null reply or null data still clears loading, but it leaves failed
                        // unchanged. If the last request failed, failed stays true.
                        if (data != null && data.getData() != null) {
                            failed.set(false);
                            bindDetail(data.getData());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.log("GameDetailViewModel",
                                "requestData, error! throwable = " + throwable.getMessage());
                        loading.set(false);
                        failed.set(true);
                    }
                });
    }

    private ApkDownloadTask apkTask;
    private DownloadInfo task;

    public void bindDetail(RspGameDetail.DataBean data) {
        // A new DownloadInfo is built on every bind, so event matching and download actions always
        // use the latest game.
        task = new DownloadInfo();
        task.setId(String.valueOf(data.getId()));
        task.setUrl(data.getUrl());
        task.setThumb(data.getThumb());
        task.setPackageName(data.getPackageName());
        task.setTitle(data.getTitle());
        // Converts megabytes to bytes. A null or non-numeric size string makes parseDouble throw,
        // which stops bindDetail before any display field is set.
        task.setTotalSize((long) (Double.parseDouble(data.getSize()) * 1024 * 1024));

        downloadHelper.setTitle("游戏详情");
        title.set(data.getTitle());
        thumb.set(data.getThumb());
        StringBuffer buffer = new StringBuffer();
        // Only the first properties entry is used. Tag names are joined with a space after each,
        // so "RPG" and "Puzzle" give "RPG Puzzle ". Empty names are skipped. If there are no
        // properties, tags is set to the empty string.
        if (data.getProperties() != null && data.getProperties().size() > 0) {
            for (RspGameDetail.DataBean.PropertiesBean.TagsBean tag : data.getProperties()
                    .get(0).getTags()) {
                if (!TextUtils.isEmpty(tag.getName())) {
                    buffer.append(tag.getName()).append(" ");
                }
            }
        }
        tags.set(buffer.toString());
        description.set(data.getDescription());
        buttonText.set("下载");

        // This fallback text is kept when formatTime throws.
        String update = "未知";
        try {
            update = TimeFormatUtils.formatTime(data.getUpdated());
        } catch (Exception e) {}

        updateTime.set(update);
        version.set(data.getVersion());
        // Shows the raw size string with "MB" added, so "12.5" is shown as "12.5MB".
        size.set(data.getSize() + "MB");
        language.set(data.getLanguage());

        // Appends to the list without clearing it first, so a second bindDetail keeps the images
        // added earlier.
        images.addAll(data.getImages());

        // Gets the download state for this DownloadInfo. refreshButtonText and onActionClick both
        // switch on the state of this task.
        apkTask = ApkDownloadManager.getInstance().getDownloadData(task);
        if (apkTask.getState() != 3 && apkTask.getState() == 2) {

        }
        refreshButtonText();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventDownload(DownloadEvent event) {
        // Events for other games are ignored. Before bindDetail, task is null, so every event is
        // ignored.
        if (task != null && TextUtils.equals(task.getId(), event.getTask().getId())) {
            apkTask = event.getTask();
            // The network-error toast appears each time an event arrives with state 5.
            if (5 == apkTask.getState()) {
                ToastUtils.showToast(ResourceUtils.getStringById(R.string.net_error_tyr_again));
            }
            refreshButtonText();
        }
    }

    /**
     * An installed app is opened, whatever its download state. Otherwise, states 1 and 5 start a
     * download if storage allows, states 2 and 3 pause it, state 4 resumes it, and state 6
     * installs the app.
     */
    public void onActionClick() {
        if (ApkDownloadManager.getInstance().isAppInstalled(task)) {
            ApkDownloadManager.getInstance().open(activity, task);
        } else {
            switch (apkTask.getState()) {
                case 5:
                case 1:
                    // Checks free space against the byte size. When there is room, the label is
                    // set to the current progress before the download starts; a progress of 0.42
                    // shows "42%".
                    if (ApkDownloadManager.getInstance().isStorageEnough(task.getTotalSize())) {
                        setButtonText(
                                (int) (100 * apkTask.getProgress()) + "%");
                        if (apkTask.getState() == 1) {
                        }
                        ApkDownloadManager.getInstance().download(task);
                    } else {
                        // When there is not enough space, only a toast is shown, and the label and
                        // state stay as they were.
                        ToastUtils
                                .showToast(
                                        ResourceUtils.getStringById(R.string.storage_error_tyr_again));
                    }
                    break;
                case 2:
                    ApkDownloadManager.getInstance().pauseDownload(task);
                    break;
                case 6:
                    ApkDownloadManager.getInstance().install(task);
                    break;
                case 3:
                    ApkDownloadManager.getInstance().pauseDownload(task);
                    break;
                case 4:
                    // The label shows the stored progress at once, before the manager reports any
                    // new progress.
                    setButtonText((int) (100 * apkTask.getProgress()) + "%");
                    ApkDownloadManager.getInstance().download(task);
                    break;
            }
        }
    }

    /**
     * Used to build the title bar helper and to open an installed app.
     */
    private final Activity activity;

    /**
     * Sets the label from the installed check first, then from the download state. The cast to int
     * cuts the percentage down, so a progress of 0.999 shows "99%". A state outside 1 to 6 leaves
     * the label unchanged.
     */
    private void refreshButtonText() {
        if (ApkDownloadManager.getInstance().isAppInstalled(task)) {
            setButtonText(ResourceUtils.getStringById(R.string.open));
        } else {
            switch (apkTask.getState()) {
                case 1:
                    setButtonText(ResourceUtils.getStringById(R.string.download_1));
                    break;
                case 2:
                    setButtonText((int) (100 * apkTask.getProgress()) + "%");
                    break;
                case 6:
                    setButtonText(ResourceUtils.getStringById(R.string.install));
                    break;
                case 3:
                    setButtonText((int) (100 * apkTask.getProgress()) + "%");
                    break;
                case 4:
                    setButtonText(
                            ResourceUtils.getStringById(R.string.continue_download));
                    break;
                case 5:
                    setButtonText(ResourceUtils.getStringById(R.string.retry));
                    break;
            }
        }
    }
}
