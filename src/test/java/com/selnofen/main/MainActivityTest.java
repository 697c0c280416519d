/*
 * Robolectric tests for MainActivity, run against a StandInServer whose base URL every test sets
 * before the activity starts. startMain builds and resumes the activity, then waits until the
 * bottom bar has tabs, which are built from the fetched or cached config. Each test then checks
 * one result of startup: the tabs and their fragments, tabs rebuilt from the cache with no server,
 * the upgrade dialog, and the Wi-Fi auth flag. The `controller` field is shared with `close`, so
 * every test must call `startMain` at least once.
 */
package com.selnofen.main;

import static unnamed.HomeJobsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selnofen.stubserver.StandInServer;
import com.selnofen.stubserver.WithStandInServer;
import com.seltara.crhtv.R;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import unnamed.BaseShoppingPopup;
import unnamed.ConfigManager;
import unnamed.CustomWifiManager;
import unnamed.HomeFragment;
import unnamed.MineFragment;
import unnamed.SearchFragment;
import unnamed.WifiFragment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends WithStandInServer {

    /**
     * Always set by startMain. close() tears down whichever activity was built last.
     */
    private ActivityController<MainActivity> controller;

    @Before
    public void pointApp() {
        StandInServer.pointApp(server.getBaseUrl());
        // Clearing the config makes each test start without one, so the tabs come from this test's
        // own server answer.
        ConfigManager.getInstance().clearConfig();
    }

    @After
    public void close() {
        controller.pause().stop().destroy();
    }

    /**
     * setup() runs create through resume. The tabs may be added after that returns, so the bar is
     * returned only once it has children.
     */
    private ViewGroup startMain() throws Exception {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        ViewGroup bar = (ViewGroup) controller.get().findViewById(R.id.bottom_navigation_bar);
        waitFor(() -> bar.getChildCount() > 0);
        return bar;
    }


    @Test
    public void showsTheConfigsTabsAndEachOpensItsFragment() throws Exception {
        ViewGroup bar = startMain();
        // Parallel to `fragments`: a click on the tab named names[i] must put fragments[i] into
        // the content container. For example, index 2 must open BaseShoppingPopup.
        String[] names = {"首页", "发现", "商城", "WiFi", "我的"};
        Class<?>[] fragments = {HomeFragment.class, SearchFragment.class, BaseShoppingPopup.class,
                WifiFragment.class, MineFragment.class};
        assertEquals(names.length, bar.getChildCount());
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], ((TextView) bar.getChildAt(i).findViewById(R.id.tab_item_name)).getText());
            bar.getChildAt(i).performClick();
            // The condition is already true. The wait only sits between the click and the fragment
            // lookup.
            waitFor(() -> true);
            assertEquals(fragments[i], controller.get().getSupportFragmentManager()
                    .findFragmentById(R.id.content_container).getClass());
        }
    }

    @Test
    public void withoutServerConfigTheCachedOneBuildsTheTabs() throws Exception {
        startMain();
        // The condition never holds, so this waits as long as waitFor allows.
        waitFor(() -> false); // the config is written to the database in the background
        controller.get().finish();
        // The first activity is torn down here. After the second startMain, close() then acts on
        // the new controller.
        controller.pause().stop().destroy();
        // Points the app away from the test server, so the second start has to build its five tabs
        // from the cached config.
        StandInServer.pointApp("http://127.0.0.1:1");
        assertEquals(5, startMain().getChildCount());
    }

    @Test
    public void upgradeDialogShowsWhenTheConfigAsksForIt() throws Exception {
        server.setShowUpgrade(true);
        try {
            startMain();
        } finally {
            // Runs even if startup throws, so the upgrade flag never stays on in the server for
            // later use.
            server.setShowUpgrade(false);
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("新版本：更快的首页", ((TextView) dialog.findViewById(R.id.message)).getText().toString());
    }

    @Test
    public void apStatusSetsTheWifiAuthFlag() throws Exception {
        // The auth flag sits in a singleton that outlives a single test, so it is cleared first.
        // That way the later true can only come from startup.
        CustomWifiManager.getInstance().setAuthed(false);
        assertFalse(CustomWifiManager.getInstance().isAuthed());
        startMain();
        waitFor(() -> CustomWifiManager.getInstance().isAuthed());
        assertTrue(CustomWifiManager.getInstance().isAuthed());
    }
}
