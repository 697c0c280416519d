/*
 * Background thread that calls AuthActivity.a with the activity held by the listener that started
 * it.
 */
package unnamed;

import com.alipay.sdk.auth.AuthActivity;

final class AuthDialogThread extends Thread {
   final AuthDialogOkListener owner;

   AuthDialogThread(AuthDialogOkListener owner) {
      this.owner = owner;
   }

   @Override
   public final void run() {
      AuthActivity.a(this.owner.activity);
   }
}
