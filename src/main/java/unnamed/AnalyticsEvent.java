/*
 * Plain record of one analytics event: its id and payload, whether it already sits in the local
 * store, and an optional base URL for the upload.
 */
package unnamed;

public class AnalyticsEvent {
    String eventId;
    String eventInfo;
    boolean stored;
    String url;

    @Override
    public String toString() {
        return "{" +
                "id: " + eventId +
                " info: " + eventInfo +
                " stored: " + stored +
                "url:" + url + "}";
    }
}
