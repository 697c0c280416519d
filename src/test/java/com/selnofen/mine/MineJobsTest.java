/*
 * Robolectric tests for the "Mine" tab, play history, the short and the full settings screens, and
 * the About screen, all pointed at a StandInServer. Before each test, every DAO of the biz session
 * is emptied. The `watched` helper then inserts play records through DbBizService, so each history
 * count comes only from that test's inserts. Screens are either hosted in a bare FragmentActivity
 * (MineFragment) or built directly. Their views are reached through the data binding that
 * `binding` returns, or by child index when the binding keeps them private. Activity starts are
 * checked by popping Robolectric's queue of started intents, one entry per click.
 */
package com.selnofen.mine;

import static unnamed.HomeJobsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.selnofen.book.BookHistoryActivity;
import com.selnofen.login.PhoneLoginActivity;
import com.selnofen.mine.record.RecordActivity;
import com.selnofen.mine.setting.AboutActivity;
import com.selnofen.music.view.MyMusicActivity;
import com.selnofen.news.record.NewsRecordActivity;
import com.selnofen.shop.view.OrderListActivity;
import com.selnofen.stubserver.StandInServer;
import com.selnofen.stubserver.WithStandInServer;
import com.selnofen.webview.FeedbackActivity;
import com.selnofen.webview.WebViewActivity;
import com.seltara.crhtv.R;
import com.xiaomi.mipush.sdk.MiPushClient;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import unnamed.ActivityAboutBinding;
import unnamed.ActivityPhoneLoginBinding;
import unnamed.ActivityPlayHistoryBinding;
import unnamed.ChannelVideoInfo;
import unnamed.DbBizService;
import unnamed.DbManager;
import unnamed.MineFragment;
import unnamed.ServerSettingBinding;
import unnamed.SharedPreferencesUtils;
import unnamed.UserManager;
import unnamed.VideoHistory;

/** "Mine" tab, play history, settings, full settings and about. */
@RunWith(RobolectricTestRunner.class)
public class MineJobsTest extends WithStandInServer {


    @Before
    public void pointApp() {
        // Done before anything reads the server address, so network calls made by the screens
        // reach this test's server.
        StandInServer.pointApp(server.getBaseUrl());
        // the biz database lives as long as the process: start each test from it empty
        for (org.greenrobot.greendao.AbstractDao<?, ?> dao : com.selnofen.SelnoFenTvApplication
                .getBizSession(org.robolectric.RuntimeEnvironment.getApplication()).getAllDaos()) {
            // Clears history and every other biz table. Counts such as "6 plays" or "2 rows"
            // depend on starting empty.
            dao.deleteAll();
        }
    }


