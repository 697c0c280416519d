/*
 * Wraps a call to H5AuthActivity.c on one activity so the call can be posted or run later.
 */
package unnamed;

import com.alipay.sdk.app.H5AuthActivity;

public final class H5AuthThirdRunnable implements Runnable {
   final H5AuthActivity activity;

   public H5AuthThirdRunnable(H5AuthActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void run() {
      H5AuthActivity.c(this.activity);
   }
}
