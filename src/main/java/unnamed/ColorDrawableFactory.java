package unnamed;

import android.graphics.drawable.ColorDrawable;

/**
 * A factory that can generate ColorDrawables.
 */
public class ColorDrawableFactory {
    /**
     * Builds a new drawable on every call, so callers never share drawable state.
     */
    public static ColorDrawable createColorDrawable(int color) {
        return new ColorDrawable(color);
    }
}
