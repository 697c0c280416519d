/*
 * Passes the app id and key straight to MiPushClient.registerPush and returns nothing, because the
 * registration result arrives asynchronously.
 */
package unnamed;

import android.content.Context;

import com.xiaomi.mipush.sdk.MiPushClient;

/**
 * 小米推送注册；注册结果（reg id）由 MiBroadcastReceiver.onReceiveRegisterResult 存入 PushPrefs。
 */
public class MiPushHelper {
    public static void register(Context context, String appId, String appKey) {
        MiPushClient.registerPush(context, appId, appKey);
    }
}
