/*
 * Carries one ApkDownloadTask to EventBus subscribers such as GameDetailViewModel.
 */
package unnamed;

public class DownloadEvent {
    private ApkDownloadTask task;

    public ApkDownloadTask getTask() {
        return task;
    }

    public DownloadEvent(ApkDownloadTask task) {
        this.task = task;
    }
}
