/*
 * Acts as a MessageCallback that passes every bridge message, together with the stored activity,
 * to AuthActivity.a.
 */
package unnamed;

import com.alipay.sdk.auth.AuthActivity;

public final class AuthCallbackHandler implements MessageCallback {
   final AuthActivity activity;

   public AuthCallbackHandler(AuthActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onMessage(BridgeMessage message) {
      AuthActivity.a(this.activity, message);
   }
}
