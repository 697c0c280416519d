package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.HomeJobsTest.texts;
import static unnamed.HomeJobsTest.waitFor;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;

import com.selnofen.book.BookDetailActivity;
import com.selnofen.game.GameDetailActivity;
import com.selnofen.music.view.MusicListActivity;
import com.selnofen.music.view.PlayerDetailActivity;
import com.selnofen.news.newsdetail.article.ArticleWebActivity;
import com.selnofen.news.newsdetail.gallery.GalleryActivity;
import com.selnofen.page.PageActivity;
import com.selnofen.shop.view.AllGoodsActivity;
import com.selnofen.shop.view.GoodsDetailActivity;
import com.selnofen.stubserver.StandInServer;
import com.selnofen.stubserver.WithStandInServer;
import com.selnofen.videofilter.VideoFilterActivity;
import com.selnofen.webview.WebViewActivity;
import com.seltara.crhtv.R;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** Deep links (SchemeHandler) and the pages they open in PageActivity, with the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class PageJobsTest extends WithStandInServer {

    private Application app;
    /**
     * Null unless openPage ran in this test; close checks it so routing-only tests skip teardown.
     */
    private ActivityController<PageActivity> page;

    @Before
    public void pointApp() {
        StandInServer.pointApp(server.getBaseUrl());
        app = RuntimeEnvironment.getApplication();
        // Authorization starts on here; the routing test turns it off part way through to check
        // the links that refuse to open.
        CustomWifiManager.getInstance().setAuthed(true);
    }

    @After
    public void close() {
        if (page != null) {
            page.pause().stop().destroy();
        }
    }

    private Intent open(String url) {
        SchemeHandler.open(url);
        // Returns null when the handler started nothing, which the refusal assertions rely on.
        // Each call also takes the recorded intent off the list, so the next call sees only its
        // own.
        return shadowOf(app).getNextStartedActivity();
    }

    private PageActivity openPage(String url) throws Exception {
        // The handler's intent is passed to buildActivity, so PageActivity reads exactly the
        // extras the link produced; setup drives it through create, start and resume.
        page = Robolectric.buildActivity(PageActivity.class, open(url)).setup();
        return page.get();
    }

    @Test
    public void eachSchemeOpensItsScreenWithTheExtrasItReads() {
        String web = server.getBaseUrl() + "/web/station.html";
        // Each row holds the link, the expected activity class, an extra key and the expected
        // extra value. Values are compared with equals, so Integer 2 and String "2" differ, and
        // the type in each row pins how that extra is stored.
        Object[][] routes = {
                {"cibn://page?id=30&type=5&title=专题", PageActivity.class, "menu", "30"},
                {"cibn://page?id=12&type=1&title=影视&content_type=1", PageActivity.class, "content_type", "1"},
                {"cibn://page?type=3&url=" + Uri.encode(web), WebViewActivity.class, "WebViewActivity", web},
                {"cibn://page?type=4&url=" + Uri.encode("cibn://filter?category_id=2&title=电视剧"), VideoFilterActivity.class, "page_category_id", 2},
                {"cibn://article?id=1901&title=头条", ArticleWebActivity.class, "detail_content_id", "1901"},
                {"cibn://gallery?id=2101", GalleryActivity.class, "detail_content_id", "2101"},
                {"cibn://game?id=2501", GameDetailActivity.class, "detail_content_id", "2501"},
                {"cibn://book?id=2601", BookDetailActivity.class, "detail_content_id", "2601"},
                {"cibn://goods?id=2801", GoodsDetailActivity.class, "detail_content_id", "2801"},
                {"cibn://music_list?id=2301", MusicListActivity.class, "listId", 2301},
                {"cibn://music?id=2401", PlayerDetailActivity.class, "musicId", 2401},
                {"cibn://mall?content_type=28", AllGoodsActivity.class, "content_type", "28"},
                {web, WebViewActivity.class, "WebViewActivity", web},
        };
        for (Object[] route : routes) {
            Intent started = open((String) route[0]);
            // The link is used as the assertion message, so a failure names the row that broke.
            assertEquals(route[0].toString(), ((Class<?>) route[1]).getName(), started.getComponent().getClassName());
            assertEquals(route[0].toString(), route[3], started.getExtras().get((String) route[2]));
        }
        // An article link's title parameter is copied into a separate detail_title extra.
        assertEquals("头条", open("cibn://article?id=1901&title=头条").getStringExtra("detail_title"));
        // without an id or with one that is no number, or off the train's Wi-Fi, nothing opens; a news page opens
        // without the Wi-Fi
        assertNull(open("cibn://book"));
        assertNull(open("cibn://video?id=abc"));
        CustomWifiManager.getInstance().setAuthed(false);
        assertNull(open("cibn://page?id=12&type=1"));
        // The id arrives as the String "14" in the menu extra, the same form as the type-5 row
        // above.
        assertEquals("14", open("cibn://page?id=14&type=1&alias=news").getStringExtra("menu"));
    }

    @Test
    public void aPageOfType5ShowsItsSubPagesAsTabsWithTheirFeeds() throws Exception {
        PageActivity activity = openPage("cibn://page?id=30&type=5&title=专题");
        View root = activity.findViewById(android.R.id.content);
        ViewPager pager = (ViewPager) activity.findViewById(R.id.vp);
        // The wait covers both the tab adapter and text from a sub-page's feed, so the assertions
        // below see tabs and content together.
        waitFor(() -> pager.getAdapter() != null && texts(root).contains("城市之光"));
        assertEquals(Arrays.asList("电影", "综艺"), Arrays.asList(pager.getAdapter().getPageTitle(0).toString(),
                pager.getAdapter().getPageTitle(1).toString()));
        // The link's title is shown on the page as well.
        assertTrue(texts(root).contains("专题"));
        // the category button opens the channel popup, where a tap switches to that sub-page
        MultiPageFragment multi = (MultiPageFragment) activity.getSupportFragmentManager().findFragmentById(R.id.page_container);
        multi.binding.clickTarget.performClick();
        // The latest popup window is the channel list this click just opened.
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        RecyclerView list = (RecyclerView) popup.getContentView().findViewById(R.id.recy);
        // More than two children are needed so that position 2 has a bound view holder to tap.
        waitFor(() -> list.getChildCount() > 2);
        list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.container).performClick();
        waitFor(() -> true);
        // Tapping adapter position 2 is expected to select pager index 1, so the list's positions
        // sit one ahead of the pager's.
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void anOtherPageShowsTheFeedUnderTheLinksTitle() throws Exception {
        PageActivity activity = openPage("cibn://page?id=12&type=1&title=影视");
        View root = activity.findViewById(android.R.id.content);
        waitFor(() -> texts(root).contains("电视直播"));
        assertTrue(texts(root).containsAll(Arrays.asList("影视", "电视直播", "电影")));
    }

    private int requests(String request) {
        // Counts exact matches in the server's received list, so repeated identical requests each
        // add one.
        int n = 0;
        for (String r : server.received()) {
            n += r.equals(request) ? 1 : 0;
        }
        return n;
    }

    @Test
    public void aPageThatFailsToLoadShowsTheEmptyViewWhoseTapReloads() throws Exception {
        // The test expects this page to fail to load, which brings up the empty view.
        PageActivity activity = openPage("cibn://page?id=99&type=1&title=无");
        PageFragmentBinding binding = ((BaseFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.page_container)).binding;
        View empty = binding.includedLayout.getRoot();
        waitFor(empty::isShown);
        assertTrue(empty.isShown());
        // Taken before the tap so the reload shows up as a rise in the page request count.
        int requests = requests("GET /cms/v1.0/page");
        empty.performClick();
        // the tap hides the view until the reload's failure is bound
        waitFor(() -> requests("GET /cms/v1.0/page") > requests && !binding.hasPendingBindings() && empty.isShown());
        // Exactly one more request, so a single tap must not trigger more than one reload.
        assertEquals(requests + 1, requests("GET /cms/v1.0/page"));
        assertTrue(empty.isShown());
    }
}
