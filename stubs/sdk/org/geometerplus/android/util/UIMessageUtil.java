// Stand-in for FBReader's message helper (org.geometerplus.android.util.UIMessageUtil): shows the message's key as a
// toast (the stand-in has no message resources).
package org.geometerplus.android.util;

import android.app.Activity;
import android.widget.Toast;

public class UIMessageUtil {
    public static void showErrorMessage(Activity activity, String resourceKey) {
        Toast.makeText(activity, resourceKey, Toast.LENGTH_SHORT).show();
    }
}
