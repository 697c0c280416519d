/*
 * Everything turns on two fields: status, a Status value, and targetOffset. onInterceptTouchEvent
 * takes a vertical drag only when the list cannot scroll further that way. onTouchEvent then feeds
 * per-event deltas to onFingerMove, which shifts targetOffset through applyScroll and moves status
 * between swiping and release, and onFingerUp then either starts the work or snaps back.
 * startRefresh and startLoadMore pin the list and tell the handler and listener, and
 * setRefreshing(false) or setLoadingMore(false) return it after COMPLETE_DELAY ms. layoutChildren
 * places all three children from targetOffset alone.
 */
package com.selnofen.customview.swipetoload;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.seltara.crhtv.R;

import unnamed.LoadMoreHandler;
import unnamed.RefreshHandler;

/**
 * Pull-to-refresh and pull-to-load-more container. Its children are found by id: the list
 * (swipe_target), the header above it (swipe_refresh_header, a SwipeTrigger and RefreshHandler)
 * and the footer below it (swipe_load_more_footer, a SwipeTrigger and LoadMoreHandler). Pulling
 * the list down at its top shows the header; letting go past the header's height starts
 * refreshing. Pulling up at its bottom does the same with the footer.
 */
public class SwipeToLoadLayout extends ViewGroup {

    // the list moves half as far as the finger
    private static final float DRAG_RATIO = 0.5f;

    // how long the complete text stays before the header or footer goes back
    private static final int COMPLETE_DELAY = 300;

    protected int status = Status.DEFAULT;

    /**
     * Pixels the finger must travel from the down point before a drag is taken from the child.
     */
    protected final int touchSlop;

    // how far the list is moved: > 0 down (header shown), < 0 up (footer shown)
    protected int targetOffset;

    /**
     * Pull distance at which releasing starts refreshing; 0 until the first measure sets it to the
     * header's measured height, and kept after that.
     */
    protected int refreshTriggerOffset;

    protected int loadMoreTriggerOffset;

    protected SwipeTrigger refreshHeaderView;

    protected SwipeTrigger loadMoreFooterView;

    protected View targetView;

    private View headerView;

    private View footerView;

    private OnRefreshListener refreshListener;

    private OnLoadMoreListener loadMoreListener;

    private boolean refreshEnabled = true;

    private boolean loadMoreEnabled = true;

    /**
     * Y of the down event; interception compares the whole drag since then with touchSlop.
     */
    private float initialY;

    /**
     * Y of the last handled event; moves use the delta from here, not from initialY.
     */
    private float lastY;

