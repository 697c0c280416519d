/*
 * Timer task that tells the page a toast was shown. It sends a callback message carrying the
 * original clientId and the param {"toastCallBack":"true"} through the dispatcher's callback.
 */
package unnamed;

import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

final class ToastCallbackTask extends TimerTask {
   final BridgeDispatcher bridge;
   final BridgeMessage message;

   ToastCallbackTask(BridgeDispatcher bridge, BridgeMessage message) {
      this.bridge = bridge;
      this.message = message;
   }

   @Override
   public final void run() {
      JSONObject param = new JSONObject();

      try {
         // The value is the string "true", not a JSON boolean; a failure to add it is ignored and
         // an empty param is sent.
         param.put("toastCallBack", "true");
      } catch (JSONException ignored) {
      }

      BridgeMessage callbackMessage = new BridgeMessage("callback");
      callbackMessage.clientId = this.message.clientId;
      callbackMessage.param = param;
      // This runs on the Timer's own thread, not the main thread, so the callback receives the
      // message on that thread.
      this.bridge.callback.onMessage(callbackMessage);
   }
}
