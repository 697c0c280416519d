/*
 * Drives the player's loading-screen ad as bindable fields for a view. requestLoadingAd looks up
 * the "player"/"loading" ad and hands its units to an AdRequest, whose trigger callbacks store the
 * chosen unit's URL and kind in adPlaybackState; the request then posts EVENT_AD_SHOW or
 * EVENT_AD_END through the shared callbacks. onEvent reacts on the EventBus: an enabled unit shows
 * with a fixed countdown, a disabled one is cached to disk and its path published, and prepared or
 * completion events run a countdown that ends in finishLoading. The loading and listener fields
 * come from AdController.
 */
package unnamed;

import android.app.Activity;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.text.TextUtils;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.selnofen.SelnoFenTvApplication;
import com.selnofen.service.response.RspConfig;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PlayerLoadingAd extends AdController {
    /**
     * Holds whichever countdown was started last; EVENT_AD_COMPLETION cancels it if still running.
     */
    private IntervalTimer countdownTimer;
    public ObservableField<String> adName = new ObservableField<>();
    public ObservableField<String> countdownText = new ObservableField<>();
    public ObservableField<String> cachedAdPath = new ObservableField<>();
    /**
     * Set to 1 on EVENT_AD_PREPARED, to 2 on EVENT_AD_ERROR, and to 2 then 3 by finishLoading.
     */
    public ObservableInt adState = new ObservableInt(0);
    public ObservableBoolean adVisible = new ObservableBoolean();
    private AdRequest retryTracker = new AdRequest(5000L);
    /**
     * Written by the unit handlers and read on EVENT_AD_SHOW: the label holds the content URL,
     * enabled is true for content type 1 and false for type 2.
     */
    private AdState adPlaybackState = new AdState();
    private IntervalTimer.TickListener countdownCallback = new IntervalTimer.TickListener() {
        @Override
        public void onTick(Long remainingSeconds) {
            // The text is 5 minus the tick value, e.g. value 0 shows "5" and value 5 shows "0".
            final long totalSeconds = 5L;
            countdownText.set(String.valueOf(totalSeconds - remainingSeconds));
        }

        @Override
        public void onFinished() {
            // Ends the shown ad without finishLoading, so cachedAdPath and adState keep their
            // values.
            loading.set(false);
            if (listener != null) {
                listener.onHide();
            }
        }
    };

    public PlayerLoadingAd(Activity context) {
        // Registering here makes onEvent receive messages from construction on.
        EventBusHelper.registerEventBus(this);
    }

    public void requestLoadingAd() {
        AdManager adManager = AdManager.getInstance();
        RspConfig.DataBean.AdBeanX.ConfigsBean.AdBean adBean =
                adManager.getAd("player", "loading");
        if (adBean == null) {
            // With no configured ad this posts EVENT_AD_END directly, the same message the failure
            // listener posts.
            EventBus.getDefault().post(new EventMessage<>("EVENT_AD_END"));
        } else {
            // Units and both outcome listeners are set before start(), which begins trying the
            // units.
            retryTracker.setAdEvents(buildUnitItems(adBean));
            retryTracker.setFailureListener(AdEndCallback.getInstance());
            retryTracker.setSuccessListener(AdShowCallback.getInstance());
            retryTracker.start();
        }
    }

    private void cacheAd(String url) {
        File cacheDir = SelnoFenTvApplication.snapshotActivityListeners().getCacheDir();
        String path = cacheDir.getAbsolutePath() + File.separator + "ad_cache" +
                File.separator + url.replace('/', '_');
        // An existing file is reused with no download; otherwise the path is published only when
        // the download task calls over().
        if (new File(path).exists()) {
            cachedAdPath.set(path);
        } else {
            HttpRequestHelper.fetchWithCallback(
                    url, path, new BaseDownloadTask.FinishListener() {
            @Override
            public void over(BaseDownloadTask result) {
                cachedAdPath.set(path);
            }
        });

        }
    }

    @Subscribe
    public void onEvent(EventMessage eventMessage) {
        // Unknown tags are ignored; a null tag throws NullPointerException in the string switch.
        switch (eventMessage.tag) {
            case "EVENT_AD_PREPARED":
                adState.set(1);
                // data must hold an Integer count of seconds; any other type throws
                // ClassCastException.
                startCountdown((int) eventMessage.data);
                break;
            case "EVENT_AD_COMPLETION":
                // Only a timer still running is cancelled and finished, so a completion after the
                // countdown already ended does not run finishLoading a second time.
                if (countdownTimer != null && !countdownTimer.isCancelled()) {
                    countdownTimer.cancel();
                    finishLoading();
                }
                break;
            case "EVENT_AD_SHOW":
                // Visibility follows the kind stored by the trigger handler: an enabled unit shows
                // now, a disabled one is cached instead.
                adVisible.set(adPlaybackState.getEnabled());
                if (listener != null) {
                    listener.onShow();
                }
                if (adVisible.get()) {
                    adName.set(adPlaybackState.getLabel());
                    countdownTimer = new IntervalTimer(
                            0,
                            6,
                            0,
                            1000,
                            countdownCallback
                    );
                    countdownTimer.subscribe();
                } else {
                    // For a disabled unit the label is the content URL, which cacheAd downloads.
                    cacheAd(adPlaybackState.getLabel());
                }
                break;
            case "EVENT_AD_ERROR":
                if (listener != null) {
                    listener.onError();
                }
                adState.set(2);
                break;
            default:
                break;
        }
    }

    private void startCountdown(final int countdown) {
        countdownTimer = new IntervalTimer(
                0,
                countdown + 1,
                0,
                1000,
                new IntervalTimer.TickListener() {
            @Override
            public void onTick(Long remainingSeconds) {
                // The text is countdown minus the tick value, e.g. with countdown 3, values 0 to 3
                // show 3, 2, 1, 0.
                countdownText.set(String.valueOf(countdown - remainingSeconds));
            }

            @Override
            public void onFinished() {
                finishLoading();
            }
        });
        countdownTimer.subscribe();
    }

    private void finishLoading() {
        loading.set(false);
        if (listener != null) {
            listener.onHide();
        }
        // ObservableField and ObservableInt notify only when the value changes; setting 2 before 3
        // lets observers see both values in turn, though if adState is already 2 only the 3 is
        // signalled.
        cachedAdPath.set("");
        adState.set(2);
        adState.set(3);
    }

    /**
     * Builds one AdUnitItem per usable unit, all keyed "player"/"loading" with slot 0 and the
     * timeout stored for that key; only type 2 units with content type 2 or 1 are kept, the others
     * are dropped.
     */
    private ArrayList<AdUnitItem> buildUnitItems(final RspConfig.DataBean.AdBeanX.ConfigsBean.AdBean ad) {
        ArrayList<AdUnitItem> units = new ArrayList<>();
        for (RspConfig.DataBean.AdBeanX.ConfigsBean.AdBean.UnitsBean unit : ad.getUnits()) {
            if (unit != null && unit.getType() == 2 && unit.getCustomBean() != null) {
                // Units without custom data are skipped, as their content type cannot be read.
                if (unit.getCustomBean().getContent_type() == 2) {
                    units.add(new AdUnitItem(unit.getName(),
                            "player",
                            "loading",
                            0,
                            ad.getId(),
                            unit.getId(),
                            AdRequestTimeManager.getInstance().getTimeout(
                                    AdManager.getInstance().buildAdKey(
                                            "player",
                                            "loading",
                                            0))) {
                        @Override
                        public void onTrigger(int id) {
                            // The captured unit and ad id let the trigger report and resolve this
                            // exact unit.
                            handleVideoUnit(id, unit, ad.getId());
                        }
                    });
                } else if (unit.getCustomBean().getContent_type() == 1) {
                    units.add(new AdUnitItem(unit.getName(),
                            "player",
                            "loading",
                            0,
                            ad.getId(),
                            unit.getId(),
                            AdRequestTimeManager.getInstance().getTimeout(
                                    AdManager.getInstance().buildAdKey(
                                            "player",
                                            "loading",
                                            0))) {
                        @Override
                        public void onTrigger(int id) {
                            handleImageUnit(id, unit, ad.getId());
                        }
                    });
                }
            }
        }
        return units;
    }

    private void handleVideoUnit(int id,
                                 RspConfig.DataBean.AdBeanX.ConfigsBean.AdBean.UnitsBean unit, int adId) {
        RspConfig.DataBean.AdBeanX.ConfigsBean.AdBean.UnitsBean.CustomBean extra =
                unit.getCustomBean();
        // Report 1 goes out on every trigger, before the URL is checked.
        AdManager.getInstance().sendAdReport(1,
                adId, unit.getId());

        if (extra != null && !TextUtils.isEmpty(extra.getContent_url())) {
            adPlaybackState.setLabel(extra.getContent_url());
            adPlaybackState.setEnabled(false);
            // onSucceed records the success first; report 2 is sent only if isCurrent(id) then
            // holds.
            retryTracker.onSucceed(id);
            if (retryTracker.isCurrent(id)) {
                AdManager.getInstance().sendAdReport(2,
                        adId, unit.getId());
            }
        } else {
            // A missing URL fails this unit and asks the AdRequest to move on to the next one.
            retryTracker.onFailed(id);
            retryTracker.requestNextAd(id);
        }
    }

    private void handleImageUnit(int id,
                                 RspConfig.DataBean.AdBeanX.ConfigsBean.AdBean.UnitsBean unit, int adId) {
        RspConfig.DataBean.AdBeanX.ConfigsBean.AdBean.UnitsBean.CustomBean extra =
                unit.getCustomBean();
        AdManager.getInstance().sendAdReport(1, adId,
                unit.getId());

        if (extra != null && !TextUtils.isEmpty(extra.getContent_url())) {
            adPlaybackState.setLabel(extra.getContent_url());
            // Unlike handleVideoUnit, enabled is true, so EVENT_AD_SHOW shows the ad with the
            // fixed countdown instead of caching it.
            adPlaybackState.setEnabled(true);
            retryTracker.onSucceed(id);
            if (retryTracker.isCurrent(id)) {
                AdManager.getInstance().sendAdReport(2, adId,
                        unit.getId());
            }
        } else {
            retryTracker.onFailed(id);
            retryTracker.requestNextAd(id);
        }
    }
}
