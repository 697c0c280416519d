/*
 * Concrete analytics sender: sendAnalytics posts the flattened parameter map to the play-report
 * API on an IO thread and logs the outcome, observed on MainScheduler. A 30-second timer, started
 * by startHeartBeat and disposed by stopHeartBeat, calls sendHeartBeat through HeartBeatConsumer,
 * which reports the current channel through AnalyticsFacade. The channel comes from the
 * channelInfo field inherited from AnalyticsBase.
 */
package unnamed;

import android.content.Context;

import com.selnofen.service.response.RspAnalytics;
import com.selnofen.types.ChannelInfo;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.disposables.Disposable;

public class AnalyticsManager extends AnalyticsBase {
    private Disposable heartBeatSubscription;

    /**
     * Callers need an AnalyticsManager installed with setInstance first; with another subclass in
     * the slot the cast throws ClassCastException, and an empty slot returns null.
     */
    public static AnalyticsManager getInstance() {
        return (AnalyticsManager) instance;
    }

    public AnalyticsManager(Context context) {
        this.context = context;
    }

    @Override
    public void sendAnalytics(HashMap<String, Object> params) {
        LogUtils.print("AnalyticsManager", "Analytics data : " + params);
        RequestParams requestParams = new RequestParams();
        requestParams.addAll(params);
        Observable<RspAnalytics> observable = ApiClient.getRetrofit().create(
                PlayReportApi.class).reportPlay(requestParams.toFlatMap());
        observable.subscribeOn(Schedulers.io())
                .observeOn(MainScheduler.get())
                .subscribe(SuccessConsumer.getInstance(), PlayReportErrorConsumer.getInstance());
    }

    public void startHeartBeat() {
        // A call while the timer is live does nothing, so repeated calls never stack timers; after
        // stopHeartBeat the disposed subscription is replaced.
        if (heartBeatSubscription == null || heartBeatSubscription.isDisposed()) {
            // The first tick fires 30 s after subscribing, then every 30 s; errors end the timer
            // silently.
            heartBeatSubscription = Observable.
                    interval(30000L, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(MainScheduler.get())
                    .subscribe(HeartBeatConsumer.create(this),
                            IgnoreErrorConsumer.getInstance());
        }
    }

    final void sendHeartBeat() {
        HashMap<String, String> params = buildHeartBeatParams(getChannelInfo());
        AnalyticsFacade.sendEvent(context, "heart_beat", params);
    }

    /**
     * Unlike buildParams, every value is a string and playType goes out unchanged, so type 1 stays
     * "1" here; show_name may be null.
     */
    private HashMap<String, String> buildHeartBeatParams(ChannelInfo channelInfo) {
        HashMap<String, String> params = new HashMap<>();

        if (channelInfo != null) {
            params.put("p2p", String.valueOf(isP2p(channelInfo)));
            params.put("quality", String.valueOf(channelInfo.level));
            params.put("content_type", String.valueOf(channelInfo.playType));
            params.put("content_id", String.valueOf(channelInfo.videoId));
            params.put("content_title", channelInfo.videoName == null ?
                    "" : channelInfo.videoName);
            params.put("url", channelInfo.videoUrl == null ? "" : channelInfo.videoUrl);
            params.put("show_id", String.valueOf(channelInfo.showId));
            params.put("show_name", channelInfo.showName);
        }

        return params;
    }

    public void stopHeartBeat() {
        // Disposing leaves the field set; startHeartBeat detects that through isDisposed.
        if (heartBeatSubscription != null) {
            heartBeatSubscription.dispose();
        }
    }
}
