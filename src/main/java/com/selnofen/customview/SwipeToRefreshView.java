/*
 * A centred grey text header that shows the state of a pull-to-refresh gesture. The swipe
 * container calls the SwipeTrigger callbacks and RefreshHandler.onRefresh. Offset changes set the
 * release prompt, onRefresh sets the in-progress text, onComplete sets the success text and
 * onReset clears it. Prepare and release only log.
 */
package com.selnofen.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import unnamed.DisplayUtils;
import unnamed.LogUtils;
import com.selnofen.customview.swipetoload.SwipeTrigger;
import unnamed.RefreshHandler;

public class SwipeToRefreshView extends TextView implements RefreshHandler, SwipeTrigger {
    public SwipeToRefreshView(Context context) {
        this(context, null);
    }

    public SwipeToRefreshView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeToRefreshView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
        int v = DisplayUtils.dpToPx(context, 20);
        int h = DisplayUtils.dpToPx(context, 10);
        setPadding(h, v, h, v);
        setTextSize(12);
        setTextColor(0xff808080);
    }

    @Override
    public void onRefresh() {
        LogUtils.i("SwipeToRefreshView", "[onRefresh]");
        setText("正在刷新");
    }

    @Override
    public void onPrepare() {
        LogUtils.i("SwipeToRefreshView", "[onPrepare]");
    }

    @Override
    public void onOffsetChanged(int offset, boolean isFullyFilled, boolean isReachThreshold) {
        // The release prompt is set on every offset change, whether or not the threshold has been
        // reached.
        setText("释放刷新");
    }

    @Override
    public void onRelease() {
        LogUtils.i("SwipeToRefreshView", "[onRelease]");
    }

    @Override
    public void onComplete() {
        LogUtils.i("SwipeToRefreshView", "[onFailed]");
        // The same success text is shown on every completion, because no state here tracks the
        // outcome.
        setText("刷新成功");
    }

    @Override
    public void onReset() {
        LogUtils.i("SwipeToRefreshView", "[onReset]");
        // Null text leaves the header blank between gestures.
        setText(null);
    }
}
