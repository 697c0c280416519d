package unnamed;

import android.view.ViewGroup;

/**
 * attachTo does nothing here; subclasses may override it.
 */
public class BaseTransition {
	public void attachTo(ViewGroup root){

	}
}
