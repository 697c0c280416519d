/*
 * Describes one playable stream: address, key, name, source, line and group indexes, priority,
 * quality, bitrate, tracks and segments. mode defaults to 1.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ChannelUrl implements Serializable {
    public String url;
    public String key;
    public String name;
    public int sourceType;
    public int mode = 1;
    public int lineIndex;
    public int groupIndex;
    public int priority;
    public int quality;
    public int bitrate;
    public ArrayList<SelectableItem> tracks;
    public boolean enabled;
    public List<PropertyItem> segments;

    @Override
    public boolean equals(Object o) {
        // Two streams are equal when their keys are equal. This object's key must be non-null
        // here, or the comparison throws NullPointerException.
        if (o instanceof ChannelUrl) {
            ChannelUrl that = (ChannelUrl) o;
            return key.equals(that.key);
        } else {
            return super.equals(o);
        }
    }
}
