/*
 * Holds one app download's details: its id, address, thumbnail, title, package and byte size.
 * GameDetailViewModel fills it from a game detail response and passes it to ApkDownloadManager to
 * start, pause, install or open the app.
 */
package unnamed;

public class DownloadInfo {
    /**
     * ID
     */
    private String id;
    private int versionCode;
    private String url;
    private String thumb;
    private String title;
    private String packageName;
    /**
     * Size in bytes. bindDetail turns the response's megabyte string into bytes by multiplying by
     * 1024 * 1024, so "12.5" becomes 13107200. The storage check before a download uses this
     * value.
     */
    private long totalSize;
    private int sourceType;
    private int priority;
    private boolean autoInstall;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public int getSourceType() {
        return sourceType;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public boolean getAutoInstall() {
        return autoInstall;
    }
}
