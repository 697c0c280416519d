/*
 * Converts dp and sp sizes to whole pixels, rounding to nearest by adding 0.5 before truncating;
 * for example, 15 dp at density 2.75 gives 41.25 + 0.5 = 41.75, so 41.
 */
package unnamed;

import android.content.Context;

public class DisplayUtils {
    public static int dpToPx(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    public static int spToPx(Context context, float sp) {
        final float scale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (sp * scale + 0.5f);
    }
}
