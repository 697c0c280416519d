package unnamed;

import static unnamed.HomeJobsTest.texts;
import static unnamed.HomeJobsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selnofen.main.MainActivity;
import com.selnofen.stubserver.StandInServer;
import com.selnofen.stubserver.WithStandInServer;
import com.selnofen.webview.WebViewActivity;
import com.seltara.crhtv.R;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowWifiManager;

/** The Wi-Fi tab of the main screen and the Wi-Fi authorization, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class WifiJobsTest extends WithStandInServer {

    /**
     * Set by openWifiTab; close destroys it without a null check, so every test must open the tab.
     */
    private ActivityController<MainActivity> controller;
    private ShadowWifiManager wifi;

    @Before
    public void pointApp() throws Exception {
        StandInServer.pointApp(server.getBaseUrl());
        // The manager is a single shared instance, so clearing it keeps an earlier test's config
        // out of this one.
        ConfigManager.getInstance().clearConfig();
        // the manager keeps the WifiManager of the application that first asked for it
        CustomWifiManager.getInstance().setAuthed(false);
        Field f = CustomWifiManager.class.getDeclaredField("wifiManager");
        f.setAccessible(true);
        // The field is static, hence get(null), and the screen reads go through the shadow of that
        // very instance.
        wifi = shadowOf((WifiManager) f.get(null));
        // Every test starts connected to this SSID; a test may replace it later.
        wifi.setConnectionInfo(new WifiInfo.Builder().setSsid("Station-Free".getBytes()).build());
    }

    @After
    public void close() {
        // Resets the access point to connected so the next test starts from the default, whatever
        // this test set.
        server.setApConnected(true);
        controller.pause().stop().destroy();
    }

    /** Opens the main screen's Wi-Fi tab and waits for the timetable. */
    private View openWifiTab(boolean apConnected) throws Exception {
        // Set before the activity is built so the first status request already gets this answer.
        server.setApConnected(apConnected);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        ViewGroup bar = (ViewGroup) controller.get().findViewById(R.id.bottom_navigation_bar);
        // The bar adds its items after setup, so the wait comes before getChildAt(3).
        waitFor(() -> bar.getChildCount() > 0);
        bar.getChildAt(3).performClick();
        View root = controller.get().getSupportFragmentManager().findFragmentById(R.id.content_container).getView();
        // Waits for timetable text and for the manager's authorization to match the server's
        // answer, so each test starts from a settled state.
        waitFor(() -> texts(root).contains("北京南") && CustomWifiManager.getInstance().isAuthed() == apConnected);
        return root;
    }


    /**
     * Depth-first search in child index order that returns the first TextView whose text equals
     * the given string, or null.
     */
    private static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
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

    /** Taps the view showing the text, or its nearest clickable parent. */
    private static void tap(View root, String text) {
        View v = find(root, text);
        // Climbs parents until one has a click listener; if the text is missing, v is null and
        // this throws, failing the test.
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
        // Idles the main looper so work posted by the click runs before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void wifiTabShowsServicesTimetableAndConnectionAndOpensAService() throws Exception {
        View root = openWifiTab(true);
        List<String> shown = texts(root);
        assertTrue(shown.containsAll(Arrays.asList("车上订餐", "订票", "时刻表", "信息服务")));
        assertTrue(shown.containsAll(Arrays.asList("G101", "北京南", "08:00", "济南西", "09:32", "09:34", "2 分")));
        assertEquals(4, ((RecyclerView) root.findViewById(R.id.swipe_target)).getAdapter().getItemCount());
        assertTrue(shown.contains("Station-Free"));
        // Once authorized, the hint asking to connect to the carriage Wi-Fi is absent.
        assertFalse(shown.contains("请先连接并认证车厢WiFi"));

        tap(root, "订票");
        // An authorized service tap opens WebViewActivity, with the address in the extra keyed by
        // that activity's name.
        Intent web = shadowOf(controller.get().getApplication()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://kyfw.12306.cn/otn/leftTicket/init", web.getStringExtra("WebViewActivity"));
    }

    @Test
    public void statusRefreshFollowsTheMainScreensEvent() throws Exception {
        View root = openWifiTab(false);
        assertTrue(texts(root).contains("请先连接并认证车厢WiFi"));
        // Only the connection changes before the event is posted, so the new name appearing shows
        // that the event makes the tab read the status again.
        wifi.setConnectionInfo(new WifiInfo.Builder().setSsid("CRNet-0801".getBytes()).build());
        EventBus.getDefault().post(new EventMessage("refresh_wifi_status"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(texts(root).contains("CRNet-0801"));
        assertFalse(texts(root).contains("请先连接并认证车厢WiFi"));
    }

    @Test
    public void unauthorizedServiceAsksForAuthAndTheWifiListConnectsAnOpenNetwork() throws Exception {
        wifi.setScanResults(Arrays.asList(
                ShadowScanResult.newInstance("CRNet-0801", "00:11:22:33:44:55", "[ESS]", -50, 2412),
                ShadowScanResult.newInstance("Cafe", "00:11:22:33:44:66", "[ESS]", -90, 2412)));
        ShadowWifiManager.setSignalLevelInPercent(0.5f); // this host's level for every network: 1 of 0..3
        View root = openWifiTab(false);
        tap(root, "订票");
        // Unauthorized, the tap starts nothing and shows an alert instead.
        assertEquals(null, shadowOf(controller.get().getApplication()).getNextStartedActivity());
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("需要连接认证WIFI后才能正常使用", shadowOf(alert).getMessage().toString());

        // The positive button opens the Wi-Fi list dialog, which then becomes the latest dialog.
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog list = ShadowDialog.getLatestDialog();
        assertTrue(list.isShowing());
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.wifi_container);
        // Each row shows its SSID followed by the connect prompt, in the order given.
        assertEquals(Arrays.asList("CRNet-0801", "点击连接", "Cafe", "点击连接"), texts(rows));
        // The drawable's pixel at 12,12 is compared with the first row's icon to show which
        // picture the row chose for the level set above.
        Bitmap second = BitmapFactory.decodeResource(list.getContext().getResources(), R.drawable.icn_wifi_02);
        assertEquals(second.getPixel(12, 12), icon(rows.getChildAt(0)).getPixel(12, 12)); // one colour per level

        tap(rows.getChildAt(0), "CRNet-0801");
        // The enabled network's configuration stores the SSID wrapped in double quotes, the form
        // WifiManager uses for SSIDs.
        assertEquals("\"CRNet-0801\"", wifi.getWifiConfiguration(wifi.getLastEnabledNetwork().first).SSID);
        // The tapped row switches to the connecting text.
        assertTrue(texts(rows).contains("正在连接…"));
        // The search starts at the dialog's decor view because the close button sits outside the
        // row list.
        tap(list.getWindow().getDecorView(), "关闭");
        assertFalse(list.isShowing());
    }

    /** The picture a row's signal icon shows. */
    private static Bitmap icon(View row) {
        // Takes the ImageView that HomeJobsTest.find returns for the row; the cast needs its
        // drawable to be a BitmapDrawable.
        return ((BitmapDrawable) HomeJobsTest.find(row, ImageView.class).getDrawable()).getBitmap();
    }

    @Test
    public void playbackIsRefusedAndAuthAskedWhileUnauthorized() throws Exception {
        openWifiTab(false);
        SchemeHandler.open("cibn://stream?id=5");
        // Any dialog ends the wait, so the message check below confirms it is the authorization
        // alert.
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals("需要连接认证WIFI后才能正常使用",
                shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
        // While unauthorized, the stream link starts no activity.
        assertEquals(null, shadowOf(controller.get().getApplication()).getNextStartedActivity());
    }
}
