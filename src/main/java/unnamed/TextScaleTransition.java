/*
 * Transition that animates a TextView's scale: it records scaleX in the start and end scenes and,
 * when the two differ, animates both scaleX and scaleY between them. Views that are not TextViews,
 * or whose scale did not change, get no animator.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.os.Build;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Map;
import android.support.transition.TransitionValues;

@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
public class TextScaleTransition extends BaseTransition {

    @Override public void captureStartValues(TransitionValues transitionValues) {
        captureValues(transitionValues);
    }

    @Override public void captureEndValues(TransitionValues transitionValues) {
        captureValues(transitionValues);
    }

    private void captureValues(TransitionValues transitionValues) {
        if (transitionValues.view instanceof TextView) {
            TextView view = (TextView) transitionValues.view;
            // Only scaleX is recorded; the animator later applies the value to both axes.
            transitionValues.values.put("android:textscale:scale", view.getScaleX());
        }
    }

    @Override
    public Animator createAnimator(ViewGroup sceneRoot, TransitionValues startValues, TransitionValues endValues) {
        Animator animator = null;
        if (startValues != null && endValues != null &&
                startValues.view instanceof TextView &&
                endValues.view instanceof TextView) {
            // The end view is the one animated, since it is the view shown after the scene change.
            final TextView view = (TextView) endValues.view;
            Map<String, Object> startVals = startValues.values;
            Map<String, Object> endVals = endValues.values;
            float startSize = 1.0f;
            // A missing value counts as 1.0, the unscaled size.
            if (startVals.get("android:textscale:scale") != null) {
                startSize = (float) startVals.get("android:textscale:scale");
            }
            float endSize = 1.0f;
            if (endVals.get("android:textscale:scale") != null) {
                endSize = (float) endVals.get("android:textscale:scale");
            }
            // Returning null for equal values tells the transition framework there is nothing to
            // animate.
            if (startSize != endSize) {
                // For example, 1.0 to 1.5 grows the end view by half on both axes over the
                // transition's duration.
                animator = ValueAnimator.ofFloat(startSize, endSize);
                ((ValueAnimator)animator).addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override public void onAnimationUpdate(ValueAnimator animation) {
                        float value = (float) animation.getAnimatedValue();
                        view.setScaleX(value);
                        view.setScaleY(value);
                    }
                });
            }
        }
        return animator;
    }
}
