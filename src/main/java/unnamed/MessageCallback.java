/*
 * Receiver of outgoing bridge replies and callbacks from the dispatcher and the toast tasks.
 */
package unnamed;

public interface MessageCallback {
   void onMessage(BridgeMessage message);
}
