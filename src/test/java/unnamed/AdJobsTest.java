package unnamed;

import static com.selnofen.book.BookJobsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;

import com.selnofen.SelnoFenTvApplication;
import com.selnofen.ad.view.AdPlayerView;
import com.selnofen.service.response.ResponseListener;
import com.selnofen.service.response.RspConfig;
import com.selnofen.stubserver.WithStandInServer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * Ads against the stand-in server: the server config's ad section saved and looked up, ad units tried in order
 * with their own and the whole request's timeouts (each step reported), and the ad player's events.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SelnoFenTvApplication.class)
public class AdJobsTest extends WithStandInServer {

    /** An ad source that loads only when told to: it answers its request at once or never. */
    private static AdUnitItem unit(final List<String> log, String name, int unitId, long timeout,
                                   final boolean loads, final AdRequest[] request) {
        // The anonymous subclass overrides onTrigger, so no real ad source is involved. The unit
        // answers through request[0] when it is triggered, so the one-element array must already
        // hold the request before start() is called.
        return new AdUnitItem(name, "player", "loading", 1, 7, unitId, timeout) {
            @Override
            public void onTrigger(int id) {
                // The name is logged before any answer, so the log is in trigger order, which the
                // test compares against.
                log.add(this.name);
                if (loads) {
                    // The answer comes synchronously inside onTrigger, so a loading unit succeeds
                    // in the same looper step that triggered it, with the id the request passed.
                    request[0].onSucceed(id);
                }
            }
        };
    }

    /** Collects the ad player's events from the bus. */
    public static class AdEvents {
        /**
         * Each entry is the tag, plus ':' and the data when the data is non-null, for example
         * EVENT_AD_PREPARED followed by the seconds value.
         */
        final List<String> events = new ArrayList<>();

        @Subscribe
        public void onEvent(EventMessage message) {
            // Other app traffic on the default bus is dropped, so the indexes 0, 1 and 2 read by
            // the player test stay stable.
            if (message.tag.startsWith("EVENT_AD_")) {
                events.add(message.tag + (message.data == null ? "" : ":" + message.data));
            }
        }
    }

    /** The config request as the main screen makes it at start (isSave: the config is applied). */
    @Test
    public void theServerAdConfigIsSavedAndLookedUp() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final RspConfig[] config = new RspConfig[1];
        ConfigManager.getInstance().requestConfig(activity, true, new ResponseListener() {
            @Override
            public void onSuccess(Object obj) {
                config[0] = (RspConfig) obj;
            }

            @Override
            public void onFail(Throwable throwable) {
            }
        });
        waitFor(() -> config[0] != null);
        // The ad section is saved as JSON, with the same name used for the preferences file and
        // the key. The empty default makes the contains check fail rather than throw.
        String saved = RuntimeEnvironment.getApplication().getSharedPreferences("ad_info_bean", Context.MODE_PRIVATE)
                .getString("ad_info_bean", "");
        assertTrue(saved, saved.contains("\"providers\""));
        // getProviderId answers 1 for id 1 and -1 for id 2, the value for an id the served config
        // lacks. hasUnits is false because no units are served for player/loading.
        assertEquals(1, AdManager.getInstance().getProviderId(1));
        assertEquals(-1, AdManager.getInstance().getProviderId(2));
        assertFalse(AdManager.getInstance().hasUnits("player", "loading"));
        assertEquals("player_loading_baidu", AdManager.getInstance().buildAdKey("player", "loading", 1));
    }

    @Test
    public void adUnitsAreTriedInOrderWithTheirTimeoutsAndEachStepIsReported() throws Exception {
        List<String> log = new ArrayList<>();
        boolean[] shown = new boolean[1];
        boolean[] failed = new boolean[1];
        // The whole request has 5000 ms; each unit below has 1000 ms of its own. The slow unit
        // never answers, the fast one answers as soon as it is triggered.
        AdRequest[] request = {new AdRequest(5000)};
        request[0].setAdEvents(new ArrayList<>(java.util.Arrays.asList(
                unit(log, "slow", 71, 1000, false, request), unit(log, "fast", 72, 1000, true, request))));
        request[0].setSuccessListener(() -> shown[0] = true);
        request[0].setFailureListener(() -> failed[0] = true);
        // Reports already received earlier are counted first, so only a report from this request
        // can end the wait below.
        int before = Collections.frequency(server.received(), "POST /cms/v1.0/ad/report");
        request[0].start();
        // start() triggers only the first unit synchronously; the second waits for the first one's
        // timer.
        assertEquals(Collections.singletonList("slow"), log);
        // Advancing exactly the first unit's 1000 ms fires its timer, which triggers "fast", which
        // succeeds at once and fires the success listener.
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        assertEquals(java.util.Arrays.asList("slow", "fast"), log);
        assertTrue(shown[0]);
        // Running the clock past the 5000 ms request limit checks that the request timer does not
        // also report failure after a success.
        ShadowLooper.idleMainLooper(5000, TimeUnit.MILLISECONDS);
        assertFalse(failed[0]);
        waitFor(() -> Collections.frequency(server.received(), "POST /cms/v1.0/ad/report") > before);

        // a source without its own limit that never answers ends at the whole request's timeout
        AdRequest[] lonely = {new AdRequest(3000)};
        // A timeout of 0 is how a unit gets no limit of its own here. The failure listener reuses
        // failed[0], which is still false from the first part.
        lonely[0].setAdEvents(new ArrayList<>(Collections.singletonList(unit(log, "mute", 73, 0, false, lonely))));
        lonely[0].setFailureListener(() -> failed[0] = true);
        lonely[0].start();
        // Advancing 2999 ms and then 1 ms pins the failure to exactly 3000 ms after start().
        ShadowLooper.idleMainLooper(2999, TimeUnit.MILLISECONDS);
        assertFalse(failed[0]);
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
        assertTrue(failed[0]);
    }

    @Test
    public void theAdPlayerPostsPreparedCompletionAndError() throws Exception {
        AdEvents listener = new AdEvents();
        List<String> events = listener.events;
        EventBus.getDefault().register(listener);
        try {
            AdPlayerView player = new AdPlayerView(Robolectric.buildActivity(Activity.class).setup().get());
            player.playAd(server.getBaseUrl() + "/media/ad_loading.mp4");
            waitFor(() -> !events.isEmpty());
            // The prepared event carries the duration in whole seconds plus one. For a DURATION_MS
            // of 2500 the data would be 3, because 2500 / 1000 is 2 in integer division.
            assertEquals("EVENT_AD_PREPARED:" + (IjkMediaPlayer.DURATION_MS / 1000 + 1), events.get(0));
            // Advancing the looper clock by the whole duration plays to the end and posts the
            // completion event second.
            ShadowLooper.idleMainLooper(IjkMediaPlayer.DURATION_MS, TimeUnit.MILLISECONDS);
            assertEquals("EVENT_AD_COMPLETION", events.get(1));
            // A path the server does not serve makes preparation fail, which posts the error event
            // third.
            player.playAd(server.getBaseUrl() + "/nothing/here.mp4");
            waitFor(() -> events.size() > 2);
            assertEquals("EVENT_AD_ERROR", events.get(2));
        } finally {
            // The default bus outlives the test, so unregistering in finally stops this collector
            // from gathering later tests' events.
            EventBus.getDefault().unregister(listener);
        }
    }
}
