/*
 * Draws a solid gray horizontal line under each RecyclerView item except the last, and reserves
 * that line's height as bottom spacing for every item, so it assumes a vertical list. The color
 * and height are read from resources once, in the constructor. getItemOffsets makes the room and
 * onDraw paints into it.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.seltara.crhtv.R;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Drawable divider;
    private final int dividerHeight;

    public DividerItemDecoration(Resources resources) {
        divider = new ColorDrawable(resources.getColor(R.color.divider_gray));
        dividerHeight = resources.getDimensionPixelSize(R.dimen.divider_gray_height);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        int childCount = parent.getChildCount();
        // only draw divider between items
        for (int i = 0; i < childCount-1; i++) {
            View child = parent.getChildAt(i);

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            // The line starts right below the child's bottom margin: a child ending at y=100 with
            // bottomMargin 4 and dividerHeight 2 gets a line from 104 to 106.
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + dividerHeight;

            divider.setBounds(left, top, right, bottom);
            divider.draw(canvas);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, dividerHeight);
    }
}
