/*
 * Forces a Fresco drawee view's height to follow its measured width. The multiplier comes from the
 * view's styleable attributes when it is inflated with an AttributeSet, or from setRatio.
 * onMeasure applies it after the normal measure pass.
 */
package com.selnofen.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.SimpleDraweeView;

import unnamed.LogUtils;
import com.seltara.crhtv.R;

public class RatioSimpleDraweeView extends SimpleDraweeView {
    /**
     * Height-to-width multiplier. A value of zero or below leaves the default measurement
     * untouched, and the constructors without an AttributeSet leave it at 0.
     */
    private float ratio;

    public RatioSimpleDraweeView(Context context, GenericDraweeHierarchy hierarchy) {
        super(context, hierarchy);
    }

    public RatioSimpleDraweeView(Context context) {
        super(context);
    }

    public RatioSimpleDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
    }

    public RatioSimpleDraweeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(attrs);
    }

    public RatioSimpleDraweeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        readAttributes(attrs);
    }

    private void readAttributes(AttributeSet attrs) {
        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.RatioSimpleDraweeView);
        // Index 0 is the first attribute of the styleable. A missing attribute gives 0, which
        // disables the ratio.
        ratio = array.getFloat(0, 0f);
        array.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (ratio > 0) {
            int width = getMeasuredWidth();
            // The cast truncates: a width of 300 at ratio 0.75 gives 225, and 301 gives 225 as
            // well (225.75 cut down).
            int height = (int) (width * ratio);
            LogUtils.i("haoran",  "width " + width + " height " + height);
            setMeasuredDimension(width, height);
        }
    }

    /**
     * No layout is requested here, so a new value only takes effect on the next measure pass.
     */
    public void setRatio(float ratio) {
        this.ratio = ratio;
    }
}
