/*
 * Runs an ordered waterfall of ad unit items on the main looper. start loads the first item, and
 * either the item's own failover delay or a requestNextAd call from the item moves on to the next
 * one, until an item succeeds or the list runs out. An optional overall timeout ends the whole
 * request. Item callbacks carry the index the item was loaded with, and isCurrent discards
 * callbacks from items already skipped. Each step is reported to AdManager as a numeric status,
 * and success times are recorded per ad key in AdRequestTimeManager.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;

public class AdRequest {

    public interface FailureListener {
        void onFailure();
    }

    public interface SuccessListener {
        void onSuccess();
    }

    /**
     * The handler is static, so every AdRequest posts to one main-thread handler. removeCallbacks
     * matches by Runnable instance, so one request never cancels another request's tasks.
     */
    static Handler mainHandler = new Handler(Looper.getMainLooper());

    private ArrayList<AdUnitItem> adEvents;

    /**
     * Index of the item last loaded. It is -1 before the first load, and Integer.MAX_VALUE after
     * the overall timeout, so late callbacks and hasNoNext treat the request as finished.
     */
    private int currentIndex = -1;

    private FailureListener failureListener;
    private SuccessListener successListener;
    private long timeoutMillis;

    private AdUnitItem currentEvent;

    /**
     * Posted for each item with a positive timeout. If it fires before the item succeeds, status 6
     * is reported and the next item is tried.
     */
    Runnable failoverTask = new Runnable() {
        @Override
        public void run() {
            reportStatus(6);
            tryNextAd();
        }
    };

    /**
     * Overall deadline posted by start. Setting currentIndex to Integer.MAX_VALUE makes isCurrent
     * false for every real index, so a late success is not forwarded, and it also makes hasNoNext
     * true. The failure listener is called here directly, not through tryNextAd.
     */
    Runnable timeoutTask = new Runnable() {
        @Override
        public void run() {
            Log.i("AdRequest", "request time out");
            currentIndex = Integer.MAX_VALUE;
            mainHandler.removeCallbacks(failoverTask);
            reportStatus(10);
            if (failureListener != null) {
                failureListener.onFailure();
            }
        }
    };

    public AdRequest() {
    }

    public AdRequest(long timeout) {
        setTimeout(timeout);
    }

    /**
     * Resets the index so the next start begins at item 0.
     */
    public void setAdEvents(ArrayList<AdUnitItem> events) {
        adEvents = events;
        Log.i("dev", "setAdEvents mAdEvents size = " + adEvents.size());
        currentIndex = -1;
    }

    /**
     * Overall timeout in milliseconds; with zero or less, start posts no deadline.
     */
    public void setTimeout(long timeout) {
        timeoutMillis = timeout;
    }

    /**
     * Removes a deadline left by an earlier start before posting a new one, so only one is
     * pending. Then it loads the first item, or fails at once when the list is empty.
     */
    public void start() {
        Log.i("AdRequest", "----- Ad request start ----- ");
        currentIndex = -1;
        if (timeoutMillis > 0) {
            mainHandler.removeCallbacks(timeoutTask);
            mainHandler.postDelayed(timeoutTask, timeoutMillis);
        }
        tryNextAd();
    }

    /**
     * Lets an item give up early. Only the current item's index moves the waterfall on, so a
     * skipped item that reports late cannot skip the one now loading.
     */
    public void requestNextAd(int index) {

        if (!isCurrent(index)) {
            Log.i("AdRequest", "requestNextAd: invalid ");
            return;
        }

        tryNextAd();
    }

    private void tryNextAd() {

        // With nothing left, both pending tasks are removed so that neither fires after the
        // failure listener has run.
        if (hasNoNext()) {
            mainHandler.removeCallbacks(timeoutTask);
            mainHandler.removeCallbacks(failoverTask);
            if (failureListener != null) {
                failureListener.onFailure();
            }
            return;
        }

        // Sent before currentEvent advances, so it is tagged with the previous item. On the very
        // first call currentEvent is null, so nothing is sent.
        reportStatus(9);

        currentIndex++;
        currentEvent = adEvents.get(currentIndex);
        Log.d("AdRequest", "requestNextAd: " + currentEvent.name);

        // 标记请求开始时间
        AdRequestTimeManager.getInstance().markStart(
                AdManager.getInstance().buildAdKey(currentEvent.getPage(), currentEvent.getType(), currentEvent.getProvider()));
        // Removing first keeps only one failover pending. An item with a timeout of zero or less
        // gets none and waits for its own callback or the overall deadline.
        mainHandler.removeCallbacks(failoverTask);
        if (currentEvent.timeout > 0) {
            mainHandler.postDelayed(failoverTask, currentEvent.timeout);
        }

        // The item must pass this index back to onSucceed, onFailed or requestNextAd.
        currentEvent.load(currentIndex);
    }

    /**
     * Example with three items: at index -1 or 1 there is a next item; at 2 there is none, since 2
     * >= 3 - 1. A null or empty list has none.
     */
    public boolean hasNoNext() {
        boolean ret = AppUtils.isEmpty(adEvents) || currentIndex >= adEvents.size() - 1;
        Log.i("AdRequest", "noNext " + ret);
        return ret;
    }

    public void setFailureListener(FailureListener listener) {
        failureListener = listener;
    }

    public void setSuccessListener(SuccessListener listener) {
        successListener = listener;
    }

    public boolean isCurrent(int index) {
        return currentIndex == index;
    }

    /**
     * Records the wait time for the item at index even when that item is stale. The success
     * listener runs only for the current item, after both pending tasks are cancelled.
     */
    public void onSucceed(int index) {
        // 标记请求结束时间，并记录本次等待时长
        AdRequestTimeManager.getInstance().markEnd(
                AdManager.getInstance().buildAdKey(adEvents.get(index).getPage(), adEvents.get(index).getType(), adEvents.get(index).getProvider()));
        reportStatus(4);
        if (isCurrent(index)) {
            reportStatus(11);
            Log.i("AdRequest", "onSucceed: valid - " + adEvents.get(index).name);
            mainHandler.removeCallbacks(failoverTask);
            mainHandler.removeCallbacks(timeoutTask);
            if (successListener != null) {
                successListener.onSuccess();
            }
        } else {
            Log.i("AdRequest", "onSucceed: invalid");
            reportStatus(7);
        }
    }

    /**
     * Only reports status 5 and then 12 or 8. It cancels no task and does not advance, so the item
     * must call requestNextAd or wait for its failover.
     */
    public void onFailed(int index) {
        reportStatus(5);
        if (isCurrent(index)) {
            reportStatus(12);
        } else {
            reportStatus(8);
        }
    }

    /**
     * Chooses how to report for currentEvent. If both its ad id and unit id are non-zero, it goes
     * straight to sendAdReport. Feed items look up units by ad id, and all others by page and
     * type. Statuses from stale indexes are also tagged with currentEvent, not with the item that
     * called.
     */
    private void reportStatus(int type) {
        if (currentEvent != null) {
            if (currentEvent.getAdId() != 0 && currentEvent.getUnitId() != 0) {
                AdManager.getInstance().sendAdReport(type, currentEvent.getAdId(), currentEvent.getUnitId());
            } else if ("feed".equals(currentEvent.getType())) {
                AdManager.getInstance().reportAdEvent(currentEvent.getAdId(), type, currentEvent.getProvider());
            } else {
                AdManager.getInstance().reportAdEvent(currentEvent.getPage(), currentEvent.getType(), type, currentEvent.getProvider());
            }
        }
    }

}
