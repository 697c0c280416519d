package com.selnofen.login;

import static unnamed.HomeJobsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.selnofen.stubserver.StandInServer;
import com.selnofen.stubserver.WithStandInServer;
import com.seltara.crhtv.R;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.tencent.tauth.Tencent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import unnamed.ActivityPhoneLoginBinding;
import unnamed.EventMessage;
import unnamed.UserManager;

/** Login jobs: the login screen, SMS code, phone login, third-party login, phone bind. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest extends WithStandInServer {


    @Before
    public void pointApp() {
        // Runs before every test so the app's requests go to this test's server.
        StandInServer.pointApp(server.getBaseUrl());
    }


    /**
     * Every controller built through start, kept so closeScreens can destroy them all after the
     * test.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    private <T extends Activity> T start(Class<T> c, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(c, intent);
        // Recorded before setup, so the controller is tracked even if the screen is reused later
        // in the test.
        opened.add(controller);
        return controller.setup().get();
    }

    /** Screens left open would stay registered on the bus for the next test. */
    @After
    public void closeScreens() {
        for (ActivityController<?> c : opened) {
            c.pause().stop().destroy();
        }
    }

    private static ActivityPhoneLoginBinding binding(PhoneLoginActivity a) {
        return a.binding;
    }

    /** Types the phone, taps the code hint and waits for the code the server sent. */
    private static String requestCode(ActivityPhoneLoginBinding b, String mobile) throws Exception {
        b.phoneEdit.setText(mobile);
        b.hintText.performClick();
        // Waits for both conditions: the server has recorded a code for this number, and the
        // screen shows its message text, which holds the countdown.
        waitFor(() -> server.smsCode(mobile) != null && b.messageText.getVisibility() == View.VISIBLE);
        return server.smsCode(mobile);
    }

    private static Intent loginIntent() {
        // A plain activity serves as the caller, so the intent startLoginActivity builds can be
        // captured and reused.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        PhoneLoginActivity.startLoginActivity(from, 0);
        return shadowOf(from).getNextStartedActivity();
    }

    @Test
    public void loginScreenOpensWithPhoneFieldsAndThirdPartyRow() {
        Intent intent = loginIntent();
        assertEquals(PhoneLoginActivity.class.getName(), intent.getComponent().getClassName());
        PhoneLoginActivity a = start(PhoneLoginActivity.class, intent);
        ActivityPhoneLoginBinding b = binding(a);
        assertEquals("登录", intent.getStringExtra("title"));
        assertTrue(b.phoneEdit.hasFocus());
        assertTrue(a.findViewById(R.id.wx_login).isShown());
        assertTrue(a.findViewById(R.id.qq_login).isShown());
    }

    @Test
    public void smsCodeIsRequestedAndCountdownShown() throws Exception {
        ActivityPhoneLoginBinding b = binding(start(PhoneLoginActivity.class, loginIntent()));
        String code = requestCode(b, "13800001111");
        // The server issues six-digit codes.
        assertEquals(6, code.length());
        assertEquals(View.GONE, b.hintText.getVisibility());
        // The countdown starts at 60 seconds, and the hint is hidden while it runs.
        assertTrue(b.messageText.getText().toString().contains("60"));
    }

    @Test
    public void smsCodeFailureIsToasted() throws Exception {
        ActivityPhoneLoginBinding b = binding(start(PhoneLoginActivity.class, loginIntent()));
        // "123" is not a valid phone number, so the request fails and the hint stays visible for
        // another try.
        b.phoneEdit.setText("123");
        b.hintText.performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("手机验证码获取失败", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, b.hintText.getVisibility());
    }

    @Test
    public void phoneLoginWithIssuedCodeSavesUserAndCloses() throws Exception {
        // Registered before login, so the refresh event posted on success is caught.
        RefreshListener listener = new RefreshListener();
        EventBus.getDefault().register(listener);
        PhoneLoginActivity a = start(PhoneLoginActivity.class, loginIntent());
        ActivityPhoneLoginBinding b = binding(a);
        b.codeEdit.setText(requestCode(b, "13800002222"));
        b.loginButton.performClick();
        waitFor(a::isFinishing);
        assertTrue(a.isFinishing());
        assertTrue(UserManager.isLoggedIn());
        assertFalse(UserManager.getToken().isEmpty());
        // The server names a new user "用户" plus the phone's last four digits, for example
        // 13800002222 gives 用户2222.
        assertEquals("用户2222", UserManager.getNickname());
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertTrue(listener.refreshed);
        EventBus.getDefault().unregister(listener);
    }

    @Test
    public void wrongCodeIsRefused() throws Exception {
        PhoneLoginActivity a = start(PhoneLoginActivity.class, loginIntent());
        ActivityPhoneLoginBinding b = binding(a);
        String code = requestCode(b, "13800003333");
        // Picks a code that is sure to differ from the issued one: 111111 if the issued code is
        // 000000, otherwise 000000.
        b.codeEdit.setText(code.equals("000000") ? "111111" : "000000");
        b.loginButton.performClick();
        waitFor(() -> "登录失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("登录失败", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        // A refused login saves no token.
        assertTrue(UserManager.getToken().isEmpty());
    }

    @Test
    public void thirdPartyLoginAnswersNotInstalledOrCompletesWithSetResult() throws Exception {
        PhoneLoginActivity a = start(PhoneLoginActivity.class, loginIntent());
        // With neither app installed in the test environment, each button only shows a toast.
        a.findViewById(R.id.wx_login).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().contains("没装微信"));
        a.findViewById(R.id.qq_login).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().contains("没装QQ"));

        // The next QQ click succeeds with this openid, token and expiry.
        Tencent.setLoginResult(true, new JSONObject()
                .put("openid", "QQ-OPEN-1").put("access_token", "qq-token").put("expires_in", "7200"));
        a.findViewById(R.id.qq_login).performClick();
        waitFor(a::isFinishing);
        // Reset so later tests see QQ fail again.
        Tencent.setLoginResult(false, null);
        assertTrue(a.isFinishing());
        // QQ logins are saved with provider 3; Weibo uses 4 and WeChat uses 2.
        assertEquals(3, UserManager.getAuths().get(0).provider);
        assertTrue(UserManager.isLoggedIn());
    }

    @Test
    public void weiboLoginIsCancelledOrCompletesWithSetResult() throws Exception {
        PhoneLoginActivity a = start(PhoneLoginActivity.class, loginIntent());
        a.findViewById(R.id.sina_login).performClick();
        waitFor(() -> true);
        assertFalse(a.isFinishing());

        // Set only for the next click; the finally block clears it even if the wait fails.
        SsoHandler.setResult(new Oauth2AccessToken("WB-UID-1", "wb-token"));
        try {
            a.findViewById(R.id.sina_login).performClick();
            waitFor(a::isFinishing);
        } finally {
            SsoHandler.setResult(null);
        }
        assertTrue(a.isFinishing());
        assertEquals(4, UserManager.getAuths().get(0).provider);
    }

    @Test
    public void wechatCodeBroadcastLogsInAsProviderTwo() throws Exception {
        PhoneLoginActivity a = start(PhoneLoginActivity.class, loginIntent());
        // The broadcast carries the code WeChat would return. The screen exchanges it with the
        // server and finishes once logged in.
        a.sendOrderedBroadcast(new Intent("wxlogin").putExtra("code", "wx-code-1"), null);
        waitFor(a::isFinishing);
        assertTrue(a.isFinishing());
        assertEquals(2, UserManager.getAuths().get(0).provider);
    }

    @Test
    public void aClosedLoginScreenNoLongerHearsWechatCodes() {
        // The screen is fully destroyed before the broadcast is sent.
        PhoneLoginActivity a = Robolectric.buildActivity(PhoneLoginActivity.class, loginIntent()).setup().pause().stop().destroy().get();
        RuntimeEnvironment.getApplication().sendOrderedBroadcast(new Intent("wxlogin").putExtra("code", "wx-code-2"), null);
        shadowOf(Looper.getMainLooper()).idle();
        // loading stays false, showing that the destroyed screen's receiver no longer handles
        // "wxlogin".
        assertFalse(a.presenter.loading.get());
    }

    @Test
    public void bindPhoneReturnsThePhone() throws Exception {
        // Logs in first, so the bind screen runs for a signed-in user.
        PhoneLoginActivity login = start(PhoneLoginActivity.class, loginIntent());
        ActivityPhoneLoginBinding lb = binding(login);
        lb.codeEdit.setText(requestCode(lb, "13800004444"));
        lb.loginButton.performClick();
        waitFor(login::isFinishing);

        PhoneBindActivity a = start(PhoneBindActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                PhoneBindActivity.class).putExtra("title", "更改手机绑定").putExtra("phone", "13800004444"));
        ActivityPhoneLoginBinding b = binding(a);
        // The regex pulls the masked number out of the surrounding text; the middle digits appear
        // as asterisks.
        assertEquals("138****4444", b.oldPhoneText.getText().toString().replaceAll(".*?(138\\*+4444).*", "$1"));
        // The third-party login row is hidden on the bind screen.
        assertFalse(a.findViewById(R.id.wx_login).isShown());
        b.codeEdit.setText(requestCode(b, "13900005555"));
        b.loginButton.performClick();
        waitFor(a::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        // The new number comes back in the result intent's "phone" extra.
        assertEquals("13900005555", shadowOf(a).getResultIntent().getStringExtra("phone"));
    }

    public static class RefreshListener {
        boolean refreshed;

        @Subscribe
        public void onEvent(EventMessage event) {
            // The |= keeps the flag true once any refresh event with data has arrived, even if
            // later events do not match.
            refreshed |= "refresh".equals(event.tag) && event.data != null;
        }
    }
}
