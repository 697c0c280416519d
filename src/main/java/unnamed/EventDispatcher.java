/*
 * Background thread that queues analytics events, writes each to the store, and uploads it under a
 * report mode, then reloads stored rows to retry. Producers call enqueue, which wakes the thread;
 * a connectivity receiver tracks networkAvailable and wakes it again when the network returns. The
 * single instance owns the store, uploader and queues; after stopDispatch clears running, the next
 * wake-up with an empty queue unregisters the receiver, closes the store and clears the instance
 * so a later getInstance builds a new one.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;

public class EventDispatcher extends Thread {
    private static EventDispatcher instance;
    public boolean networkAvailable;
    private AnalyticsStore store;
    private LinkedBlockingQueue<AnalyticsEvent> eventQueue;
    private AnalyticsUploader uploader;
    private Context appContext;
    private ConnectivityReceiver connectivityReceiver;
    private String reportMode = "rt";
    private long lastReportTime = 0;
    private int interval = 0;
    private LinkedBlockingQueue<Map<String, String>> eventMapQueue =
            new LinkedBlockingQueue<>();
    private boolean running = false;
    /**
     * Set when the last upload failed; it blocks reloading stored rows until a later send succeeds
     * or the network comes back.
     */
    private boolean lastSendFailed = false;

    private EventDispatcher(Context context) {
        appContext = context.getApplicationContext();
        store = new AnalyticsStore(context);
        uploader = new AnalyticsUploader();
        eventQueue = new LinkedBlockingQueue<>();
        networkAvailable = checkNetwork();
        connectivityReceiver = new ConnectivityReceiver();
        appContext.registerReceiver(connectivityReceiver,
                new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /**
     * Synchronized on the class, the same lock the shutdown block takes. The first call creates
     * and starts the thread; later calls set running again, which cancels a pending stopDispatch
     * if the thread has not shut down yet.
     */
    public static synchronized EventDispatcher getInstance(Context context) {
        if (instance == null) {
            instance = new EventDispatcher(context);
            instance.start();
        } else {
            instance.running = true;
        }

        return instance;
    }

    public LinkedBlockingQueue<Map<String, String>> getEventMapQueue() {
        return eventMapQueue;
    }

    /**
     * The event is added before notifyAll, so the thread's recheck inside its locked wait sees it
     * and is not left waiting.
     */
    public void enqueue(AnalyticsEvent event) {
        eventQueue.add(event);
        synchronized (this) {
            notifyAll();
        }
    }

    private void persist(AnalyticsEvent event) {
        store.storeEvent(event);
    }

    private void removeStored(AnalyticsEvent event) {
        store.deleteEvent(event);
    }

    private List<AnalyticsEvent> loadStoredEvents(int count) {
        return store.peekEvents(count);
    }

    private boolean send(AnalyticsEvent event) {
        return uploader.upload(event);
    }

    private boolean checkNetwork() {
        ConnectivityManager cm =
                (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active, which counts as offline.
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }

    @Override
    public void run() {
        super.run();
        running = true;

        while (true) {
            if (!eventQueue.isEmpty()) {
                AnalyticsEvent event = eventQueue.poll();

                // Fresh events are written first so they survive a failed or skipped upload;
                // reloaded rows are already stored.
                if (!event.stored) {
                    persist(event);
                }

                long current = System.currentTimeMillis();

                // Precedence groups this as three alternatives: "rt" needs the network, "in" needs
                // more than interval ms since the last attempt, "as" needs no attempt yet. E.g.
                // mode "in", interval 0, last 1000, now 1001: 1 > 0, so it sends. A skipped event
                // stays only in the store.
                if ((reportMode.equals("rt") && networkAvailable)
                        || reportMode.equals("in")
                        && (current - lastReportTime > interval)
                        || reportMode.equals("as") && lastReportTime <= 0) {
                    // The timestamp marks the attempt, not a success.
                    lastReportTime = current;

                    // A failed event stays in the store and is not requeued; it returns only
                    // through the reload below.
                    lastSendFailed = !send(event);
                    if (!lastSendFailed) {
                        removeStored(event);
                    }
                }
            }

            if (eventQueue.isEmpty() && networkAvailable && !lastSendFailed) {
                // Reloads stored rows two at a time; they are marked stored, so they are not
                // inserted again. After a failed send they wait for the next send or network change.
                List<AnalyticsEvent> events = loadStoredEvents(2);
                if (events != null && !events.isEmpty()) {
                    for (AnalyticsEvent e : events) {
                        if (e != null) {
                            eventQueue.add(e);
                        }
                    }
                }
            }

            if (eventQueue.isEmpty()) {
                if (running) {
                    synchronized (this) {
                        try {
                            // Checked again under the lock so an event added after the outer check
                            // is not missed.
                            if (eventQueue.isEmpty()) {
                                // Waits with no timeout: only enqueue or the connectivity receiver
                                // wake the thread.
                                wait();
                            }
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                    continue;
                }

                synchronized (EventDispatcher.class) {
                    // getInstance may have cleared the stop before this point.
                    if (running) {
                        continue;
                    }
                    // Nulling the queues means an old reference to this dispatcher must not be
                    // used for enqueue afterwards; getInstance builds a fresh one.
                    eventMapQueue = null;
                    eventQueue = null;
                    appContext.unregisterReceiver(connectivityReceiver);
                    store.closeDatabase();
                    store = null;
                    instance = null;
                }
                break;
            }
        }
    }

    public void stopDispatch() {
        // Only a flag: the thread stops once its queue is empty and it is next woken.
        running = false;
    }

    class ConnectivityReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle extras = intent.getExtras();

            if (extras != null) {
                // With extras present but the key absent, getBoolean returns false, so the network
                // counts as available.
                networkAvailable = !extras.getBoolean(ConnectivityManager.EXTRA_NO_CONNECTIVITY);

                if (networkAvailable && instance != null) {
                    // Regaining the network clears the failure flag and wakes the thread so stored
                    // rows are retried.
                    lastSendFailed = false;
                    synchronized (instance) {
                        instance.notifyAll();
                    }
                }
            }
        }
    }
}
