/*
 * Scroller that stretches or shrinks each duration passed to the five-argument startScroll by a
 * settable factor, which defaults to 1.0.
 */
package unnamed;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class DurationScaleScroller extends Scroller {
    private double durationScale = 1.0f;
    
    public DurationScaleScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }
    
    public void setDurationScale(double scale) {
        durationScale = scale;
    }
    
    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // The product is truncated to int: 250 ms at scale 1.5 becomes 375 ms, and 100 ms at 0.25
        // becomes 25 ms.
        super.startScroll(startX, startY, dx, dy, (int) ((double) duration * durationScale));
    }
}
