/*
 * Cancel button of an SSL error dialog: cancels the pending SSL handler, reports false through
 * AuthActivity.a, replaces the shared WebSession.current with a new session, then finishes the
 * activity.
 */
package unnamed;

import android.content.DialogInterface;

import com.alipay.sdk.auth.AuthActivity;

final class AuthSslCancelListener implements DialogInterface.OnClickListener {
   final AuthSslState parent;

   AuthSslCancelListener(AuthSslState parent) {
      this.parent = parent;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      this.parent.handler.cancel();
      AuthActivity.a(this.parent.holder.this$0, false);
      WebSession.current = WebSession.create();
      this.parent.holder.this$0.finish();
   }
}
