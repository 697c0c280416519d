package com.selnofen.news;

import static com.selnofen.book.BookJobsTest.field;
import static com.selnofen.book.BookJobsTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selnofen.SelnoFenTvApplication;
import com.selnofen.news.newsdetail.article.ArticleWebActivity;
import com.selnofen.news.newsdetail.gallery.GalleryActivity;
import com.selnofen.news.custom.photodraweeview.PhotoDraweeView;
import com.selnofen.news.record.NewsRecordActivity;
import com.selnofen.service.response.RspPage;
import com.selnofen.stubserver.WithStandInServer;
import com.seltara.crhtv.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import unnamed.ActionReporter;
import unnamed.ArticleViewModel;
import unnamed.ArticleWebBinding;
import unnamed.DbBizService;
import unnamed.GalleryActivityBinding;
import unnamed.GalleryInfoBinding;
import unnamed.NewsRecordActivityBinding;
import unnamed.ZoomableController;
import unnamed.NewsDetailViewModel;
import unnamed.NewsItem;

/**
 * News jobs against the stand-in server and the app's database: article, gallery, opening news from the feed, and
 * the news reading history.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SelnoFenTvApplication.class)
public class NewsJobsTest extends WithStandInServer {

    /** Idles the main looper until the condition holds (background requests and database jobs answer there). */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        // The 5 s limit is measured on the wall clock. It is checked only after the condition
        // returns false, so a condition that already holds returns at once without idling.
        long end = System.currentTimeMillis() + 5000;
        while (!condition.call()) {
            assertTrue("state reached in time", System.currentTimeMillis() < end);
            // Each round idles 10 ms of looper time, then sleeps 10 ms so background threads can
            // post their answers.
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
    }

    private static Intent detail(Class<?> activity, String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), activity);
        // With a null id the extra is left out, which the no-request check below relies on.
        if (id != null) {
            intent.putExtra("detail_content_id", id);
        }
        return intent;
    }

    /** A news card of the home feed, as the page response gives it. */
    private static NewsItem feedNews(int contentId, String title, int type) {
        // Only content_id and title vary; type, publish time, origin and the empty image list are
        // fixed. The title is placed in the JSON unescaped, so a quote in it would break parsing.
        RspPage.DataBean.SectionsBean.FeedsBean bean = new Gson().fromJson(
                "{\"content_id\":" + contentId + ",\"content_type\":19,\"title\":\"" + title
                        + "\",\"published_at\":\"2026-12-10T10:00:00+0800\",\"origin\":\"新华社\",\"images\":[]}",
                RspPage.DataBean.SectionsBean.FeedsBean.class);
        // type selects how the card opens: article or gallery.
        return new NewsItem(bean, type);
    }

    @Test
    public void articleIsFilledIntoTheTemplate() throws Exception {
        ArticleWebActivity activity = Robolectric.buildActivity(ArticleWebActivity.class,
                detail(ArticleWebActivity.class, "1901")).setup().get();
        final WebView webView = (WebView) activity.findViewById(R.id.content_webview);
        // Waits until the page has handed HTML to the WebView through loadDataWithBaseURL.
        waitFor(() -> shadowOf(webView).getLastLoadDataWithBaseURL() != null);
        String html = shadowOf(webView).getLastLoadDataWithBaseURL().data;
        assertTrue(html.contains("高铁新线路今日开通"));
        assertTrue(html.contains("新华社"));
        assertTrue(html.contains("<p>列车上提供免费 WiFi，欢迎使用。</p>"));
        // The template's ARTICLETITLE placeholder must have been replaced.
        assertFalse(html.contains("ARTICLETITLE"));
        assertEquals(View.GONE, ((ArticleWebBinding) field(activity, "binding")).progressBar.getVisibility());
    }

    @Test
    public void articleErrorShowsTheEmptyViewAndNoIdSendsNoRequest() throws Exception {
        ArticleWebActivity failed = Robolectric.buildActivity(ArticleWebActivity.class,
                detail(ArticleWebActivity.class, "9999")).setup().get();
        ArticleViewModel viewModel = (ArticleViewModel) field(failed, "presenter");
        // Once loading has ended the looper is idled once more, so the binding can show the empty
        // view.
        waitFor(() -> !viewModel.getLoading().get());
        shadowOf(Looper.getMainLooper()).idle();
        ArticleWebBinding binding = (ArticleWebBinding) field(failed, "binding");
        assertEquals(View.GONE, binding.progressBar.getVisibility());
        assertTrue(binding.noDataView.getRoot().isShown());
        assertTrue(texts(binding.noDataView.getRoot()).contains(failed.getString(R.string.detect_content)));

        // Requests counted before the screen without an id is built. That screen finishes at once,
        // and 200 ms later the count must be unchanged.
        int before = server.received().size();
        ArticleWebActivity noId = Robolectric.buildActivity(ArticleWebActivity.class,
                detail(ArticleWebActivity.class, null)).setup().get();
        assertTrue(noId.isFinishing());
        Thread.sleep(200);
        assertEquals(before, server.received().size());
    }

    @Test
    public void galleryPagesImagesWithCounterAndTapTogglesChrome() throws Exception {
        GalleryActivity activity = Robolectric.buildActivity(GalleryActivity.class,
                detail(GalleryActivity.class, "2101")).setup().get();
        final ViewPager pager = (ViewPager) activity.findViewById(R.id.view_pager);
        // Gallery 2101 pages three images.
        waitFor(() -> pager.getAdapter().getCount() == 3);
        shadowOf(Looper.getMainLooper()).idle();
        GalleryActivityBinding binding = (GalleryActivityBinding) field(activity, "binding");
        GalleryInfoBinding info = binding.galleryInfo;
        // The info bar shows the caption with the image's position and a 1-based counter such as
        // "1/3".
        assertEquals(java.util.Arrays.asList("沿线美景图集 第1张", "1/3"), texts(info.getRoot()));

        // setCurrentItem without smooth scroll; idling lets the page listener update the caption
        // and counter.
        pager.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(java.util.Arrays.asList("沿线美景图集 第2张", "2/3"), texts(info.getRoot()));

        // a tap on the photo hides header, footer and the status bar; a second one shows them again
        PhotoDraweeView photo = (PhotoDraweeView) ((ViewGroup) pager.getChildAt(1)).getChildAt(0);
        photo.setImageSize(400, 300); // what the app does once Fresco has decoded the image (nothing decodes here)
        tap(photo);
        // After the first tap the window has FLAG_FULLSCREEN set and the info bar and comment
        // layout are hidden; the second tap clears the flag and shows them again.
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertFalse(info.getRoot().isShown());
        assertEquals(View.GONE, binding.commentLayout.getVisibility());
        tap(photo);
        assertEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
        assertTrue(info.getRoot().isShown());
        assertEquals(View.VISIBLE, binding.commentLayout.getVisibility());
    }

    @Test
    public void galleryPhotoZoomsByPinchAndDoubleTap() throws Exception {
        GalleryActivity activity = Robolectric.buildActivity(GalleryActivity.class,
                detail(GalleryActivity.class, "2101")).setup().get();
        final ViewPager pager = (ViewPager) activity.findViewById(R.id.view_pager);
        waitFor(() -> pager.getAdapter().getCount() == 3);
        shadowOf(Looper.getMainLooper()).idle();
        PhotoDraweeView photo = (PhotoDraweeView) ((ViewGroup) pager.getChildAt(0)).getChildAt(0);
        // The zoom controller is read by reflection so its scales can be checked.
        final ZoomableController zoom = (ZoomableController) field(photo, "controller");
        photo.setImageSize(400, 300); // what the app does once Fresco has decoded the image (nothing decodes here)

        // pinched smaller than the photo, it springs back; a double tap zooms to the middle scale; pinched apart, it
        // grows with the fingers; a double tap from above the middle scale zooms to the largest
        pinch(photo, 420, 210);
        // Pinching from span 420 to 210 shrinks below the smallest scale, and the photo springs
        // back to it.
        zoomedTo(zoom, zoom.getMinScale());
        doubleTap(photo);
        zoomedTo(zoom, zoom.getMidScale());
        pinch(photo, 180, 330);
        // For the pinch from 180 to 330, the first move to span 220 only starts the gesture; the
        // scale then grows by 330 / 220 = 1.5 from the middle scale.
        assertEquals(zoom.getMidScale() * 1.5f, zoom.getScale(), 0.01f);
        doubleTap(photo);
        zoomedTo(zoom, zoom.getMaxScale());
    }

    /** Waits until the zoom animation (timed on the wall clock) has reached this scale and ended. */
    private static void zoomedTo(ZoomableController zoom, float scale) throws Exception {
        // The scale must come within 0.01. The sleep lets the wall-clock animation end before the
        // looper runs its last frames.
        waitFor(() -> Math.abs(zoom.getScale() - scale) < 0.01f);
        Thread.sleep(250);
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
    }

    private static void doubleTap(View photo) {
        // Two taps at x 160, the second starting 150 ms after the first, form a double tap.
        long t = SystemClock.uptimeMillis();
        photo.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, t, 160));
        photo.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, t + 50, 160));
        photo.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, t + 150, 160));
        photo.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, t + 200, 160));
    }

    /** Two fingers on the photo, moved apart (or together) from one span to another. */
    private static void pinch(View photo, float from, float to) {
        long t = SystemClock.uptimeMillis();
        // The start span is pushed 40 toward the target; for 180 to 330 it is 220.
        float start = from + Math.signum(to - from) * 40; // the first small step only starts the gesture
        // Encodes pointer index 1 into the action bits of the second finger's down and up events.
        int second = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        // The fingers sit at 160 - span/2 and 160 + span/2, so the distance between them equals
        // the span, centred on x 160.
        photo.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, t, 160 - from / 2));
        photo.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | second, t, 160 - from / 2, 160 + from / 2));
        photo.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, t + 10, 160 - start / 2, 160 + start / 2));
        photo.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, t + 20, 160 - to / 2, 160 + to / 2));
        // The second finger lifts, then the first, both at the time of the last move.
        photo.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_UP | second, t + 30, 160 - to / 2, 160 + to / 2));
        photo.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, t + 30, 160 - to / 2));
    }

    /** A touch event with one finger at each of these x positions. */
    private static MotionEvent touch(int action, long time, float... xs) {
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[xs.length];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[xs.length];
        for (int i = 0; i < xs.length; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xs[i];
            coords[i].y = 200;
        }
        // Down time and event time are both time; meta and button state, device, edge flags,
        // source and flags are 0, with precision 1 on both axes.
        return MotionEvent.obtain(time, time, action, xs.length, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    /** A single tap, confirmed once no second tap follows in time. */
    private static void tap(View photo) {
        long t = SystemClock.uptimeMillis();
        photo.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, t, 160));
        photo.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, t + 50, 160));
        // Idles 400 ms of looper time, so the delayed single-tap confirmation runs before the
        // caller checks the screen.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400));
    }

    @Test
    public void newsOpenedFromTheFeedIsRecordedAndOpensByType() throws Exception {
        // The host screen, which itself loads article 1901, supplies the context the card opens
        // news from.
        ArticleWebActivity host = Robolectric.buildActivity(ArticleWebActivity.class,
                detail(ArticleWebActivity.class, "1901")).setup().get();
        NewsItem article = feedNews(1902, "春运购票指南", NewsItem.NEWS_ITEM_ARTICLE);
        final NewsDetailViewModel card = new NewsDetailViewModel(host);
        card.bind(article);
        // The card is not marked before its news has been opened.
        assertFalse(card.favorite().get());

        // The click opens the article by its content id. The wait re-binds the card each round, so
        // favorite() reflects the state written after the click.
        card.onClick(null);
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ArticleWebActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("1902", opened.getStringExtra("detail_content_id"));
        waitFor(() -> {
            card.bind(article);
            return card.favorite().get();
        });

        // A gallery-type card dispatched as an event opens GalleryActivity with its id.
        ActionReporter.dispatchEvent(feedNews(2101, "沿线美景图集", NewsItem.NEWS_ITEM_GALLERY));
        opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GalleryActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("2101", opened.getStringExtra("detail_content_id"));
    }

    @Test
    public void newsHistoryListsNewestFirstReopensAndDeletes() throws Exception {
        ActionReporter.dispatchEvent(feedNews(1901, "高铁新线路今日开通", NewsItem.NEWS_ITEM_ARTICLE));
        // Waits until the first record is in the database before the second is dispatched.
        waitFor(() -> DbBizService.getInstance().isNewsExist(feedNews(1901, "", NewsItem.NEWS_ITEM_ARTICLE)));
        Thread.sleep(20); // the record is stamped with the wall clock: the second one opens later
        ActionReporter.dispatchEvent(feedNews(2101, "沿线美景图集", NewsItem.NEWS_ITEM_GALLERY));
        // The controller is kept so the screen can be paused and resumed later.
        ActivityController<NewsRecordActivity> controller = Robolectric.buildActivity(NewsRecordActivity.class).setup();
        NewsRecordActivity activity = controller.get();
        final RecyclerView list = (RecyclerView) activity.findViewById(R.id.list_history);
        waitFor(() -> list.getAdapter().getItemCount() >= 2);
        // Laying out the list creates its rows, newest first: the gallery opened last comes before
        // the article.
        layout(list);
        assertEquals("沿线美景图集", rowTitle(list, 0).getText().toString());
        assertEquals("高铁新线路今日开通", rowTitle(list, 1).getText().toString());
        final int rows = list.getAdapter().getItemCount();

        // resuming reloads without doubling the rows
        controller.pause().resume();
        // Gives the reload time to finish, so the count below is not taken before it.
        Thread.sleep(200);
        waitFor(() -> list.getAdapter().getItemCount() == rows);

        // a tap reopens the news
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        layout(list);
        ((View) rowTitle(list, 1).getParent()).performClick();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ArticleWebActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("1901", opened.getStringExtra("detail_content_id"));

        // edit mode: select all, delete
        NewsRecordActivityBinding binding = (NewsRecordActivityBinding) field(activity, "binding");
        // A tap on the title container enters edit mode: the title bar shows the cancel text and
        // the bottom bar appears.
        binding.titleBar.titleContainer.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(texts(binding.titleBar.getRoot()).contains(activity.getString(R.string.title_cancel)));
        assertTrue(binding.subBottom.getRoot().isShown());
        ((View) field(binding.subBottom, "leftButton")).performClick();
        ((View) field(binding.subBottom, "rightButton")).performClick();
        // The left button selected every row and the right one deleted them, so the adapter
        // empties.
        waitFor(() -> list.getAdapter().getItemCount() == 0);
        // the rows leave the database in the background; back on the screen the list reloads empty
        waitFor(() -> !DbBizService.getInstance().isNewsExist(feedNews(1901, "", NewsItem.NEWS_ITEM_ARTICLE))
                && !DbBizService.getInstance().isNewsExist(feedNews(2101, "", NewsItem.NEWS_ITEM_GALLERY)));
        // Resuming reloads the list from the now empty database, so the no-data view shows.
        controller.pause().resume();
        waitFor(() -> binding.noDataView.getRoot().isShown());
        assertEquals(0, list.getAdapter().getItemCount());
    }

    private static void layout(View view) {
        // Exact 720x1280 measure and layout, then the looper is idled so work posted by the layout
        // runs.
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 720, 1280);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static TextView rowTitle(RecyclerView list, int position) throws Exception {
        // findViewByPosition works only on rows already laid out, so callers run layout first;
        // titleText is read from the row's binding by reflection.
        return (TextView) field(DataBindingUtil.getBinding(list.getLayoutManager().findViewByPosition(position)), "titleText");
    }
}
