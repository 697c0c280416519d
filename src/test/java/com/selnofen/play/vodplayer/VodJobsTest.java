/*
 * Robolectric tests that run video-on-demand playback end to end: each test starts playback
 * through VideoPlayLauncher, takes the Intent the app fired, builds VodPlayActivity from it, and
 * then checks the requests the test server received and the texts the view tree shows. Before each
 * test the code records how many requests the shared server has already logged, so received()
 * reports only this test's traffic. It also routes RxJava's computation scheduler to a
 * TestScheduler and fakes a connected, signed-in Wi-Fi network. After each test it removes the
 * scheduler hook, resets AppUtils.screenWidth and tears down the activity. Waits idle the main
 * looper and also sleep for real, because the server and the player work on other threads, while
 * Rx timers move only when a test advances clock.
 */
package com.selnofen.play.vodplayer;

import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selnofen.service.response.RspConfig;
import com.selnofen.service.response.RspVideoDetail;
import com.selnofen.stubserver.WithStandInServer;
import com.seltara.crhtv.R;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import unnamed.AdManager;
import unnamed.AppUtils;
import unnamed.ContentParser;
import unnamed.CustomWifiManager;
import unnamed.DbBizService;
import unnamed.HomeJobsTest;
import unnamed.PayloadItem;
import unnamed.PlayViewModel;
import unnamed.PlaybackManager;
import unnamed.PlayerControlViewModel;
import unnamed.TypedResultCallback;
import unnamed.VideoPlayLauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Video on demand: a video started as a tile starts it, played in VodPlayActivity against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class VodJobsTest extends WithStandInServer {

    /**
     * Absolute base URL of the shared server, read once per class; the ad tests build the ad image
     * URL from it.
     */
    private static String base;
    private Application app;
    /**
     * Controller of the activity that started() built most recently; closePlayer tears it down,
     * and it stays null in tests that never launch playback.
     */
    private ActivityController<VodPlayActivity> player;
    /** RxJava's timers (progress ticks, control auto-hide, ad countdown) run on this clock. */
    private final TestScheduler clock = new TestScheduler();
    /**
     * Size of the server's request log when the test began; received() returns only the entries
     * after this index.
     */
    private int seen;

    @BeforeClass
    public static void keepBaseUrl() {
        base = server.getBaseUrl();
    }

    @After
    public void closePlayer() {
        // Null when the test launched nothing, as in emptyTagListStillParses, or built its own
        // controller, as in noPlayInfoClosesScreen.
        if (player != null) {
            player.pause().stop().destroy();
        }
        // Passing null restores the default computation scheduler, so later tests do not keep
        // running on this test's frozen clock.
        RxJavaPlugins.setComputationSchedulerHandler(null);
        // AppUtils caches the screen width in a static field; zero makes the next test read the
        // width of its own screen.
        ReflectionHelpers.setStaticField(AppUtils.class, "screenWidth", 0);
    }

    @Before
    public void onTrainWifi() {
        // Taken before anything is launched, so requests from earlier tests are never counted.
        seen = server.received().size();
        // Must be set before any activity is created, so the timers it makes in onCreate fire only
        // when the test moves clock.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        app = RuntimeEnvironment.getApplication();
        CustomWifiManager.getInstance().setAuthed(true);
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        // The type name is set by reflection, so code that reads getTypeName() sees WIFI on the
        // faked network.
        ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
        shadowOf(cm).setActiveNetworkInfo(wifi);
    }

    /** playVideo (type 1) opens the player, which asks for the detail and plays the first episode's URL. */
    @Test
    public void playVideoOpensPlayerAndPlaysFirstEpisode() {
        // Type 1 with show id 1001; the player's media requests are named video id, episode,
        // definition index, so v1001_1_1 is episode 1 in the first definition.
        VodPlayActivity activity = launch(1001, 1);
        waitFor(activity, "高铁奇缘 第1集");
        waitForRequest("GET /media/v1001_1_1.mp4");
        // The detail request must come before the media URL is known, so a media request alone
        // would not prove the detail was asked for.
        assertTrue(received().contains("GET /cms/v1.0/video"));
    }

    /** A live/EPG item (play type 4) opens the player too and plays by its video id. */
    @Test
    public void liveItemOpensPlayer() {
        launch(4001, 4);
        waitForRequest("GET /media/v4001_1_1.mp4");
    }

    /**
     * A tap toggles the controls, play/pause pauses and resumes, aspect ratio cycles with its toast,
     * the seek bar seeks; drags on the
     * left half dim the screen, on the right half lower the volume, sideways seek; the definition menu's other row
     * replays at that definition's URL.
     */
    @Test
    @Config(qualifiers = "w800dp-h1000dp")
    public void controlsGesturesAndDefinitionMenu() {
        VodPlayActivity activity = launch(1002, 1);
        waitForRequest("GET /media/v1002_1_1.mp4");
        // AppPlayerView is looked up by class, so the test assumes the window has only one player
        // view.
        final AppPlayerView video = HomeJobsTest.find(activity.getWindow().getDecorView(), AppPlayerView.class);
        await("prepared", () -> video.getDuration() > 0);
        // Read before the tap, so the assertion checks a toggle whatever the initial state was.
        boolean shown = controls(activity).getControlsVisible().get();
        // AppUtils keeps the screen width it first read, in an earlier test's smaller screen
        ReflectionHelpers.setStaticField(AppUtils.class, "screenWidth", 0);
        // Equal start and end points make drag a plain tap, a DOWN then an UP.
        drag(video, 300, 200, 300, 200);
        assertEquals(!shown, controls(activity).getControlsVisible().get());
        controls(activity).togglePlayPause();
        idle(0);
        assertFalse(video.isPlaying());
        controls(activity).togglePlayPause();
        idle(0);
        assertTrue(video.isPlaying());
        controls(activity).toggleAspectRatio();
        idle(0);
        assertEquals("画面比例：16:9", ShadowToast.getTextOfLatestToast());
        SeekBar bar = HomeJobsTest.find(activity.getWindow().getDecorView(), SeekBar.class);
        // The assertion expects progress 100 to land at half the duration, within 100 ms; the seek
        // happens on onStopTrackingTouch.
        controls(activity).getSeekListener().get().onProgressChanged(bar, 100, true);
        controls(activity).getSeekListener().get().onStopTrackingTouch(bar);
        idle(0);
        assertEquals(video.getDuration() / 2, video.getCurrentPosition(), 100);

        ContentResolver settings = app.getContentResolver();
        // Brightness starts at 128; a 120 px downward drag on the left half must bring it below
        // that, and the fallback of 255 would fail the check if the setting went missing.
        Settings.System.putInt(settings, Settings.System.SCREEN_BRIGHTNESS, 128);
        drag(video, 300, 200, 300, 320);
        assertTrue(Settings.System.getInt(settings, Settings.System.SCREEN_BRIGHTNESS, 255) < 128);
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 10, 0);
        // Same 120 px downward drag, but at x=600 on the right half, so the volume changes and the
        // brightness does not.
        drag(video, 600, 200, 600, 320);
        assertTrue(audio.getStreamVolume(AudioManager.STREAM_MUSIC) < 10);
        int position = video.getCurrentPosition();
        // A 120 px sideways drag must move the position exactly 60000 ms ahead (within 100 ms) of
        // where it stood before the drag.
        drag(video, 300, 200, 420, 200);
        assertEquals(position + 60000, video.getCurrentPosition(), 100);
        controls(activity).showUrlSelector();
        idle(0);
        // The label of the other row in the definition menu; its URL ends in _2, the second
        // definition of episode 1.
        click(activity, "标清");
        waitForRequest("GET /media/v1002_1_2.mp4");
    }

    /** A tap on another episode in the side menu plays it, with one detail request per tap. */
    @Test
    public void episodeMenuSwitchesEpisode() {
        VodPlayActivity activity = launch(1003, 1);
        waitForRequest("GET /media/v1003_1_1.mp4");
        // Detail requests so far are counted first, so the assertion checks exactly one more per
        // episode tap.
        int details = count("GET /cms/v1.0/video");
        controls(activity).showProgrammeList();
        idle(0);
        // The side menu labels episodes with their number, so the text "2" selects episode 2.
        click(activity, "2");
        waitForRequest("GET /media/v1003_2_1.mp4");
        // The extra idle gives a duplicate detail request a chance to arrive before the count.
        idle(0);
        assertEquals(details + 1, count("GET /cms/v1.0/video"));
    }

    /** A tap on the video beside an open menu closes the menu and still reaches the player, which shows its controls. */
    @Test
    public void tapBesideMenuClosesIt() {
        VodPlayActivity activity = launch(1003, 1);
        AppPlayerView video = HomeJobsTest.find(activity.getWindow().getDecorView(), AppPlayerView.class);
        await("prepared", () -> video.getDuration() > 0);
        // The episode list is opened in full screen; entry "3" being shown is then the sign that
        // the menu is open, and the controls start hidden.
        controls(activity).zoomIn();
        controls(activity).showProgrammeList();
        idle(0);
        View decor = activity.getWindow().getDecorView();
        assertNotNull(find(decor, "3"));
        assertFalse(controls(activity).getControlsVisible().get());
        // A tap near the bottom centre of the window, beside the menu; it must close the menu and
        // also reach the player, which then shows its controls.
        drag(decor, decor.getWidth() / 2, decor.getHeight() - 10, decor.getWidth() / 2, decor.getHeight() - 10);
        assertNull(find(decor, "3"));
        assertTrue(controls(activity).getControlsVisible().get());
    }

    /** A URL that does not answer fails over to the definition's next CDN URL (playVideoById entry). */
    @Test
    public void playerErrorFailsOverToNextUrl() {
        // Enters by video id only, not by show and play type; the first URL of the definition does
        // not answer.
        VideoPlayLauncher.playVideoById(app, 1009);
        VodPlayActivity activity = started();
        waitForRequest("GET /media/v1009_1_1.mp4");
        // The /gone/ request proves the first URL was tried before the /media/ fallback played.
        assertTrue(received().contains("GET /gone/v1009_1_1.mp4"));
    }

    /** Leaving the screen pauses and stores the watched position, which the next play of the video resumes from. */
    @Test
    public void stopSavesPosition() {
        VodPlayActivity activity = launch(1004, 1);
        waitForRequest("GET /media/v1004_1_1.mp4");
        // The view model is read by reflection because the test reads its private position field
        // below.
        final PlayViewModel model = ReflectionHelpers.getField(activity, "playViewModel");
        // the player plays on the looper's clock and reports its position on the Rx clock's ticks
        await("position reported", () -> {
            // Each poll moves the looper clock by 100 ms for the player and the Rx clock by 500
            // ms, so the periodic position report can fire.
            idle(100);
            clock.advanceTimeBy(500, TimeUnit.MILLISECONDS);
            return (int) ReflectionHelpers.getField(model, "currentPositionMs") > 0;
        });
        // Only pause and stop, which trigger the save; destroy is left to closePlayer.
        player.pause().stop();
        // A one-element array, so the anonymous callback can hand its value to the polling lambda.
        final int[] saved = {-1};
        // the record is written off the main thread: ask again until it is there
        await("position saved", () -> {
            // The stored position is read back under this key; the value is kept only once it is
            // above zero.
            DbBizService.getInstance().getChannel(100401, new TypedResultCallback<Integer>() {
                @Override
                public void onResult(Integer value, PayloadItem result) {
                    saved[0] = value;
                }

                @Override
                public void onError(String msg, PayloadItem result) {
                }
            });
            return saved[0] > 0;
        });
    }

    /** Losing the network pauses playback. */
    @Test
    public void networkLossPauses() {
        VodPlayActivity activity = launch(1007, 1);
        waitForRequest("GET /media/v1007_1_1.mp4");
        final AppPlayerView video = HomeJobsTest.find(activity.getWindow().getDecorView(), AppPlayerView.class);
        await("playing", video::isPlaying);
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network plus the connectivity broadcast is how the player learns the network
        // is gone.
        shadowOf(cm).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle(0);
        assertFalse(video.isPlaying());
    }

    /** With nothing to play the screen closes as it opens. */
    @Test
    public void noPlayInfoClosesScreen() {
        // Clears whatever an earlier launch left in PlaybackManager; the activity is then built
        // from a bare Intent, and create() alone must finish it.
        PlaybackManager.getInstance().setPlayInfo(null);
        ActivityController<VodPlayActivity> empty =
                Robolectric.buildActivity(VodPlayActivity.class, new Intent(app, VodPlayActivity.class)).create();
        assertTrue(empty.get().isFinishing());
        empty.destroy();
    }

    /**
     * The info pane shows the description from the properties; an episode from its strip plays
     * and the description follows it; the recommendations end the pane.
     */
    @Test
    public void infoPaneFollowsEpisodeFromStrip() {
        final VodPlayActivity activity = launch(1001, 1);
        waitForRequest("GET /media/v1001_1_1.mp4");
        waitFor(activity, "简介：高铁奇缘第1集");
        RecyclerView strip = (RecyclerView) activity.findViewById(R.id.episode_recycler);
        // find and click match only shown views, so the second episode's item must be scrolled
        // into the strip first.
        strip.scrollToPosition(1);
        idle(0);
        click(activity, "高铁奇缘 第2集");
        waitForRequest("GET /media/v1001_2_1.mp4");
        waitFor(activity, "简介：高铁奇缘第2集");
        // The info pane is the RecyclerView inside play_container, distinct from the episode
        // strip.
        RecyclerView info = HomeJobsTest.find(activity.findViewById(R.id.play_container), RecyclerView.class);
        // the recommendations may arrive after the scroll: scroll to the end until they show
        settle(() -> {
            info.scrollToPosition(info.getAdapter().getItemCount() - 1);
            return texts(activity.getWindow().getDecorView()).contains("小城故事");
        });
        waitFor(activity, "小城故事");
    }

    /** Full screen turns the player landscape and immersive; back from full screen returns to portrait. */
    @Test
    public void fullScreenAndBack() {
        VodPlayActivity activity = launch(1005, 1);
        waitForRequest("GET /media/v1005_1_1.mp4");
        // zoomIn only requests landscape and sets the full-screen flag; the configuration does not
        // change by itself, so the test switches qualifiers and delivers the change below.
        controls(activity).zoomIn();
        idle(0);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        RuntimeEnvironment.setQualifiers("+land");
        player.configurationChange();
        idle(0);
        assertTrue(controls(activity).isLandscape());
        // Back while in full screen must request portrait and leave the activity open rather than
        // finishing it.
        controls(activity).pressBack();
        idle(0);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        assertFalse(activity.isFinishing());
        // Portrait must also be delivered as a configuration change before the landscape state and
        // the full-screen flag clear.
        RuntimeEnvironment.setQualifiers("+port");
        player.configurationChange();
        idle(0);
        assertFalse(controls(activity).isLandscape());
        assertEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * The loading screen is gone once the player is prepared; a pre-roll image ad holds playback while it
     * counts down from 5, and playback goes on after it.
     */
    @Test
    public void preRollAdHoldsPlayback() {
        AdManager ads = AdManager.getInstance();
        // AdManager is a singleton, so the previous ad config is kept and put back in finally for
        // the tests that follow.
        RspConfig.DataBean.AdBeanX before = ReflectionHelpers.getField(ads, "adConfig");
        // One provider and one loading ad for the player page, whose single unit is an image on
        // the test server.
        ads.setConfig(new Gson().fromJson("{providers:[{id:1,provider:1}],configs:[{page:'player',type:'loading',"
                + "ad:{id:7,name:'loading',units:[{id:71,provider_id:1,type:2,name:'pic',customBean:"
                + "{content_type:1,content_url:'" + base + "/img/x1006.png'}}]}}]}", RspConfig.DataBean.AdBeanX.class));
        try {
            VodPlayActivity activity = launch(1006, 1);
            final PlayViewModel model = ReflectionHelpers.getField(activity, "playViewModel");
            // The test treats play state 4 as prepared and state 1 as playing.
            await("prepared", () -> model.getPlayState().get() == 4);
            assertFalse(model.hudController.visible.get());
            // Runs the Rx actions due now without moving time, so the countdown shows its first
            // value, 5.
            clock.triggerActions();
            idle(0);
            assertTrue(texts(activity.getWindow().getDecorView()).contains("5"));
            // Six seconds carry the clock past the five-second countdown; the ad is gone and
            // playback is in state 1.
            clock.advanceTimeBy(6, TimeUnit.SECONDS);
            idle(0);
            assertFalse(texts(activity.getWindow().getDecorView()).contains("0"));
            assertEquals(1, model.getPlayState().get());
            assertTrue(HomeJobsTest.find(activity.getWindow().getDecorView(), AppPlayerView.class).isPlaying());
        } finally {
            ads.setConfig(before);
        }
    }

    /** A loading ad whose only unit has no custom data can't show: playback goes on without it. */
    @Test
    public void adThatCannotShowLetsPlaybackStart() {
        AdManager ads = AdManager.getInstance();
        RspConfig.DataBean.AdBeanX before = ReflectionHelpers.getField(ads, "adConfig");
        // The same config, but the unit has no customBean, so it has no content to show.
        ads.setConfig(new Gson().fromJson("{providers:[{id:1,provider:1}],configs:[{page:'player',type:'loading',"
                + "ad:{id:7,name:'loading',units:[{id:71,provider_id:1,type:2,name:'pic'}]}}]}", RspConfig.DataBean.AdBeanX.class));
        try {
            VodPlayActivity activity = launch(1006, 1);
            final PlayViewModel model = ReflectionHelpers.getField(activity, "playViewModel");
            await("playing", () -> model.getPlayState().get() == 1
                    && HomeJobsTest.find(activity.getWindow().getDecorView(), AppPlayerView.class).isPlaying());
        } finally {
            ads.setConfig(before);
        }
    }

    /** A detail whose property has an empty tag list still gives its episodes. */
    @Test
    public void emptyTagListStillParses() {
        // Both the show property and the episode property have empty tag lists; parsing must still
        // yield one URL list for the single episode.
        RspVideoDetail detail = new Gson().fromJson("{data:{id:1,total_episode:1,properties:[{name:'类型',tags:[]}],"
                + "episodes:[{id:11,sort:1,number:'1',properties:[{name:'简介',tags:[]}],play_urls:[]}]}}", RspVideoDetail.class);
        assertEquals(1, ContentParser.parseVideoDetail(detail).channelUrlLists.size());
    }

    private static PlayerControlViewModel controls(VodPlayActivity activity) {
        PlayViewModel model = ReflectionHelpers.getField(activity, "playViewModel");
        return model.getPlayerController();
    }

    /**
     * The assertion message lists every shown text, which helps when a label is missing.
     */
    private static void click(VodPlayActivity activity, String text) {
        View v = find(activity.getWindow().getDecorView(), text);
        assertNotNull(text + " in " + texts(activity.getWindow().getDecorView()), v);
        // Labels are often plain TextViews inside a clickable row, so the code climbs to the first
        // ancestor with a listener; at the root, whose parent is not a View, it clicks that root.
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        idle(0);
    }

    /**
     * Depth-first search that visits children from last to first, so a match drawn on top, such as
     * an open menu, wins over one beneath it; only shown TextViews with exactly equal text count.
     */
    private static View find(View v, String text) {
        if (v instanceof TextView && v.isShown() && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = ((ViewGroup) v).getChildCount() - 1; i >= 0; i--) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * All events share one timestamp; with a move, the single MOVE jumps straight to the end
     * point, so the gesture code sees the whole distance at once.
     */
    private static void drag(View view, float x1, float y1, float x2, float y2) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x1, y1, 0));
        if (x1 != x2 || y1 != y2) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x2, y2, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x2, y2, 0));
        idle(0);
    }

    private int count(String request) {
        int n = 0;
        for (String r : received()) {
            if (r.equals(request)) {
                n++;
            }
        }
        return n;
    }

    /**
     * The source label and 0 are passed through to the launcher unchanged.
     */
    private VodPlayActivity launch(int showId, int playType) {
        VideoPlayLauncher.playVideo(app, showId, playType, "首页", 0);
        return started();
    }

    private VodPlayActivity started() {
        final Intent[] started = {null};
        // getNextStartedActivity removes the Intent from the queue, so the first one found is kept
        // in the array and not asked for again.
        await("player started",
                () -> started[0] != null || (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(VodPlayActivity.class.getName(), started[0].getComponent().getClassName());
        // setup() runs the full create-to-resume lifecycle; the controller is kept so closePlayer
        // can end it.
        player = Robolectric.buildActivity(VodPlayActivity.class, started[0]).setup();
        return player.get();
    }

    /** Main-thread work: runs what is due on the main looper after moving its clock on by ms. */
    private static void idle(long ms) {
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
    }

    /** Work of the stand-in server (network, player source checks): a bounded wait that idles the main looper. */
    private static void await(String what, BooleanSupplier done) {
        assertTrue(what, settle(done));
    }

    /**
     * Up to 1000 rounds of 10 ms looper time plus a 5 ms real sleep, about five seconds of real
     * waiting; it returns the final check and leaves failing to the caller.
     */
    private static boolean settle(BooleanSupplier done) {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            idle(10);
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        return done.getAsBoolean();
    }

    private List<String> received() {
        List<String> all = server.received();
        // A live view over the shared log, so requests that arrive later show up in it too.
        return all.subList(seen, all.size());
    }

    private void waitForRequest(final String request) {
        await(request, () -> received().contains(request));
    }

    private static void waitFor(final VodPlayActivity activity, final String text) {
        settle(() -> texts(activity.getWindow().getDecorView()).contains(text));
        assertTrue(text + " in " + texts(activity.getWindow().getDecorView()),
                texts(activity.getWindow().getDecorView()).contains(text));
    }

    /**
     * Pre-order walk that keeps every shown TextView's text, empty strings included; the order
     * matches the layout order.
     */
    static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v instanceof TextView && v.isShown()) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return out;
    }
}
