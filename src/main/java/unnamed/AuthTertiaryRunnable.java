/*
 * Wraps a call to AuthActivity.c on one activity so the call can be posted or run later.
 */
package unnamed;

import com.alipay.sdk.auth.AuthActivity;

public final class AuthTertiaryRunnable implements Runnable {
   final AuthActivity activity;

   public AuthTertiaryRunnable(AuthActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void run() {
      AuthActivity.c(this.activity);
   }
}
