/*
 * Tags a group of channel detail content with one of four kinds, holding the related content item
 * and a list of stream addresses that starts empty.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ChannelItemGroup {
    public static final int TITLE = 1;
    public static final int EPISODE = 2;
    public static final int RECOMMAND = 3;
    public static final int DESCRIPTION = 4;
    /**
     * TITLE is only the field's default; the constructor always replaces it.
     */
    public int type = TITLE;
    public ContentItem feed;
    public List<ChannelUrl> urlList = new ArrayList<ChannelUrl>();

    public ChannelItemGroup(int type) {
        this.type = type;
    }
}
