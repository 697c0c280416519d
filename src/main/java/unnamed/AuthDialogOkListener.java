/*
 * Dialog button listener that starts a new AuthDialogThread on each click, so the activity's work
 * runs off the thread that delivers clicks.
 */
package unnamed;

import android.content.DialogInterface;

import com.alipay.sdk.auth.AuthActivity;

public final class AuthDialogOkListener implements DialogInterface.OnClickListener {
   final AuthActivity activity;

   public AuthDialogOkListener(AuthActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      (new AuthDialogThread(this)).start();
   }
}
