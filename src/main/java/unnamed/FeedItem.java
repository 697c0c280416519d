/*
 * Base for feed entries: subclasses supply the image, title and content, and the timestamp is -1
 * unless a subclass overrides it.
 */
package unnamed;

public abstract class FeedItem {

    public FeedItem() {
    }

    public long getTimestamp() {
        return -1;
    }

    public abstract String getImage();

    public abstract String getTitle();

    public abstract String getContent();
}
