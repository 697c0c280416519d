/*
 * Both methods take the Bitmap out of a BitmapDrawable, wrap it in a new SelectableBitmapDrawable
 * built with the application's resources, and tint the wrapper through DrawableCompat. One applies
 * a single colour and the other a ColorStateList for state-dependent tint. The drawable passed in
 * is not tinted itself, but it shares its bitmap with the result. Any drawable that is not a
 * BitmapDrawable fails the cast.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.DrawableCompat;

import com.selnofen.SelnoFenTvApplication;

public class DrawableTintUtils {

    public static Drawable tintDrawable(Drawable d, int color) {
        Bitmap bitmap = ((BitmapDrawable) d).getBitmap();
        Drawable wrapDrawable = DrawableCompat.wrap(
                new SelectableBitmapDrawable(SelnoFenTvApplication.snapshotActivityListeners().getResources(), bitmap));
        // The int is a colour resource id resolved through ResourceUtils, not an ARGB value.
        DrawableCompat.setTint(wrapDrawable, ResourceUtils.getColorById(color));
        return wrapDrawable;
    }

    public static Drawable tintDrawableList(Drawable d, int stateColorId) {
        Bitmap bitmap = ((BitmapDrawable) d).getBitmap();
        Drawable wrapDrawable = DrawableCompat.wrap(
                new SelectableBitmapDrawable(SelnoFenTvApplication.snapshotActivityListeners().getResources(), bitmap));
        DrawableCompat.setTintList(wrapDrawable, ResourceUtils.getColorStateListById(stateColorId));
        return wrapDrawable;
    }
}
