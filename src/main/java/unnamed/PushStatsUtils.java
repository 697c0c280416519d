/*
 * Records push enable and disable choices as two Umeng events, "push_open" and "push_close".
 */
package unnamed;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

/**
 * 推送开关的统计（友盟事件）。
 */
public class PushStatsUtils {
    public static void onPushEnabled(Context context) {
        MobclickAgent.onEvent(context, "push_open");
    }

    public static void onPushDisabled(Context context) {
        MobclickAgent.onEvent(context, "push_close");
    }
}
