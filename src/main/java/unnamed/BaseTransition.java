/*
 * Transition base whose attachTo hook does nothing unless a subclass overrides it.
 */
package unnamed;

import android.support.transition.Transition;
import android.view.ViewGroup;

public abstract class BaseTransition extends Transition {
	public void attachTo(ViewGroup root){

	}
}
