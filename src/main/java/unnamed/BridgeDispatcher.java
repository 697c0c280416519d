/*
 * Parses JSON call requests from a web page, turns each into a call-type BridgeMessage and runs a
 * ToastRunnable for it on the main thread. Replies and errors go back through the MessageCallback
 * given to the constructor. ToastRunnable and ToastCallbackTask also reach the context and
 * callback fields, to show the toast and to reply. A request without a usable clientId can never
 * be answered, so it is dropped without a reply.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class BridgeDispatcher {
   Context context;
   MessageCallback callback;

   public BridgeDispatcher(Context context, MessageCallback callback) {
      this.context = context;
      this.callback = callback;
   }

   public final void dispatch(String json) {
      String clientId = null;

      try {
         JSONObject request = new JSONObject(json);
         // getString throws if clientId, func or bundleName is missing, which sends control to the
         // catch block. When clientId itself is the missing key, it is still null there, so no
         // error reply goes out.
         clientId = request.getString("clientId");
         if (TextUtils.isEmpty(clientId)) {
            return;
         }

         String func = request.getString("func");
         Object value = request.opt("param");
         // A param that is absent or not an object, such as an array or a string, becomes null
         // instead of failing the request.
         if (!(value instanceof JSONObject)) {
            value = null;
         }

         JSONObject param = (JSONObject)value;
         String bundleName = request.getString("bundleName");
         BridgeMessage message = new BridgeMessage("call");
         message.bundleName = bundleName;
         message.func = func;
         message.param = param;
         message.clientId = clientId;
         // A func that is present but empty is rejected with INVALID_PARAMETER, which goes out as
         // error code 2.
         if (TextUtils.isEmpty(message.func)) {
            this.sendError(message.clientId, BridgeMessage.ErrorCode.INVALID_PARAMETER);
            return;
         }

         value = new ToastRunnable(this, message);
         boolean onMainThread;
         // The work runs inline when already on the main thread. Otherwise it is posted to a
         // main-looper Handler, so the toast is always made on the main thread.
         if (Looper.getMainLooper() == Looper.myLooper()) {
            onMainThread = true;
         } else {
            onMainThread = false;
         }

         if (onMainThread) {
            ((Runnable)value).run();
            return;
         }

         (new Handler(Looper.getMainLooper())).post((Runnable)value);
      } catch (Exception e) {
         // Any failure after clientId is known replies with RUNTIME_ERROR, code 3. A failure while
         // building that reply is ignored.
         if (!TextUtils.isEmpty(clientId)) {
            try {
               this.sendError(clientId, BridgeMessage.ErrorCode.RUNTIME_ERROR);
            } catch (JSONException ignored) {
            }
         }

      }

   }

   /**
    * Sends a callback message whose param is {"error": ordinal}, for example {"error":2} for
    * INVALID_PARAMETER. A null or empty clientId sends nothing.
    */
   final void sendError(String clientId, BridgeMessage.ErrorCode errorCode) throws JSONException {
      if (!TextUtils.isEmpty(clientId)) {
         JSONObject param = new JSONObject();
         // The wire code is the enum ordinal, so reordering ErrorCode changes the numbers that
         // clients receive.
         param.put("error", errorCode.ordinal());
         BridgeMessage message = new BridgeMessage("callback");
         message.param = param;
         message.clientId = clientId;
         this.callback.onMessage(message);
      }

   }
}
