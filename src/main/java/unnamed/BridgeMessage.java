/*
 * One bridge message of type call or callback, whose fields the dispatcher and toast classes set
 * directly and which toJson turns into JSON text for the page.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class BridgeMessage {
   String bundleName;
   String clientId;
   String func;
   private String msgType;
   private boolean pending = false;
   JSONObject param;

   public BridgeMessage(String msgType) {
      this.msgType = msgType;
   }

   /**
    * bundleName is never written, and a null field drops out because org.json's put with a null
    * value removes the key.
    */
   public final String toJson() throws JSONException {
      JSONObject json = new JSONObject();
      json.put("clientId", this.clientId);
      json.put("func", this.func);
      json.put("param", this.param);
      json.put("msgType", this.msgType);
      return json.toString();
   }

   /**
    * The ordinals 0 to 4 are the error numbers sent to clients.
    */
   public static enum ErrorCode {
      NONE_ERROR,
      FUNCTION_NOT_FOUND,
      INVALID_PARAMETER,
      RUNTIME_ERROR,
      NONE_PERMISS;
   }
}
