/*
 * Wraps a call to AuthActivity.a on one activity so the call can be posted or run later.
 */
package unnamed;

import com.alipay.sdk.auth.AuthActivity;

public final class AuthPrimaryRunnable implements Runnable {
   final AuthActivity activity;

   public AuthPrimaryRunnable(AuthActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void run() {
      AuthActivity.a(this.activity);
   }
}
