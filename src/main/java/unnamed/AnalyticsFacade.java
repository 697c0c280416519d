/*
 * Static entry point that forwards events to StatisticsManager; each call fetches the manager
 * again from the given context before sending, so no separate setup call is needed first.
 */
package unnamed;

import android.content.Context;

import java.util.Map;

public class AnalyticsFacade {
    private static StatisticsManager sender;

    public static void initSender(Context context) {
        sender = StatisticsManager.getInstance(context);
    }

    public static void sendEvent(Context ctx, String tag, Map<String, String> map) {
        initSender(ctx);
        sender.sendEvent(tag, map, null);
    }

    public static void sendEventWithUrl(Context ctx, String tag,
                                        Map<String, String> map, String url) {
        initSender(ctx);
        sender.onEventBegin(tag, map, url);
    }
}
