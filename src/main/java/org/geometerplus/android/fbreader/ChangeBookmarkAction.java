/*
 * A reader action that ignores its parameters and calls setupBookmark on BaseActivity.
 */
package org.geometerplus.android.fbreader;

import org.geometerplus.fbreader.fbreader.FBReaderApp;

public class ChangeBookmarkAction extends FBAndroidAction {
	ChangeBookmarkAction(FBReader baseActivity, FBReaderApp reader) {
		super(baseActivity, reader);
	}

	@Override
	protected void run(Object ... params) {
		BaseActivity.setupBookmark();
	}
}
