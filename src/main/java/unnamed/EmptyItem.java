/*
 * Each accessor always returns null, so anything that displays a FeedItem must handle null values.
 */
package unnamed;

/**
 * 未知内容类型的占位条目：没有图片、标题和内容。
 */
public class EmptyItem extends FeedItem {

    @Override
    public String getImage() {
        return null;
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public String getContent() {
        return null;
    }
}
