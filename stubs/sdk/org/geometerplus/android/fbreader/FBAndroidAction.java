// Stand-in for FBReader's reader action base (org.geometerplus.android.fbreader.FBAndroidAction): an action that
// works on the reader activity.
package org.geometerplus.android.fbreader;

import org.geometerplus.fbreader.fbreader.FBReaderApp;

abstract class FBAndroidAction extends FBReaderApp.ZLAction {
    protected final FBReader BaseActivity;

    FBAndroidAction(FBReader baseActivity, FBReaderApp fbreader) {
        this.BaseActivity = baseActivity;
    }

    protected abstract void run(Object... params);
}
