/*
 * Finishes the AuthActivity on any button click, whichever button fired; it behaves exactly like
 * AuthDismissFinishListener.
 */
package unnamed;

import android.content.DialogInterface;

import com.alipay.sdk.auth.AuthActivity;

public final class AuthFinishOnClickListener implements DialogInterface.OnClickListener {
   final AuthActivity activity;

   public AuthFinishOnClickListener(AuthActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      this.activity.finish();
   }
}
