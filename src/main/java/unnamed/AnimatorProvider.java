package unnamed;

import android.animation.Animator;
import android.view.View;

/**
 * Animator provider for providing animations.
 */
public interface AnimatorProvider {
	/**
	 * Builds the animators to run on the given view.
	 */
	Animator[] createAnimators(View view);
}
