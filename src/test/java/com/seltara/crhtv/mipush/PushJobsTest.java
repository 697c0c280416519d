/*
 * Delivers MiPush messages to the app the way the push service would: a broadcast to
 * PushMessageReceiver.ACTION, limited to the app's package and carrying a type and a serialized
 * message. The tests then check the saved client id, the rebroadcast pass-through text, the
 * statistics event that reaches the server, and the activities started for a clicked notification.
 * A last test builds a MiPush timer by reflection and checks the JobScheduler's pending jobs
 * between its calls. Waits on server-side effects use BookJobsTest's waitFor; local effects need
 * only the main looper idled.
 */
package com.seltara.crhtv.mipush;

import static com.selnofen.book.BookJobsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;

import com.selnofen.SelnoFenTvApplication;
import com.selnofen.game.GameDetailActivity;
import com.selnofen.main.MainActivity;
import com.selnofen.stubserver.WithStandInServer;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;
import com.xiaomi.push.service.XMJobService;
import com.xiaomi.smack.SmackConfiguration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.Serializable;
import java.util.List;

import unnamed.PushPrefs;

/**
 * Push jobs: MiPush messages reach the manifest's MiBroadcastReceiver (register result, pass-through message,
 * clicked notification that opens its link from the main screen), and the MiPush timer schedules its job.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SelnoFenTvApplication.class)
public class PushJobsTest extends WithStandInServer {

    /** What the MiPush service does when a message arrives for this app. */
    private static void push(String type, Serializable message) {
        Application app = RuntimeEnvironment.getApplication();
        // setPackage confines the broadcast to this app, so only this app's receivers for the
        // action get it.
        app.sendBroadcast(new Intent(PushMessageReceiver.ACTION).setPackage(app.getPackageName())
                .putExtra(PushMessageReceiver.EXTRA_TYPE, type).putExtra(PushMessageReceiver.EXTRA_MESSAGE, message));
        // Broadcast receivers run on the main looper, so idling it delivers the message before the
        // caller checks anything.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Matches the event id as a JSON fragment inside each recorded statistics event, so the match
     * holds only when there is no space after the colon.
     */
    private static boolean uploaded(String eventId) {
        for (String event : server.statsEvents()) {
            if (event.contains("\"eventid\":\"" + eventId + "\"")) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void registerResultSavesTheRegId() {
        Application app = RuntimeEnvironment.getApplication();
        // The id and key strings are passed as they stand; the test checks only that registering
        // leaves a non-empty client id in PushPrefs.
        MiPushClient.registerPush(app, "YOUR_MI_PUSH_APP_ID", "YOUR_MI_PUSH_APP_KEY");
        ShadowLooper.idleMainLooper();
        assertFalse(PushPrefs.getClientId(app).isEmpty());
    }

    @Test
    public void aPassThroughMessageIsBroadcastAndRecorded() throws Exception {
        // Only the message content is set; the other three arguments are null.
        push(PushMessageReceiver.TYPE_PASS_THROUGH, new MiPushMessage("列车即将到站", null, null, null));
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // The last broadcast sent is taken as the app's rebroadcast, so it must come after the
        // push broadcast itself.
        Intent tz = sent.get(sent.size() - 1);
        assertEquals("dopool.player.push.tz", tz.getAction());
        assertEquals("列车即将到站", tz.getStringExtra("stringpush"));
        // The receive event reaches the server asynchronously, so the test waits for it instead of
        // checking at once.
        waitFor(() -> uploaded("push_receive_gt"));
    }

    @Test
    public void aClickedNotificationOpensItsLinkFromTheMainScreen() throws Exception {
        // The content is a JSON object whose data field holds the link to open; its title must
        // reach the main screen's intent as pushTitle.
        push(PushMessageReceiver.TYPE_NOTIFICATION_CLICKED, new MiPushMessage(
                "{\"title\":\"新游戏\",\"content\":\"消消乐上线\",\"data\":\"cibn://game?id=2501\"}", null, null, null));
        Intent main = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("新游戏", main.getStringExtra("pushTitle"));
        // The game detail is expected only after MainActivity has gone through setup with that
        // intent.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, main).setup();
        try {
            Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(GameDetailActivity.class.getName(), opened.getComponent().getClassName());
            // The id from the link's query must reach the detail page as the string extra
            // detail_content_id.
            assertEquals("2501", opened.getStringExtra("detail_content_id"));
        } finally {
            // Destroyed in finally, so a failed check still tears down MainActivity.
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void theTimerSchedulesThePingJobAndStops() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The instance is built by reflection through its Context constructor and used through the
        // a_2 type.
        java.lang.reflect.Constructor<?> make = Class.forName("com.xiaomi.push.service.timers.c")
                .getDeclaredConstructor(Context.class);
        make.setAccessible(true);
        com.xiaomi.push.service.timers.a.a_2 timer = (com.xiaomi.push.service.timers.a.a_2) make.newInstance(app);
        JobScheduler scheduler = (JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        timer.a(false);
        // After the call with false, no job may be pending.
        assertTrue(scheduler.getAllPendingJobs().isEmpty());
        timer.a(true);
        assertTrue(timer.b());
        // The first pending job must have id 1 and target XMJobService.
        JobInfo job = scheduler.getAllPendingJobs().get(0);
        assertEquals(1, job.getId());
        assertEquals(XMJobService.class.getName(), job.getService().getClassName());
        // Its minimum latency may be shorter than SmackConfiguration's ping interval but never
        // longer.
        assertTrue(job.getMinLatencyMillis() <= SmackConfiguration.getPingInterval());
        timer.a();
        assertFalse(timer.b());
        // After the no-argument call, the scheduler must be empty again and b must report false.
        assertTrue(scheduler.getAllPendingJobs().isEmpty());
    }
}
