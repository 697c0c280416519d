/*
 * Keeps the offset between device and server clocks so that signed requests carry server time. The
 * offset is loaded from preferences on creation, refreshed by syncTime through TimeSyncConsumer,
 * and added to the local clock by getServerTimeMillis.
 */
package unnamed;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class TimeManager {
    private static TimeManager instance;
    /**
     * Server time minus device time in ms; package-private because TimeSyncConsumer writes it.
     */
    long timeOffset = 0;

    private TimeManager() {
        timeOffset = SharedPreferencesUtils.getExtraMils();
    }

    public static TimeManager getInstance() {
        if (instance == null) {
            instance = new TimeManager();
        }
        return instance;
    }

    public void syncTime() {
        // The time request is itself signed using the current, possibly stale, offset.
        RequestParams requestParams = new RequestParams();
        ApiClient.getRetrofit().create(CurrentTimeApi.class)
                .getCurrentTime(requestParams.toFlatMap())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(TimeSyncConsumer.create(this), NoOpErrorConsumer.getInstance());
    }

    /**
     * With no sync and nothing saved, the offset is 0 and this returns device time.
     */
    public long getServerTimeMillis() {
        return System.currentTimeMillis() + timeOffset;
    }
}
