/*
 * SwipeToLoadLayout calls onPrepare as pulling starts, onOffsetChanged on every move, onRelease
 * past the trigger, onComplete when the work ends and onReset when the view is put back.
 */
package com.selnofen.customview.swipetoload;

/**
 * What the header and footer of a SwipeToLoadLayout are told while they are pulled out, released,
 * finished and put back.
 */
public interface SwipeTrigger {
    void onPrepare();

    void onOffsetChanged(int offset, boolean isFullyFilled, boolean isReachThreshold);

    void onRelease();

    void onComplete();

    void onReset();
}
