/*
 * Describes one APK download. Fixed details are copied from a DownloadInfo, and the download code
 * updates progress, state and pause reason through setters. The constructor also works out where
 * the file will be saved, and getProgress turns the byte counts into a fraction.
 */
package unnamed;

import com.selnofen.game.apkdownload.ApkDownloadManager;

import java.io.File;

public class ApkDownloadTask {

    /**
     * Example: 512 of 2048 bytes gives 0.25. Before the total is known (0), it returns 0 instead
     * of a NaN or infinite result.
     */
    public float getProgress() {
        return totalBytes == 0 ? 0.0f : ((float) downloadedBytes / (float) totalBytes);
    }

    public String getUrl() {
        return url;
    }

    public String getSavedPath() {
        return savedPath;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public void setDownloadedBytes(long downloadedBytes) {
        this.downloadedBytes = downloadedBytes;
    }

    public void setTotalBytes(long totalBytes) {
        this.totalBytes = totalBytes;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getPauseReason() {
        return pauseReason;
    }

    public void setPauseReason(int pauseReason) {
        this.pauseReason = pauseReason;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getTitle() {
        return title;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public int getSourceType() {
        return sourceType;
    }

    public int getPriority() {
        return priority;
    }

    public String getThumb() {
        return thumb;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    private String id;
    private String url;
    /**
     * A new task starts in state 1 until setState changes it.
     */
    private int state = 1;
    private int pauseReason;
    private long downloadedBytes;
    private long totalBytes;
    private int retryCount;
    private String packageName;
    private String title;
    private int versionCode;
    private long totalSize;
    private int sourceType;
    private int priority;
    private String thumb;
    private boolean autoInstall;
    private String savedPath;

    public ApkDownloadTask() {

    }

    public ApkDownloadTask(DownloadInfo task) {
        id = task.getId();
        url = task.getUrl();
        packageName = task.getPackageName();
        title = task.getTitle();
        versionCode = task.getVersionCode();
        totalSize = task.getTotalSize();
        sourceType = task.getSourceType();
        priority = task.getPriority();
        thumb = task.getThumb();
        autoInstall = task.getAutoInstall();
        // The file name is the part of the URL after its last slash, so a/b/game.apk saves as
        // game.apk in the manager's save directory. A URL with no slash is used whole, since -1 +
        // 1 is 0, and a null URL throws here.
        savedPath = ApkDownloadManager.getInstance().getSavedDir() + File.separator + url
                .substring(url.lastIndexOf('/') + 1);

    }
}
