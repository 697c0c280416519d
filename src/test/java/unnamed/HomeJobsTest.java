package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.soloader.SoLoader;
import com.selnofen.main.MainActivity;
import com.selnofen.stubserver.StandInServer;
import com.seltara.crhtv.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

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
import org.robolectric.annotation.Config;

/** The home tab of the main screen: channel tabs, feed pages and the channel editor, with the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class HomeJobsTest {

    private static StandInServer server;
    private ActivityController<MainActivity> controller;

    @BeforeClass
    public static void startServer() throws Exception {
        SoLoader.setInTestMode();
        server = new StandInServer();
        server.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void pointApp() {
        StandInServer.pointApp(server.getBaseUrl());
        ConfigManager.getInstance().clearConfig();
        CustomWifiManager.getInstance().setAuthed(true);
    }

    @After
    public void close() {
        controller.pause().stop().destroy();
    }

    private View startHome() throws Exception {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        View root = controller.get().findViewById(R.id.content_container);
        waitFor(() -> texts(root).contains("高铁奇缘"));
        return root;
    }

    static void waitFor(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 100 && !done.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v instanceof TextView && v.isShown() && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return out;
    }

    @Test
    public void homeShowsTheChannelsInTheSavedOrderAndTheFirstChannelsFeed() throws Exception {
        SharedPreferencesUtils.saveShowMenuInfo(RuntimeEnvironment.getApplication(), 0, "[\"13\",\"11\"]");
        View root = startHome();
        ViewPager pager = (ViewPager) root.findViewById(R.id.vp);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            titles.add(pager.getAdapter().getPageTitle(i).toString());
        }
        assertEquals(Arrays.asList("音乐", "推荐", "影视", "资讯", "读书", "游戏", "购物", "车站"), titles);
        // the first page (music) and the page beside it (recommend) show their sections from the page API
        assertTrue(texts(root).containsAll(Arrays.asList("推荐歌单", "旅途轻音乐", "新歌", "晴天", "热播推荐", "山河故人")));
    }
}
