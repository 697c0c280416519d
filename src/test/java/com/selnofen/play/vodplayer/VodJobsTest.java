package com.selnofen.play.vodplayer;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.soloader.SoLoader;
import com.selnofen.stubserver.StandInServer;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import unnamed.CustomWifiManager;
import unnamed.DbBizService;
import unnamed.PayloadItem;
import unnamed.TypedResultCallback;
import unnamed.PlayViewModel;
import unnamed.PlayerControlViewModel;
import unnamed.VideoPlayLauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Video on demand (issue 10): a video started as a tile starts it, played in VodPlayActivity against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class VodJobsTest {

    private static StandInServer server;
    private Application app;
    private ActivityController<VodPlayActivity> player;
    private int seen;

    @BeforeClass
    public static void startServer() throws Exception {
        SoLoader.setInTestMode();
        server = new StandInServer();
        StandInServer.pointApp(server.start());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @After
    public void closePlayer() {
        if (player != null) {
            player.pause().stop().destroy();
        }
    }

    @Before
    public void onTrainWifi() {
        seen = server.received().size();
        app = RuntimeEnvironment.getApplication();
        CustomWifiManager.getInstance().setAuthed(true);
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
        shadowOf(cm).setActiveNetworkInfo(wifi);
    }

    /** V1 + V2: playVideo (type 1) opens the player, which asks for the detail and plays the first episode's URL. */
    @Test
    public void playVideoOpensPlayerAndPlaysFirstEpisode() {
        VodPlayActivity activity = launch(1001, 1);
        waitFor(activity, "高铁奇缘 第1集");
        waitForRequest("GET /media/v1001_1_1.mp4");
        assertTrue(received().contains("GET /cms/v1.0/video"));
    }

    /** V1: a live/EPG item (play type 4) opens the player too and plays by its video id. */
    @Test
    public void liveItemOpensPlayer() {
        launch(4001, 4);
        waitForRequest("GET /media/v4001_1_1.mp4");
    }

    /** V3 + V4: aspect ratio cycles with its toast; the definition menu's other row replays at that definition's URL. */
    @Test
    public void controlsAndDefinitionMenu() {
        VodPlayActivity activity = launch(1002, 1);
        waitForRequest("GET /media/v1002_1_1.mp4");
        controls(activity).toggleAspectRatio();
        idle(20);
        assertEquals("画面比例：16:9", ShadowToast.getTextOfLatestToast());
        controls(activity).showUrlSelector();
        idle(20);
        click(activity, "标清");
        waitForRequest("GET /media/v1002_1_2.mp4");
    }

    /** V5: a tap on another episode in the side menu plays it, with one detail request per tap. */
    @Test
    public void episodeMenuSwitchesEpisode() {
        VodPlayActivity activity = launch(1003, 1);
        waitForRequest("GET /media/v1003_1_1.mp4");
        int details = count("GET /cms/v1.0/video");
        controls(activity).showProgrammeList();
        idle(20);
        click(activity, "2");
        waitForRequest("GET /media/v1003_2_1.mp4");
        idle(200);
        assertEquals(details + 1, count("GET /cms/v1.0/video"));
    }

    /** V7: a URL that does not answer fails over to the definition's next CDN URL (playVideoById entry). */
    @Test
    public void playerErrorFailsOverToNextUrl() {
        VideoPlayLauncher.playVideoById(app, 1009);
        VodPlayActivity activity = started();
        waitForRequest("GET /media/v1009_1_1.mp4");
        assertTrue(received().contains("GET /gone/v1009_1_1.mp4"));
    }

    /** V10: leaving the screen pauses and stores the watched position, which the next play of the video resumes from. */
    @Test
    public void stopSavesPosition() {
        launch(1004, 1);
        waitForRequest("GET /media/v1004_1_1.mp4");
        for (int i = 0; i < 100; i++) {
            idle(20);
        }
        player.pause().stop();
        final int[] saved = {-1};
        for (int i = 0; i < 200 && saved[0] <= 0; i++) {
            DbBizService.getInstance().getChannel(100401, new TypedResultCallback<Integer>() {
                @Override
                public void onResult(Integer value, PayloadItem result) {
                    saved[0] = value;
                }

                @Override
                public void onError(String msg, PayloadItem result) {
                }
            });
            idle(20);
        }
        assertTrue("saved " + saved[0], saved[0] > 0);
    }

    private static PlayerControlViewModel controls(VodPlayActivity activity) {
        PlayViewModel model = ReflectionHelpers.getField(activity, "playViewModel");
        return model.getPlayerController();
    }

    private static void click(VodPlayActivity activity, String text) {
        View v = find(activity.getWindow().getDecorView(), text);
        assertNotNull(text + " in " + texts(activity.getWindow().getDecorView()), v);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        idle(20);
    }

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

    private int count(String request) {
        int n = 0;
        for (String r : received()) {
            if (r.equals(request)) {
                n++;
            }
        }
        return n;
    }

    private VodPlayActivity launch(int showId, int playType) {
        VideoPlayLauncher.playVideo(app, showId, playType, "首页", 0);
        return started();
    }

    private VodPlayActivity started() {
        Intent started = null;
        for (int i = 0; i < 200 && started == null; i++) {
            idle(20);
            started = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull("player not started", started);
        assertEquals(VodPlayActivity.class.getName(), started.getComponent().getClassName());
        player = Robolectric.buildActivity(VodPlayActivity.class, started).setup();
        return player.get();
    }

    private static void idle(long ms) {
        ShadowLooper.idleMainLooper(ms, java.util.concurrent.TimeUnit.MILLISECONDS);
        try {
            Thread.sleep(5);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    private List<String> received() {
        List<String> all = server.received();
        return all.subList(seen, all.size());
    }

    private void waitForRequest(String request) {
        for (int i = 0; i < 400 && !received().contains(request); i++) {
            idle(20);
        }
        assertTrue(request + " in " + received(), received().contains(request));
    }

    private static void waitFor(VodPlayActivity activity, String text) {
        for (int i = 0; i < 400 && !texts(activity.getWindow().getDecorView()).contains(text); i++) {
            idle(20);
        }
        assertTrue(text + " in " + texts(activity.getWindow().getDecorView()),
                texts(activity.getWindow().getDecorView()).contains(text));
    }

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
