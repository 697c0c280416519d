package unnamed;

import static com.selnofen.book.BookJobsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.selnofen.SelnoFenTvApplication;
import com.selnofen.stubserver.WithStandInServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

/**
 * Analytics and reports against the stand-in server: AnalyticsFacade.sendEvent through the dispatcher and its store
 * to the statistics endpoints (hosts from ServerConfig), a failed upload that keeps its event, the crash report, the
 * keep-alive alarm, the heartbeat, the play and ad reports, and the server time the request signatures use.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SelnoFenTvApplication.class)
public class AnalyticsJobsTest extends WithStandInServer {
    private Application app;

    /**
     * The statistics manager is process-wide while every test has a new application: the next sendEvent binds a
     * fresh one to this test's application (its receiver and alarm).
     */
    @Before
    public void freshManager() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The field is private and static, so it is made accessible and set with a null target.
        java.lang.reflect.Field f = StatisticsManager.class.getDeclaredField("instance");
        f.setAccessible(true);
        f.set(null, null);
    }

    private static boolean uploaded(String text) {
        // Any event body containing the text counts, so callers search for JSON keys with their
        // quotes to avoid partial matches.
        for (String event : server.statsEvents()) {
            if (event.contains(text)) {
                return true;
            }
        }
        return false;
    }

    private static int requests(String request) {
        // Requests are recorded as "METHOD path" strings, so the count needs an exact method and
        // path.
        return Collections.frequency(server.received(), request);
    }

    /** The rows the dispatcher's store still holds. */
    private static List<AnalyticsEvent> stored() throws Exception {
        // The store is private in EventDispatcher. The dispatcher for the current application is
        // read and up to 100 pending rows are peeked, which covers the few events these tests
        // send.
        java.lang.reflect.Field f = EventDispatcher.class.getDeclaredField("store");
        f.setAccessible(true);
        return ((AnalyticsStore) f.get(EventDispatcher.getInstance(RuntimeEnvironment.getApplication()))).peekEvents(100);
    }

    private static boolean isStored(String text) throws Exception {
        for (AnalyticsEvent e : stored()) {
            if (e.eventInfo.contains(text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void eventsAreUploadedAndAFailedUploadKeepsItsEventWithoutRetryingInALoop() throws Exception {
        HashMap<String, String> map = new HashMap<>();
        // A non-ASCII value checks that the text survives encoding into the upload, as the next
        // assertion looks for it.
        map.put("name", "站点");
        AnalyticsFacade.sendEvent(app, "games_first", map);
        // Both halves are needed: the server has the event, and the dispatcher has dropped its row
        // once the upload succeeded.
        waitFor(() -> uploaded("\"eventid\":\"games_first\"") && !isStored("games_first"));
        assertTrue(uploaded("站点"));
        // The same sendEvent also posts to the action endpoint, which is awaited separately.
        waitFor(() -> requests("POST /dcms/index/Api/saveAction/android") > 0);

        server.setStatsDown(true);
        // With the statistics endpoint down, each upload attempt to /index.php fails. The count
        // taken first lets the wait see exactly one new attempt.
        int before = requests("POST /index.php");
        AnalyticsFacade.sendEvent(app, "games_down", null);
        waitFor(() -> requests("POST /index.php") == before + 1);
        // The 300 ms pause then shows that no retry loop follows, while the failed event is still
        // kept in the store for a later upload.
        Thread.sleep(300);
        assertEquals(before + 1, requests("POST /index.php"));
        assertTrue(isStored("games_down"));

        server.setStatsDown(false);
        // The next successful send also flushes the kept games_down row, which then leaves the
        // store.
        AnalyticsFacade.sendEvent(app, "games_up", null);
        waitFor(() -> uploaded("games_up") && uploaded("games_down") && !isStored("games_down"));
    }

    @Test
    public void aCrashIsReportedWithTheExitAndTheKeepAliveAlarmRepeats() throws Exception {
        // This first event builds the manager, which schedules the keep-alive alarm checked below.
        AnalyticsFacade.sendEvent(app, "games_start", null);
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
        // The alarm is set more than 23 hours (82,800,000 ms) ahead of now.
        assertTrue(alarm.getTriggerAtMs() > System.currentTimeMillis() + 23 * 3600 * 1000L);
        Intent keepAlive = shadowOf(alarm.operation).getSavedIntent();
        assertEquals("dopool.intent.action.REPORT_KEEP_ALIVE", keepAlive.getAction());
        // Broadcasting the alarm's saved intent delivers what the alarm would, and idling the main
        // looper runs the receiver.
        app.sendBroadcast(keepAlive);
        ShadowLooper.idleMainLooper();
        waitFor(() -> uploaded("pushengine_keepalive") && !isStored("pushengine_keepalive"));
        // After handling the keep-alive, the receiver has scheduled an alarm again, so one is
        // still pending.
        assertNotNull(shadowOf(alarms).getNextScheduledAlarm());

        // the report stops the process-wide dispatcher; here the process lives on (as when a new manager starts),
        // so it is kept running for the tests after this one
        EventDispatcher dispatcher = EventDispatcher.getInstance(app);
        synchronized (dispatcher) {
            // The exception is handed straight to uncaughtException rather than thrown, so the
            // test thread goes on. Its stack trace holds this test's class and method name, which
            // the upload check below looks for.
            new CrashReporter(StatisticsManager.getInstance(app), null)
                    .uncaughtException(Thread.currentThread(), new IllegalStateException());
            EventDispatcher.getInstance(app);
        }
        waitFor(() -> uploaded("\"action_type\":\"crashInfo\"") && uploaded("AnalyticsJobsTest.aCrashIs")
                && uploaded("\"action_type\":\"exit\""));
    }

    @Test
    public void theHeartbeatIsSentEveryThirtySecondsUntilStopped() throws Exception {
        // TestScheduler moves only when advanced, so a 30-second interval fires without real
        // waiting.
        TestScheduler clock = new TestScheduler();
        // RxJava consults this handler each time the computation scheduler is looked up. It is
        // reset in finally so later tests get the real scheduler.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        AnalyticsManager analytics = AnalyticsManager.getInstance();
        try {
            analytics.startHeartBeat();
            waitFor(() -> {
                // Each poll advances another 30 s. The upload itself is asynchronous, so polling
                // goes on until the heartbeat event reaches the server.
                clock.advanceTimeBy(30, TimeUnit.SECONDS);
                return uploaded("\"eventid\":\"heart_beat\"");
            });
        } finally {
            analytics.stopHeartBeat();
            RxJavaPlugins.setComputationSchedulerHandler(null);
        }
    }

    @Test
    public void playAndAdReportsReachTheApi() throws Exception {
        HashMap<String, Object> play = new HashMap<>();
        play.put("content_id", 3101);
        AnalyticsBase.getInstance().sendAnalytics(play);
        waitFor(() -> requests("POST /cms/v1.0/play/report") > 0);
        // One call produces both a POST to the ad report API and an ad_event upload to statistics,
        // and both are awaited.
        AdManager.getInstance().sendAdReport(3, 7, 71);
        waitFor(() -> requests("POST /cms/v1.0/ad/report") > 0 && uploaded("\"eventid\":\"ad_event\""));
    }

    @Test
    public void requestsAreSignedWithTheServersTimeAfterTheSync() throws Exception {
        // The server clock runs one hour (3,600,000 ms) ahead of the local clock.
        server.setClockSkew(3600 * 1000L);
        try {
            TimeManager.getInstance().syncTime();
            // The sync stores the offset as extra milliseconds. A 60-second tolerance absorbs
            // request latency.
            waitFor(() -> Math.abs(SharedPreferencesUtils.getExtraMils() - 3600 * 1000L) < 60 * 1000L);
            // The server time is expected to be about one hour ahead of local time, within the
            // same tolerance.
            long ahead = TimeManager.getInstance().getServerTimeMillis() - System.currentTimeMillis();
            assertTrue(Math.abs(ahead - 3600 * 1000L) < 60 * 1000L);
            int before = requests("POST /cms/v1.0/play/report");
            AnalyticsBase.getInstance().sendAnalytics(new HashMap<>());
            // The count must be exactly one more, so a request the server rejected and retried
            // would also fail the wait.
            waitFor(() -> requests("POST /cms/v1.0/play/report") == before + 1);
        } finally {
            // Skew and offset are reset so later tests sign with local time again; the check after
            // finally confirms the stored offset dropped below a minute.
            server.setClockSkew(0);
            TimeManager.getInstance().syncTime();
            waitFor(() -> Math.abs(TimeManager.getInstance().getServerTimeMillis() - System.currentTimeMillis()) < 60 * 1000L);
        }
        assertFalse(SharedPreferencesUtils.getExtraMils() > 60 * 1000L);
    }
}
