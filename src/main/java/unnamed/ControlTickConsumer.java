/*
 * Receives the auto-hide timer ticks of a PlayerControlViewModel and hides its controls, reading
 * and writing that model's package-private fields directly.
 */
package unnamed;

import android.util.Log;
import io.reactivex.functions.Consumer;

final class ControlTickConsumer implements Consumer {
    private final PlayerControlViewModel controller;

    private ControlTickConsumer(PlayerControlViewModel controller) {
        this.controller = controller;
    }

    public static Consumer create(PlayerControlViewModel controller) {
        return new ControlTickConsumer(controller);
    }

    /**
     * A tick that finds userSeeking set only clears it, so a seek keeps the controls up for one
     * more five-second tick; otherwise all four flags go false and the timer is disposed so no
     * further ticks arrive.
     */
    @Override public void accept(Object o) throws Exception {
        if (controller.userSeeking) {
            controller.userSeeking = false;
        } else {
            controller.panelVisible.set(false);
            controller.controlsVisible.set(false);
            controller.overlayVisible.set(false);
            controller.bottomBarVisible.set(false);
            Log.i("PlayerControl", "gone");
            controller.hideTimer.dispose();
        }
    }
}
