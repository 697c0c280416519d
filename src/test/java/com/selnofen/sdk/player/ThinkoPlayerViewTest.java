/*
 * A Robolectric test of ThinkoPlayerView used the way an embedding app would use it: a bare
 * Activity holds the view, a control view and a loading TextView are attached, and a ChannelInfo
 * with an absolute URL on the test server is set. The test then waits until the server logs the
 * play report, and checks the media request, the hidden loading view and that the control view
 * became the player view's child.
 */
package com.selnofen.sdk.player;

import android.app.Activity;
import android.widget.TextView;

import com.selnofen.abs.media.ThinkoPlayerListener;
import com.selnofen.sdk.abs.media.ThinkoPlayerCtrlView;
import com.selnofen.stubserver.WithStandInServer;
import com.selnofen.types.ChannelInfo;

import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** An SDK caller sets up ThinkoPlayerView in its own activity and plays a channel's URL. */
@RunWith(RobolectricTestRunner.class)
public class ThinkoPlayerViewTest extends WithStandInServer {

    private static String base;

    @BeforeClass
    public static void keepBaseUrl() {
        base = server.getBaseUrl();
    }

    /** The channel's URL plays; the loading view gives way to the controls and the play is reported. */
    @Test
    public void playsChannelUrlWithLoadingAndControls() throws InterruptedException {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ThinkoPlayerView view = new ThinkoPlayerView(activity);
        activity.setContentView(view);
        ThinkoPlayerCtrlView controls = new ThinkoPlayerCtrlView(activity);
        TextView loading = new TextView(activity);
        loading.setText("加载中");
        view.setPlayerListener(new ThinkoPlayerListener() {
        });
        view.setMediaCtrlView(controls);
        view.setLoadingView(loading);
        ChannelInfo channel = new ChannelInfo();
        channel.videoId = 12;
        channel.showName = "高铁直播";
        channel.videoName = "直播";
        channel.playType = 4;
        channel.videoUrl = base + "/media/thinko_12.mp4";
        view.setChannelInfo(channel);

        // Both URLs equal the channel URL as soon as setChannelInfo returns, before any network
        // work.
        assertEquals(channel.videoUrl, view.getPlayUrl());
        assertEquals(channel.videoUrl, view.getPlayingUrl());
        assertTrue(loading.isShown());
        // the player checks its source and the report is sent on threads: a bounded wait that idles the main looper
        for (int i = 0; i < 1000 && !server.received().contains("POST /cms/v1.0/play/report"); i++) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            Thread.sleep(5);
        }
        assertTrue(server.received().contains("GET /media/thinko_12.mp4"));
        assertTrue(server.received().contains("POST /cms/v1.0/play/report"));
        assertFalse(loading.isShown());
        // The player view takes the control view as its own child.
        assertSame(view, controls.getParent());
    }
}
