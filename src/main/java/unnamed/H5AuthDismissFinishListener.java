/*
 * Dialog button listener that finishes the stored H5AuthActivity on any click, ignoring both the
 * dialog and the button index.
 */
package unnamed;

import android.content.DialogInterface;

import com.alipay.sdk.app.H5AuthActivity;

public final class H5AuthDismissFinishListener implements DialogInterface.OnClickListener {
   final H5AuthActivity activity;

   public H5AuthDismissFinishListener(H5AuthActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      this.activity.finish();
   }
}
