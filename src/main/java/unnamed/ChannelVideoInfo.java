/*
 * Adds a detail selection, a label and an episode list to ChannelInfo. It can be seeded from a
 * content item's ids, titles and content type.
 */
package unnamed;

import com.selnofen.types.ChannelInfo;

import java.io.Serializable;
import java.util.ArrayList;

public class ChannelVideoInfo extends ChannelInfo implements Serializable {

    public SelectableItem detail = new SelectableItem();
    public String label;
    public ArrayList<SelectableItem> episodes;

    public ChannelVideoInfo() {
    }

    /**
     * The content item's id becomes the show id and its content id becomes the video id, which
     * equals then compares.
     */
    public ChannelVideoInfo(ContentItem feed) {
        this.showId = feed.getItemId();
        this.showName = feed.getDisplayTitle();
        this.videoId = feed.getContentId();
        this.videoName = feed.getTitleText();
        this.playType = feed.getContentType();
    }

    @Override
    public boolean equals(Object o) {
        // Any ChannelVideoInfo with the same video id counts as equal; objects of other types fall
        // back to ChannelInfo's equality.
        if (o instanceof ChannelVideoInfo) {
            ChannelVideoInfo that = (ChannelVideoInfo) o;
            return this.videoId == that.videoId;
        } else {
            return super.equals(o);
        }
    }
}
