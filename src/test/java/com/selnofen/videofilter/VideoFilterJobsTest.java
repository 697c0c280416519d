package com.selnofen.videofilter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selnofen.customview.swipetoload.SwipeToLoadLayout;
import com.selnofen.stubserver.WithStandInServer;
import com.seltara.crhtv.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Video library filter: VideoFilterActivity opened as SchemeHandler opens it, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class VideoFilterJobsTest extends WithStandInServer {

    /**
     * Holds the controller from the last open call so closeScreen can tear it down; stays null if
     * a test fails before opening.
     */
    private ActivityController<VideoFilterActivity> screen;

    @After
    public void closeScreen() {
        // Null when the test never reached open, in which case there is nothing to close.
        if (screen != null) {
            screen.get().finish();
            screen.pause().stop().destroy();
        }
    }

    /**
     * Tag rows with "all" first, the category's first page of videos; scroll end loads the second page; a tag tap
     * reloads the grid; scroll end once all are loaded asks for no more.
     */
    @Test
    public void tagFilterAndLoadMore() {
        final VideoFilterActivity activity = open();
        // The first grid title appearing means the first page has been answered and bound;
        // checking tags before that could see an empty screen.
        waitFor(activity, "远方的家");
        assertTrue(texts(activity).contains("剧情"));
        assertTrue(texts(activity).contains("香港"));
        final RecyclerView grid = (RecyclerView) activity.findViewById(R.id.swipe_target);
        // The test expects four items on the first page for category 1.
        assertEquals(4, grid.getAdapter().getItemCount());
        ((SwipeToLoadLayout) activity.findViewById(R.id.swipeToLoadLayout)).setLoadingMore(true);
        // The flag set just before starts the second-page fetch; the appended page takes the grid
        // from 4 to 6 items.
        await("second page", () -> grid.getAdapter().getItemCount() == 6);
        // Only positions on screen get cells, so the last one is scrolled to before its title can
        // be found as a shown TextView.
        grid.scrollToPosition(5);
        waitFor(activity, "江湖往事");
        // A tag tap replaces the grid rather than appending to it: 6 items drop to the 2 the tag
        // returns, and a first-page title must disappear.
        click(activity, "动作");
        await("动作 reloaded", () -> grid.getAdapter().getItemCount() == 2);
        waitForGone(activity, "远方的家");
        assertTrue(texts(activity).contains("山河故人"));
        assertTrue(texts(activity).contains("星际旅途"));
        // Snapshot of the filter requests so far; a further load-more must leave this count
        // unchanged because every page is already loaded.
        int requests = count("GET /cms/v1.0/filter/video");
        ((SwipeToLoadLayout) activity.findViewById(R.id.swipeToLoadLayout)).setLoadingMore(true);
        // Zero ms still runs work already posted to the main looper, so anything the flag posted
        // has run before the count is compared.
        idle(0);
        assertEquals(requests, count("GET /cms/v1.0/filter/video"));
        // The layout must also leave its loading state by itself once there is nothing more to
        // load.
        assertFalse(((SwipeToLoadLayout) activity.findViewById(R.id.swipeToLoadLayout)).isLoadingMore());
    }

    /** Tags no video has together: the empty result toasts no_video_after_filter. */
    @Test
    public void emptyResultToasts() {
        VideoFilterActivity activity = open();
        waitFor(activity, "远方的家");
        click(activity, "动作");
        final RecyclerView grid = (RecyclerView) activity.findViewById(R.id.swipe_target);
        await("动作 reloaded", () -> grid.getAdapter().getItemCount() == 2);
        // With 動作 still selected, 香港 is added; the expected text is read from the string resource,
        // so the check follows the app's resources.
        click(activity, "香港");
        final String expected = RuntimeEnvironment.getApplication().getString(R.string.no_video_after_filter);
        // Only the latest toast is compared, so an earlier toast cannot satisfy the check, but a
        // later one would hide it.
        await(expected, () -> expected.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Builds the intent with a page_name and an int page_category_id of 1, then runs setup, which
     * takes the activity through create, start and resume to visible.
     */
    private VideoFilterActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoFilterActivity.class);
        intent.putExtra("page_name", "视频库");
        intent.putExtra("page_category_id", 1);
        // Stored in screen before returning, so closeScreen can destroy it even when the test's
        // assertions fail.
        screen = Robolectric.buildActivity(VideoFilterActivity.class, intent).setup();
        return screen.get();
    }

    /** Main-thread work: runs what is due on the main looper after moving its clock on by ms. */
    private static void idle(long ms) {
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
    }

    /** Requests to the stand-in server: a bounded wait that idles the main looper. */
    private static void await(String what, BooleanSupplier done) {
        // At most 1000 rounds, each moving the looper clock 10 ms and sleeping 5 ms of real time
        // so the server's threads can answer: about 10 s of looper time and at least 5 s of wall
        // time before giving up.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            idle(10);
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        // Checked once more after the loop, so a timeout fails with the caller's description.
        assertTrue(what, done.getAsBoolean());
    }

    /**
     * Counts exact matches of a request line in everything the server has received for the whole
     * class, so callers compare before and after rather than absolute numbers.
     */
    private static int count(String request) {
        int n = 0;
        for (String r : server.received()) {
            if (r.equals(request)) {
                n++;
            }
        }
        return n;
    }

    private static void waitFor(final VideoFilterActivity activity, final String text) {
        await(text + " on screen", () -> texts(activity).contains(text));
    }

    private static void waitForGone(final VideoFilterActivity activity, final String text) {
        await(text + " gone", () -> !texts(activity).contains(text));
    }

    private static void click(VideoFilterActivity activity, String text) {
        View v = find(activity.getWindow().getDecorView(), text);
        assertNotNull(text + " in " + texts(activity), v);
        // Stops at the first ancestor with a click listener and clicks that one instead; if none
        // has a listener, the root view is clicked.
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        // Runs the work the click posted at once, so the caller sees the new state or the request
        // it started.
        idle(0);
    }

    /**
     * Depth-first, and the first match wins; only shown views match, so hidden views with the same
     * text are skipped.
     */
    private static View find(View v, String text) {
        if (v instanceof TextView && v.isShown() && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * A fresh snapshot of every shown TextView's text in tree order; each await round re-reads it,
     * so checks see the latest layout.
     */
    private static List<String> texts(VideoFilterActivity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    /**
     * The same walk as find, but it keeps every shown text, duplicates included.
     */
    private static void collect(View v, List<String> out) {
        if (v instanceof TextView && v.isShown()) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }
}
