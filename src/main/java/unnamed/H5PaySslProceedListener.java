/*
 * Proceed button of an SSL error dialog: reports true through H5PayActivity.a, lets the handler
 * proceed, then dismisses the dialog while the activity stays open.
 */
package unnamed;

import android.content.DialogInterface;

import com.alipay.sdk.app.H5PayActivity;

final class H5PaySslProceedListener implements DialogInterface.OnClickListener {
   final H5PaySslState parent;

   H5PaySslProceedListener(H5PaySslState parent) {
      this.parent = parent;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      H5PayActivity.a(this.parent.holder.this$0, true);
      this.parent.handler.proceed();
      dialog.dismiss();
   }
}
