/*
 * Wraps a call to AuthActivity.b on one activity so the call can be posted or run later.
 */
package unnamed;

import com.alipay.sdk.auth.AuthActivity;

public final class AuthSecondaryRunnable implements Runnable {
   final AuthActivity activity;

   public AuthSecondaryRunnable(AuthActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void run() {
      AuthActivity.b(this.activity);
   }
}
