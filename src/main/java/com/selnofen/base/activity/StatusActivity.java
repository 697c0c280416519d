/*
 * Base activity that reports its lifecycle and input callbacks to the application object. Each
 * override calls the superclass first and then the matching dispatch method on BaseApplication, so
 * this activity must run inside that Application subclass. onCreate also picks a status bar colour
 * from the result of StatusBarUtil.applyLightMode. Three flags record the lifecycle state. Only
 * the destroyed flag is read here, through isMarkedDestroyed and isFinishing.
 */
package com.selnofen.base.activity;

import android.content.Intent;
import android.os.Bundle;

import com.seltara.crhtv.R;
import com.selnofen.BaseApplication;
import com.selnofen.util.StatusBarUtil;
import com.trello.rxlifecycle2.components.RxActivity;

public class StatusActivity extends RxActivity {

    /**
     * Set in onResume and cleared in both onPause and onStop, so it is false after any stop even
     * if no pause was recorded.
     */
    private boolean resumed = false;
    private boolean started = false;
    private boolean destroyed = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((BaseApplication) getApplication()).dispatchActivityCreated(this, savedInstanceState);

        // A result of 0 from applyLightMode selects the dark toolbar colour, and any other result
        // selects the normal one. applyLightMode is called a second time after setColor.
        if (StatusBarUtil.applyLightMode(this) == 0) {
            StatusBarUtil.setColor(this, R.color.bg_home_top_toolbar_dark);
        } else {
            StatusBarUtil.setColor(this, R.color.bg_home_top_toolbar);
        }
        StatusBarUtil.applyLightMode(this);
    }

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
        // Stopping clears both resumed and started, so neither can stay true once the activity is
        // no longer visible.
        resumed = false;
        started = false;

        ((BaseApplication) getApplication()).dispatchActivityStopped(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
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

    /**
     * Any user interaction is reported as focus gained, and onUserLeaveHint below is reported as
     * focus lost.
     */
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

    /**
     * onContentChanged fires on each setContentView, so dispatchPostCreate runs once per content
     * change rather than once per creation.
     */
    @Override
    public void onContentChanged() {
        super.onContentChanged();

        ((BaseApplication) getApplication()).dispatchPostCreate(this);
    }

    /**
     * Becomes true only after onDestroy has run and never resets.
     */
    public final boolean isMarkedDestroyed() {
        return destroyed;
    }

    /**
     * Reports finishing once onDestroy has run, even where the superclass alone would return
     * false.
     */
    @Override
    public boolean isFinishing() {
        return super.isFinishing() || isMarkedDestroyed();
    }
}
