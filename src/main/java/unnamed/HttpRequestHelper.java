package unnamed;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloader;

public class HttpRequestHelper {
    /**
     * Fire-and-forget; downloads the url to the file named by tag and calls back when it is over.
     */
    public static void fetchWithCallback(String url, String tag, BaseDownloadTask.FinishListener callback) {
        FileDownloader.getImpl().create(url).setPath(tag).addFinishListener(callback).start();
    }
}
