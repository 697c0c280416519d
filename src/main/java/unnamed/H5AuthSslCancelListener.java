/*
 * Cancel button of an SSL error dialog: cancels the pending SSL handler, reports false through
 * H5AuthActivity.a, replaces the shared WebSession.current with a new session, then finishes the
 * activity.
 */
package unnamed;

import android.content.DialogInterface;

import com.alipay.sdk.app.H5AuthActivity;

final class H5AuthSslCancelListener implements DialogInterface.OnClickListener {
   final H5AuthSslState parent;

   H5AuthSslCancelListener(H5AuthSslState parent) {
      this.parent = parent;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      this.parent.handler.cancel();
      H5AuthActivity.a(this.parent.holder.this$0, false);
      WebSession.current = WebSession.create();
      this.parent.holder.this$0.finish();
   }
}
