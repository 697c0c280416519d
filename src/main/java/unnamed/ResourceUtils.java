/*
 * Resolves resource ids through the object returned by
 * SelnoFenTvApplication.snapshotActivityListeners(), so callers need no Context of their own.
 * Drawables and colours go through ContextCompat. An unknown id surfaces as the framework's
 * Resources.NotFoundException.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import com.selnofen.SelnoFenTvApplication;

public class ResourceUtils {

    public static Drawable getDrawableById(int id) {
        return ContextCompat.getDrawable(SelnoFenTvApplication.snapshotActivityListeners(), id);
    }

    public static String getStringById(int id) {
        return SelnoFenTvApplication.snapshotActivityListeners().getResources().getString(id);
    }

    /**
     * getDimensionPixelSize rounds the dimension to whole pixels, while getDimensionById below
     * returns the unrounded float.
     */
    public static int getDimensionPixelSizeById(int id){
        return SelnoFenTvApplication.snapshotActivityListeners().getResources().getDimensionPixelSize(id);
    }

    public static int getColorById(int resId) {
        return ContextCompat.getColor(SelnoFenTvApplication.snapshotActivityListeners(), resId);
    }

    public static ColorStateList getColorStateListById(int id) {
        return ContextCompat.getColorStateList(SelnoFenTvApplication.snapshotActivityListeners(), id);
    }

    public static float getDimensionById(int id) {
        return SelnoFenTvApplication.snapshotActivityListeners().getResources().getDimension(id);
    }
}
