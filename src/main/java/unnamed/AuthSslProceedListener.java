/*
 * Proceed button of an SSL error dialog: reports true through AuthActivity.a, lets the handler
 * proceed, then dismisses the dialog while the activity stays open.
 */
package unnamed;

import android.content.DialogInterface;

import com.alipay.sdk.auth.AuthActivity;

final class AuthSslProceedListener implements DialogInterface.OnClickListener {
   final AuthSslState parent;

   AuthSslProceedListener(AuthSslState parent) {
      this.parent = parent;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      AuthActivity.a(this.parent.holder.this$0, true);
      this.parent.handler.proceed();
      dialog.dismiss();
   }
}
