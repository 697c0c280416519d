// Stand-in for the Getui push SDK's PushManager (com.igexin.sdk.PushManager): keeps whether push is on.
package com.igexin.sdk;

import android.content.Context;

public class PushManager {
    private static final PushManager instance = new PushManager();
    private boolean pushOn = true;

    public static PushManager getInstance() {
        return instance;
    }

    public void turnOnPush(Context context) {
        pushOn = true;
    }

    /**
     * Only flips a flag nothing reads; Getui's turns push delivery off.
     */
    public void turnOffPush(Context context) {
        pushOn = false;
    }
}
