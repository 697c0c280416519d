/*
 * Splits vertical nested-scroll deltas between a scroll view and a child. The view scrolls by at
 * most maxOffset, tracked in offset, and a header view is resized to follow each scroll. With
 * over-scroll enabled, a CarouselCallback can take a delta for itself and turn it into a page
 * change. Callers pass nested-scroll events in, along with a consumed array whose index 1 is
 * filled with the pixels taken.
 */
package unnamed;

import android.support.v4.view.NestedScrollingParentHelper;
import android.view.View;
import android.view.ViewGroup;

/**
 * 滚动时的偏移控制器
 */
public class NestedScrollController {
    private NestedScrollingParentHelper scrollHelper;
    private boolean scrollEnabled;
    /**
     * Scroll range; while 0 (the default) no delta is consumed.
     */
    private int maxOffset;
    /**
     * Pixels scrolled so far; scrollContent keeps it between 0 and maxOffset.
     */
    private int offset;
    private boolean overScrollEnabled;
    private ViewGroup scrollView;
    private CarouselCallback callback;
    private View headerView;
    private String tag = "NestedScroll";

    public NestedScrollController(ViewGroup scrollView) {
        this.scrollHelper = null;
        this.offset = 0;
        this.overScrollEnabled = false;
        this.scrollEnabled = true;
        this.maxOffset = 0;
        setScrollView(scrollView);
    }

    public void setHeaderView(View view) {
        this.headerView = view;
    }

    public void setScrollView(ViewGroup scrollView) {
        // The helper is bound to the view passed here, so replacing the scroll view also replaces
        // the helper.
        this.scrollHelper = new NestedScrollingParentHelper(scrollView);
        this.scrollView = scrollView;
    }

    public void onScrollAccepted(View child, View target, int axes) {
        if(this.scrollHelper != null) {
            this.scrollHelper.onNestedScrollAccepted(child, target, axes);
        }

    }

    public void onScrollStopped(View target) {
        if(this.scrollHelper != null) {
            this.scrollHelper.onStopNestedScroll(target);
        }

    }

    public void setOverScrollEnabled(boolean enabled) {
        this.overScrollEnabled = enabled;
    }

    /**
     * consumed follows the nested-scroll convention: index 0 is x and index 1 is y.
     */
    public void dispatchScroll(int dy, int[] consumed) {
        if(this.overScrollEnabled) {
            int action = this.computeScrollAction(dy);
            // Action 1 consumes nothing, 2 scrolls the view, and 3 claims the whole dy after
            // passing it to the callback.
            switch(action) {
                case 1:
                    consumed[0] = 0;
                    consumed[1] = 0;
                    break;
                case 2:
                    this.scrollContent(dy, consumed);
                    break;
                case 3:
                    consumed[0] = 0;
                    consumed[1] = dy;
            }
        } else {
            this.scrollContent(dy, consumed);
        }

    }

    private void scrollContent(int dy, int[] consumed) {
        // With maxOffset 0 or scrolling disabled, nothing is consumed and the child gets the full
        // delta.
        if(this.maxOffset > 0 && this.scrollEnabled) {
            if(dy > 0) {
                if(Math.abs(this.offset + dy) <= this.maxOffset) {
                    this.scrollView.scrollBy(0, dy);
                    this.offset += dy;
                    consumed[1] = dy;
                    this.syncHeaderHeight();
                } else if(this.maxOffset - this.offset > 0) {
                    int available = this.maxOffset - this.offset;
                    this.scrollView.scrollBy(0, available);
                    consumed[1] = available;
                    this.offset = this.maxOffset;
                    this.syncHeaderHeight();
                }
            } else if(dy < 0) {
                if(this.offset + dy >= 0) {
                    this.scrollView.scrollBy(0, dy);
                    this.offset += dy;
                    consumed[1] = dy;
                    this.syncHeaderHeight();
                } else if(this.offset > 0) {
                    this.scrollView.scrollBy(0, -this.offset);
                    consumed[1] = -this.offset;
                    this.offset = 0;
                    this.syncHeaderHeight();
                }
            }
        } else {
            consumed[0] = 0;
            consumed[1] = 0;
        }

    }

    /**
     * True only strictly between the ends, where the view must keep taking scroll deltas.
     */
    private boolean isPartiallyScrolled() {
        return this.offset > 0 && this.offset < this.maxOffset;
    }

    /**
     * Values of 0 or less are ignored, so the range cannot be cleared once set.
     */
    public void setMaxOffset(int offset) {
        if(offset > 0) {
            this.maxOffset = offset;
        }

    }

    private int computeScrollAction(int dy) {
        // Defaults to 2, which is always the result with no callback or when partly scrolled.
        int action = 2;
        if(this.callback != null) {
            if(!this.isPartiallyScrolled()) {
                // With no next page at an end, the whole delta is claimed for the callback.
                if(!this.callback.hasNext()) {
                    action = 3;
                } else if(!this.isPullingDown((float)dy) && !this.isPullingUp((float)dy)) {
                    // At the top, moving back with a previous page, or moving forward while the
                    // callback is scrolling, claims dy; any other case gives 1.
                    if(this.offset == 0 && this.callback.hasPrevious() && dy < 0) {
                        action = 3;
                    } else if(this.callback.isScrolling() && dy > 0) {
                        action = 3;
                    } else {
                        action = 1;
                    }
                }
            }

            if(action == 3) {
                // The callback receives dy with its sign flipped.
                this.callback.onPageChanged(0, -dy);
            }
        }

        return action;
    }

    private boolean isPullingDown(float dy) {
        return dy > 0.0F && this.offset == 0;
    }

    private boolean isPullingUp(float dy) {
        return dy < 0.0F && this.offset >= this.maxOffset;
    }

    private void syncHeaderHeight() {
        // Example: measured height 1000, maxOffset 300 and scrollY 120 give a header height of
        // 820.
        this.setHeaderHeight(this.scrollView.getMeasuredHeight() - this.maxOffset + this.scrollView.getScrollY());
    }

    public void setHeaderHeight(int height) {
        if(this.headerView != null) {
            android.view.ViewGroup.LayoutParams lp = this.headerView.getLayoutParams();
            // The header must already have layout params, since they are changed in place.
            lp.height = height;
            this.headerView.setLayoutParams(lp);

        }

    }

    public void setScrollEnabled(boolean enabled) {
        this.scrollEnabled = enabled;
    }

    public void setOffset(int offset) {
        // Not clamped; callers must keep it between 0 and maxOffset.
        this.offset = offset;
    }

}
