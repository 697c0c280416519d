// Stand-in for com.ir.app.android.StubInterface (the app shell's entry): hands out the application context.
package com.ir.app.android;

import android.app.ActivityThread;
import android.content.Context;

public class StubInterface {
    public static Context getApplicationContext() {
        return ActivityThread.currentApplication();
    }
}
