/*
 * Runnable that calls AuthActivity.i and then AuthActivity.b on one activity, in that order, on
 * whatever thread runs it.
 */
package unnamed;

import com.alipay.sdk.auth.AuthActivity;

public final class AuthInitRunnable implements Runnable {
   final AuthActivity activity;

   public AuthInitRunnable(AuthActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void run() {
      AuthActivity.i(this.activity);
      AuthActivity.b(this.activity);
   }
}
