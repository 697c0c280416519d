package com.selnofen.search;

import static unnamed.HomeJobsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selnofen.SelnoFenTvApplication;
import com.selnofen.play.vodplayer.VodPlayActivity;
import com.selnofen.stubserver.StandInServer;
import com.selnofen.stubserver.WithStandInServer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import unnamed.ActivitySearchBinding;
import unnamed.CustomWifiManager;
import unnamed.DbManager;
import unnamed.DialogDeleteSearchHistoryBinding;
import unnamed.EventMessage;
import unnamed.SearchModel;
import unnamed.SearchRecord;

/** Search jobs, through SearchActivity with the stand-in server and the real database. */
@RunWith(RobolectricTestRunner.class)
public class SearchJobsTest extends WithStandInServer {

    private ActivityController<SearchActivity> controller;
    private SearchActivity search;
    private ActivitySearchBinding b;

    @Before
    public void pointApp() {
        // Runs before every test so the app's requests go to this test's server.
        StandInServer.pointApp(server.getBaseUrl());
    }

    @After
    public void close() {
        // Every test calls open, so controller is set by the time this runs; a test that reopens
        // the screen leaves the newer controller here.
        controller.pause().stop().destroy();
    }


    private void open(String... saved) throws Exception {
        for (String keyword : saved) {
            SearchModel.getInstance().saveKeyword(keyword);
            Thread.sleep(20); // the database thread stamps each keyword with the current time
            waitFor(() -> true);
        }
        // Built after the keywords are saved, so the history list loads all of them on first
        // display.
        controller = Robolectric.buildActivity(SearchActivity.class).setup();
        search = controller.get();
        // The binding is attached to the content view's first child, which is the screen's root
        // layout. The lookup gets null if the content view is not a ViewGroup.
        b = android.databinding.DataBindingUtil.getBinding(search.findViewById(android.R.id.content) instanceof android.view.ViewGroup
                ? ((android.view.ViewGroup) search.findViewById(android.R.id.content)).getChildAt(0) : null);
    }

