/*
 * A BitmapDrawable that, on API 21 and later, calls invalidateSelf whenever the superclass reports
 * that a state change altered its look, so the new state is redrawn.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;

/**
 * 状态变化时重绘
 */
public class SelectableBitmapDrawable extends BitmapDrawable {

    public SelectableBitmapDrawable(Resources res, Bitmap bitmap) {
        super(res, bitmap);
    }

    @Override
    protected boolean onStateChange(int[] stateSet) {
        boolean ret = super.onStateChange(stateSet);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && ret) {
            invalidateSelf();
        }
        return ret;
    }
}
