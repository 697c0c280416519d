/*
 * Counterpart of the dim listener, used on dismiss: each animated frame value goes to
 * DimmingPopupWindow.setWindowAlpha, so the activity window returns to full alpha.
 */
package unnamed;

import android.animation.ValueAnimator;

final class UndimUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    private final DimmingPopupWindow popup;

    private UndimUpdateListener(DimmingPopupWindow popup) {
        this.popup = popup;
    }

    public static ValueAnimator.AnimatorUpdateListener create(DimmingPopupWindow popup) {
        return new UndimUpdateListener(popup);
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        popup.setWindowAlpha((float) valueAnimator.getAnimatedValue());
    }

}