    private static List<String> texts(RecyclerView list) {
        // Width is exactly 1080, and height is at most 4000 so that every row is laid out and
        // created.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            collect(list.getChildAt(i), texts);
        }
        return texts;
    }

    /**
     * Descent stops at the first TextView that has text. Visibility is not checked, so hidden rows
     * are counted too.
     */
    private static void collect(View v, List<String> texts) {
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            texts.add(((TextView) v).getText().toString());
        } else if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                collect(((android.view.ViewGroup) v).getChildAt(i), texts);
            }
        }
    }

    @Test
    public void opensWithFiveNewestKeywordsAndHotList() throws Exception {
        // Six keywords are saved, but only the newest five are shown, newest first: k6 heads the
        // list and k1 is dropped.
        open("k1", "k2", "k3", "k4", "k5", "k6");
        waitFor(() -> b.historySearchInclude.lvHistory.getAdapter().getItemCount() == 5
                && b.historySearchInclude.lvHot.getAdapter().getItemCount() > 0);
        List<String> history = texts(b.historySearchInclude.lvHistory);
        assertEquals("k6", history.get(0));
        assertTrue(!history.contains("k1"));
        // The hot list comes from the server, and its data includes 高铁奇缘.
        assertTrue(texts(b.historySearchInclude.lvHot).contains("高铁奇缘"));
    }

    @Test
    public void submitShowsResultTabsSavesKeywordAndIgnoresRepeat() throws Exception {
        open();
        b.searchInput.setText("高铁");
        search.submitSearch();
        // A search yields four result tabs, the first titled 影视.
        waitFor(() -> b.resultSearchInclude.viewPager.getAdapter() != null
                && b.resultSearchInclude.viewPager.getAdapter().getCount() == 4);
        assertEquals("影视", String.valueOf(b.resultSearchInclude.viewPager.getAdapter().getPageTitle(0)));
        // Counts search requests so far, so the assertion after the repeat can show that
        // submitting the same text sends no new request.
        int searches = count("GET /cms/v1.0/content/search");
        search.submitSearch();
        waitFor(() -> true);
        assertEquals(searches, count("GET /cms/v1.0/content/search"));

        b.searchInput.setText("");
        search.submitSearch();
        // Submitting empty text closes the screen.
        assertTrue(search.isFinishing());
        // The first screen is destroyed before open builds a new one; close then tears down that
        // second controller.
        controller.pause().stop().destroy();
        open();
        waitFor(() -> b.historySearchInclude.lvHistory.getAdapter().getItemCount() > 0);
        // The keyword submitted earlier was saved and now heads the history.
        assertEquals("高铁", texts(b.historySearchInclude.lvHistory).get(0));
    }

    @Test
    public void longPressOpensTheDeleteDialog() throws Exception {
        open("西游", "三国");
        waitFor(() -> texts(b.historySearchInclude.lvHistory).containsAll(Arrays.asList("西游", "三国")));
        // 取消 only closes the dialog, 删除 also deletes the keyword
        deleteDialog("三国").negativeButton.performClick();
        deleteDialog("西游").positiveButton.performClick();
        waitFor(() -> !texts(b.historySearchInclude.lvHistory).contains("西游"));
        List<String> history = texts(b.historySearchInclude.lvHistory);
        assertTrue(history.toString(), history.contains("三国") && !history.contains("西游"));
    }

    private static DialogDeleteSearchHistoryBinding deleteDialog(String keyword) {
        // Posts the long-click event with the keyword directly instead of long-pressing a row; the
        // screen answers by showing the delete dialog.
        EventBus.getDefault().post(new EventMessage<>("history_list_item_long_click", keyword));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        DialogDeleteSearchHistoryBinding buttons = android.databinding.DataBindingUtil.getBinding(
                ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0));
        // Applies pending data bindings so the dialog's buttons are bound before they are clicked.
        buttons.executePendingBindings();
        return buttons;
    }

    @Test
    public void channelSearchShowsProgressAndPostsQuery() throws Exception {
        open();
        b.searchInput.setText("稻香");
        search.submitSearch();
        waitFor(() -> b.resultSearchInclude.viewPager.getAdapter() != null);
        Channel posted = new Channel();
        // Registered only around the call, so only events posted while onChannelSearchClick runs
        // are caught.
        EventBus.getDefault().register(posted);
        SearchActivity.onChannelSearchClick(search, null);
        EventBus.getDefault().unregister(posted);
        assertEquals(View.VISIBLE, b.resultSearchInclude.loadingView.getVisibility());
        assertEquals("稻香", posted.query);
    }

    @Test
    public void noMatchSaysNothingFoundAndClearingTheTextShowsHistoryAgain() throws Exception {
        open();
        b.searchInput.setText("无此内容");
        search.submitSearch();
        // nothing found: the server suggests other content and the channel search row shows
        waitFor(() -> b.resultSearchInclude.resultsLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, b.resultSearchInclude.resultsLayout.getVisibility());
        assertEquals(View.GONE, b.historySearchInclude.getRoot().getVisibility());

        // Clearing the text alone, without submitting, switches back to the history view.
        b.searchInput.setText("");
        waitFor(() -> b.historySearchInclude.getRoot().getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, b.historySearchInclude.getRoot().getVisibility());
        assertEquals(View.GONE, b.resultSearchInclude.getRoot().getVisibility());
    }

    @Test
    public void clearAllEmptiesTheHistory() throws Exception {
        open("西游", "红楼");
        waitFor(() -> b.historySearchInclude.historyLayout.getVisibility() == View.VISIBLE);
        // This image view is the clear-all control; it empties the history, and the history
        // section hides.
        b.historySearchInclude.imageView.performClick();
        waitFor(() -> b.historySearchInclude.historyLayout.getVisibility() == View.GONE);
        assertEquals(View.GONE, b.historySearchInclude.historyLayout.getVisibility());
        // The delete reaches the database table itself, not only the list.
        assertEquals(0, DbManager.getInstance().getDao(SearchRecord.class).count());
    }

    @Test
    public void hotItemAndResultOpenThePlayer() throws Exception {
        // on the train's Wi-Fi, signed in to it: the player opens at once
        CustomWifiManager.getInstance().setAuthed(true);
        // The shadow ConnectivityManager reports an active, connected Wi-Fi network.
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        // Set by reflection so getTypeName reports "WIFI" for this NetworkInfo.
        ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
        shadowOf(cm).setActiveNetworkInfo(wifi);
        try {
            open();
            waitFor(() -> b.historySearchInclude.lvHot.getAdapter().getItemCount() > 0);
            // Called only for its layout side effect, so the hot list's rows exist before
            // getChildAt(0).
            texts(b.historySearchInclude.lvHot);
            b.historySearchInclude.lvHot.getChildAt(0).performClick();
            assertEquals(VodPlayActivity.class.getName(), nextStarted().getComponent().getClassName());

            b.searchInput.setText("高铁");
            search.submitSearch();
            waitFor(() -> b.resultSearchInclude.viewPager.getAdapter() != null && visibleTexts(b.resultSearchInclude.viewPager).contains("高铁奇缘"));
            // Takes the first result page, then its first child, then that child's second child,
            // which is the movie list; these indexes follow the page's layout.
            RecyclerView movies = (RecyclerView) ((ViewGroup) ((ViewGroup) b.resultSearchInclude.viewPager.getChildAt(0)).getChildAt(0)).getChildAt(1);
            SelnoFenTvApplication.resetClickTime(SelnoFenTvApplication.snapshotActivityListeners());
            ((ViewGroup) movies.getChildAt(0)).getChildAt(0).performClick();
            assertEquals(VodPlayActivity.class.getName(), nextStarted().getComponent().getClassName());
        } finally {
            // Resets the shared Wi-Fi flag even if the test fails, so it does not carry into later
            // tests.
            CustomWifiManager.getInstance().setAuthed(false);
        }
    }

    private static Intent nextStarted() throws Exception {
        // Polls with peek so the intent stays queued, then takes it. The player is started from
        // the application context.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static List<String> visibleTexts(View v) {
        List<String> texts = new ArrayList<>();
        // Unlike collect, this skips hidden views and their children, and it keeps TextViews with
        // empty text.
        if (v.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (v instanceof TextView) {
            texts.add(((TextView) v).getText().toString());
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts.addAll(visibleTexts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return texts;
    }

    private static int count(String request) {
        int n = 0;
        for (String r : server.received()) {
            // Counts only exact matches of the whole recorded line, such as "GET
            // /cms/v1.0/content/search".
            n += r.equals(request) ? 1 : 0;
        }
        return n;
    }

    public static class Channel {
        String query;

        @Subscribe
        public void onEvent(EventMessage event) {
            // Only the "DATA_CHANNEL" event is kept, and its data is the search text.
            if ("DATA_CHANNEL".equals(event.tag)) {
                query = (String) event.data;
            }
        }
    }
}
