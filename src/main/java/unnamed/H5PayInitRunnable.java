/*
 * Wraps a call to H5PayActivity.f on one activity so the call can be posted or run later.
 */
package unnamed;

import com.alipay.sdk.app.H5PayActivity;

public final class H5PayInitRunnable implements Runnable {
   final H5PayActivity activity;

   public H5PayInitRunnable(H5PayActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void run() {
      H5PayActivity.f(this.activity);
   }
}
