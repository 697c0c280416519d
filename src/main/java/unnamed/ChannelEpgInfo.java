/*
 * Channel video record that also carries a program-guide entry. Two such records are equal when
 * their video ids match; comparison with any other type falls back to the parent's equality.
 */
package unnamed;

import java.io.Serializable;

public class ChannelEpgInfo extends ChannelVideoInfo implements Serializable {
    public EpgInfo epg;

    public ChannelEpgInfo() {

    }

    public ChannelEpgInfo(ContentItem feed) {
        super(feed);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof ChannelEpgInfo) {
            ChannelEpgInfo that = (ChannelEpgInfo) o;
            return this.videoId == that.videoId;
        } else {
            return super.equals(o);
        }
    }
}
