/*
 * Shared success listener for ad requests: it logs under the "adtrace" tag and posts
 * "EVENT_AD_SHOW" on the default EventBus, which PlayerLoadingAd handles to show or cache the
 * chosen ad.
 */
package unnamed;

import android.util.Log;

import org.greenrobot.eventbus.EventBus;

final class AdShowCallback implements AdRequest.SuccessListener {
    private static final AdShowCallback instance = new AdShowCallback();

    private AdShowCallback() {
        super();
    }

    public static AdRequest.SuccessListener getInstance() {
        return instance;
    }

    @Override
    public void onSuccess() {
        Log.i("adtrace", "mLoadingAdRequest onSucceed!");
        EventBus.getDefault().post(new EventMessage<>("EVENT_AD_SHOW"));
    }
}
