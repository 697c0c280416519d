/*
 * Dialog button listener for a page's JavaScript prompt that cancels the stored JsPromptResult,
 * which lets the waiting page script go on.
 */
package unnamed;

import android.content.DialogInterface;
import android.webkit.JsPromptResult;

import com.alipay.sdk.app.H5PayActivity;

public final class H5PayJsPromptCancelListener implements DialogInterface.OnClickListener {
   final H5PayActivity.a owner;
   final JsPromptResult result;

   public H5PayJsPromptCancelListener(H5PayActivity.a owner, JsPromptResult result) {
      this.owner = owner;
      this.result = result;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      this.result.cancel();
   }
}
