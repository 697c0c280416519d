/*
 * Base activity that runs a fixed creation sequence for subclasses and forwards each lifecycle and
 * interaction callback to BaseApplication. onCreate calls initWindow, inflates and sets the layout
 * from getLayoutId, records screen metrics, wraps an optional title bar in a ViewHolder, then runs
 * initView and initData before reporting creation. The application object must be a
 * BaseApplication, since every forwarding call casts getApplication().
 */
package com.selnofen.base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.util.DisplayMetrics;
import android.view.View;

import com.selnofen.BaseApplication;

import unnamed.ViewHolder;

/**
 * 写一些框架内部统一此类初始化
 */
public abstract class BaseAppActivity extends FragmentActivity {

    /**
     * content view
     */
    private View contentView;

    /**
     * Stays null when getTitleBarId returns 0.
     */
    private ViewHolder viewHolder ;

    public Handler uiHandler    = new Handler();
    /**
     * These three are filled in onCreate from the default display's metrics, after setContentView
     * and before initView, so subclasses can read them from initView onward; they are 0 until
     * then.
     */
    protected int screenWidth   = 0;
    protected int screenHeight  = 0;
    protected float density     = 0.f;

    /**
     * activity风格初始化
     */
    protected abstract void initWindow();

    protected abstract int getTitleBarId();
    /**
     * find and new view,
     * and bind event listener
     */
    protected abstract void initView();

    protected abstract void initData(View contentView, Bundle savedInstanceState);

    /**
     *  init 提供一个contentView为子类初始化
     * @return
     */
    protected abstract int getLayoutId();



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initWindow runs before setContentView, while window features can still be requested.
        initWindow();
        // A layout id of 0 fails onCreate with IllegalArgumentException; there is no fallback
        // layout.
        if (0 != getLayoutId()) {
            contentView = View.inflate(this, getLayoutId(), null);
            setContentView(contentView);
        } else {
            throw new IllegalArgumentException("You must return a right contentView layout resource Id");
        }

        DisplayMetrics outMetrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        density = outMetrics.density;
        screenHeight = outMetrics.heightPixels;
        screenWidth =  outMetrics.widthPixels;

        if (0 != getTitleBarId()) {
            viewHolder = new ViewHolder(findViewById(getTitleBarId()));
        }

        // initView runs before initData, and initData receives the same inflated root that was
        // passed to setContentView.
        initView();
        initData(contentView, savedInstanceState);

        ((BaseApplication) getApplication()).dispatchActivityCreated(this, savedInstanceState);
    }

    @Override
    public void finish() {
        super.finish();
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
        // Set after super.onDestroy and never reset, so isFinishing keeps answering true for this
        // instance afterwards.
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
        // True if the platform reports finishing or if onDestroy has already run.
        return super.isFinishing() || isDestroyedByApp();
    }
}
