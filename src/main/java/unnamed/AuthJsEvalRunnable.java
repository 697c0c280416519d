/*
 * Runs a script in the activity's web view by loading it as a javascript: URL built from the
 * stored text.
 */
package unnamed;

import com.alipay.sdk.auth.AuthActivity;

public final class AuthJsEvalRunnable implements Runnable {
   final AuthActivity activity;
   final String script;

   public AuthJsEvalRunnable(AuthActivity activity, String script) {
      this.activity = activity;
      this.script = script;
   }

   @Override
   public final void run() {
      // Any exception from fetching the view or loading the script is swallowed, so a failed call
      // leaves no trace.
      try {
         AuthActivity.d(this.activity).loadUrl("javascript:" + this.script);
      } catch (Exception ignored) {
      }

   }
}
