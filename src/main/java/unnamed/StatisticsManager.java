/*
 * Collects analytics in a process-wide instance. It holds common parameters (ids, counters, device
 * and app details), builds report maps for exit, custom events, crashes and a daily keep-alive,
 * serializes them to JSON and hands them to EventDispatcher. Construction sets a CrashReporter,
 * given the previous handler, as the default uncaught exception handler. It also registers a
 * receiver for the keep-alive broadcast and schedules that broadcast 24 hours ahead; each receipt
 * reports and reschedules. Each report built here first increments play_id and doid, and doid is
 * also saved in SharedPreferences. onEventBegin only queues maps in the dispatcher's queue.
 * release undoes the receiver, alarm and dispatch, and clears the singleton.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;

public class StatisticsManager {
    private static StatisticsManager instance;
    /**
     * Guards singleton creation and the read-modify-write of both counters.
     */
    private static Object lock = new Object();
    private ParamStore params;
    private EventDispatcher uploader;
    private Context context;
    /**
     * Launch time; sendExit uses it as startdt when computing the session length.
     */
    private String startTime;
    private StackTraceFormatter condition;

    private boolean registered = false;
    private KeepAliveReceiver keepAliveReceiver;
    private AlarmManager alarmManager;
    private PendingIntent alarmIntent;

    private LinkedBlockingQueue<Map<String, String>> eventQueue;

    @SuppressLint("NewApi")
    private StatisticsManager(Context context) {
        if (context == null) {
            throw new IllegalStateException("Context can't be null !");
        }

        long currentTime = System.currentTimeMillis();
        startTime = TimeUtils.formatTimestamp(currentTime);
        this.context = context.getApplicationContext();

        Thread.setDefaultUncaughtExceptionHandler(new CrashReporter(this,
                Thread.getDefaultUncaughtExceptionHandler()));

        condition = new StackTraceFormatter();
        uploader = EventDispatcher.getInstance(context);
        // This queue belongs to the dispatcher, so maps added by onEventBegin are kept there, not
        // in this class.
        eventQueue = uploader.getEventMapQueue();
        initParams(context);

        keepAliveReceiver = new KeepAliveReceiver();
        this.context.registerReceiver(keepAliveReceiver, new IntentFilter(
                "dopool.intent.action.REPORT_KEEP_ALIVE"));
        registered = true;

        Intent intent = new Intent("dopool.intent.action.REPORT_KEEP_ALIVE");
        // Request code 0 with FLAG_UPDATE_CURRENT gives the same PendingIntent for every
        // reschedule and for the cancel in release.
        alarmIntent = PendingIntent.getBroadcast(this.context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        alarmManager = (AlarmManager) this.context
                .getSystemService(Context.ALARM_SERVICE);

        // From API 19, set may be delivered late, so setExact is used. The offset is 24 * 60 * 60
        // * 1000 = 86,400,000 ms.
        if (Build.VERSION.SDK_INT >= 19) {
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, currentTime + 24
                    * 60 * 60 * 1000, alarmIntent);
        } else {
            alarmManager.set(AlarmManager.RTC_WAKEUP, currentTime + 24 * 60
                    * 60 * 1000, alarmIntent);
        }
    }

    /**
     * Only the first call needs a context; once an instance exists, the argument is ignored and
     * may be null.
     */
    static StatisticsManager getInstance(Context context) {
        synchronized (lock) {
            if (instance == null) {
                if (context == null) {
                    throw new IllegalStateException("Context can't be null !");
                }

                instance = new StatisticsManager(context.getApplicationContext());
            }
        }

        return instance;
    }

    private void initParams(Context context) {
        params = new ParamStore();
        // Fixed for the life of this instance: a timestamp plus a suffix.
        params.put("Login_ID", TimeUtils.currentTimestamp()
                + TimeUtils.getIdSuffix());
        // play_id restarts at 0 on every construction, while doid resumes from the last value
        // saved in preferences, or "0" if none was saved.
        params.put("play_id", String.valueOf(0));
        params.put("doid", getDoid(context));
        params.put("marketid", AppUtils.getMarketId());
        params.put("app_v", AppVersionUtils.getVersionName(context));
        params.put("userid", String.valueOf(UserManager.getUserId()));
        params.put("operation_system", "Android");
        params.put("os_version", AppVersionUtils.getOsVersion());
        params.put("Manufacturer", AppVersionUtils.getManufacturer());
        params.put("device_type", AppVersionUtils.getDeviceType());
        params.put("resolution", AppVersionUtils.getResolution(context));
        params.put("mac", AppVersionUtils.getMacAddress(context));
        params.put("imei", AppVersionUtils.getImei(context));
        params.put("referer", "none");
        params.put("ftime", getFirstTime(context));

        params.put("appkey", AppVersionUtils.getAppKey(context));
        // The stored long (default 0) is turned into a string.
        params.put(
                "installation_id",
                String.valueOf(PrefUtils.get(this.context, "Long",
                        "installation_id", 0l)));
        params.put(
                "user_id_new",
                String.valueOf(PrefUtils.get(this.context, "Integer", "user_id",
                        0)));
        params.put("app_key_new", AppVersionUtils.getAppKey(context));
    }

    private void incrementPlayId() {
        synchronized (lock) {
            // Counters are stored as strings, so each step parses and rewrites them; for example,
            // "4" becomes "5". A non-numeric value throws NumberFormatException.
            params.put("play_id",
                    String.valueOf(Integer.parseInt(params.get("play_id")) + 1));
        }
    }

    private void incrementDoid() {
        synchronized (lock) {
            params.put("doid",
                    String.valueOf(Integer.parseInt(params.get("doid")) + 1));
            // The new doid is committed synchronously so the next launch continues from it.
            SharedPreferences preferences = context.getSharedPreferences(
                    "shared_preferences_data_statistics", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("doid", params.get("doid"));
            editor.commit();
        }
    }

    void setReferer(String referer) {
        params.put("referer", referer);
    }

    private String getDoid(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(
                "shared_preferences_data_statistics", Context.MODE_PRIVATE);
        return preferences.getString("doid", "0");
    }

    private String getFirstTime(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(
                "shared_preferences_data_statistics", Context.MODE_PRIVATE);
        String firstTime = preferences.getString("ftime", null);
        // The first-run time is stored once and returned on every later launch. If the current
        // time comes back empty, "none" is returned and nothing is saved, so a later construction
        // tries again.
        if (firstTime == null) {
            firstTime = TimeUtils.currentDateTime();

            if (TextUtils.isEmpty(firstTime)) {
                return "none";
            }

            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("ftime", firstTime);
            editor.commit();
        }

        return firstTime;
    }

    void sendExit() {
        // The counters are bumped before sending, so the report carries the new values through
        // params.getAll.
        incrementPlayId();
        incrementDoid();

        String vEndTime = TimeUtils.currentDateTime();
        Map<String, String> map = new HashMap<String, String>();
        map.put("startdt", startTime);
        map.put("stopdt", vEndTime);
        map.put("length", TimeUtils.diffSeconds(startTime, vEndTime));

        sendReport("exit", map, null);
    }

    void sendEvent(String eventId, Map<String, String> vAttributes, String url) {
        if (TextUtils.isEmpty(eventId)) {
            throw new IllegalStateException(
                    "sendEvent requires eventId to be set");
        }

        incrementPlayId();
        incrementDoid();

        Map<String, String> map = new HashMap<String, String>();
        map.put("startdt", TimeUtils.currentDateTime());
        map.put("eventid", eventId);
        map.put("attribute", buildAttributes(vAttributes));

        sendReport("custom_event", map, url);
        // The referer is updated after the send. This report carries the previous referer, and the
        // next report carries this eventId.
        setReferer(eventId);
    }

    void onEventBegin(String eventId, Map<String, String> vAttributes,
                      String flag) {
        if (TextUtils.isEmpty(eventId)) {
            throw new IllegalStateException(
                    "onEventBegin requires eventId to be set");
        }

        Map<String, String> map = new HashMap<String, String>();
        map.put("startdt", TimeUtils.currentDateTime());
        map.put("eventid", eventId);
        map.put("attribute", buildAttributes(vAttributes));
        // A null flag becomes "none", so the match below compares against "none".
        map.put("flag", flag == null ? "none" : flag);

        // Removes queued maps with the same eventid and flag, so only the latest begin for that
        // pair stays queued. Nothing is sent here and no counter changes.
        if (!eventQueue.isEmpty()) {
            Iterator iter = eventQueue.iterator();
            while (iter.hasNext()) {
                Map<String, String> item = (Map<String, String>) iter.next();
                if (item.get("eventid").equals(map.get("eventid"))
                        && item.get("flag").equals(map.get("flag"))) {
                    iter.remove();
                }
            }
        }

        eventQueue.add(map);
    }

    void reportCrash(String crashMessage) {
        incrementPlayId();
        incrementDoid();

        Map<String, String> map = new HashMap<String, String>();
        map.put("exceptionMessage", crashMessage);

        Map<String, String> attributes = new HashMap<String, String>();
        attributes.put("app_v", AppVersionUtils.getVersionName(context));
        map.put("attribute", buildAttributes(attributes));

        sendReport("crashInfo", map, null);
    }

    void sendReport(String vActionType, Map<String, String> vParams, String url) {
        if (vParams == null) {
            vParams = new HashMap<String, String>();
        }

        // The caller's startdt is kept; otherwise the current time is used.
        vParams.put("startdt",
                vParams.containsKey("startdt") ? vParams.get("startdt") : TimeUtils.currentDateTime());
        vParams.put("action_type", vActionType);
        vParams.put("network", AppVersionUtils.getNetworkType(context));
        vParams.put("access_point", AppVersionUtils.getAccessPoint(context));
        vParams.put("l", AppVersionUtils.getLanguage());
        // The common params go in last and override any same-named key, so a caller's "referer"
        // entry is replaced by the stored one.
        vParams.putAll(params.getAll());

        AnalyticsEvent event = new AnalyticsEvent();
        // The event id is the send time in milliseconds, as a string.
        event.eventId = String.valueOf(System.currentTimeMillis());
        event.eventInfo = AppUtils.toJson(vParams);
        event.stored = false;
        event.url = url;
        // After release, uploader is null and reports are dropped.
        if(uploader != null){
            uploader.enqueue(event);
        }
    }

    private Map<String, String> buildKeepAliveParams(String startTime) {
        incrementPlayId();
        incrementDoid();

        Map<String, String> map = new HashMap<String, String>();
        map.put("startdt", startTime);
        map.put("eventid", "pushengine_keepalive");
        map.put("attribute", buildAttributes(null));

        return map;
    }

    private String buildAttributes(Map<String, String> map) {
        Map<String, String> attributes = new HashMap<String, String>();
        // A null map adds nothing, not even android_id, so the keep-alive attribute is built from
        // an empty map. An android_id supplied by the caller wins over the device id.
        if (map != null) {
            if (!map.containsKey("android_id")) {
                attributes.put("android_id", AppVersionUtils.getDeviceId(context));
            }

            attributes.putAll(map);
        }
        return AppUtils.toJson(attributes);
    }

    void release() {
        if (registered) {
            this.context.unregisterReceiver(keepAliveReceiver);
        }

        alarmManager.cancel(alarmIntent);
        uploader.stopDispatch();
        uploader = null;
        // With instance cleared, the next getInstance builds a fresh manager with new params,
        // receiver and alarm.
        instance = null;
    }

    class KeepAliveReceiver extends BroadcastReceiver {
        private KeepAliveReceiver() {
        }

        @SuppressLint("NewApi")
        @Override
        public void onReceive(Context context, Intent intent) {
            // The next alarm is timed from this receipt, so keep-alive reports stay about 24 hours
            // apart.
            long currentTime = System.currentTimeMillis();
            String startTime = TimeUtils.currentDateTime();

            sendReport("custom_event", buildKeepAliveParams(startTime), null);
            setReferer("pushengine_keepalive");

            if (Build.VERSION.SDK_INT >= 19) {
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, currentTime
                        + 24 * 60 * 60 * 1000, alarmIntent);
            } else {
                alarmManager.set(AlarmManager.RTC_WAKEUP, currentTime + 24 * 60
                        * 60 * 1000, alarmIntent);
            }
        }
    }

    /**
     * Common report parameters behind synchronized accessors, shared by every report the manager
     * builds.
     */
    static class ParamStore {
        private Map<String, String> values;

        private ParamStore() {
            values = new HashMap<String, String>();
        }

        public synchronized void put(String key, String value) {
            values.put(key, value);
        }

        public synchronized String get(String key) {
            String value = values.get(key);
            // The "none" result depends on the key being empty, not on the value. A missing
            // non-empty key returns null.
            if (TextUtils.isEmpty(key)) {
                return "none";
            } else {
                return value;
            }
        }

        public synchronized Map<String, String> getAll() {
            // Returns a copy, so callers such as sendReport can change it without touching the
            // store.
            Map<String, String> map = new HashMap<String, String>(values);
            map.putAll(values);
            return map;
        }
    }
}