    /**
     * Returns the binding attached to the first child of the content frame, which is the root of
     * the layout set by setContentView. The cast is unchecked: the caller's type must match the
     * binding, or the failure shows up at the caller's assignment.
     */
    @SuppressWarnings("unchecked")
    public static <T> T binding(Activity a) {
        return (T) android.databinding.DataBindingUtil.getBinding(((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0));
    }

    /**
     * Stores one play record for a show. Only showId and showName vary, so each call with a new
     * showId adds one history row.
     */
    private static void watched(int showId, String name) throws Exception {
        ChannelVideoInfo info = new ChannelVideoInfo();
        info.showId = showId;
        info.showName = name;
        info.videoId = 1;
        info.videoName = "第1集";
        info.playType = 4;
        DbBizService.getInstance().insertVideoRecord(info, null);
        // Gives the insert a turn to complete before the caller builds a screen that reads the
        // history.
        waitFor(() -> true);
    }

    @Test
    public void mineTabShowsLoginEntryAndOpensEachScreen() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MineFragment mine = new MineFragment();
        // commitNow attaches the fragment and creates its view synchronously, so getView() below
        // is not null.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();
        // fragment_mine: the column's views in layout order (bound views are private to the binding)
        ViewGroup root = (ViewGroup) mine.getView();
        // The last child of the fragment root is the column of entry rows. Index 0 is the user
        // row, whose child 1 is the name label.
        ViewGroup column = (ViewGroup) root.getChildAt(root.getChildCount() - 1);
        TextView name = (TextView) ((ViewGroup) column.getChildAt(0)).getChildAt(1);
        // The name is filled in after the view is created, so the test waits until it is
        // non-empty.
        waitFor(() -> name.getText().length() > 0);
        assertEquals("点击登录", name.getText().toString());

        column.getChildAt(0).performClick();
        // getNextStartedActivity removes the intent it returns. Each assert therefore sees only
        // the start caused by the click just before it.
        assertEquals(PhoneLoginActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        column.getChildAt(1).performClick();
        assertEquals(RecordActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        column.getChildAt(6).performClick();
        assertEquals(SettingActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        // Row 5 is checked after row 6. While signed out it leads to the login screen, whereas the
        // signed-in test shows it opening the order list.
        column.getChildAt(5).performClick();
        assertEquals(PhoneLoginActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        column.getChildAt(2).performClick();
        assertEquals(MyMusicActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        column.getChildAt(3).performClick();
        assertEquals(BookHistoryActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        column.getChildAt(4).performClick();
        assertEquals(NewsRecordActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void signedInMineTabOpensUserCenterAndOrdersAndRefreshesOnReturn() throws Exception {
        // Same login flow as UserCenterJobsTest.login. Tapping the hint text asks the server for
        // an SMS code, which is then read back from the server and typed in.
        PhoneLoginActivity login = Robolectric.buildActivity(PhoneLoginActivity.class, new Intent().putExtra("title", "登录")).setup().get();
        ActivityPhoneLoginBinding lb = binding(login);
        lb.phoneEdit.setText("13800001313");
        lb.hintText.performClick();
        waitFor(() -> server.smsCode("13800001313") != null);
        lb.codeEdit.setText(server.smsCode("13800001313"));
        lb.loginButton.performClick();
        waitFor(login::isFinishing);

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MineFragment mine = new MineFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();
        ViewGroup column = (ViewGroup) ((ViewGroup) mine.getView()).getChildAt(((ViewGroup) mine.getView()).getChildCount() - 1);
        TextView name = (TextView) ((ViewGroup) column.getChildAt(0)).getChildAt(1);
        // The default nickname is a fixed prefix followed by the last four digits of the phone
        // number: 13800001313 gives "用户1313".
        waitFor(() -> "用户1313".contentEquals(name.getText()));
        assertEquals("用户1313", name.getText().toString());

        column.getChildAt(0).performClick();
        // The user center is started for a result. Its intent is kept so the result can be
        // delivered back to the same request below.
        Intent userCenter = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(UserCenterActivity.class.getName(), userCenter.getComponent().getClassName());
        column.getChildAt(5).performClick();
        assertEquals(OrderListActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        // The nickname is changed in UserManager directly. Result code 1 then has to make the
        // fragment re-read it, which proves it refreshes on return.
        UserManager.setNickname("小明");
        shadowOf(host).receiveResult(userCenter, 1, null);
        waitFor(() -> "小明".contentEquals(name.getText()));
        assertEquals("小明", name.getText().toString());
    }

    @Test
    public void mineTabShowsLastSixPlaysAndCacheSize() throws Exception {
        // Seven plays with showIds 21 to 27. The tab shows only six, so one record must be left
        // out.
        for (int i = 1; i <= 7; i++) {
            watched(20 + i, "剧集" + i);
        }
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MineFragment mine = new MineFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();
        RecyclerView plays = mine.getView().findViewById(R.id.list_mine_history);
        TextView cache = mine.getView().findViewById(R.id.text_cache_size);
        // Waits for both the list and the cache label. The label is only checked for its "M"
        // suffix, since its number depends on the cache contents.
        waitFor(() -> plays.getAdapter().getItemCount() == 6 && cache.getText().toString().endsWith("M"));
        assertEquals(6, plays.getAdapter().getItemCount());
        assertTrue(cache.getText().toString().endsWith("M"));
    }

    @Test
    public void playHistoryEditSelectAllAndDelete() throws Exception {
        watched(11, "剧集A");
        watched(12, "剧集B");
        Activity a = Robolectric.buildActivity(RecordActivity.class).setup().get();
        ActivityPlayHistoryBinding b = binding(a);
        waitFor(() -> b.historyList.getAdapter().getItemCount() == 2);
        // Bottom edit bar: child 0 selects all, child 1 deletes.
        ViewGroup bottom = (ViewGroup) b.bottomView.getRoot();
        bottom.getChildAt(1).performClick();
        // Delete with nothing selected only shows the "choose first" toast and removes nothing.
        assertEquals(a.getString(R.string.fav_btn_choose), ShadowToast.getTextOfLatestToast());

        // Tapping the title container switches the list into edit mode, which is needed before
        // select-all affects the rows.
        b.titleView.titleContainer.performClick();
        bottom.getChildAt(0).performClick();
        bottom.getChildAt(1).performClick();
        // Deletion ends in the database asynchronously. The wait is on the DAO count, and the
        // adapter is checked after it.
        waitFor(() -> DbManager.getInstance().getDao(VideoHistory.class).count() == 0);
        assertEquals(0, b.historyList.getAdapter().getItemCount());
        assertEquals(0, DbManager.getInstance().getDao(VideoHistory.class).count());
    }

    @Test
    public void playHistoryListsWatchedShows() throws Exception {
        watched(11, "剧集A");
        watched(12, "剧集B");
        Activity a = Robolectric.buildActivity(RecordActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.list_history);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void settingsShowCacheSizeClearDialogLogUploadAndAbout() throws Exception {
        // The short settings screen in this package, not the full one in com.selnofen.mine.setting
        // used by the later tests.
        SettingActivity a = Robolectric.buildActivity(SettingActivity.class).setup().get();
        ServerSettingBinding b = binding(a);
        TextViewHolder size = new TextViewHolder(b);
        waitFor(() -> size.text().endsWith("M"));
        assertTrue(size.text().endsWith("M"));

        b.settingRowThree.performClick();
        // Clearing the cache first asks for confirmation. Only the dialog is checked, so nothing
        // is cleared here.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // the log is read with logcat, which only a device has: here the upload fails and says so
        b.settingRowTwo.performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("日志上传失败", ShadowToast.getTextOfLatestToast());
        b.settingRowOne.performClick();
        // Row one opens About. The rows are numbered in layout order, not by the order they are
        // tested.
        assertEquals(AboutActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void fullSettingsPushSwitchDrivesMiPushAndAboutOpensAbout() {
        // The full settings screen, which shares its simple name with the short one in this
        // package, so it is written fully qualified.
        com.selnofen.mine.setting.SettingActivity a =
                Robolectric.buildActivity(com.selnofen.mine.setting.SettingActivity.class).setup().get();
        CheckBox push = a.findViewById(R.id.cbx_netprompt);
        // Checked and then unchecked, so a real change reaches the listener whatever the box's
        // first state was: CheckBox reports only actual changes.
        push.setChecked(true);
        push.setChecked(false);
        assertFalse(MiPushClient.isPushEnabled());
        push.setChecked(true);
        assertTrue(MiPushClient.isPushEnabled());

        a.findViewById(R.id.layout_about).performClick();
        assertEquals(AboutActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void fullSettingsMobileDownloadCacheAndUpdateCheck() throws Exception {
        com.selnofen.mine.setting.SettingActivity a =
                Robolectric.buildActivity(com.selnofen.mine.setting.SettingActivity.class).setup().get();
        ((CheckBox) a.findViewById(R.id.cbx_mobile_download)).setChecked(true);
        // Checking the box writes the mobile-download preference at once.
        assertTrue(SharedPreferencesUtils.isMobileDownload());

        TextView size = a.findViewById(R.id.file_size);
        waitFor(() -> size.getText().toString().endsWith("M"));
        assertTrue(size.getText().toString().endsWith("M"));
        a.findViewById(R.id.layout_clearCache).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        a.findViewById(R.id.layout_updata).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // The test server offers no newer version, so the update check ends in the "no new
        // version" toast.
        assertEquals(a.getString(R.string.noNewVersion), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void fullSettingsRateFeedbackAndAssistantOpenTheirPages() {
        com.selnofen.mine.setting.SettingActivity a =
                Robolectric.buildActivity(com.selnofen.mine.setting.SettingActivity.class).setup().get();
        a.findViewById(R.id.mark).performClick();
        // Rating is started through the application context, so its intent is read from the
        // application's shadow, not the activity's. It opens the store page of this package.
        assertEquals("market://details?id=com.seltara.crhtv",
                shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
        a.findViewById(R.id.feedback).performClick();
        Intent feedback = shadowOf(a).getNextStartedActivity();
        assertEquals(FeedbackActivity.class.getName(), feedback.getComponent().getClassName());
        // The feedback page's URL is passed in the extra named "WebViewActivity" and is built on
        // the current server base URL.
        assertTrue(feedback.getStringExtra("WebViewActivity").startsWith(server.getBaseUrl() + "/ims/feedback/feedback.html?"));
        a.findViewById(R.id.layout_dlna).performClick();
        Intent assistant = shadowOf(a).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), assistant.getComponent().getClassName());
        assertEquals("手机助手", assistant.getStringExtra("title"));
    }

    @Test
    public void aboutUnlocksServerMenuAfterSevenTaps() {
        AboutActivity a = Robolectric.buildActivity(AboutActivity.class).setup().get();
        ActivityAboutBinding b = binding(a);
        // The version label carries the app version and also counts taps.
        assertTrue(b.versionText.getText().toString().contains("1.0"));
        // Six taps leave the server menu hidden. The seventh sets the preference.
        for (int i = 0; i < 6; i++) {
            b.versionText.performClick();
        }
        assertFalse(SharedPreferencesUtils.isShowServer());
        b.versionText.performClick();
        assertTrue(SharedPreferencesUtils.isShowServer());
        a.showMenu();
        android.widget.PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        assertEquals("RELEASE:http://app.example", menu.getMenu().getItem(0).getTitle().toString());

        // Choosing item 1 switches the app to the TEST server entry. It also records the server
        // name and restarts MainActivity.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(1));
        // Read before pointApp, because pointApp overwrites apiHost with this test's server again.
        String switched = unnamed.ServerConfig.apiHost;
        StandInServer.pointApp(server.getBaseUrl());
        assertEquals("http://203.0.113.1", switched);
        assertEquals("TEST", SharedPreferencesUtils.getServerName());
        Intent restart = shadowOf(a).getNextStartedActivity();
        assertEquals(com.selnofen.main.MainActivity.class.getName(), restart.getComponent().getClassName());
        // Both flags must be set, so the restart starts a new task and discards the old back
        // stack.
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0 && (restart.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    /** The cache size label is private to the binding; it is the only text the screen binds. */
    private static class TextViewHolder {
        private final ServerSettingBinding binding;

        TextViewHolder(ServerSettingBinding binding) {
            this.binding = binding;
        }

        String text() {
            // Child 2 of the binding root is the cache size label. String.valueOf turns a null
            // text into "null" rather than throwing.
            return String.valueOf(((android.widget.TextView) ((ViewGroup) binding.getRoot()).getChildAt(2)).getText());
        }
    }
}
