/*
 * Keeps the pager it is given and recolours the tabs whenever the selected page changes, the tabs
 * are rebuilt or the selected colour changes. All three routes end in updateSelectedTab, which
 * walks the tab row and gives the current item's TextView the selected colour and every other one
 * the base class's text colour.
 */
package com.selnofen.customview;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * The astuetz tab strip, with the selected tab's title drawn in its own colour.
 */
public class PagerSlidingTabStrip extends com.astuetz.PagerSlidingTabStrip {

    private ViewPager pager;

    private int selectedTextColor;

    private final ViewPager.OnPageChangeListener selectListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            updateSelectedTab();
        }
    };

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Starts equal to the plain colour, so no tab stands out until setSelectedTextColor is
        // called.
        selectedTextColor = getTextColor();
    }

    public void setSelectedTextColor(int color) {
        selectedTextColor = color;
        updateSelectedTab();
    }

    @Override
    public void setViewPager(ViewPager pager) {
        super.setViewPager(pager);
        // Assigned after super.setViewPager, so any updateSelectedTab reached during that call
        // returns early; the call at the end colours the tabs.
        this.pager = pager;
        // Removing first keeps a repeated setViewPager with the same pager from registering the
        // listener twice.
        pager.removeOnPageChangeListener(selectListener);
        pager.addOnPageChangeListener(selectListener);
        updateSelectedTab();
    }

    @Override
    public void notifyDataSetChanged() {
        // the tabs are rebuilt in the plain text colour
        super.notifyDataSetChanged();
        updateSelectedTab();
    }

    private void updateSelectedTab() {
        // Before a pager is set, colour changes are only stored; they show once setViewPager runs.
        if (pager == null) {
            return;
        }
        // the strip's only child is the row of tabs
        ViewGroup tabs = (ViewGroup) getChildAt(0);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            View tab = tabs.getChildAt(i);
            if (tab instanceof TextView) {
                ((TextView) tab).setTextColor(i == pager.getCurrentItem() ? selectedTextColor : getTextColor());
            }
        }
    }
}
