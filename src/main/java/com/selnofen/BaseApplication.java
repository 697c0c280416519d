/*
 * Tracks whether the app is in the foreground and fans Activity events out to registered
 * listeners. Activities report lifecycle, focus, result and post-create events through the public
 * dispatch methods, and each dispatch copies the matching listener list under that list's lock,
 * then calls every listener outside the lock. Start and stop dispatches also maintain a count of
 * started activities. When that count crosses zero, app-level foreground or background callbacks
 * fire, except when the crossing comes from an activity being recreated for a configuration
 * change. Every start must be paired with a stop dispatch for the count to stay accurate.
 */
package com.selnofen;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import java.util.ArrayList;

import org.geometerplus.zlibrary.ui.android.library.ZLAndroidApplication;

import unnamed.AppBootstrap;

public class BaseApplication extends ZLAndroidApplication {
    private final ArrayList<ActivityLifecycleListener> activityListeners;
    private final ArrayList<AppStateListener> appListeners;
    /**
     * Set by a stop dispatch when the stopping activity is being torn down for a configuration
     * change. It is read and then cleared by the next start dispatch, so the recreated activity's
     * start is not reported as a return to the foreground.
     */
    private boolean changingConfigurations;
    private final ArrayList<FocusListener> focusListeners;
    private final ArrayList<ActivityPostCreateListener> postCreateListeners;
    private final ArrayList<ActivityResultListener> resultListeners;
    /**
     * Number of activities that have had a start dispatch without a matching stop dispatch. The
     * transitions 0 to 1 and 1 to 0 are the only points where the foreground and background
     * callbacks can fire.
     */
    private int startedCount;

    public BaseApplication() {
        this.startedCount = 0;
        this.changingConfigurations = false;
        this.appListeners = new ArrayList<AppStateListener>();
        this.activityListeners = new ArrayList<ActivityLifecycleListener>();
        this.focusListeners = new ArrayList<FocusListener>();
        this.resultListeners = new ArrayList<BaseApplication.ActivityResultListener>();
        this.postCreateListeners = new ArrayList<BaseApplication.ActivityPostCreateListener>();
    }

