/*
 * Wraps the default EventBus so that a null object, registering twice or unregistering an object
 * that is not registered does nothing instead of reaching EventBus, which rejects a duplicate
 * registration.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;

public class EventBusHelper {
    public static void registerEventBus(Object object) {
        if (object != null && !EventBus.getDefault().isRegistered(object)) {
            EventBus.getDefault().register(object);
        }
    }

    public static void unregisterEventBus(Object object) {
        if (object != null && EventBus.getDefault().isRegistered(object)) {
            EventBus.getDefault().unregister(object);
        }
    }
}
