/*
 * Applies each frame of a float ValueAnimator to the alpha of the cart popup's host window;
 * ShoppingCartPopup attaches it to the 0.5-to-1.0 animator that restores brightness while the list
 * slides out.
 */
package unnamed;

import android.animation.ValueAnimator;

final class HideAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    private final ShoppingCartPopup target;

    private HideAnimatorUpdateListener(ShoppingCartPopup target) {
        this.target = target;
    }

    public static ValueAnimator.AnimatorUpdateListener create(ShoppingCartPopup target) {
        return new HideAnimatorUpdateListener(target);
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float alpha = (float) animation.getAnimatedValue();
        target.setWindowAlpha(alpha);
    }
}
