/*
 * Background thread that calls H5AuthActivity.a with the activity held by the listener that
 * started it.
 */
package unnamed;

import com.alipay.sdk.app.H5AuthActivity;

final class H5AuthDialogThread extends Thread {
   final H5AuthDialogOkListener owner;

   H5AuthDialogThread(H5AuthDialogOkListener owner) {
      this.owner = owner;
   }

   @Override
   public final void run() {
      H5AuthActivity.a(this.owner.activity);
   }
}
