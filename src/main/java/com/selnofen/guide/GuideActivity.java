/*
 * Shows a full-screen guide screen built from the guide layout, with its paging handed to
 * GuidePagerController, and waits on the event bus for an on_guide_quit message. That message
 * saves the guide version through the controller, starts MainActivity and finishes this screen.
 * The event-bus registration made in onCreate is undone in finish, and the controller is released
 * in onDestroy.
 */
package com.selnofen.guide;

import android.content.Intent;
import android.os.Bundle;
import com.selnofen.base.activity.BaseFragmentActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.seltara.crhtv.R;
import com.selnofen.main.MainActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AppUtils;
import unnamed.EventBusHelper;
import unnamed.EventMessage;
import unnamed.GuidePagerController;
import unnamed.LogUtils;

public class GuideActivity extends BaseFragmentActivity {

    private GuidePagerController guideController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before setContentView below, because Android rejects window features requested
        // after the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        EventBusHelper.registerEventBus(this);
        View view = View.inflate(this, R.layout.guide, null);
        setContentView(view);

        guideController = new GuidePagerController(this, view);
    }


    /**
     * Delivered on the main thread, so starting an activity and finishing from here is allowed;
     * any other tag is only logged.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage message) {

        String type = message.tag;
        LogUtils.info("GuideActivity", "[onEvent] type:" + type);
        if ("on_guide_quit".equals(type)) {
            guideController.saveGuideVersion();
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back is consumed here and finishes directly, which is why onBackPressed is left
            // empty.
            case KeyEvent.KEYCODE_BACK:
                finish();
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onBackPressed() {
        // back key is handled in onKeyDown
    }

    @Override
    public void finish() {
        super.finish();
        EventBusHelper.unregisterEventBus(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (!AppUtils.isNull(guideController)) {
            guideController.release();
        }
    }
}
