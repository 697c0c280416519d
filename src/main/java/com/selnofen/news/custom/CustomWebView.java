/*
 * Reports WebView scrolling to one optional listener, passing the horizontal and vertical change
 * since the previous scroll position and whether the visible area has reached the end of the
 * rendered content. The listener is set or replaced through the setter; with none set, only the
 * WebView's own scroll handling runs.
 */
package com.selnofen.news.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class CustomWebView extends WebView {

    private ScrollListener mOnScrollChangedCallback;

    public CustomWebView(final Context context) {
        super(context);
    }

    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onScrollChanged(final int l, final int t, final int oldl, final int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Content height is in CSS pixels, so it is multiplied by the scale to get view pixels;
        // for example 2000 at scale 1.5 gives 3000.
        float contentHeight = getContentHeight() * getScale();
        // A 10px slack counts nearly at the bottom as at the bottom: height 1000 plus scrollY 1995
        // plus 10 is 3005, which is above 3000, so this is true.
        boolean onBottom = (getHeight() + getScrollY() + 10) > contentHeight;
        if (mOnScrollChangedCallback != null){
            mOnScrollChangedCallback.onScrolled(l - oldl, t - oldt, onBottom);
        }
    }

    public ScrollListener getOnScrollChangedCallback() {
        return mOnScrollChangedCallback;
    }

    public void setOnScrollChangedCallback(final ScrollListener scrollListener) {
        mOnScrollChangedCallback = scrollListener;
    }

    /**
     * Impliment in the activity/fragment/view that you want to listen to the webview
     */
    public static interface ScrollListener {
        void onScrolled(int dx, int dy, boolean onBottom);
    }
}
