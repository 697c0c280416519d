// Stand-in for FBReader's application class (org.geometerplus.zlibrary.ui.android.library.ZLAndroidApplication),
// the base of the app's BaseApplication; the reader stand-in needs no start-up of its own.
package org.geometerplus.zlibrary.ui.android.library;

import android.app.Application;

public class ZLAndroidApplication extends Application {
}
