/*
 * Keeps the screen size in static fields after initScreenSize reads the default display's metrics
 * from an Activity, and also saves both values through SharedPreferencesUtils. While a cached
 * field is still 0, as in a new process before initScreenSize runs, each getter falls back to the
 * saved value. The status bar height and dp to px conversion use the application's resources.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;

import com.selnofen.SelnoFenTvApplication;

public class ScreenUtils {

    private static int screenWidth = 0;
    private static int screenHeight = 0;

    /**
     * Needs an Activity for its WindowManager; it fills both cached fields, saves them, and
     * returns the height in pixels.
     */
    public static int initScreenSize(Activity context) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        Display display = context.getWindowManager().getDefaultDisplay();
        display.getMetrics(displayMetrics);
        int h = screenHeight = displayMetrics.heightPixels;
        screenWidth = displayMetrics.widthPixels;

        SharedPreferencesUtils.saveDisplayWidth(screenWidth);
        SharedPreferencesUtils.saveDisplayHeight(context, screenHeight);

        return h;
    }


    /**
     * 0 means initScreenSize has not yet run in this process, so the saved value is used instead.
     */
    public static int getScreenHeight(Context context) {
        if (screenHeight == 0) {
            return SharedPreferencesUtils.getDisplayHeight(context);
        } else {
            return screenHeight;
        }
    }

    public static int getScreenWidth() {
        if (screenWidth == 0) {
            return SharedPreferencesUtils.getDisplayWidth();
        } else {
            return screenWidth;
        }
    }

    public static int getStatusBarHeight() {
        int barHeight = 0;
        // getIdentifier returns 0 when the framework has no status_bar_height dimen, and then the
        // height stays 0.
        int id = SelnoFenTvApplication.snapshotActivityListeners().getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (id > 0) {
            barHeight = SelnoFenTvApplication.snapshotActivityListeners().getResources().getDimensionPixelSize(id);
        }
        return barHeight;
    }

    /**
     * Adding 0.5 before the int cast rounds positive results to the nearest pixel: 3 dp at density
     * 1.5 gives 4.5 + 0.5, which is 5.
     */
    public static int dp2px(float dp) {
        return (int) (dp * SelnoFenTvApplication.snapshotActivityListeners()
                .getResources().getDisplayMetrics().density + 0.5f);
    }

}
