/*
 * Holds one lazily created instance, and register keeps the activity only through a weak
 * reference, so registering never stops a finished screen from being garbage-collected.
 */
package unnamed;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * 持有当前主界面的单例，主界面在 onCreate 里注册自己。
 */
public class DataManager {
    private static DataManager instance;
    private WeakReference<Activity> activity;

    public static synchronized DataManager getInstance() {
        if (instance == null) {
            instance = new DataManager();
        }
        return instance;
    }

    public void register(Activity activity) {
        this.activity = new WeakReference<>(activity);
    }
}
