/*
 * RxFragmentActivity subclass that forwards each lifecycle and interaction callback to
 * BaseApplication after the parent handles it, and records whether the activity was destroyed.
 * Unlike BaseAppActivity it leaves layout and view setup entirely to subclasses. The application
 * object must be a BaseApplication for the forwarding casts to succeed.
 */
package com.selnofen.base.activity;

import android.content.Intent;
import android.os.Bundle;

import com.selnofen.BaseApplication;
import com.trello.rxlifecycle2.components.support.RxFragmentActivity;

public class BaseFragmentActivity extends RxFragmentActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Each callback calls super first, so the application hears of an event only after the
        // parent class has handled it.
        super.onCreate(savedInstanceState);
        ((BaseApplication) getApplication()).dispatchActivityCreated(this, savedInstanceState);
    }

    private boolean resumed = false;

    private boolean started = false;

    private boolean destroyed = false;

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
        ((BaseApplication) getApplication()).dispatchActivityResumed(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        started = true;
        ((BaseApplication) getApplication()).dispatchActivityStarted(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        resumed = false;
        ((BaseApplication) getApplication()).dispatchActivityPaused(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        resumed = false;
        started = false;
        ((BaseApplication) getApplication()).dispatchActivityStopped(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stays true once set; isFinishing below combines it with the platform's own flag.
        destroyed = true;
        ((BaseApplication) getApplication()).dispatchActivityDestroyed(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        ((BaseApplication) getApplication()).dispatchActivitySaveInstanceState(this, outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ((BaseApplication) getApplication()).dispatchActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        ((BaseApplication) getApplication()).dispatchFocusGained(this);
    }

    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
        ((BaseApplication) getApplication()).dispatchFocusLost(this);
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        ((BaseApplication) getApplication()).dispatchPostCreate(this);
    }

    /**
     * This is the replacement for the uncertain return value of {@link #isFinishing()}}
     *
     * @return true if this Activity is really destroyed.
     */
    public final boolean isDestroyedByApp() {
        return destroyed;
    }

    @Override
    public boolean isFinishing() {
        // Code that checks isFinishing therefore also skips work after onDestroy has run.
        return super.isFinishing() || isDestroyedByApp();
    }
}
