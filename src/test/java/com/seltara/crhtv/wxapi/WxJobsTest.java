/*
 * Plays WeChat's side of a callback: answer packs a response into a bundle and hands it to the
 * SDK's MMessageActV2.send aimed at this package. It then checks that WXEntryActivity is the
 * started activity and creates that activity with the intent. Each test checks what the activity
 * leaves behind, whether a broadcast, a statistics event on the server or a toast, and that it is
 * finishing. The share test polls the server's recorded events under its own ten-second wall-clock
 * limit.
 */
package com.seltara.crhtv.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.selnofen.SelnoFenTvApplication;
import com.selnofen.stubserver.WithStandInServer;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The WeChat callback: WeChat answers the app's login or share request by starting WXEntryActivity with its
 * response; a login code is broadcast as "wxlogin", a share is recorded, a refusal is toasted, and it finishes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SelnoFenTvApplication.class)
public class WxJobsTest extends WithStandInServer {

    /** WeChat's side: the SDK's sender builds the intent for the app's WXEntryActivity; the activity then runs. */
    private static WXEntryActivity answer(BaseResp resp) {
        Application app = RuntimeEnvironment.getApplication();
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.content = "weixin://sendresp?appid=YOUR_WX_APP_ID";
        args.bundle = new Bundle();
        // The response writes its own fields into the bundle, so the activity can rebuild the same
        // response type and error code from the intent.
        resp.toBundle(args.bundle);
        args.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.send(app, args);
        // send starts the activity through the application, so the intent is taken from the
        // application's shadow.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), intent.getComponent().getClassName());
        // Only create is run, so the tests rely on the callback being handled and the activity
        // finishing during creation.
        return Robolectric.buildActivity(WXEntryActivity.class, intent).create().get();
    }

    @Test
    public void anAuthCodeIsBroadcastAsWxLogin() {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = "wx-code-9";
        WXEntryActivity activity = answer(resp);
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // The login broadcast is taken as the last one sent.
        Intent login = sent.get(sent.size() - 1);
        assertEquals("wxlogin", login.getAction());
        assertEquals("wx-code-9", login.getStringExtra("code"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aShareIsRecordedAndRefusalsAreToasted() throws Exception {
        SendMessageToWX.Resp shared = new SendMessageToWX.Resp();
        shared.errCode = BaseResp.ErrCode.ERR_OK;
        assertTrue(answer(shared).isFinishing());
        // Ten seconds of wall time; each round advances the looper 10 ms and sleeps 10 ms so the
        // upload can reach the server.
        long end = System.currentTimeMillis() + 10000;
        // The whole list's string form is searched, so the event name appearing anywhere in any
        // recorded event is enough.
        while (!server.statsEvents().toString().contains("fun_sharefinish")) {
            assertTrue("share recorded in time", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }

        SendMessageToWX.Resp refused = new SendMessageToWX.Resp();
        refused.errCode = BaseResp.ErrCode.ERR_AUTH_DENIED;
        assertTrue(answer(refused).isFinishing());
        // The same ERR_AUTH_DENIED code gives a share text here and a login text just below, so
        // the response type picks the message.
        assertEquals("啊哦，分享内容被拒绝了呢！！", ShadowToast.getTextOfLatestToast());
        SendAuth.Resp denied = new SendAuth.Resp();
        denied.errCode = BaseResp.ErrCode.ERR_AUTH_DENIED;
        assertTrue(answer(denied).isFinishing());
        assertEquals("第三方登陆授权被拒绝了呢！！", ShadowToast.getTextOfLatestToast());
    }
}
