/*
 * Handles one call message on the main thread. For func toast it shows an Android toast, then
 * schedules a ToastCallbackTask that replies to the page.
 */
package unnamed;

import android.widget.Toast;

import java.util.Timer;

import org.json.JSONException;
import org.json.JSONObject;

final class ToastRunnable implements Runnable {
   final BridgeDispatcher bridge;
   final BridgeMessage message;

   ToastRunnable(BridgeDispatcher bridge, BridgeMessage message) {
      this.bridge = bridge;
      this.message = message;
   }

   @Override
   public final void run() {
      BridgeDispatcher bridge = this.bridge;
      BridgeMessage message = this.message;
      // A null message, or any func other than toast, shows nothing and schedules nothing here.
      if (message != null && "toast".equals(message.func)) {
         // A missing param behaves like an empty one: the content is the empty string and the
         // duration is 0.
         JSONObject param = message.param != null ? message.param : new JSONObject();
         String content = param.optString("content");
         int duration = param.optInt("duration");
         byte length;
         // A duration of 2500 or more, for example 3000, picks Toast.LENGTH_LONG (1). Anything
         // below, such as 2000 or a missing value, picks LENGTH_SHORT (0).
         if (duration >= 2500) {
            length = 1;
         } else {
            length = 0;
         }

         // Each toast starts a new Timer, and the callback runs on that Timer's thread.
         Toast.makeText(bridge.context, content, length).show();
         // the toast length flag doubles as the callback delay in milliseconds
         (new Timer()).schedule(new ToastCallbackTask(bridge, message), (long)length);
      }

      BridgeMessage.ErrorCode errorCode = BridgeMessage.ErrorCode.NONE_ERROR;
      if (errorCode != BridgeMessage.ErrorCode.NONE_ERROR) {
         try {
            this.bridge.sendError(this.message.clientId, errorCode);
         } catch (JSONException ignored) {
         }
      }

   }
}
