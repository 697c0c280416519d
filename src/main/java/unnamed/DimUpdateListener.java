/*
 * Passes each frame's animated value from the dim animator to DimmingPopupWindow.setWindowAlpha,
 * so the activity window's alpha follows the animation. The float cast relies on the animator
 * being made with ValueAnimator.ofFloat.
 */
package unnamed;

import android.animation.ValueAnimator;

final class DimUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    private final DimmingPopupWindow popup;

    private DimUpdateListener(DimmingPopupWindow popup) {
        this.popup = popup;
    }

    public static ValueAnimator.AnimatorUpdateListener create(DimmingPopupWindow popup) {
        return new DimUpdateListener(popup);
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        popup.setWindowAlpha((float) valueAnimator.getAnimatedValue());
    }
}
