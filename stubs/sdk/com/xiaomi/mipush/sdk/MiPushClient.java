// Stand-in for the MiPush SDK's client (com.xiaomi.mipush.sdk.MiPushClient): registerPush records the app id and
// key, gives the app a registration id and sends the app's receiver the register result; enablePush/disablePush
// record whether push is on.
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.Intent;

import java.util.Collections;
import java.util.UUID;

public class MiPushClient {
    private static String appId;
    private static String appKey;
    private static String regId;
    private static boolean pushEnabled = true;

    public static void registerPush(Context context, String appId, String appKey) {
        MiPushClient.appId = appId;
        MiPushClient.appKey = appKey;
        if (regId == null) {
            // The registration id is a random UUID made here once and reused by later calls,
            // unlike MiPush, whose server assigns it.
            regId = UUID.randomUUID().toString();
        }
        MiPushCommandMessage result = new MiPushCommandMessage(PushMessageReceiver.TYPE_REGISTER,
                Collections.singletonList(regId), 0L);
        Intent intent = new Intent(PushMessageReceiver.ACTION);
        intent.setPackage(context.getPackageName());
        intent.putExtra(PushMessageReceiver.EXTRA_TYPE, PushMessageReceiver.TYPE_REGISTER);
        intent.putExtra(PushMessageReceiver.EXTRA_MESSAGE, result);
        context.sendBroadcast(intent);
    }

    public static void enablePush(Context context) {
        pushEnabled = true;
    }

    public static void disablePush(Context context) {
        pushEnabled = false;
    }

    /** For tests: whether push is switched on. */
    public static boolean isPushEnabled() {
        return pushEnabled;
    }
}
