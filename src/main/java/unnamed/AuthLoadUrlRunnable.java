/*
 * Loads the stored URL into the view returned by AuthActivity.d; unlike the script runnable, any
 * exception reaches the caller.
 */
package unnamed;

import com.alipay.sdk.auth.AuthActivity;

public final class AuthLoadUrlRunnable implements Runnable {
   final AuthActivity activity;
   final String url;

   public AuthLoadUrlRunnable(AuthActivity activity, String url) {
      this.activity = activity;
      this.url = url;
   }

   @Override
   public final void run() {
      AuthActivity.d(this.activity).loadUrl(this.url);
   }
}
