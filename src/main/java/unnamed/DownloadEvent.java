package unnamed;

public class DownloadEvent {
    private DownloadTask2 task;

    public DownloadTask2 getTask() {
        return task;
    }

    public DownloadEvent(DownloadTask2 task) {
        this.task = task;
    }
}
