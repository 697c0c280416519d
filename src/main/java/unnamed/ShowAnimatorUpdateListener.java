/*
 * Applies each frame of a float ValueAnimator to the alpha of the cart popup's host window;
 * ShoppingCartPopup attaches it to the 1.0-to-0.5 animator, so the activity dims while the list
 * slides in.
 */
package unnamed;

import android.animation.ValueAnimator;

final class ShowAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    private final ShoppingCartPopup target;

    private ShowAnimatorUpdateListener(ShoppingCartPopup target) {
        this.target = target;
    }

    public static ValueAnimator.AnimatorUpdateListener create(ShoppingCartPopup target) {
        return new ShowAnimatorUpdateListener(target);
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float alpha = (float) animation.getAnimatedValue();
        target.setWindowAlpha(alpha);
    }
}
