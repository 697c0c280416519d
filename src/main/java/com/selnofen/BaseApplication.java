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
    private boolean changingConfigurations;
    private final ArrayList<FocusListener> focusListeners;
    private final ArrayList<ActivityPostCreateListener> postCreateListeners;
    private final ArrayList<ActivityResultListener> resultListeners;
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
    private static boolean isActivityChangingConfigurations(Activity paramActivity) {
        return Build.VERSION.SDK_INT >= 11 ? paramActivity.isChangingConfigurations()
                : paramActivity.getChangingConfigurations() != 0;
    }

    private void notifyAppBackground() {
        Object[] arrayOfObject = snapshotAppListeners();
        if (arrayOfObject != null) {
            int i = arrayOfObject.length;
            for (int j = 0; j < i; j++)
                ((AppStateListener) arrayOfObject[j]).onAppBackground(this);
        }
    }

    private void notifyAppForeground() {
        Object[] arrayOfObject = snapshotAppListeners();
        if (arrayOfObject != null) {
            int i = arrayOfObject.length;
            for (int j = 0; j < i; j++)
                ((AppStateListener) arrayOfObject[j]).onAppForeground(this);
        }
    }

    private Object[] snapshotActivityListeners() {
        synchronized (this.activityListeners) {
            Object[] arrayOfObject= this.activityListeners.size() > 0 ? this.activityListeners.toArray() : null;
            return arrayOfObject;
        }
    }

    private Object[] snapshotAppListeners() {
        synchronized (this.appListeners) {
            Object[] arrayOfObject = this.appListeners.size() > 0 ? this.appListeners
                    .toArray() : null;
            return arrayOfObject;
        }
    }

    private Object[] snapshotFocusListeners() {
        synchronized (this.focusListeners) {
            Object[] arrayOfObject = this.focusListeners.size() > 0 ? this.focusListeners
                    .toArray() : null;
            return arrayOfObject;
        }
    }

    private Object[] snapshotPostCreateListeners() {
        synchronized (this.postCreateListeners) {
            Object[] arrayOfObject = this.postCreateListeners.size() > 0 ? this.postCreateListeners.toArray() : null;
            return arrayOfObject;
        }
    }

    private Object[] snapshotResultListeners() {
        synchronized (this.resultListeners) {
            Object[] arrayOfObject = this.resultListeners.size() > 0 ? this.resultListeners.toArray() : null;

            return arrayOfObject;
        }
    }

    // Counts started activities to detect the app entering foreground or background,
    // ignoring transitions caused by configuration changes.
    private void updateStartedCount(boolean paramBoolean1, boolean paramBoolean2) {
        if (paramBoolean1) {
            int j = this.startedCount;
            this.startedCount = (j + 1);
            if (j == 0)
                if (!paramBoolean2)
                    notifyAppForeground();
        } else {
            this.startedCount = (-1 + this.startedCount);
            if (this.startedCount == 0)
                if (!paramBoolean2)
                    notifyAppBackground();
        }
    }

    @Override
    protected void attachBaseContext(Context paramContext) {
        super.attachBaseContext(paramContext);
        AppBootstrap.init(this);
    }

    public void dispatchActivityCreated(Activity paramActivity,
                                        Bundle paramBundle) {
        Object[] arrayOfObject = snapshotActivityListeners();
        if (arrayOfObject != null) {
            int i = arrayOfObject.length;
            for (int j = 0; j < i; j++)
                ((ActivityLifecycleListener) arrayOfObject[j]).onActivityCreated(
                        paramActivity, paramBundle);
        }
    }

    public void dispatchActivityDestroyed(Activity paramActivity) {
        Object[] arrayOfObject = snapshotActivityListeners();
        if (arrayOfObject != null) {
            int i = arrayOfObject.length;
            for (int j = 0; j < i; j++)
                ((ActivityLifecycleListener) arrayOfObject[j])
                        .onActivityDestroyed(paramActivity);
        }
    }

    public void dispatchActivityPaused(Activity paramActivity) {
        Object[] arrayOfObject = snapshotActivityListeners();
        if (arrayOfObject != null) {
            int i = arrayOfObject.length;
            for (int j = 0; j < i; j++)
                ((ActivityLifecycleListener) arrayOfObject[j])
                        .onActivityPaused(paramActivity);
        }
    }

    public void dispatchActivityResult(Activity paramActivity,
                                       int paramInt1, int paramInt2, Intent paramIntent) {
        Object[] arrayOfObject = snapshotResultListeners();
        if (arrayOfObject != null) {
            int i = arrayOfObject.length;
            for (int j = 0; j < i; j++)
                ((ActivityResultListener) arrayOfObject[j]).onActivityResult(
                        paramActivity, paramInt1, paramInt2, paramIntent);
        }
    }

    public void dispatchActivityResumed(Activity paramActivity) {
        Object[] arrayOfObject = snapshotActivityListeners();
        if (arrayOfObject != null) {
            int i = arrayOfObject.length;
            for (int j = 0; j < i; j++)
                ((ActivityLifecycleListener) arrayOfObject[j])
                        .onActivityResumed(paramActivity);
        }
    }

    public void dispatchActivitySaveInstanceState(Activity paramActivity,
                                                  Bundle paramBundle) {
        Object[] arrayOfObject = snapshotActivityListeners();
        if (arrayOfObject != null) {
            int i = arrayOfObject.length;
            for (int j = 0; j < i; j++)
                ((ActivityLifecycleListener) arrayOfObject[j])
                        .onActivitySaveInstanceState(paramActivity, paramBundle);
        }
    }

    public void dispatchActivityStarted(Activity paramActivity) {
        updateStartedCount(true, this.changingConfigurations);
        this.changingConfigurations = false;
        Object[] arrayOfObject = snapshotActivityListeners();
        if (arrayOfObject != null) {
            int i = arrayOfObject.length;
            for (int j = 0; j < i; j++)
                ((ActivityLifecycleListener) arrayOfObject[j])
                        .onActivityStarted(paramActivity);
        }
    }

    public void dispatchActivityStopped(Activity paramActivity) {
        this.changingConfigurations = isActivityChangingConfigurations(paramActivity);
        updateStartedCount(false, this.changingConfigurations);
        Object[] arrayOfObject = snapshotActivityListeners();
        if (arrayOfObject != null) {
            int i = arrayOfObject.length;
            for (int j = 0; j < i; j++)
                ((ActivityLifecycleListener) arrayOfObject[j])
                        .onActivityStopped(paramActivity);
        }
    }

    public void dispatchFocusGained(Activity paramActivity) {
        Object[] arrayOfObject = snapshotFocusListeners();
        if (arrayOfObject != null) {
            int i = arrayOfObject.length;
            for (int j = 0; j < i; j++)
                ((FocusListener) arrayOfObject[j]).onFocusGained(paramActivity);
        }
    }

    public void dispatchFocusLost(Activity paramActivity) {
        Object[] arrayOfObject = snapshotFocusListeners();
        if (arrayOfObject != null) {
            int i = arrayOfObject.length;
            for (int j = 0; j < i; j++)
                ((FocusListener) arrayOfObject[j]).onFocusLost(paramActivity);
        }
    }

    public void dispatchPostCreate(Activity paramActivity) {
        Object[] arrayOfObject = snapshotPostCreateListeners();
        if (arrayOfObject != null) {
            int i = arrayOfObject.length;
            for (int j = 0; j < i; j++)
                ((ActivityPostCreateListener) arrayOfObject[j])
                        .onPostCreate(paramActivity);
        }
    }

    public void registerActivityListener(ActivityLifecycleListener paramActivityLifecycleListener) {
        synchronized (this.activityListeners) {
            this.activityListeners.add(paramActivityLifecycleListener);
        }
    }

    public void registerAppListener(AppStateListener paramAppStateListener) {
        synchronized (this.appListeners) {
            this.appListeners.add(paramAppStateListener);
        }
    }

    public void unregisterAppListener(
            AppStateListener paramAppStateListener) {
        synchronized (this.appListeners) {
            this.appListeners.remove(paramAppStateListener);
        }
    }

    public static abstract interface AppStateListener {
        public abstract void onAppForeground(Application paramApplication);

        public abstract void onAppBackground(Application paramApplication);
    }

    public static abstract interface ActivityLifecycleListener {
        public abstract void onActivityCreated(Activity paramActivity,
                                               Bundle paramBundle);

        public abstract void onActivityStarted(Activity paramActivity);

        public abstract void onActivityResumed(Activity paramActivity);

        public abstract void onActivitySaveInstanceState(
                Activity paramActivity, Bundle paramBundle);

        public abstract void onActivityPaused(Activity paramActivity);

        public abstract void onActivityStopped(Activity paramActivity);

        public abstract void onActivityDestroyed(Activity paramActivity);
    }

    public static abstract interface FocusListener {
        public abstract void onFocusGained(Activity paramActivity);

        public abstract void onFocusLost(Activity paramActivity);
    }

    public static abstract interface ActivityResultListener {
        public abstract void onActivityResult(Activity paramActivity,
                                              int paramInt1, int paramInt2, Intent paramIntent);
    }

    public static abstract interface ActivityPostCreateListener {
        public abstract void onPostCreate(Activity paramActivity);
    }
}
