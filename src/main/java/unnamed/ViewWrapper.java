/*
 * Pairs a view with a visibility flag that starts as shown.
 */
package unnamed;

import android.view.View;

public class ViewWrapper {

	private View view;
	private boolean visible = true; //View展示状态

	public ViewWrapper(View view) {
		this.view = view;
	}

}
