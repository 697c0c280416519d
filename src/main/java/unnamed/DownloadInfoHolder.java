/*
 * Wraps a DownloadInfo in a public field that also has a getter.
 */
package unnamed;

public class DownloadInfoHolder {
    public DownloadInfo getInfo() {
        return info;
    }

    public DownloadInfo info;

    public DownloadInfoHolder(DownloadInfo info) {
        this.info = info;
    }
}
