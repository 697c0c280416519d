/*
 * Tracks how long ad loads take per ad key and turns that into a timeout. markStart stores a start
 * time, and markEnd computes the elapsed time and folds it into a running average. getTimeout
 * returns a fixed default per key, raised to 1.3 times the average when the average is larger.
 * Keys are the strings built by AdManager.buildAdKey, and the averages are read once from
 * SharedPreferencesUtils when the singleton is created.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public class AdRequestTimeManager {
    private static AdRequestTimeManager instance;
    /**
     * Holds one start time per key, so two loads with the same key overlap and the later markStart
     * wins.
     */
    private HashMap<String, Long> requestStartTimes = new HashMap<>(); // 记录请求开始时间
    /**
     * Seeded from stored JSON in the constructor; only recordDuration changes it afterwards.
     */
    private HashMap<String, Long> averageDurations = new HashMap<>(); // 存储每种类型广告的平均等待时间

    /**
     * If Gson returns null or parsing throws, the map starts empty, so every key then uses its
     * default timeout.
     */
    private AdRequestTimeManager() {
        try {
            String string = SharedPreferencesUtils.getWaitTime();
            averageDurations = new Gson().fromJson(string, new TypeToken<HashMap<String, Long>>(){}.getType());
            if (averageDurations == null) {
                averageDurations = new HashMap<>();
            }
        } catch (Exception e) {
            Log.e("AdRequestTimeManager", "AdRequestTimeManager init error ");
            averageDurations = new HashMap<>();
        }
    }

    public static AdRequestTimeManager getInstance() {
        if (instance == null) {
            instance = new AdRequestTimeManager();
        }
        return instance;
    }

    /**
     * Must run before markEnd for the same key; AdRequest calls it just before each item loads.
     */
    public void markStart(String adType) {
        long now = System.currentTimeMillis();
        requestStartTimes.put(adType, now);
    }

    /**
     * Takes the wall-clock milliseconds since the last markStart for this key and feeds them to
     * recordDuration.
     */
    public void markEnd(String adType) {
        long now = System.currentTimeMillis();
        long start = requestStartTimes.get(adType);
        long duration = now - start;
        recordDuration(adType, duration);
    }

    /**
     * Averages the new sample with the old value, so each older sample loses half its weight. For
     * example, 1000 then 3000 gives 2000, and a further 500 gives 1250. Integer division rounds
     * down, so (1000 + 1001) / 2 is 1000. The first sample for a key is stored as it is.
     */
    public void recordDuration(String adType, long duration) {
        if (averageDurations.containsKey(adType)) {
            long lastAverage = averageDurations.get(adType);
            long newAverage = (lastAverage + duration) / 2;
            averageDurations.put(adType, newAverage);
        } else {
            averageDurations.put(adType, duration);
        }
    }

    /**
     * Example: a default of 1500 with an average of 2000 gives 2600, while an average of 1200
     * keeps 1500. The cast drops the fraction, so 1001 * 1.3 gives 1301.
     */
    public long getTimeout(String adType) {
        long timeout = defaultTimeout(adType);
        if (averageDurations.containsKey(adType)) {
            long averageDuration = averageDurations.get(adType);
            if (averageDuration > timeout) { // 如果平均响应时间超过默认超时，则调整超时值
                timeout = (long) (averageDuration * 1.3);
            }
        }

        return timeout;
    }

    /**
     * Compares against keys rebuilt through buildAdKey on every call, so the table follows
     * getProviderName. Provider codes 0, 1, 2, 4 and 6 appear, and any key not listed gets 500 ms.
     * The starting 1500 is always replaced by one of the branches.
     */
    private long defaultTimeout(String adType) {
        long timeout = 1500;

        if (TextUtils.equals(adType, AdManager.getInstance().buildAdKey("player", "banner", 1))) {
            timeout = 1500;
        } else if (TextUtils.equals(adType, AdManager.getInstance().buildAdKey("player", "banner", 2))) {
            timeout = 1500;
        } else if (TextUtils.equals(adType, AdManager.getInstance().buildAdKey("player", "banner", 4))) {
            timeout = 1000;
        } else if (TextUtils.equals(adType, AdManager.getInstance().buildAdKey("app", "feed", 1))) {
            timeout = 2000;
        } else if (TextUtils.equals(adType, AdManager.getInstance().buildAdKey("app", "feed", 2))) {
            timeout = 1500;
        } else if (TextUtils.equals(adType, AdManager.getInstance().buildAdKey("app", "feed", 4))) {
            timeout = 1000;
        } else if (TextUtils.equals(adType, AdManager.getInstance().buildAdKey("player", "overlay", 1))) {
            timeout = 4000;
        } else if (TextUtils.equals(adType, AdManager.getInstance().buildAdKey("player", "overlay", 2))) {
            timeout = 2000;
        } else if (TextUtils.equals(adType, AdManager.getInstance().buildAdKey("player", "overlay", 4))) {
            timeout = 1000;
        } else if (TextUtils.equals(adType, AdManager.getInstance().buildAdKey("player", "overlaybanner", 1))) {
            timeout = 1500;
        } else if (TextUtils.equals(adType, AdManager.getInstance().buildAdKey("player", "overlaybanner", 2))) {
            timeout = 2500;
        } else if (TextUtils.equals(adType, AdManager.getInstance().buildAdKey("player", "overlaybanner", 4))) {
            timeout = 1000;
        } else if (TextUtils.equals(adType, AdManager.getInstance().buildAdKey("app", "loading", 1))) {
            timeout = 1500;
        } else if (TextUtils.equals(adType, AdManager.getInstance().buildAdKey("app", "loading", 2))) {
            timeout = 3000;
        } else if (TextUtils.equals(adType, AdManager.getInstance().buildAdKey("app", "loading", 4))) {
            timeout = 2000;
        } else if (TextUtils.equals(adType, AdManager.getInstance().buildAdKey("app", "loading", 6))) {
            timeout = 1000;
        } else if (TextUtils.equals(adType, AdManager.getInstance().buildAdKey("app", "rebootloading", 1)) ||
                TextUtils.equals(adType, AdManager.getInstance().buildAdKey("app", "rebootloading", 2)) ||
                TextUtils.equals(adType, AdManager.getInstance().buildAdKey("app", "rebootloading", 4))) {
            timeout = 1500;
        } else if (TextUtils.equals(adType, AdManager.getInstance().buildAdKey("app", "exit", 1))) {
            timeout = 500;
        } else if (TextUtils.equals(adType, AdManager.getInstance().buildAdKey("app", "exit", 2))) {
            timeout = 1500;
        } else if (TextUtils.equals(adType, AdManager.getInstance().buildAdKey("app", "exit", 4))) {
            timeout = 1000;
        } else if (TextUtils.equals(adType, AdManager.getInstance().buildAdKey("player", "exit", 1))) {
            timeout = 500;
        } else if (TextUtils.equals(adType, AdManager.getInstance().buildAdKey("player", "exit", 2))) {
            timeout = 1500;
        } else if (TextUtils.equals(adType, AdManager.getInstance().buildAdKey("player", "exit", 4))) {
            timeout = 1000;
        } else if (TextUtils.equals(adType, AdManager.getInstance().buildAdKey("player", "loading", 1))) {
            timeout = 1000;
        } else if (TextUtils.equals(adType, AdManager.getInstance().buildAdKey("player", "loading", 2))) {
            timeout = 2000;
        } else if (TextUtils.equals(adType, AdManager.getInstance().buildAdKey("player", "loading", 4))) {
            timeout = 1000;
        } else if (TextUtils.equals(adType, AdManager.getInstance().buildAdKey("player", "loading", 0))) {
            timeout = 1000;
        } else {
            timeout = 500;
        }

        return timeout;
    }
}
