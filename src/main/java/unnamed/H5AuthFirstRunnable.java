/*
 * Wraps a call to H5AuthActivity.a on one activity so the call can be posted or run later.
 */
package unnamed;

import com.alipay.sdk.app.H5AuthActivity;

public final class H5AuthFirstRunnable implements Runnable {
   final H5AuthActivity activity;

   public H5AuthFirstRunnable(H5AuthActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void run() {
      H5AuthActivity.a(this.activity);
   }
}
