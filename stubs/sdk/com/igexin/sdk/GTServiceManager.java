// Stand-in for the Getui push SDK's GTServiceManager (com.igexin.sdk): the push service's context; the Getui service
// does not run here, so it stays null.
package com.igexin.sdk;

import android.content.Context;

public class GTServiceManager {
    public static Context context;
}
