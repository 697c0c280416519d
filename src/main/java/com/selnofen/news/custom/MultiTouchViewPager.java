/*
 * A ViewPager that still receives multi-finger gestures after a child has asked it not to
 * intercept touches. It records the latest disallow request itself, and for each event with two or
 * more pointers it lifts the block for that one dispatch and then restores it.
 */
package com.selnofen.news.custom;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class MultiTouchViewPager extends ViewPager {
    private boolean disallowIntercept = false;

    public MultiTouchViewPager(Context context) {
        super(context);
    }

    public MultiTouchViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        // Cached so dispatchTouchEvent can tell whether a child has blocked interception.
        this.disallowIntercept = disallowIntercept;
        super.requestDisallowInterceptTouchEvent(disallowIntercept);
    }
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getPointerCount() > 1 && disallowIntercept) {
            requestDisallowInterceptTouchEvent(false);
            boolean handled = super.dispatchTouchEvent(ev);
            // Restores the child's request so single-finger events that follow are still left to
            // the child.
            requestDisallowInterceptTouchEvent(true);
            return handled;
        } else {
            return super.dispatchTouchEvent(ev);
        }
    }
}