    public SwipeToLoadLayout(Context context) {
        this(context, null);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        headerView = findViewById(R.id.swipe_refresh_header);
        targetView = findViewById(R.id.swipe_target);
        footerView = findViewById(R.id.swipe_load_more_footer);
        refreshHeaderView = (SwipeTrigger) headerView;
        loadMoreFooterView = (SwipeTrigger) footerView;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (targetView != null) {
            int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
            int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
            // The list always fills the area inside the padding; the header and footer below are
            // measured with the parent's specs instead.
            targetView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        if (headerView != null) {
            measureChild(headerView, widthMeasureSpec, heightMeasureSpec);
            // Set only while still 0, so later measures never change the trigger distance, even if
            // the header's height changes.
            if (refreshTriggerOffset == 0) {
                refreshTriggerOffset = headerView.getMeasuredHeight();
                // setRefreshing(true) before the first measure pinned the list at a trigger
                // distance that was still 0; this moves it down to show the header once the height
                // is known.
                if (status == Status.REFRESHING && targetOffset == 0) {
                    targetOffset = refreshTriggerOffset;
                }
            }
        }
        if (footerView != null) {
            measureChild(footerView, widthMeasureSpec, heightMeasureSpec);
            if (loadMoreTriggerOffset == 0) {
                loadMoreTriggerOffset = footerView.getMeasuredHeight();
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        layoutChildren();
    }

    private void layoutChildren() {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        if (targetView != null) {
            targetView.layout(left, top + targetOffset, left + targetView.getMeasuredWidth(),
                    top + targetOffset + targetView.getMeasuredHeight());
        }
        // the header hangs right above the list, the footer right below it, both centred
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        if (headerView != null) {
            // Example: targetOffset 120, a 150 px header and no padding give a header bottom of
            // 120 and a top of -30, so its lower 120 px show; at an offset of 0 or less the header
            // sits wholly above the top.
            int bottom = top + Math.max(targetOffset, 0);
            int headerLeft = left + (width - headerView.getMeasuredWidth()) / 2;
            headerView.layout(headerLeft, bottom - headerView.getMeasuredHeight(),
                    headerLeft + headerView.getMeasuredWidth(), bottom);
        }
        if (footerView != null) {
            // Example: view height 800, no padding, targetOffset -80: the footer's top is 720,
            // right under the raised list; a positive offset leaves it just below the bottom edge.
            int footerTop = getMeasuredHeight() - getPaddingBottom() + Math.min(targetOffset, 0);
            int footerLeft = left + (width - footerView.getMeasuredWidth()) / 2;
            footerView.layout(footerLeft, footerTop, footerLeft + footerView.getMeasuredWidth(),
                    footerTop + footerView.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Both are reset on every down, so positions from an earlier gesture never carry
                // into this one.
                initialY = lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - initialY;
                // Only from DEFAULT: while refreshing, loading or returning, the child keeps all
                // touches. Pulling down needs the list at its top, and pulling up needs it at its
                // bottom.
                if (Status.isDefault(status)
                        && ((dy > touchSlop && canRefresh() && !canChildScrollUp())
                        || (dy < -touchSlop && canLoadMore() && !canChildScrollDown()))) {
                    // lastY moves to the intercept point, so the first delta in onTouchEvent
                    // leaves out the slop and the list does not jump by it.
                    lastY = event.getY();
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                initialY = lastY = event.getY();
                // Returning true on down keeps the later moves coming here when no child took the
                // gesture.
                return true;
            case MotionEvent.ACTION_MOVE:
                // The int cast drops fractions on each event, so a slow move of under a pixel per
                // event does not move the list.
                int dy = (int) (event.getY() - lastY);
                lastY = event.getY();
                onFingerMove(dy);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                onFingerUp();
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void onFingerMove(int dy) {
        if (Status.isDefault(status)) {
            // The first move's direction picks the side; a move of 0, or one toward a side the
            // list can still scroll, changes nothing.
            if (dy > 0 && canRefresh() && !canChildScrollUp()) {
                refreshHeaderView.onPrepare();
                setStatus(Status.SWIPING_TO_REFRESH);
            } else if (dy < 0 && canLoadMore() && !canChildScrollDown()) {
                loadMoreFooterView.onPrepare();
                setStatus(Status.SWIPING_TO_LOAD_MORE);
            }
        }
        // Example with a 150 px trigger: 320 px of finger travel gives offset 160 and
        // RELEASE_TO_REFRESH; moving back 40 px gives 140 and SWIPING_TO_REFRESH again.
        if (Status.isSwipingToRefresh(status) || Status.isReleaseToRefresh(status)) {
            applyScroll(dy);
            if (targetOffset <= 0) {
                // pushed back above the top: nothing to refresh
                setStatus(Status.DEFAULT);
                resetViews();
                refreshHeaderView.onReset();
            } else {
                setStatus(targetOffset >= refreshTriggerOffset
                        ? Status.RELEASE_TO_REFRESH : Status.SWIPING_TO_REFRESH);
            }
        } else if (Status.isSwipingToLoadMore(status) || Status.isReleaseToLoadMore(status)) {
            applyScroll(dy);
            if (targetOffset >= 0) {
                setStatus(Status.DEFAULT);
                resetViews();
                loadMoreFooterView.onReset();
            } else {
                // The footer side uses the negated offset, so an offset of -90 against a 90 px
                // trigger is already RELEASE_TO_LOAD_MORE.
                setStatus(-targetOffset >= loadMoreTriggerOffset
                        ? Status.RELEASE_TO_LOAD_MORE : Status.SWIPING_TO_LOAD_MORE);
            }
        }
    }

    private void onFingerUp() {
        // DEFAULT and the statuses after a release (REFRESHING, LOADING_MORE and the returning
        // ones) pass through unchanged.
        if (Status.isReleaseToRefresh(status)) {
            refreshHeaderView.onRelease();
            startRefresh();
        } else if (Status.isSwipingToRefresh(status)) {
            // Short of the trigger the list jumps back at once; resetViews does not animate.
            setStatus(Status.DEFAULT);
            resetViews();
            refreshHeaderView.onReset();
        } else if (Status.isReleaseToLoadMore(status)) {
            loadMoreFooterView.onRelease();
            startLoadMore();
        } else if (Status.isSwipingToLoadMore(status)) {
            setStatus(Status.DEFAULT);
            resetViews();
            loadMoreFooterView.onReset();
        }
    }

    /**
     * Moves the list by a finger distance (halved) and tells the header or footer being pulled.
     */
    protected void applyScroll(int dy) {
        // Math.round rounds halves up: dy 3 moves the list 2 px, dy -3 moves it -1, dy 1 moves it
        // 1 and dy -1 moves it 0.
        targetOffset += Math.round(dy * DRAG_RATIO);
        if (Status.isRefreshStatus(status)) {
            // The header gets the pulled distance, whether it is fully out and whether a release
            // would start refreshing; the footer gets the same with the offset negated to a
            // positive distance.
            refreshHeaderView.onOffsetChanged(targetOffset, targetOffset >= headerView.getMeasuredHeight(),
                    targetOffset >= refreshTriggerOffset);
        } else if (Status.isLoadMoreStatus(status)) {
            loadMoreFooterView.onOffsetChanged(-targetOffset, -targetOffset >= footerView.getMeasuredHeight(),
                    -targetOffset >= loadMoreTriggerOffset);
        }
        // The children are placed directly rather than through requestLayout, so the move shows on
        // the next draw.
        layoutChildren();
        invalidate();
    }

    /**
     * Puts the list back in place, header and footer hidden.
     */
    protected void resetViews() {
        // Callers reset the status and tell the trigger view themselves; this only moves the
        // views.
        targetOffset = 0;
        layoutChildren();
        invalidate();
    }

    protected void setStatus(int status) {
        this.status = status;
    }

    protected boolean canChildScrollUp() {
        // With -1, canScrollVertically asks whether the list can still scroll toward its top, so
        // false means the list is at its top or there is no list.
        return targetView != null && ViewCompat.canScrollVertically(targetView, -1);
    }

    protected boolean canChildScrollDown() {
        return targetView != null && ViewCompat.canScrollVertically(targetView, 1);
    }

    private boolean canRefresh() {
        return refreshEnabled && refreshHeaderView != null;
    }

    private boolean canLoadMore() {
        return loadMoreEnabled && loadMoreFooterView != null;
    }

    private void startRefresh() {
        // Pins the list at the trigger distance so the header stays fully out while refreshing;
        // before the first measure this is 0, and onMeasure corrects it.
        targetOffset = refreshTriggerOffset;
        layoutChildren();
        // The status is REFRESHING before the handler and listener are called, so a listener that
        // ends at once with setRefreshing(false) is honoured. The header must also implement
        // RefreshHandler, or the cast below throws ClassCastException.
        setStatus(Status.REFRESHING);
        ((RefreshHandler) refreshHeaderView).onRefresh();
        if (refreshListener != null) {
            refreshListener.onRefresh();
        }
    }

    private void startLoadMore() {
        targetOffset = -loadMoreTriggerOffset;
        layoutChildren();
        // Same order as startRefresh; the footer must also implement LoadMoreHandler.
        setStatus(Status.LOADING_MORE);
        ((LoadMoreHandler) loadMoreFooterView).onLoadMore();
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore();
        }
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    /**
     * Takes effect at the next drag or setRefreshing(true); a refresh already running is not
     * stopped.
     */
    public void setRefreshEnabled(boolean enabled) {
        refreshEnabled = enabled;
    }

    public boolean isRefreshEnabled() {
        return refreshEnabled;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
    }

    public boolean isLoadMoreEnabled() {
        return loadMoreEnabled;
    }

    public boolean isRefreshing() {
        // True only while REFRESHING; the returning phase after setRefreshing(false) already
        // counts as not refreshing.
        return status == Status.REFRESHING;
    }

    public boolean isLoadingMore() {
        return status == Status.LOADING_MORE;
    }

    /**
     * true shows the header and starts refreshing (listener told); false shows the header's
     * complete text for a moment, then puts the list back.
     */
    public void setRefreshing(boolean refreshing) {
        if (refreshing) {
            // Ignored unless the layout is idle and refreshing is possible, so repeated true calls
            // start only one refresh; onPrepare comes first, in the same order a drag uses.
            if (Status.isDefault(status) && canRefresh()) {
                refreshHeaderView.onPrepare();
                startRefresh();
            }
        } else if (status == Status.REFRESHING) {
            refreshHeaderView.onComplete();
            // During the delay the status is neither DEFAULT nor REFRESHING, so drags are not
            // taken and both kinds of setRefreshing call do nothing.
            setStatus(Status.REFRESH_RETURNING);
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The reset runs only if nothing has changed the status in the meantime.
                    if (status == Status.REFRESH_RETURNING) {
                        setStatus(Status.DEFAULT);
                        resetViews();
                        refreshHeaderView.onReset();
                    }
                }
            }, COMPLETE_DELAY);
        }
    }

    /**
     * true shows the footer and starts loading (listener told); false shows the footer's
     * complete text for a moment, then puts the list back.
     */
    public void setLoadingMore(boolean loadingMore) {
        if (loadingMore) {
            if (Status.isDefault(status) && canLoadMore()) {
                loadMoreFooterView.onPrepare();
                startLoadMore();
            }
        } else if (status == Status.LOADING_MORE) {
            loadMoreFooterView.onComplete();
            setStatus(Status.LOAD_MORE_RETURNING);
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (status == Status.LOAD_MORE_RETURNING) {
                        setStatus(Status.DEFAULT);
                        resetViews();
                        loadMoreFooterView.onReset();
                    }
                }
            }, COMPLETE_DELAY);
        }
    }

    /**
     * Status values: below 0 the header is out, above 0 the footer is out.
     */
    public static final class Status {
        /**
         * isRefreshStatus and isLoadMoreStatus test only the sign, so a new state has to go on the
         * correct side of 0.
         */
        static final int REFRESH_RETURNING = -4;
        static final int REFRESHING = -3;
        static final int RELEASE_TO_REFRESH = -2;
        static final int SWIPING_TO_REFRESH = -1;
        static final int DEFAULT = 0;
        static final int SWIPING_TO_LOAD_MORE = 1;
        static final int RELEASE_TO_LOAD_MORE = 2;
        static final int LOADING_MORE = 3;
        static final int LOAD_MORE_RETURNING = 4;

        public static boolean isDefault(int status) {
            return status == DEFAULT;
        }

        public static boolean isRefreshStatus(int status) {
            return status < DEFAULT;
        }

        public static boolean isSwipingToRefresh(int status) {
            return status == SWIPING_TO_REFRESH;
        }

        public static boolean isReleaseToRefresh(int status) {
            return status == RELEASE_TO_REFRESH;
        }

        public static boolean isLoadMoreStatus(int status) {
            return status > DEFAULT;
        }

        public static boolean isSwipingToLoadMore(int status) {
            return status == SWIPING_TO_LOAD_MORE;
        }

        public static boolean isReleaseToLoadMore(int status) {
            return status == RELEASE_TO_LOAD_MORE;
        }
    }
}
