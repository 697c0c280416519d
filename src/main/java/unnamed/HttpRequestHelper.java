package unnamed;

public class HttpRequestHelper {
    /**
     * Fire-and-forget; the tag lets requests be grouped.
     */
    public static void fetchWithCallback(String url, String tag, DownloadResult.Callback callback) {
        DownloadRequest.create().url(url).tag(tag).callback(callback).start();
    }
}
