/*
 * Exercises the app's web pages in Robolectric: links go through SchemeHandler.open, the started
 * intent is checked and then run, and the WebView is inspected through its shadow. The shadow
 * records loaded URLs, back and reload calls and the registered JS interfaces. Tests call the
 * page's WebViewClient and bridge objects directly, as page script would, and read the results
 * from started intents, toasts, the system download manager and registered receivers. Every
 * activity built by start is remembered so closePages can tear it down after each test. The login
 * flow reads the SMS code from the server and uses BookJobsTest's waitFor and field helpers.
 */
package com.selnofen.webview;

import static com.selnofen.book.BookJobsTest.field;
import static com.selnofen.book.BookJobsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.view.View;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selnofen.SelnoFenTvApplication;
import com.selnofen.interactwebview.AdJsInterface;
import com.selnofen.interactwebview.InteractWebView;
import com.selnofen.interactwebview.JSInterface;
import com.selnofen.login.PhoneLoginActivity;
import com.selnofen.mine.setting.SettingActivity;
import com.selnofen.stubserver.WithStandInServer;
import com.seltara.crhtv.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import unnamed.ActivityPhoneLoginBinding;
import unnamed.RequestParams;
import unnamed.SchemeHandler;
import unnamed.UserManager;

/**
 * Web page jobs against the stand-in server: a web link from the home feed, its buttons and offline view, the JS
 * bridge calls a page makes, the system download it starts, and settings' feedback page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SelnoFenTvApplication.class)
public class WebJobsTest extends WithStandInServer {
    /**
     * Filled by start in creation order; closePages walks it after every test, including pages
     * that have already finished.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    /** Pages left open would stay registered on the bus for the next test. */
    @After
    public void closePages() {
        for (ActivityController<?> c : opened) {
            c.pause().stop().destroy();
        }
    }

    private <T extends Activity> T start(Class<T> c, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(c, intent);
        // Recorded before setup runs, so a page is listed for closing even when setup throws.
        opened.add(controller);
        return controller.setup().get();
    }

    /** A web link on the home feed goes through SchemeHandler.open, which starts the web page. */
    private WebViewActivity openLink(String url) {
        SchemeHandler.open(url);
        // SchemeHandler.open starts the page through the application, so the intent is taken from
        // the application's shadow; taking it here leaves the queue clear for the test's own
        // checks.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        return start(WebViewActivity.class, intent);
    }

    private static InteractWebView webView(Activity page) {
        return (InteractWebView) page.findViewById(R.id.webview);
    }

    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void aWebLinkLoadsThePageAndItsButtonsAct() throws Exception {
        String url = server.getBaseUrl() + "/web/station.html";
        WebViewActivity page = openLink(url);
        InteractWebView web = webView(page);
        ShadowWebView shadow = shadowOf(web);
        // The page must load exactly the URL it was given.
        assertEquals(url, shadow.getLastLoadedUrl());
        // The shadow only records loads and fires no page callbacks, so the test calls
        // onPageFinished itself to see the progress bar hidden.
        shadow.getWebViewClient().onPageFinished(web, url);
        assertEquals(View.GONE, page.findViewById(R.id.progressbar).getVisibility());

        // other schemes go to other apps; http stays in the page
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(web, "tel:12306"));
        // True means the page handled the URL itself: a tel: URL leaves as an intent started from
        // the page, with the URL as its data.
        assertEquals("tel:12306", shadowOf(page).getNextStartedActivity().getDataString());
        // False lets the WebView load an http URL itself.
        assertFalse(shadow.getWebViewClient().shouldOverrideUrlLoading(web, url));

        // with history, back walks it and refresh reloads the page
        shadow.setCanGoBack(true);
        page.findViewById(R.id.back).performClick();
        // With history, back calls goBack once and does not finish the page.
        assertEquals(1, shadow.getGoBackInvocations());
        page.findViewById(R.id.refresh).performClick();
        assertEquals(1, shadow.getReloadInvocations());
        // Without history, the same back button finishes the page.
        shadow.setCanGoBack(false);
        page.findViewById(R.id.back).performClick();
        assertTrue(page.isFinishing());

        // A second page is opened because the first one is finishing; close finishes it whatever
        // its history.
        WebViewActivity other = openLink(url);
        other.findViewById(R.id.close).performClick();
        assertTrue(other.isFinishing());
    }

    @Test
    public void offlineShowsTheNoDataViewWhichReloadsOnTap() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo online = cm.getActiveNetworkInfo();
        // The current network info is kept so it can be restored later; null makes the app see no
        // connection.
        shadowOf(cm).setActiveNetworkInfo(null);
        String url = server.getBaseUrl() + "/web/timetable.html";
        WebViewActivity page = openLink(url);
        // Offline, the page never calls loadUrl and keeps the progress bar up.
        assertNull(shadowOf(webView(page)).getLastLoadedUrl());
        assertEquals(View.VISIBLE, page.findViewById(R.id.progressbar).getVisibility());
        // Advancing the looper 2000 ms runs whatever the page posted for the offline case, after
        // which the no-data image must be shown.
        ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);
        View noData = page.findViewById(R.id.img_nodate);
        assertEquals(View.VISIBLE, noData.getVisibility());

        shadowOf(cm).setActiveNetworkInfo(online);
        // Back online, a tap on the no-data image loads the original URL.
        noData.performClick();
        assertEquals(url, shadowOf(webView(page)).getLastLoadedUrl());
    }

    @Test
    public void aFullScreenPageHidesItsTitleBarAndShowsShare() {
        // The URL travels in the extra named "WebViewActivity"; fullscreen and show_share are
        // boolean extras.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("WebViewActivity", server.getBaseUrl() + "/web/travel.html")
                .putExtra("fullscreen", true).putExtra("show_share", true);
        WebViewActivity page = start(WebViewActivity.class, intent);
        assertEquals(View.GONE, page.findViewById(R.id.lyt_title).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.share).getVisibility());
    }

    @Test
    public void bridgeCallsOpenPagesAppsLoginAndSign() throws Exception {
        WebViewActivity page = openLink(server.getBaseUrl() + "/web/12306.html");
        InteractWebView web = webView(page);
        // The bridge objects are taken from the shadow under their JSNAME names and then called
        // directly, as script in the page would call them.
        JSInterface js = (JSInterface) shadowOf(web).getJavascriptInterface(JSInterface.JSNAME);
        AdJsInterface ad = (AdJsInterface) shadowOf(web).getJavascriptInterface(AdJsInterface.JSNAME);

        // loadUrlNewPage starts another WebViewActivity from this page and carries the given
        // title.
        js.loadUrlNewPage(server.getBaseUrl() + "/web/travel.html", "旅游攻略");
        Intent newPage = shadowOf(page).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), newPage.getComponent().getClassName());
        assertEquals("旅游攻略", newPage.getStringExtra("title"));

        // encrypt must give the same signature that RequestParams.computeSignature gives for the
        // same time and value.
        assertEquals(RequestParams.computeSignature(1700000000L, "42"), js.encrypt(1700000000L, "42"));
        // These calls pass as long as none of them throws; dowloadApps with one APK URL must
        // return null.
        js.showSharePop("name", "title", "content", "http://x");
        js.showSource(server.getBaseUrl() + "/media/clip.mp4");
        assertNull(ad.dowloadApps(new String[]{server.getBaseUrl() + "/media/a.apk"}));

        // A package that is not installed makes intentOtherApp return false.
        assertFalse(ad.intentOtherApp("com.example.notthere", ""));
        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.map";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        // Installing the package is not enough on its own: a launcher intent resolving to
        // com.example.map.Main is registered too, so a lookup of the package's launcher activity
        // finds it.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.example.map");
        android.content.pm.ResolveInfo launcher = new android.content.pm.ResolveInfo();
        launcher.activityInfo = new android.content.pm.ActivityInfo();
        launcher.activityInfo.packageName = "com.example.map";
        launcher.activityInfo.name = "com.example.map.Main";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(launch, launcher);
        assertTrue(ad.intentOtherApp("com.example.map", ""));
        // The launch goes through the application, so its intent is taken from the application's
        // shadow.
        assertEquals("com.example.map", nextStarted().getComponent().getPackageName());

        // logged out: getUserId asks for a login, and the page reloads after it
        UserManager.logout();
        // Logged out, getUserId returns an empty string and starts the phone login.
        assertEquals("", js.getUserId());
        Intent login = nextStarted();
        assertEquals(PhoneLoginActivity.class.getName(), login.getComponent().getClassName());
        // The login intent carries the WebView's hashCode as code.
        assertEquals(web.hashCode(), login.getIntExtra("code", 0));
        PhoneLoginActivity loginPage = start(PhoneLoginActivity.class, login);
        // The binding field is read by reflection through BookJobsTest.field.
        ActivityPhoneLoginBinding b = (ActivityPhoneLoginBinding) field(loginPage, "binding");
        b.phoneEdit.setText("13800007777");
        // hintText asks for the SMS code; the code is read from the server once it has one for
        // this number.
        b.hintText.performClick();
        waitFor(() -> server.smsCode("13800007777") != null);
        b.codeEdit.setText(server.smsCode("13800007777"));
        // The reload count is taken before login, so the wait that follows needs exactly one more
        // reload after the login succeeds.
        int loads = shadowOf(web).getReloadInvocations();
        shadowOf(web).setCanGoBack(true);
        b.loginButton.performClick();
        waitFor(() -> shadowOf(web).getReloadInvocations() == loads + 1);

        // Logged in, getUserId returns JSON with the numeric user id and a 40-character sign, the
        // length of a hex SHA-1 digest.
        JsonObject signed = new JsonParser().parse(js.getUserId()).getAsJsonObject();
        assertEquals(UserManager.getUserId(), signed.get("id").getAsInt());
        assertEquals(40, signed.get("sign").getAsString().length());
    }

    @Test
    public void aPageDownloadGoesToTheSystemDownloaderAndInstallsOnItsOwnCompletion() throws Exception {
        WebViewActivity page = openLink(server.getBaseUrl() + "/web/station.html");
        AdJsInterface ad = (AdJsInterface) shadowOf(webView(page)).getJavascriptInterface(AdJsInterface.JSNAME);
        // dowloadApp must queue exactly one request with the system DownloadManager and toast that
        // the download has started.
        ad.dowloadApp(server.getBaseUrl() + "/media/g2502.apk", "跑酷达人");
        // Runs the posted work, so the request and the toast exist before they are checked.
        ShadowLooper.idleMainLooper();
        Application app = RuntimeEnvironment.getApplication();
        DownloadManager dm = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(dm).getRequestCount());
        assertEquals("开始下载", ShadowToast.getTextOfLatestToast());

        // another download's completion is not ours; ours unregisters the receiver
        int receivers = shadowOf(app).getRegisteredReceivers().size();
        // A completion broadcast with id 999 is not for this download, so no receiver may go away.
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 999L));
        ShadowLooper.idleMainLooper();
        assertEquals(receivers, shadowOf(app).getRegisteredReceivers().size());
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, com.selnofen.game.apkdownload.ApkDownloadManager.CRH_TV));
        ShadowLooper.idleMainLooper();
        assertEquals(receivers - 1, shadowOf(app).getRegisteredReceivers().size());
    }

    @Test
    public void feedbackFromSettingsCarriesItsQueryAndCloses() throws Exception {
        SettingActivity settings = start(SettingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class));
        // The feedback row starts FeedbackActivity from the settings page, so the intent is taken
        // from that page's shadow.
        settings.findViewById(R.id.feedback).performClick();
        Intent intent = shadowOf(settings).getNextStartedActivity();
        assertEquals(FeedbackActivity.class.getName(), intent.getComponent().getClassName());
        String url = intent.getStringExtra("WebViewActivity");
        // Only the URL's shape is checked, a prefix ending in session_hash= followed later by
        // os_type=1 and app_version, because the test does not fix the hash and version values.
        assertTrue(url, url.startsWith(server.getBaseUrl() + "/ims/feedback/feedback.html?session_hash="));
        assertTrue(url, url.contains("&os_type=1&app_version="));
        assertEquals("意见反馈", intent.getStringExtra("title"));

        FeedbackActivity page = start(FeedbackActivity.class, intent);
        // FeedbackActivity loads the URL from the same extra, unchanged.
        assertEquals(url, shadowOf(webView(page)).getLastLoadedUrl());
        shadowOf(webView(page)).setCanGoBack(true);
        // Unlike the plain web page, back finishes the feedback page even when it has history.
        page.findViewById(R.id.back).performClick();
        assertTrue(page.isFinishing());
    }
}
