/*
 * Pull-to-refresh and load-more layout that takes its swipe progress from the CarouselCallback
 * page-change callbacks instead of intercepting touches itself. onPageChanged first moves the
 * status in or out of a refresh or load-more state, then compares targetOffset with the trigger
 * offsets to pick the next status and calls applyScroll. canChildScrollUp and canChildScrollDown
 * test whether a RecyclerView child sits at its first or last real item, skipping the
 * WrapperAdapter header and footer rows.
 */
package com.selnofen.customview.nestedscrollview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.selnofen.customview.swipetoload.SwipeToLoadLayout;

import unnamed.CarouselCallback;
import unnamed.WrapperAdapter;

public class SwipeNestedScrollView extends SwipeToLoadLayout implements CarouselCallback {

    private static final String className = SwipeNestedScrollView.class.getName();

    public SwipeNestedScrollView(Context context) {
        super(context);
    }

    public SwipeNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeNestedScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Never intercepts, so every touch event goes on to the children.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return false;
    }

    @Override
    public boolean hasNext() {
        return SwipeToLoadLayout.Status.isDefault(status);
    }

    @Override
    public void onPageChanged(int oldPage, int newPage) {

        // Returns early when the page shrinks in magnitude past touchSlop; e.g. oldPage -30,
        // newPage -10, touchSlop 8 gives 30 > 10 and 30 > 8, so nothing changes.
        if (Math.abs(oldPage) > Math.abs(newPage) && Math.abs(oldPage) > touchSlop)
            return;

        // From the default status, the sign of newPage picks a side: positive prepares the refresh
        // header, negative the load-more footer, and zero leaves the status as it is.
        if (Status.isDefault(status)) {
            if (newPage > 0) {
                refreshHeaderView.onPrepare();
                setStatus(-1);

            } else if (newPage < 0) {
                loadMoreFooterView.onPrepare();
                setStatus(1);

            }

        } else if (Status.isRefreshStatus(status)) {
            // Refresh ends once the offset is back to zero or less; load-more mirrors this at zero
            // or more.
            if (targetOffset <= 0) {
                setStatus(0);
                resetViews();
            }
        } else if (Status.isLoadMoreStatus(status)) {
            if (targetOffset >= 0) {
                setStatus(0);
                resetViews();
            }
        }

        // Runs after the block above, so a status set there is checked against its trigger in the
        // same call; e.g. targetOffset -60 with loadMoreTriggerOffset 50 gives 60 >= 50, so status
        // 2.
        if (Status.isRefreshStatus(status)) {
            if (Status.isSwipingToRefresh(status) || Status.isReleaseToRefresh(status)) {
                if (targetOffset >= refreshTriggerOffset) {
                    setStatus(-2);
                } else {
                    setStatus(-1);
                }

                applyScroll(newPage);
            }
        } else if (Status.isLoadMoreStatus(status)) {
            if (Status.isSwipingToLoadMore(status) || Status.isReleaseToLoadMore(status)) {
                if (-targetOffset >= loadMoreTriggerOffset) {
                    setStatus(2);
                } else {
                    setStatus(1);
                }

                applyScroll(newPage);
            }
        }

    }

    @Override
    protected boolean canChildScrollUp() {
        boolean returnFlag;

        if (targetView instanceof RecyclerView) {
            RecyclerView recyclerView = (RecyclerView) targetView;
            // Both casts require a LinearLayoutManager and a WrapperAdapter; any other type throws
            // ClassCastException.
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            final WrapperAdapter wrapperAdapter = (WrapperAdapter) recyclerView.getAdapter();
            final int headerViewCount = wrapperAdapter.getHeaderCount();
            // With 2 header rows, the top counts as reached only when position 2 is the first
            // fully visible one.
            returnFlag = (layoutManager.findFirstCompletelyVisibleItemPosition() - headerViewCount) != 0;
        } else {
            returnFlag = super.canChildScrollUp();
        }

        return returnFlag;
    }

    @Override
    protected boolean canChildScrollDown() {
        boolean returnFlag;

        if (targetView instanceof RecyclerView) {
            RecyclerView recyclerView = (RecyclerView) targetView;
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            final WrapperAdapter wrapperAdapter = (WrapperAdapter) recyclerView.getAdapter();
            final int footerViewCount = wrapperAdapter.getFooterCount();

            // itemCount includes the footers, so with 20 items and 1 footer the last real row is
            // 18.
            int itemCount = recyclerView.getAdapter().getItemCount();
            returnFlag = (layoutManager.findLastCompletelyVisibleItemPosition() != (itemCount - footerViewCount - 1));
        } else {
            returnFlag = super.canChildScrollDown();
        }

        return returnFlag;
    }

    @Override
    public boolean hasPrevious() {
        return isRefreshEnabled();
    }

    @Override
    public boolean isScrolling() {
        return isLoadMoreEnabled();
    }
}
