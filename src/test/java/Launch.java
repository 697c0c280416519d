/*
 * Starts the app under Robolectric with native graphics against the server of WithStandInServer
 * and walks its first screens: every guide page, the start button, then each bottom tab of the
 * activity that follows. Robolectric does not launch started activities by itself, so each next
 * one is taken from the recorded start intent and built by hand. After each step the main looper
 * runs for a while so network answers land. screen then prints the visible texts and saves a PNG
 * of the window.
 */
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selnofen.stubserver.WithStandInServer;
import com.seltara.crhtv.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start (README: mvn test -Dtest=Launch): the app in Robolectric against the stand-in server. The manifest's
 * Application starts, the launcher activity opens, the app's own flow is followed (guide pages, "start experience",
 * main screen, each bottom tab); every screen is printed (activity, tab, visible texts) and drawn to target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Launch extends WithStandInServer {

    /**
     * Runs once before the test and prints the base URL the app will be talking to.
     */
    @BeforeClass
    public static void printServer() {
        System.out.println("stand-in server: " + server.getBaseUrl());
    }

    /**
     * The launcher intent comes from the package manager, so the test follows whatever activity
     * the manifest marks as launcher. The guide is torn down before the main activity is built, so
     * only one activity is alive at a time. The bottom bar may fill asynchronously, so it is
     * polled up to 50 times at 100 ms, about 5 s. If it is still empty, no tab is visited.
     */
    @Test
    public void start() throws Exception {
        System.out.println("application: " + RuntimeEnvironment.getApplication().getClass().getName());
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        ActivityController<? extends Activity> guideController = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup();
        Activity guide = guideController.get();
        ViewPager pager = (ViewPager) guide.findViewById(R.id.viewpager);
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            // Jumping without smooth scrolling leaves no scroll animation pending when the page is
            // drawn.
            pager.setCurrentItem(i, false);
            settle(200);
            screen(guide, "page " + (i + 1));
        }
        guide.findViewById(R.id.btn_start_experience).performClick();
        settle(200);
        // Robolectric only records the start, so the intent is read here and the next activity is
        // built from it.
        Intent next = shadowOf(guide).getNextStartedActivity();
        System.out.println("guide finished: " + guide.isFinishing() + ", next: " + next.getComponent().getClassName());
        guideController.pause().stop().destroy();
        ActivityController<? extends Activity> mainController = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup();
        Activity main = mainController.get();
        ViewGroup bar = (ViewGroup) main.findViewById(R.id.bottom_navigation_bar);
        for (int i = 0; i < 50 && bar.getChildCount() == 0; i++) {
            settle(100);
        }
        for (int i = 0; i < bar.getChildCount(); i++) {
            bar.getChildAt(i).performClick();
            settle(1500);
            screen(main, "tab " + ((TextView) bar.getChildAt(i).findViewById(R.id.tab_item_name)).getText());
        }
        mainController.pause().stop().destroy();
    }

    /** Runs the main looper and lets background requests answer. */
    static void settle(long ms) throws InterruptedException {
        // The loop idles at least once even when ms is 0. The sleeps give background threads real
        // time to post their answers, and the last idle runs whatever they posted just before the
        // deadline.
        long end = System.currentTimeMillis() + ms;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Example file name: title "MainActivity / tab 首页" becomes MainActivity_tab_首页.png, because
     * every run of characters other than ASCII letters, digits and CJK ideographs collapses to one
     * underscore. The same title overwrites the earlier PNG.
     */
    static void screen(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        String title = activity.getClass().getSimpleName() + (name == null ? "" : " / " + name);
        System.out.println("== " + title + ": " + texts);
        // The decor view must already be laid out; a width or height of 0 makes createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        File file = new File(dir, title.replaceAll("[^A-Za-z0-9\\u4e00-\\u9fa5]+", "_") + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * A hidden view skips its whole subtree. A TextView counts only when it has text and some part
     * of it lies on screen, so rows scrolled away are left out.
     */
    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0
                && view.getGlobalVisibleRect(new Rect())) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
