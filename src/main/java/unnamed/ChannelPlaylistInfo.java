/*
 * Channel video record extended with a playlist view: the stream list, a start and end index, the
 * current stream, a description and an index that starts at 1. Two instances are equal when their
 * video ids match; other types fall back to the parent's equality.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ChannelPlaylistInfo extends ChannelVideoInfo implements Serializable {
    public ArrayList<ChannelUrl> urlLists;
    public int startIndex;
    public int endIndex;
    public String url;
    public int count;
    public String description;
    public List<PropertyItem> playlist;
    public int index = 1;
    public ChannelUrl currentUrl;

    public ChannelPlaylistInfo() {
    }

    public ChannelPlaylistInfo(ContentItem feed) {
        super(feed);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof ChannelPlaylistInfo) {
            ChannelPlaylistInfo that = (ChannelPlaylistInfo) o;
            return this.videoId == that.videoId;
        } else {
            return super.equals(o);
        }
    }
}
