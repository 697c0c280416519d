/*
 * Holds the process-wide analytics sender and turns a ChannelInfo plus device state into a report
 * map. One static instance is shared; a first getInstance call or setInstance(null) installs an
 * anonymous subclass whose sendAnalytics drops the data, so getInstance never returns null.
 * Subclasses such as AnalyticsManager set context and channelInfo and do the actual sending.
 */
package unnamed;

import android.content.Context;

import com.selnofen.types.ChannelInfo;

import java.util.HashMap;

public abstract class AnalyticsBase {
    protected static AnalyticsBase instance;
    protected Context context;
    protected ChannelInfo channelInfo;

    protected AnalyticsBase() {
        super();
    }

    public static AnalyticsBase getInstance() {
        if (instance == null) {
            setInstance(null);
        }
        return instance;
    }

    /**
     * Passing null installs the no-op sender instead of leaving the slot empty.
     */
    public static void setInstance(AnalyticsBase instance) {
        AnalyticsBase.instance = instance;
        if (AnalyticsBase.instance == null) {
            AnalyticsBase.instance = new AnalyticsBase() {
                @Override
                public void sendAnalytics(HashMap<String, Object> data) {
                }
            };
        }
    }

    public abstract void sendAnalytics(HashMap<String, Object> data);

    public HashMap<String, Object> buildParams(ChannelInfo channelInfo) {
        HashMap<String, Object> data = new HashMap<>();

        // Device fields are added only when a context is set; the base class never assigns one
        // itself.
        if (context != null) {
            data.put("wifi", AppUtils.isWifiConnected(context));
            data.put("installation_id",
                    PrefUtils.get(context, "Long", "installation_id", 0L));
        }

        if (channelInfo != null) {
            data.put("p2p", isP2p(channelInfo));
            data.put("quality", channelInfo.level);
            // playType 1 is reported as content_type 2; any other value passes through, e.g. 4
            // stays 4.
            data.put("content_type", channelInfo.playType == 1 ? 2 : channelInfo.playType);
            data.put("content_id", channelInfo.videoId);
            data.put("content_title",
                    channelInfo.videoName == null ? "" : channelInfo.videoName);
            data.put("url", channelInfo.videoUrl == null ? "" : channelInfo.videoUrl);
            data.put("show_id", channelInfo.showId);
            data.put("show_name", channelInfo.showName);
        }

        return data;
    }

    public boolean isP2p(ChannelInfo channelInfo) {
        return channelInfo.playType == 4 ?
                channelInfo.videoUrl != null && channelInfo.videoUrl.startsWith("p2p://") :
                channelInfo.isP2p == 1;
    }

    public ChannelInfo getChannelInfo() {
        return channelInfo;
    }
}
