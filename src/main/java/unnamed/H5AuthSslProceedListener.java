/*
 * Proceed button of an SSL error dialog: reports true through H5AuthActivity.a, lets the handler
 * proceed, then dismisses the dialog while the activity stays open.
 */
package unnamed;

import android.content.DialogInterface;

import com.alipay.sdk.app.H5AuthActivity;

final class H5AuthSslProceedListener implements DialogInterface.OnClickListener {
   final H5AuthSslState parent;

   H5AuthSslProceedListener(H5AuthSslState parent) {
      this.parent = parent;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      H5AuthActivity.a(this.parent.holder.this$0, true);
      this.parent.handler.proceed();
      dialog.dismiss();
   }
}
