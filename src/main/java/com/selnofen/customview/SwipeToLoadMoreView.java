/*
 * A centred grey text footer that shows the state of a swipe-to-load-more gesture. The swipe
 * container drives it through the SwipeTrigger callbacks and LoadMoreHandler.onLoadMore. Only
 * offset changes, load start, completion and reset change the text; the other callbacks just log.
 * The hasMore flag, set by markNoMore or setHasMore, decides which message onComplete shows.
 */
package com.selnofen.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import unnamed.DisplayUtils;
import unnamed.LoadMoreHandler;
import unnamed.LogUtils;
import com.selnofen.customview.swipetoload.SwipeTrigger;

public class SwipeToLoadMoreView extends TextView implements LoadMoreHandler, SwipeTrigger {
    /**
     * Starts true, so completion reports success until markNoMore or setHasMore(false). Only
     * setHasMore turns it back on.
     */
    private boolean hasMore = true;
    public SwipeToLoadMoreView(Context context) {
        this(context, null);
    }

    public SwipeToLoadMoreView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeToLoadMoreView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
        int v = DisplayUtils.dpToPx(context, 20);
        int h = DisplayUtils.dpToPx(context, 10);
        // 20dp of padding above and below, 10dp on the left and right.
        setPadding(h, v, h, v);
        setTextSize(12);
        setTextColor(0xff808080);
    }

    @Override
    public void onLoadMore() {
        LogUtils.i("SwipeToLoadMoreView", "[onLoadMore]");
        setText("正在加载更多");
    }

    @Override
    public void onPrepare() {
        LogUtils.i("SwipeToLoadMoreView", "[onPrepare]");
    }

    @Override
    public void onOffsetChanged(int offset, boolean isFullyFilled, boolean isReachThreshold) {
        // The release prompt is set on every offset change, whatever the offset or the threshold
        // flags say.
        setText("释放加载更多");
    }

    @Override
    public void onRelease() {
        LogUtils.i("SwipeToLoadMoreView", "[onRelease]");
    }

    @Override
    public void onComplete() {
        LogUtils.i("SwipeToLoadMoreView", "[onFailed]");
        // With hasMore still true, the success text is shown; otherwise the no-more-content text
        // is shown.
        if (hasMore) {
            setText("加载成功");
        } else {
            setText("没有更多内容了");
        }
    }

    @Override
    public void onReset() {
        LogUtils.i("SwipeToLoadMoreView", "[onReset]");
        // Clearing the text leaves the footer blank until the next offset change.
        setText(null);
    }

    public void markNoMore() {
        LogUtils.i("SwipeToLoadMoreView", "[onNoMore]");
        hasMore = false;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }
}
