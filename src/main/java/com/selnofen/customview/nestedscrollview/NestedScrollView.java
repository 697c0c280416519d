package com.selnofen.customview.nestedscrollview;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.view.NestedScrollingParent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import unnamed.NestedScrollController;
import com.seltara.crhtv.R;

/**
 * Top view of Nested Scroll
 */

public class NestedScrollView extends LinearLayout implements NestedScrollingParent {

    private String tag = "NestedScrollView";

    private View headerView; //header view
    private View contentView; //content view

    private int maxScrollY;  //max scroll length of y axis

    private int headerId = -1; //header view id, identify from config file
    private int contentId = -1; //content view id, identify from config file

    private NestedScrollController nestedScrollHelper;

    public NestedScrollView(Context context) {
        super(context);
        init(context, null);
    }

    public NestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public NestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        setOrientation(VERTICAL); //LinearLayout config

        nestedScrollHelper = new NestedScrollController(this);

        if (attrs != null) {
            // Styleable entries are read by index, so index 0 must be the header id and index 1
            // the content id in the declared attribute order. A missing attribute leaves -1, which
            // disables lookup.
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.NestedScrollView);
            headerId = array.getResourceId(0, -1);
            contentId = array.getResourceId(1, -1);
            array.recycle();
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        if (headerId != -1) { //find header view which identify in xml, then make a header view
            headerView = findViewById(headerId);
        }

        if (contentId != -1) { //find content view which identify in xml, then make a content view

            contentView = findViewById(contentId);
            // The controller receives the content view here, not the header view, despite the
            // setter name.
            nestedScrollHelper.setHeaderView(contentView);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        //When header size changes, then Max size of nested scroll will be refreshed.
        if (headerView != null) {
            // The scroll range equals the header's measured height, so a header of 200px can be
            // scrolled fully out of view at scrollY 200. Without a header view, maxScrollY stays 0
            // and scrollTo pins y to 0.
            maxScrollY = headerView.getMeasuredHeight();
            nestedScrollHelper.setMaxOffset(maxScrollY);
        }
    }

    public NestedScrollController getNestedScroll() {
        return nestedScrollHelper;
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int nestedScrollAxes) {
        // Every nested scroll from any descendant on any axis is accepted; the controller decides
        // how much to consume.
        return true;
    }

    @Override
    public void onNestedScrollAccepted(View child, View target, int nestedScrollAxes) {
        nestedScrollHelper.onScrollAccepted(child, target, nestedScrollAxes);
    }

    @Override
    public void onStopNestedScroll(View target) {
        nestedScrollHelper.onScrollStopped(target);
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {

    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        // Only the vertical delta is handed on, and the controller writes the consumed amount into
        // the consumed array before the child scrolls.
        nestedScrollHelper.dispatchScroll(dy, consumed);
        // NestedScrollView only needs to scroll up-down, so x-axis parameters are ignored.
    }

    @Override
    public boolean onNestedFling(View target, float velocityX, float velocityY, boolean consumed) {
        // Returning false leaves flings entirely to the child.
        return false;
    }

    @Override
    public boolean onNestedPreFling(View target, float velocityX, float velocityY) {
        return false;
    }

    @Override
    public void scrollTo(int x, int y) {
        // y <= 0 : header completely showed
        if (y < 0) {
            y = 0;
        }
        // y => maxScrollY : header completely hidden
        if (y > maxScrollY) {
            y = maxScrollY;
        }

        // Skipping an unchanged y avoids redundant scroll callbacks and invalidation.
        if (y != getScrollY()) {
            //NestedScrollView only scroll up-down
            super.scrollTo(0, y);
        }
    }
}
