/*
 * Loads the stored URL into the view returned by H5AuthActivity.d; no exception is caught, so any
 * failure reaches the caller.
 */
package unnamed;

import com.alipay.sdk.app.H5AuthActivity;

public final class H5AuthLoadUrlRunnable implements Runnable {
   final H5AuthActivity activity;
   final String url;

   public H5AuthLoadUrlRunnable(H5AuthActivity activity, String url) {
      this.activity = activity;
      this.url = url;
   }

   @Override
   public final void run() {
      H5AuthActivity.d(this.activity).loadUrl(this.url);
   }
}
