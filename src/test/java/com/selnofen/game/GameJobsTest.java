package com.selnofen.game;

import static com.selnofen.book.BookJobsTest.runDownloadService;
import static com.selnofen.book.BookJobsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.view.View;

import com.liulishuo.filedownloader.FileDownloadServiceProxy;
import com.liulishuo.filedownloader.download.CustomComponentHolder;
import com.selnofen.SelnoFenTvApplication;
import com.selnofen.game.apkdownload.ApkDownloadManager;
import com.selnofen.stubserver.WithStandInServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import unnamed.GameDetailActivityBinding;
import unnamed.SchemeHandler;
import unnamed.SharedPreferencesUtils;

/**
 * Game jobs against the stand-in server: the detail opened from a game card, the APK download with its button
 * states, install and open, and the retry after a failed load.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SelnoFenTvApplication.class)
public class GameJobsTest extends WithStandInServer {


    /** The game card's route (ActionReporter → SchemeHandler.openGame), then the activity it starts. */
    private static GameDetailActivity openFromCard(String id) throws Exception {
        // getNextStartedActivity removes the intent from the shadow's queue, so later reads in a
        // test see only activities started after the detail.
        Application app = RuntimeEnvironment.getApplication();
        SchemeHandler.openGame(id);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(GameDetailActivity.class.getName(), intent.getComponent().getClassName());
        // The activity is built from the very intent the route produced, so whatever extras
        // openGame put on it reach the screen.
        return Robolectric.buildActivity(GameDetailActivity.class, intent).setup().get();
    }

    private static GameDetailActivityBinding binding(GameDetailActivity activity) throws Exception {
        // The binding field is private, so it is read by reflection; a renamed field fails here
        // with NoSuchFieldException.
        java.lang.reflect.Field f = GameDetailActivity.class.getDeclaredField("binding");
        f.setAccessible(true);
        return (GameDetailActivityBinding) f.get(activity);
    }

    private static View label(GameDetailActivityBinding b, String name) throws Exception {
        // label2 and label3 are looked up by name because the test reaches them only through
        // reflection; any other name throws NoSuchFieldException.
        java.lang.reflect.Field f = GameDetailActivityBinding.class.getDeclaredField(name);
        f.setAccessible(true);
        return (View) f.get(b);
    }

    private static String text(View view) {
        // Throws ClassCastException if the view is not a TextView.
        return ((android.widget.TextView) view).getText().toString();
    }

    private static Object swap(Class<?> type, Object owner, String name, Object value) throws Exception {
        // Passing owner null works for static fields, which is how freshDownloads clears the
        // manager's static instance. The previous value is returned so the caller can still act on
        // it.
        java.lang.reflect.Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        Object old = f.get(owner);
        f.set(owner, value);
        return old;
    }

    /**
     * Each test has a new application (files, database, services) while the download singletons live on in the
     * JVM: they start afresh, as in a new process.
     */
    @Before
    public void freshDownloads() throws Exception {
        // Both switches are shared server state, reset here so a slow or missing setting from one
        // test never leaks into the next.
        server.setFilesSlow(false);
        server.setFilesMissing(false);
        Object manager = swap(ApkDownloadManager.class, null, "mInstance", null);
        if (manager != null) {
            // The discarded manager is still registered on the default bus; unregistering it keeps
            // a stale instance from receiving the new test's events.
            EventBus.getDefault().unregister(manager);
        }
        // Clearing the holder's database field makes it be built again for the new application's
        // files.
        swap(CustomComponentHolder.class, CustomComponentHolder.getImpl(), "database", null);
        // The handler field is read as a ServiceConnection and told it is disconnected, so the
        // proxy drops the connection it held for the previous application.
        java.lang.reflect.Field proxy = FileDownloadServiceProxy.class.getDeclaredField("handler");
        proxy.setAccessible(true);
        runDownloadService();
        ((ServiceConnection) proxy.get(FileDownloadServiceProxy.getImpl())).onServiceDisconnected(null);
    }

    @Test
    public void detailShowsTheGameAndDownloadsInstallsAndKeepsTheState() throws Exception {
        GameDetailActivity activity = openFromCard("2501");
        GameDetailActivityBinding b = binding(activity);
        // The loaded game fills the name and the other labels after the network answer, so waiting
        // on the name covers them all. The subtitle shows two tags, each followed by a space.
        waitFor(() -> "消消乐".equals(text(b.nameText)));
        assertEquals("休闲 单机 ", text(b.subtitleText));
        assertEquals("消消乐：轻松好玩。", text(b.expandableText.findViewById(com.seltara.crhtv.R.id.expandable_text)));
        assertEquals("1.0.1", text(label(b, "label2")));
        assertEquals("25MB", text(label(b, "label3")));
        // The related-games row gets its adapter separately, so it is polled on its own until
        // three items are present.
        waitFor(() -> b.horizontalRecycler.getAdapter() != null && b.horizontalRecycler.getAdapter().getItemCount() == 3);
        assertEquals("下载", text(b.titleText));

        // without free space nothing starts; then the download folder has 100 MB free
        b.titleText.performClick();
        // No StatFs stats are registered yet, so the manager sees no usable space, shows the
        // storage toast and leaves the label unchanged.
        assertEquals("存储空间不可用，请稍后重试", ShadowToast.getTextOfLatestToast());
        assertEquals("下载", text(b.titleText));
        // With Robolectric's 4096-byte blocks, 25600 blocks × 4096 = 104,857,600 bytes, which is
        // 100 MB total, free and available.
        ShadowStatFs.registerStats(ApkDownloadManager.getInstance().getSavedDir(), 25600, 25600, 25600);
        b.titleText.performClick();
        waitFor(() -> "安装".equals(text(b.titleText)));
        // The saved file name is "g" plus the game id.
        File apk = new File(ApkDownloadManager.getInstance().getSavedDir(), "g2501.apk");
        assertEquals(1024, apk.length());
        assertTrue(SharedPreferencesUtils.getDownloadInfo().contains("g2501.apk"));

        b.titleText.performClick();
        // The second tap on the finished download asks to install. The intent is read from the
        // application shadow because the install is started from the application.
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The APK is handed over as a content URI, not a file path.
        assertEquals("content", install.getData().getScheme());
        assertTrue(install.getData().getPath().endsWith("/g2501.apk"));
    }

    /** A slow download: a tap pauses it at its percent, the next tap resumes it from there to the end. */
    @Test
    public void aDownloadPausesAndResumes() throws Exception {
        server.setFilesSlow(true);
        GameDetailActivity activity = openFromCard("2502");
        GameDetailActivityBinding b = binding(activity);
        waitFor(() -> "下载".equals(text(b.titleText)));
        ShadowStatFs.registerStats(ApkDownloadManager.getInstance().getSavedDir(), 25600, 25600, 25600);
        b.titleText.performClick();
        // The pattern accepts 1% to 99% only, so the tap below lands while the download is neither
        // at its start nor finished.
        waitFor(() -> text(b.titleText).matches("[1-9][0-9]?%"));
        b.titleText.performClick();
        waitFor(() -> "继续下载".equals(text(b.titleText)));
        // the user goes on once the paused download has let go of the file (FileDownloader errs on a resume before)
        waitFor(() -> server.filesSending() == 0);
        b.titleText.performClick();
        waitFor(() -> "安装".equals(text(b.titleText)));
        // A full 1024-byte file after the resume shows the second part completed the first rather
        // than leaving a short file.
        assertEquals(1024, new File(ApkDownloadManager.getInstance().getSavedDir(), "g2502.apk").length());
    }

    /** The file is missing (HTTP 404): the button offers a retry, and a tap downloads again. */
    @Test
    public void aFailedDownloadShowsRetryAndATapRetries() throws Exception {
        // With files missing, the server answers the APK request with 404.
        server.setFilesMissing(true);
        GameDetailActivity activity = openFromCard("2504");
        GameDetailActivityBinding b = binding(activity);
        waitFor(() -> "下载".equals(text(b.titleText)));
        ShadowStatFs.registerStats(ApkDownloadManager.getInstance().getSavedDir(), 25600, 25600, 25600);
        b.titleText.performClick();
        waitFor(() -> "重试".equals(text(b.titleText)));
        assertEquals("网络异常，请稍后重试", ShadowToast.getTextOfLatestToast());
        // Turning the switch off before the tap makes the retry succeed, reaching the install
        // label.
        server.setFilesMissing(false);
        b.titleText.performClick();
        waitFor(() -> "安装".equals(text(b.titleText)));
    }

    @Test
    public void anInstalledGameOpens() throws Exception {
        // A fake installed package with a MAIN/LAUNCHER activity lets the package manager resolve
        // a launch intent for it. The detail for 2503 must find that package installed, which
        // shows the open label instead of download.
        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.chess";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        ComponentName launcher = new ComponentName(info.packageName, "com.example.chess.Main");
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(launcher);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(launcher, filter);
        GameDetailActivity activity = openFromCard("2503");
        GameDetailActivityBinding b = binding(activity);
        waitFor(() -> "打开".equals(text(b.titleText)));
        b.titleText.performClick();
        // The click launches the package's launcher activity, read from the activity's shadow.
        assertEquals("com.example.chess.Main", shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aFailedLoadShowsTheRetryViewThatReloads() throws Exception {
        // Id 2599 makes the detail load fail, so the retry view shows once the progress bar is
        // gone.
        GameDetailActivity activity = openFromCard("2599");
        GameDetailActivityBinding b = binding(activity);
        waitFor(() -> b.includedTitle.getRoot().getVisibility() == View.VISIBLE && b.progressBar.getVisibility() == View.GONE);
        // The request count is taken before the tap so the check below can demand exactly one new
        // request.
        int asked = requests("/cms/v1.0/promotionapp");
        b.includedTitle.getRoot().performClick();
        // The load fails again, so after it ends the retry view is visible once more.
        waitFor(() -> requests("/cms/v1.0/promotionapp") == asked + 1 && b.progressBar.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, b.includedTitle.getRoot().getVisibility());
    }

    private static int requests(String path) {
        int n = 0;
        for (String r : server.received()) {
            // Only requests whose line ends in a space and then the path are counted, so a request
            // line ending in the path counts once, while a longer path or one with a query string
            // does not.
            n += r.endsWith(" " + path) ? 1 : 0;
        }
        return n;
    }
}
