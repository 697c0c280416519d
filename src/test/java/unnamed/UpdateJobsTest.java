package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.selnofen.SelnoFenTvApplication;
import com.selnofen.mine.setting.SettingActivity;
import com.selnofen.stubserver.WithStandInServer;
import com.seltara.crhtv.R;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * App update from settings' "check update" against the stand-in config: the dialog's update button downloads the
 * APK, cancel remembers the version, and cancelling a forced update closes the screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SelnoFenTvApplication.class)
public class UpdateJobsTest extends WithStandInServer {
    /**
     * Set by checkUpdate; close uses it without a null check, so every test must call checkUpdate
     * first.
     */
    private ActivityController<SettingActivity> controller;

    @BeforeClass
    public static void offerAnUpgrade() {
        // Called from a static method, so server is a static member shared by every test of this
        // class.
        server.setShowUpgrade(true);
    }

    @After
    public void close() {
        controller.pause().stop().destroy();
    }

    /** Settings' check-update row; waits for the dialog the config's upgrade entry brings up. */
    private Dialog checkUpdate() throws Exception {
        controller = Robolectric.buildActivity(SettingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class)).setup();
        // Remembered so the loop waits for a dialog created by this click, not one left over from
        // before.
        Dialog before = ShadowDialog.getLatestDialog();
        controller.get().findViewById(R.id.layout_updata).performClick();
        // A ten-second wall-clock budget; each round idles the main looper for 10 ms and sleeps 10
        // ms so background work can post the dialog.
        long end = System.currentTimeMillis() + 10000;
        // Both checks are needed, because a new dialog can exist before it is showing.
        while (ShadowDialog.getLatestDialog() == before || !ShadowDialog.getLatestDialog().isShowing()) {
            assertTrue("dialog shown in time", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void theUpdateButtonDownloadsTheApk() throws Exception {
        Dialog dialog = checkUpdate();
        assertEquals("新版本：更快的首页", ((TextView) dialog.findViewById(R.id.message)).getText().toString());
        // Update closes the dialog and enqueues a download, which the shadow DownloadManager
        // returns for ApkDownloadManager.CRH_TV.
        dialog.findViewById(R.id.ok).performClick();
        assertFalse(dialog.isShowing());
        DownloadManager dm = (DownloadManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = shadowOf(dm).getRequest(com.selnofen.game.apkdownload.ApkDownloadManager.CRH_TV);
        assertEquals(server.getBaseUrl() + "/media/crhtv-2.0.apk", shadowOf(request).getUri().toString());
        assertEquals("crhtv-2.0.apk", shadowOf(request).getTitle().toString());
    }

    @Test
    public void cancelRemembersTheVersionAndAForcedUpdateClosesTheScreen() throws Exception {
        Dialog dialog = checkUpdate();
        dialog.findViewById(R.id.cancel).performClick();
        // Cancel stores the offered version in preferences and leaves the settings screen open.
        assertEquals("2.0.0", SharedPreferencesUtils.getUpgradeVersion());
        assertFalse(controller.get().isFinishing());
        // Destroys the first screen now, because the next checkUpdate replaces controller and
        // @After closes only the latest one.
        close();

        server.setForceUpgrade(true);
        // The finally turns the forced flag off even if no dialog shows.
        try {
            dialog = checkUpdate();
        } finally {
            server.setForceUpgrade(false);
        }
        // In the forced case the cancel button's text changes, and tapping it finishes the
        // settings screen.
        assertEquals("退出", ((TextView) dialog.findViewById(R.id.cancel)).getText().toString());
        dialog.findViewById(R.id.cancel).performClick();
        assertTrue(controller.get().isFinishing());
    }
}
