/*
 * Dialog button listener for a page's JavaScript confirm box that confirms the stored JsResult, so
 * the page's confirm call gets true.
 */
package unnamed;

import android.content.DialogInterface;
import android.webkit.JsResult;

import com.alipay.sdk.app.H5PayActivity;

public final class H5PayJsConfirmConfirmListener implements DialogInterface.OnClickListener {
   final H5PayActivity.a owner;
   final JsResult result;

   public H5PayJsConfirmConfirmListener(H5PayActivity.a owner, JsResult result) {
      this.owner = owner;
      this.result = result;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      this.result.confirm();
   }
}
