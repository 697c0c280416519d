/*
 * A LinearLayoutManager that sizes the RecyclerView to fit every item, so the list does not scroll
 * vertically and can sit inside another container. onMeasure measures each adapter position
 * through measureChildAt, which writes into the shared measuredDimens array. It sums the sizes
 * along the orientation and takes the cross-axis size from the first item. An EXACTLY spec
 * replaces the summed size on its axis.
 */
package com.selnofen.play;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public class FullyLinearLayoutManager extends LinearLayoutManager {
    private static final String TAG = FullyLinearLayoutManager.class.getSimpleName();

    /**
     * Scratch output for measureChildAt: index 0 holds the width and index 1 the height, both
     * including margins. The same array is reused for every item.
     */
    private int[] measuredDimens = new int[2];

    public FullyLinearLayoutManager(Context context) {
        super(context);
    }

    public FullyLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public boolean canScrollVertically() {
        // Vertical scrolling is turned off, so a vertical list depends on its parent for
        // scrolling.
        return false;
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {

        // 是否有固定的宽高
        int widthMode = View.MeasureSpec.getMode(widthSpec);
        int heightMode = View.MeasureSpec.getMode(heightSpec);

        int widthSize = View.MeasureSpec.getSize(widthSpec);
        int heightSize = View.MeasureSpec.getSize(heightSpec);
        int totalHeight = 0;
        int totalWidth = 0;

        // For example, a vertical list with three items that are 40, 60 and 50 tall including
        // margins gives totalHeight 150, and totalWidth is the first item's width.
        for (int i = 0; i < getItemCount(); i++) {
            measureChildAt(recycler,
                    i,
                    View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED),
                    measuredDimens);
            if (getOrientation() == HORIZONTAL) {
                totalWidth += measuredDimens[0];
                if (i == 0) {
                    totalHeight = measuredDimens[1];
                }
            } else {
                totalHeight += measuredDimens[1];
                if (i == 0) {
                    totalWidth = measuredDimens[0];
                }
            }
        }

        // AT_MOST and UNSPECIFIED keep the summed size even when it is larger than widthSize; only
        // EXACTLY replaces it.
        switch (widthMode) {
            case View.MeasureSpec.AT_MOST:
                break;
            case View.MeasureSpec.EXACTLY:
                totalWidth = widthSize;
                break;
            case View.MeasureSpec.UNSPECIFIED:
                break;
            default:
                break;
        }

        switch (heightMode) {
            case View.MeasureSpec.AT_MOST:
                break;
            case View.MeasureSpec.EXACTLY:
                totalHeight = heightSize;
                break;
            case View.MeasureSpec.UNSPECIFIED:
                break;
            default:
                break;
        }

        // With zero items both totals stay 0 unless an EXACTLY spec supplies a size.
        setMeasuredDimension(totalWidth, totalHeight);
    }

    private void measureChildAt(RecyclerView.Recycler recycler, int position, int widthSpec, int heightSpec, int[] dims) {
        try {
            // 测量指定位置条目的尺寸
            View view = recycler.getViewForPosition(position);
            if (view != null) {

                RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) view.getLayoutParams();

                // The RecyclerView's padding is taken off the parent spec before the child's own
                // layout params are applied.
                int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec,
                        getPaddingLeft() + getPaddingRight(), p.width);
                int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec,
                        getPaddingTop() + getPaddingBottom(), p.height);
                view.measure(childWidthSpec, childHeightSpec);
                dims[0] = view.getMeasuredWidth() + p.leftMargin + p.rightMargin;
                dims[1] = view.getMeasuredHeight() + p.bottomMargin + p.topMargin;
                // The view goes back to the recycler so that layout can reuse it.
                recycler.recycleView(view);
            }
        } catch (Exception e) {
            // Any failure, such as a position the recycler cannot bind, is printed and leaves dims
            // as they were.
            e.printStackTrace();
        }
    }
}