    @SuppressLint("NewApi")
    private static boolean isActivityChangingConfigurations(Activity activity) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB ? activity.isChangingConfigurations()
                : activity.getChangingConfigurations() != 0;
    }

    private void notifyAppBackground() {
        // Iterating a snapshot rather than the live list lets a listener unregister itself inside
        // its own callback without a ConcurrentModificationException on the list.
        Object[] listeners = snapshotAppListeners();
        if (listeners != null) {
            int i = listeners.length;
            for (int j = 0; j < i; j++)
                ((AppStateListener) listeners[j]).onAppBackground(this);
        }
    }

    private void notifyAppForeground() {
        Object[] listeners = snapshotAppListeners();
        if (listeners != null) {
            int i = listeners.length;
            for (int j = 0; j < i; j++)
                ((AppStateListener) listeners[j]).onAppForeground(this);
        }
    }

    private Object[] snapshotActivityListeners() {
        // The copy is taken under the list's own lock, and callbacks run only after the lock is
        // released, so a listener that registers another listener cannot block on this lock. An
        // empty list yields null rather than an empty array, which is why every caller checks for
        // null before looping.
        synchronized (this.activityListeners) {
            Object[] listeners= this.activityListeners.size() > 0 ? this.activityListeners.toArray() : null;
            return listeners;
        }
    }

    private Object[] snapshotAppListeners() {
        synchronized (this.appListeners) {
            Object[] listeners = this.appListeners.size() > 0 ? this.appListeners
                    .toArray() : null;
            return listeners;
        }
    }

    private Object[] snapshotFocusListeners() {
        synchronized (this.focusListeners) {
            Object[] listeners = this.focusListeners.size() > 0 ? this.focusListeners
                    .toArray() : null;
            return listeners;
        }
    }

    private Object[] snapshotPostCreateListeners() {
        synchronized (this.postCreateListeners) {
            Object[] listeners = this.postCreateListeners.size() > 0 ? this.postCreateListeners.toArray() : null;
            return listeners;
        }
    }

    private Object[] snapshotResultListeners() {
        synchronized (this.resultListeners) {
            Object[] listeners = this.resultListeners.size() > 0 ? this.resultListeners.toArray() : null;

            return listeners;
        }
    }

    // Counts started activities to detect the app entering foreground or background,
    // ignoring transitions caused by configuration changes.
    private void updateStartedCount(boolean started, boolean configurationChange) {
        // The old value is read first, so only a start that moves the count from 0 to 1 can
        // notify. For a rotation, the stop takes the count from 1 to 0 with the flag set, so no
        // background call is made. The recreated activity's start then takes it from 0 to 1 with
        // the flag still set, so no foreground call is made either. When the app is left normally,
        // the stop takes the count from 1 to 0 with the flag false, and the background callback
        // fires.
        if (started) {
            int j = this.startedCount;
            this.startedCount = (j + 1);
            if (j == 0)
                if (!configurationChange)
                    notifyAppForeground();
        } else {
            // The count is not clamped at zero, so stops must match starts exactly.
            this.startedCount = (-1 + this.startedCount);
            if (this.startedCount == 0)
                if (!configurationChange)
                    notifyAppBackground();
        }
    }

    @Override
    protected void attachBaseContext(Context context) {
        // super runs first, so the base context is attached before AppBootstrap.init receives this
        // application. All of this happens before Application.onCreate.
        super.attachBaseContext(context);
        AppBootstrap.init(this);
    }

    /**
     * Nothing in this class subscribes to the framework's own lifecycle callbacks. Listeners hear
     * about an event only when an activity calls the matching dispatch method.
     */
    public void dispatchActivityCreated(Activity activity,
                                        Bundle bundle) {
        Object[] listeners = snapshotActivityListeners();
        if (listeners != null) {
            int i = listeners.length;
            for (int j = 0; j < i; j++)
                ((ActivityLifecycleListener) listeners[j]).onActivityCreated(
                        activity, bundle);
        }
    }

    public void dispatchActivityDestroyed(Activity activity) {
        Object[] listeners = snapshotActivityListeners();
        if (listeners != null) {
            int i = listeners.length;
            for (int j = 0; j < i; j++)
                ((ActivityLifecycleListener) listeners[j])
                        .onActivityDestroyed(activity);
        }
    }

    public void dispatchActivityPaused(Activity activity) {
        Object[] listeners = snapshotActivityListeners();
        if (listeners != null) {
            int i = listeners.length;
            for (int j = 0; j < i; j++)
                ((ActivityLifecycleListener) listeners[j])
                        .onActivityPaused(activity);
        }
    }

    public void dispatchActivityResult(Activity activity,
                                       int requestCode, int resultCode, Intent intent) {
        // Result events go to their own listener list, not to the lifecycle listeners.
        Object[] listeners = snapshotResultListeners();
        if (listeners != null) {
            int i = listeners.length;
            for (int j = 0; j < i; j++)
                ((ActivityResultListener) listeners[j]).onActivityResult(
                        activity, requestCode, resultCode, intent);
        }
    }

    public void dispatchActivityResumed(Activity activity) {
        Object[] listeners = snapshotActivityListeners();
        if (listeners != null) {
            int i = listeners.length;
            for (int j = 0; j < i; j++)
                ((ActivityLifecycleListener) listeners[j])
                        .onActivityResumed(activity);
        }
    }

    public void dispatchActivitySaveInstanceState(Activity activity,
                                                  Bundle bundle) {
        Object[] listeners = snapshotActivityListeners();
        if (listeners != null) {
            int i = listeners.length;
            for (int j = 0; j < i; j++)
                ((ActivityLifecycleListener) listeners[j])
                        .onActivitySaveInstanceState(activity, bundle);
        }
    }

    public void dispatchActivityStarted(Activity activity) {
        // The flag left by the previous stop is used for counting first and only then cleared. As
        // a result, only the first start after a configuration-change stop is suppressed, and the
        // app-level foreground callback runs before any listener's onActivityStarted.
        updateStartedCount(true, this.changingConfigurations);
        this.changingConfigurations = false;
        Object[] listeners = snapshotActivityListeners();
        if (listeners != null) {
            int i = listeners.length;
            for (int j = 0; j < i; j++)
                ((ActivityLifecycleListener) listeners[j])
                        .onActivityStarted(activity);
        }
    }

    public void dispatchActivityStopped(Activity activity) {
        // The flag must be captured before the count is decremented so that the 1-to-0 transition
        // can skip the background callback. It is deliberately left set for the following start.
        this.changingConfigurations = isActivityChangingConfigurations(activity);
        updateStartedCount(false, this.changingConfigurations);
        Object[] listeners = snapshotActivityListeners();
        if (listeners != null) {
            int i = listeners.length;
            for (int j = 0; j < i; j++)
                ((ActivityLifecycleListener) listeners[j])
                        .onActivityStopped(activity);
        }
    }

    public void dispatchFocusGained(Activity activity) {
        Object[] listeners = snapshotFocusListeners();
        if (listeners != null) {
            int i = listeners.length;
            for (int j = 0; j < i; j++)
                ((FocusListener) listeners[j]).onFocusGained(activity);
        }
    }

    public void dispatchFocusLost(Activity activity) {
        Object[] listeners = snapshotFocusListeners();
        if (listeners != null) {
            int i = listeners.length;
            for (int j = 0; j < i; j++)
                ((FocusListener) listeners[j]).onFocusLost(activity);
        }
    }

    public void dispatchPostCreate(Activity activity) {
        Object[] listeners = snapshotPostCreateListeners();
        if (listeners != null) {
            int i = listeners.length;
            for (int j = 0; j < i; j++)
                ((ActivityPostCreateListener) listeners[j])
                        .onPostCreate(activity);
        }
    }

    public void registerActivityListener(ActivityLifecycleListener activityLifecycleListener) {
        synchronized (this.activityListeners) {
            // ArrayList does not remove duplicates, so registering the same listener twice
            // delivers every callback to it twice.
            this.activityListeners.add(activityLifecycleListener);
        }
    }

    public void registerAppListener(AppStateListener appStateListener) {
        synchronized (this.appListeners) {
            this.appListeners.add(appStateListener);
        }
    }

    public void unregisterAppListener(
            AppStateListener appStateListener) {
        synchronized (this.appListeners) {
            // ArrayList.remove(Object) matches with equals and removes only the first equal entry.
            // It does nothing if the listener is not present.
            this.appListeners.remove(appStateListener);
        }
    }

    public static abstract interface AppStateListener {
        public abstract void onAppForeground(Application application);

        public abstract void onAppBackground(Application application);
    }

    public static abstract interface ActivityLifecycleListener {
        public abstract void onActivityCreated(Activity activity,
                                               Bundle bundle);

        public abstract void onActivityStarted(Activity activity);

        public abstract void onActivityResumed(Activity activity);

        public abstract void onActivitySaveInstanceState(
                Activity activity, Bundle bundle);

        public abstract void onActivityPaused(Activity activity);

        public abstract void onActivityStopped(Activity activity);

        public abstract void onActivityDestroyed(Activity activity);
    }

    public static abstract interface FocusListener {
        public abstract void onFocusGained(Activity activity);

        public abstract void onFocusLost(Activity activity);
    }

    public static abstract interface ActivityResultListener {
        public abstract void onActivityResult(Activity activity,
                                              int requestCode, int resultCode, Intent intent);
    }

    public static abstract interface ActivityPostCreateListener {
        public abstract void onPostCreate(Activity activity);
    }
}
