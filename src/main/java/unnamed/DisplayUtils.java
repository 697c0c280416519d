package unnamed;

import android.app.Activity;

public class DisplayUtils {
    public static int dpToPx(Activity activity, float dp) {
        final float scale = activity.getApplication().getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest pixel: 15dp at density 1.5 gives 22.5, which becomes
        // 23.
        return (int) (dp * scale + 0.5f);
    }
}
