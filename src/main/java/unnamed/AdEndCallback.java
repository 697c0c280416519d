/*
 * Stateless listener shared by all ad requests; on failure it posts an "EVENT_AD_END" message on
 * the default EventBus so subscribers can end the ad.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;

final class AdEndCallback implements AdRequest.FailureListener {
    private static final AdEndCallback instance = new AdEndCallback();

    private AdEndCallback() {
        super();
    }

    public static AdRequest.FailureListener getInstance() {
        return instance;
    }

    @Override
    public void onFailure() {
        EventBus.getDefault().post(new EventMessage<>("EVENT_AD_END"));
    }
}
