/*
 * Acts as a MessageCallback that passes every bridge message, together with the stored activity,
 * to H5AuthActivity.a.
 */
package unnamed;

import com.alipay.sdk.app.H5AuthActivity;

public final class H5AuthCallbackHandler implements MessageCallback {
   final H5AuthActivity activity;

   public H5AuthCallbackHandler(H5AuthActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onMessage(BridgeMessage message) {
      H5AuthActivity.a(this.activity, message);
   }
}
