package com.selnofen.base.activity;

import android.view.KeyEvent;

public abstract class BaseActivity extends BaseAppActivity {

    /**
     * The back key finishes this activity; other keys go to super.
     *
     * @param keyCode AppBaseActivity keyDown callback
     * @param event   AppBaseActivity keyDown callback
     * @return true for the back key, otherwise the result of super
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = false;

        // The back key finishes the activity directly and never reaches super.onKeyDown.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            finish();
            result = true;
        } else {
            result = super.onKeyDown(keyCode, event);
        }

        return result;
    }

}
