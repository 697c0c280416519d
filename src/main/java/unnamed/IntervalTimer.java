/*
 * Wraps an RxJava intervalRange in a listener. The constructor fixes the range and the timing in
 * milliseconds, subscribe or bindLifecycle starts it, and cancel disposes it. Ticks arrive on the
 * Android main thread. onFinished fires when the range completes, not on cancel. cancel and
 * isCancelled only see the disposable from the latest subscribe.
 */
package unnamed;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.components.RxActivity;

import java.util.concurrent.TimeUnit;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

/**
 * RxJava 时间定时器, 可自选是否bindLifecycle
 */
public class IntervalTimer {

    private Observable<Long> source;
    private TickListener listener;
    private Disposable disposable;

    public IntervalTimer(int start, int count, int delay, int period, TickListener listener) {
        // Emits count values from start upward, the first after delay ms and then one every period
        // ms; start=5 and count=3 give 5, 6, 7 and then completion.
        this.source = Observable.intervalRange(start, count, delay, period, TimeUnit.MILLISECONDS);
        this.listener = listener;
    }

    /**
     * Subscribes immediately; ticks stop when the activity is destroyed. Calling both this and
     * subscribe subscribes twice and leaks the first disposable.
     */
    public void bindLifecycle(RxActivity activity) {
        this.source = source.compose(activity.bindUntilEvent(ActivityEvent.DESTROY));
        subscribe();
    }

    public void cancel() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    public boolean isCancelled() {
        // Reports true before any subscribe, because no disposable exists yet.
        return disposable == null ? true : disposable.isDisposed();
    }


    public void subscribe() {
        this.disposable = source.observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        if (listener != null) {
                            listener.onTick(aLong);
                        }
                    }
                }, new Consumer<Throwable>() {
                    // An error ends the stream here without reaching the listener, so onFinished
                    // is not called in that case.
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        if (listener != null) listener.onFinished();
                    }
                });
    }

    public interface TickListener {
        void onTick(Long sequence);
        void onFinished();
    }
}
