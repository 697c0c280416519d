/*
 * When run, finishes the activity held in the this$0 field of the given H5AuthActivity.b object.
 */
package unnamed;

import com.alipay.sdk.app.H5AuthActivity;

public final class H5AuthFinishRunnable implements Runnable {
   final H5AuthActivity.b owner;

   public H5AuthFinishRunnable(H5AuthActivity.b owner) {
      this.owner = owner;
   }

   @Override
   public final void run() {
      this.owner.this$0.finish();
   }
}
