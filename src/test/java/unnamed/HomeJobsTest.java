/*
 * Drives the main activity under Robolectric on a tall fixed screen against the server from
 * WithStandInServer. It checks the home tab's channel pager, the channel editor, the carousel,
 * refresh and load-more, the other tabs' title bars, a web channel and the screens opened by feed
 * cells. Tests start the activity through startHome, which waits until the feed shows a known
 * title, and the @After hook tears down whichever controller is current, so each test has to call
 * startHome. Helpers walk the view tree for visible texts, views of a type or a clickable cell,
 * and count the requests the server received.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selnofen.book.BookDetailActivity;
import com.selnofen.game.GameDetailActivity;
import com.selnofen.music.view.MusicListActivity;
import com.selnofen.music.view.PlayerDetailActivity;
import com.selnofen.news.newsdetail.gallery.GalleryActivity;
import com.selnofen.shop.view.AllGoodsActivity;
import com.selnofen.shop.view.GoodsDetailActivity;
import com.selnofen.videofilter.VideoFilterActivity;
import com.selnofen.customview.CarouselView;
import com.selnofen.customview.swipetoload.SwipeToLoadLayout;
import com.selnofen.main.MainActivity;
import com.selnofen.page.PageActivity;
import com.selnofen.search.SearchActivity;
import com.selnofen.webview.WebViewActivity;
import com.selnofen.stubserver.StandInServer;
import com.selnofen.stubserver.WithStandInServer;
import com.seltara.crhtv.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

/** The home tab of the main screen: channel tabs, feed pages and the channel editor, with the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class HomeJobsTest extends WithStandInServer {

    private ActivityController<MainActivity> controller;

    @Before
    public void pointApp() {
        // Runs before any test builds the activity, so its first requests already go to this
        // test's server.
        StandInServer.pointApp(server.getBaseUrl());
        // Clears the cached config so every test starts from the same config state.
        ConfigManager.getInstance().clearConfig();
        CustomWifiManager.getInstance().setAuthed(true);
    }

    @After
    public void close() {
        // Walks the activity down in lifecycle order; when a test has already called close itself
        // and started again, this closes the second activity.
        controller.pause().stop().destroy();
    }

    private View startHome() throws Exception {
        // setup() takes the activity through create, start, resume and making it visible.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        View root = controller.get().findViewById(R.id.content_container);
        // The feed title only appears once the server's page responses have been bound, so callers
        // get a root with content.
        waitFor(() -> texts(root).contains("高铁奇缘"));
        return root;
    }

    /**
     * Polls at most 100 times, idling the main looper and sleeping 50 ms between checks, so it
     * gives up after about five seconds without failing and leaves the caller's asserts to fail.
     * The closing idle always runs, so waitFor(() -> true) skips the loop and just runs the tasks
     * already posted once.
     */
    public static void waitFor(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 100 && !done.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // The sleep gives work off the main thread time to post its results before the next
            // idle.
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Collects in pre-order, parent before children, and keeps only shown TextViews with non-empty
     * text, so hidden labels never match.
     */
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
        // Only 13 and 11 are saved; the asserted titles put 音乐 and 推荐 first and the remaining
        // channels after them in their default order.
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

    /**
     * Casts whatever fragment fills the content container, so it only works while the home tab is
     * selected.
     */
    private HomeFragment home() {
        return (HomeFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.content_container);
    }

    private static List<String> titles(ViewPager pager) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            titles.add(pager.getAdapter().getPageTitle(i).toString());
        }
        return titles;
    }

    /** The feed page of the channel with the given page id. */
    private BaseFragment channel(int pageId) {
        // Matches on the ChannelPage stored under "key_page"; returns null when no fragment for
        // that page is attached at the moment.
        for (Fragment f : home().getChildFragmentManager().getFragments()) {
            if (f instanceof BaseFragment && ((ChannelPage) f.getArguments().getSerializable("key_page")).getId() == pageId) {
                return (BaseFragment) f;
            }
        }
        return null;
    }

    /**
     * Returns the root itself if it matches, otherwise the first match in a depth-first pre-order
     * walk, or null.
     */
    public static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Compares whole strings such as "GET /cms/v1.0/page", so the format must match
     * server.received() exactly.
     */
    private int count(String request) {
        int n = 0;
        for (String r : server.received()) {
            n += r.equals(request) ? 1 : 0;
        }
        return n;
    }

    @Test
    public void channelEditorMovesAChannelSavesTheOrderAndSwitchesToATappedChannel() throws Exception {
        View root = startHome();
        ViewPager pager = (ViewPager) root.findViewById(R.id.vp);
        ChannelPopupWindow<?> editor = openEditorAndDragVideoOntoRecommend(root);
        assertTrue(editor.isShowing());
        // closing the editor saves and applies the order
        RecyclerView list = (RecyclerView) editor.getContentView().findViewById(R.id.recy);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_close).performClick();
        // Idles once so the posted dismiss and save run before the asserts.
        waitFor(() -> true);
        assertFalse(editor.isShowing());
        List<String> order = Arrays.asList("影视", "推荐", "音乐", "资讯", "读书", "游戏", "购物", "车站");
        assertEquals(order, titles(pager));
        // Dropping 12 onto 11 swaps the first two ids of the default order 11, 12, 13 … 18,
        // matching 影视, 推荐, 音乐 in the pager.
        assertEquals("[\"12\",\"11\",\"13\",\"14\",\"15\",\"16\",\"17\",\"18\"]",
                SharedPreferencesUtils.getShowMenuInfoById(RuntimeEnvironment.getApplication(), 0));
        // a tap on a channel in the editor switches the home tab to it
        root.findViewById(R.id.btn_home_category).performClick();
        waitFor(() -> home().categoryMenu.isShowing());
        RecyclerView again = (RecyclerView) home().categoryMenu.getContentView().findViewById(R.id.recy);
        // More than eight children means the close row and all eight channel rows are laid out.
        waitFor(() -> again.getChildCount() > 8);
        // One close row comes first, so adapter position 4 is the fourth channel, 资讯, which is
        // pager index 3.
        again.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.container).performClick();
        waitFor(() -> true);
        assertEquals(3, pager.getCurrentItem());
        // the saved order is restored on the next start
        close();
        assertEquals(order, titles((ViewPager) startHome().findViewById(R.id.vp)));
    }

    @Test
    public void channelEditorClosedByItsButtonStillSavesTheOrder() throws Exception {
        View root = startHome();
        ChannelPopupWindow<?> editor = openEditorAndDragVideoOntoRecommend(root);
        // Pressing the category button while the editor is open dismisses it, and dismissing still
        // saves.
        root.findViewById(R.id.btn_home_category).performClick();
        waitFor(() -> true);
        assertFalse(editor.isShowing());
        assertEquals("[\"12\",\"11\",\"13\",\"14\",\"15\",\"16\",\"17\",\"18\"]",
                SharedPreferencesUtils.getShowMenuInfoById(RuntimeEnvironment.getApplication(), 0));
    }

    /** Opens the channel editor; a long press starts the drag of 影视, which is dropped on 推荐. */
    private ChannelPopupWindow<?> openEditorAndDragVideoOntoRecommend(View root) throws Exception {
        root.findViewById(R.id.btn_home_category).performClick();
        ChannelPopupWindow<?> editor = home().categoryMenu;
        RecyclerView list = (RecyclerView) editor.getContentView().findViewById(R.id.recy);
        waitFor(() -> list.getChildCount() > 8);
        // With the close row at 0, position 2 is 影视 and position 1 is 推荐.
        RecyclerView.ViewHolder video = list.findViewHolderForAdapterPosition(2);
        // The long press puts the editor into its dragging state before the move.
        video.itemView.findViewById(R.id.container).performLongClick();
        // Calls onMove directly with the dragged and target holders instead of replaying a drag
        // gesture.
        new ItemTouchCallback().onMove(list, video, list.findViewHolderForAdapterPosition(1));
        return editor;
    }

    @Test
    public void carouselScrollsOnItsOwnPausesWhileTouchedAndOpensTheTappedItem() throws Exception {
        startHome();
        // The carousel sits in the 推荐 channel, page id 11.
        CarouselView carousel = find(channel(11).getView(), CarouselView.class);
        ViewPager pages = (ViewPager) carousel.findViewById(R.id.vp);
        ViewGroup dots = (ViewGroup) carousel.findViewById(R.id.indicator_layout);
        assertEquals(4, dots.getChildCount());
        // Dot index is pager item minus one: item 1 starts on dot 0 and item 2 selects dot 1, as
        // asserted next.
        assertEquals(1, pages.getCurrentItem());
        // Advances the looper's clock four seconds and runs every task due in that time.
        ShadowLooper.idleMainLooper(4000, TimeUnit.MILLISECONDS);
        assertEquals(2, pages.getCurrentItem());
        assertTrue(dots.getChildAt(1).isSelected() && !dots.getChildAt(0).isSelected());
        long now = SystemClock.uptimeMillis();
        // A held ACTION_DOWN keeps the carousel on item 2 through ten seconds of idling.
        pages.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        ShadowLooper.idleMainLooper(10000, TimeUnit.MILLISECONDS);
        assertEquals(2, pages.getCurrentItem());
        // The ACTION_UP at now + 50 ends the touch, after which the carousel advances to item 3
        // again.
        pages.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        ShadowLooper.idleMainLooper(10000, TimeUnit.MILLISECONDS);
        assertEquals(3, pages.getCurrentItem());
        // the third item links to a web page, which opens in the web view
        for (int i = 0; i < pages.getChildCount(); i++) {
            TextView title = (TextView) pages.getChildAt(i).findViewById(R.id.tv);
            if ("车站服务".equals(title.getText().toString())) {
                title.performClick();
                break;
            }
        }
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // The page URL travels as the extra keyed by the string "WebViewActivity".
        assertEquals(server.getBaseUrl() + "/web/station.html", web.getStringExtra("WebViewActivity"));
    }

    @Test
    public void pullingDownReloadsTheFeedAndPullingUpAddsTheNextSectionPage() throws Exception {
        startHome();
        BaseFragment recommend = channel(11);
        SwipeToLoadLayout swipe = recommend.binding.swipeLayout;
        // Snapshot of page requests, so the wait below can detect the refresh's own request.
        int pages = count("GET /cms/v1.0/page");
        swipe.setRefreshing(true);
        waitFor(() -> count("GET /cms/v1.0/page") > pages && !swipe.isRefreshing());
        // Runs the tasks due in the next second so the refresh has settled before load-more
        // starts.
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        int rows = recommend.adapter.getItemCount();
        swipe.setLoadingMore(true);
        waitFor(() -> recommend.adapter.getItemCount() > rows);
        // Exactly one section feed request, so load-more fetched a single next page.
        assertEquals(1, count("GET /cms/v1.0/section/feed"));
        RecyclerView list = recommend.binding.recyclerView;
        // Scrolling to the last row makes the list bind it; the new page's title is only found
        // once it is laid out.
        list.scrollToPosition(recommend.adapter.getItemCount() - 1);
        waitFor(() -> texts(list).contains("高铁奇缘（1）"));
        assertTrue(texts(list).contains("高铁奇缘（1）"));
    }

    @Test
    public void discoveryAndMallShowTheirTitleBarWhoseSearchIconOpensSearch() throws Exception {
        startHome();
        ViewGroup bar = (ViewGroup) controller.get().findViewById(R.id.bottom_navigation_bar);
        String[][] tabs = {{"发现", "大家都在看"}, {"商城", "车上购物"}};
        for (int i = 0; i < tabs.length; i++) {
            // Child 0 of the bar is the home tab, so i + 1 gives 发现, then 商城.
            bar.getChildAt(i + 1).performClick();
            waitFor(() -> true);
            View tab = controller.get().getSupportFragmentManager().findFragmentById(R.id.content_container).getView();
            String[] expected = tabs[i];
            // Waits for the second text, which comes from the server, before checking both texts.
            waitFor(() -> texts(tab).contains(expected[1]));
            assertTrue(texts(tab).containsAll(Arrays.asList(expected)));
            tab.findViewById(R.id.title_icon).performClick();
            Intent search = shadowOf(controller.get()).getNextStartedActivity();
            assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        }
    }

    @Test
    public void theTopBarsSearchOpensSearch() throws Exception {
        startHome().findViewById(R.id.top_search).performClick();
        Intent search = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
    }

    @Test
    public void aWebChannelLoadsItsPageSendsOtherSchemesOutAndGoesBackInItsHistory() throws Exception {
        ViewPager pager = (ViewPager) startHome().findViewById(R.id.vp);
        // Index 7 is 车站, the last of the eight channel titles.
        pager.setCurrentItem(7);
        // One-element array so the lambda below can assign it.
        ChannelListFragment[] station = {null};
        waitFor(() -> {
            for (Fragment f : home().getChildFragmentManager().getFragments()) {
                // Keeps the last ChannelListFragment found and waits until its webView exists.
                station[0] = f instanceof ChannelListFragment ? (ChannelListFragment) f : station[0];
            }
            return station[0] != null && station[0].webView != null;
        });
        ShadowWebView web = shadowOf(station[0].webView);
        String page = server.getBaseUrl() + "/web/station.html";
        assertEquals(page, web.getLastLoadedUrl());
        // another scheme goes to the app that handles it, web pages stay in the channel
        assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(station[0].webView, "tel:12306"));
        Intent dial = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, dial.getAction());
        assertEquals("tel:12306", dial.getDataString());
        // false for a page on the server, so the WebView loads it inside the channel.
        assertFalse(web.getWebViewClient().shouldOverrideUrlLoading(station[0].webView, server.getBaseUrl() + "/web/timetable.html"));
        // back steps back in the channel's history and stays in the app
        web.pushEntryToHistory(page);
        web.pushEntryToHistory(server.getBaseUrl() + "/web/timetable.html");
        controller.get().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(1, web.getGoBackInvocations());
        assertFalse(controller.get().isFinishing());
    }

    /** Scrolls the list until a cell shows the text, then taps the cell. */
    private static void tap(RecyclerView list, String text) throws Exception {
        // Scrolls one position at a time and idles so the cell is laid out before the whole list
        // is searched; throws when no position shows the text.
        for (int p = 0; p < list.getAdapter().getItemCount(); p++) {
            list.scrollToPosition(p);
            waitFor(() -> true);
            TextView found = findText(list, text);
            if (found != null) {
                View cell = found;
                // Climbs to the nearest clickable ancestor, or the text view itself if it is
                // clickable, since the listener sits on the cell.
                while (!cell.isClickable()) {
                    cell = (View) cell.getParent();
                }
                cell.performClick();
                return;
            }
        }
        throw new AssertionError(text + " not in the feed");
    }

    private static TextView findText(View v, String text) {
        // Same walk as texts but returns the first shown TextView whose text matches exactly.
        if (v instanceof TextView && v.isShown() && text.equals(((TextView) v).getText().toString())) {
            return (TextView) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            TextView found = findText(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void tappingACellOpensTheScreenOfItsKind() throws Exception {
        startHome();
        RecyclerView list = channel(11).binding.recyclerView;
        // Each row holds the text to tap, the expected activity, the extra's key and its value;
        // the value's type must match the extra, as "28" is a String and 2301 an Integer.
        Object[][] cells = {
                {"商城", AllGoodsActivity.class, "content_type", "28"},
                {"沿线美景图集", GalleryActivity.class, "detail_content_id", "2101"},
                {"平凡的世界", BookDetailActivity.class, "detail_content_id", "2601"},
                {"旅途轻音乐", MusicListActivity.class, "listId", 2301},
                {"稻香", PlayerDetailActivity.class, "musicId", 2402},
                {"跑酷达人", GameDetailActivity.class, "detail_content_id", "2502"},
                {"方便面", GoodsDetailActivity.class, "detail_content_id", "2802"},
                {"影视筛选", VideoFilterActivity.class, "page_category_id", 1},
                {"更多", PageActivity.class, "menu", "12"}, // the title row of 热播推荐
        };
        for (Object[] cell : cells) {
            tap(list, (String) cell[0]);
            // getNextStartedActivity removes the intent from the queue, so each loop pass sees
            // only the activity its own tap started.
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // The cell text is the assert message, so a failure names the cell.
            assertEquals((String) cell[0], ((Class<?>) cell[1]).getName(), started.getComponent().getClassName());
            assertEquals((String) cell[0], cell[3], started.getExtras().get((String) cell[2]));
        }
    }
}
