/*
 * Robolectric tests for the signed-in user center: profile display and edits, city choice, avatar
 * upload from the gallery or camera, QQ, Weibo and WeChat binding, and logout. Each test first
 * signs in with a fresh phone number through the login screen, using the SMS code the
 * StandInServer recorded, then opens UserCenterActivity. Results of the screens it starts are
 * delivered by hand with receiveResult, passing the same intent it started. Every controller built
 * through `open` is kept in a static list and destroyed after the test. The FileProvider root
 * cache is cleared before each test, so content URIs resolve against the current test's cache
 * folder.
 */
package com.selnofen.mine;

import static unnamed.HomeJobsTest.waitFor;
import static com.selnofen.mine.MineJobsTest.binding;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import com.selnofen.login.PhoneLoginActivity;
import com.selnofen.mine.editaddress.EditAddressActivity;
import com.selnofen.stubserver.StandInServer;
import com.selnofen.stubserver.WithStandInServer;
import com.seltara.crhtv.R;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.tencent.tauth.Tencent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import unnamed.ActivityEditAddressBinding;
import unnamed.ActivityEditNickNameBinding;
import unnamed.CityPopupWindow;
import unnamed.ActivityPhoneLoginBinding;
import unnamed.UserCenterBinding;
import unnamed.UserManager;

/** User center jobs: profile, its edits, avatar upload, third-party bind, logout. */
@RunWith(RobolectricTestRunner.class)
public class UserCenterJobsTest extends WithStandInServer {


    @Before
    public void pointApp() {
        StandInServer.pointApp(server.getBaseUrl());
        // FileProvider keeps the roots it read once per process; each test has its own cache folder
        ((java.util.Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
    }


    /**
     * Shared by `open` and `closeScreens`. Static, because `login` is static and registers its
     * screen here too.
     */
    private static final List<ActivityController<?>> opened = new ArrayList<>();

    /**
     * Registers the controller before setup, so the screen is destroyed after the test even if
     * setup or a later step throws.
     */
    static <T extends Activity> T open(ActivityController<T> controller) {
        opened.add(controller);
        return controller.setup().get();
    }

    /** Screens left open would stay registered on the bus for the next test. */
    @After
    public void closeScreens() {
        for (ActivityController<?> c : opened) {
            // Runs pause, stop and destroy in that order, letting each screen unregister from the
            // bus before the next test.
            c.pause().stop().destroy();
        }
        opened.clear();
    }

    /** Logs in on the login screen with the code the server sent to the phone. */
    static void login(String mobile) throws Exception {
        PhoneLoginActivity a = open(Robolectric.buildActivity(PhoneLoginActivity.class,
                new Intent().putExtra("title", "登录")));
        ActivityPhoneLoginBinding b = binding(a);
        b.phoneEdit.setText(mobile);
        b.hintText.performClick();
        waitFor(() -> server.smsCode(mobile) != null);
        b.codeEdit.setText(server.smsCode(mobile));
        b.loginButton.performClick();
        waitFor(a::isFinishing);
    }

    private UserCenterActivity userCenter;
    private UserCenterBinding ub;

    /**
     * Sets the `userCenter` and `ub` fields used by each test. The profile has loaded once the
     * subtitle has text.
     */
    private void openUserCenter(String mobile) throws Exception {
        login(mobile);
        userCenter = open(Robolectric.buildActivity(UserCenterActivity.class));
        ub = binding(userCenter);
        waitFor(() -> ub.subtitleText.getText().length() > 0);
    }

    @Test
    public void profileIsShownAndEdited() throws Exception {
        openUserCenter("13800006666");
        assertEquals("用户6666", ub.subtitleText.getText().toString());
        // The phone number is shown masked: the first three digits, four stars, then the last
        // four, so 13800006666 gives 138****6666.
        assertEquals("138****6666", ub.footerText.getText().toString());

        userCenter.findViewById(R.id.radiobutton02).performClick();
        // The gender change is saved asynchronously, so the test waits for UserManager to hold 2
        // for the second radio button.
        waitFor(() -> UserManager.getGender() == 2);
        assertEquals(2, UserManager.getGender());

        ub.rowSecurity.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months start at zero, so month 2 is March and the label becomes "1990-03-15".
        picker.updateDate(1990, 2, 15);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "1990-03-15".contentEquals(ub.nicknameText.getText()));
        assertEquals("1990-03-15", ub.nicknameText.getText().toString());
        // A second instance reads the birthday back, which shows it was saved and not only
        // displayed.
        UserCenterBinding reopened = binding(open(Robolectric.buildActivity(UserCenterActivity.class)));
        waitFor(() -> reopened.nicknameText.getText().length() > 0);
        assertEquals("1990-03-15", reopened.nicknameText.getText().toString());

        ub.rowAbout.performClick();
        Intent edit = shadowOf(userCenter).getNextStartedActivityForResult().intent;
        // The current nickname is passed under the extra key "nike_name".
        assertEquals("用户6666", edit.getStringExtra("nike_name"));
        EditNickNameActivity nickScreen = Robolectric.buildActivity(EditNickNameActivity.class, edit).setup().get();
        ActivityEditNickNameBinding nb = binding(nickScreen);
        nb.nickNameEdit.setText("ABC");
        nb.confirmButton.performClick();
        // "ABC" is rejected for its upper-case letters, and the screen stays open. "小明abc" mixes
        // allowed characters and is accepted.
        assertEquals("昵称只能由小写英文字母、中文、数字组成", ShadowToast.getTextOfLatestToast());
        nb.nickNameEdit.setText("小明abc");
        nb.confirmButton.performClick();
        waitFor(nickScreen::isFinishing);
        Intent result = shadowOf(nickScreen).getResultIntent();
        // Robolectric does not route results between activities. The nickname screen's result
        // intent is handed to the user center against the original request.
        shadowOf(userCenter).receiveResult(edit, Activity.RESULT_OK, result);
        waitFor(() -> "小明abc".equals(ub.subtitleText.getText().toString()));
        assertEquals("小明abc", ub.subtitleText.getText().toString());
    }

    @Test
    public void cityIsPickedProvinceThenCity() throws Exception {
        openUserCenter("13800003434");
        ub.rowNotify.performClick();
        Intent edit = shadowOf(userCenter).getNextStartedActivityForResult().intent;
        EditAddressActivity screen = open(Robolectric.buildActivity(EditAddressActivity.class, edit));
        ActivityEditAddressBinding eb = binding(screen);
        eb.confirmButton.performClick(); // nothing picked yet
        assertEquals("不填写地址小D怎么把惊喜送给你呢", ShadowToast.getTextOfLatestToast());
        // The click is repeated on every check until a popup exists, since the province list may
        // not be ready for the first tap.
        waitFor(() -> {
            eb.provinceText.performClick();
            return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null;
        });
        CityPopupWindow provinces = (CityPopupWindow) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Position 2 of the province list is 河北省, as the assert below shows. Picking it makes the
        // area row offer that province's cities.
        provinces.onItemClick(null, null, 2, 0);
        waitFor(() -> {
            eb.areaText.performClick();
            // Waits for a popup other than the province one, which is the city list.
            return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != provinces;
        });
        ((CityPopupWindow) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()).onItemClick(null, null, 0, 0);
        assertEquals("河北省", eb.provinceText.getText().toString());
        assertEquals("石家庄市", eb.areaText.getText().toString());
        eb.confirmButton.performClick();
        waitFor(screen::isFinishing);
        shadowOf(userCenter).receiveResult(edit, Activity.RESULT_OK, shadowOf(screen).getResultIntent());
        // The city is saved as "province-city", here "河北省-石家庄市".
        waitFor(() -> "河北省-石家庄市".equals(UserManager.getCity()));
        assertEquals("河北省-石家庄市", UserManager.getCity());
        assertEquals("河北省-石家庄市", ub.titleText.getText().toString());
    }

    @Test
    public void avatarIsPickedCroppedAndUploaded() throws Exception {
        openUserCenter("13800007777");
        ub.avatarView.performClick();
        // The avatar tap opens a chooser. This row starts ACTION_PICK for the gallery.
        ub.layoutSettings.performClick();
        Intent pick = shadowOf(userCenter).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(userCenter).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/1")));
        Intent crop = shadowOf(userCenter).getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // the crop app writes its output through the granted content URI
        Uri out = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals(out, crop.getClipData().getItemAt(0).getUri());
        assertTrue((crop.getFlags() & Intent.FLAG_GRANT_WRITE_URI_PERMISSION) != 0);
        // Stands in for the crop app: a 220x220 JPEG is written to the cache-folder file named by
        // the output URI's last segment, where the activity reads the crop back.
        try (OutputStream os = new FileOutputStream(new File(userCenter.getCacheDir(), out.getLastPathSegment()))) {
            Bitmap.createBitmap(220, 220, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, os);
        }
        // An empty result intent, because the cropped image is read from that file and not from
        // the intent.
        shadowOf(userCenter).receiveResult(crop, Activity.RESULT_OK, new Intent());
        waitFor(() -> UserManager.getAvatar().startsWith(server.getBaseUrl() + "/uploads/"));
        assertTrue(UserManager.getAvatar().startsWith(server.getBaseUrl() + "/uploads/"));
        // The upload call must have reached the server, not only the avatar URL have changed.
        assertTrue(server.received().contains("POST /cms/v1.0/upload"));
    }

    @Test
    public void avatarIsTakenWithTheCameraCroppedAndUploaded() throws Exception {
        openUserCenter("13800005757");
        // The camera path requires mounted external storage, so it is set before the chooser is
        // used.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ub.avatarView.performClick();
        ub.layoutAccount.performClick();
        Intent capture = shadowOf(userCenter).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Uri photo = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The photo target is a content URI, so the camera app can write it only through the
        // granted permission.
        assertEquals("content", photo.getScheme());
        // The camera returns no data and writes the photo to EXTRA_OUTPUT. The crop is then
        // started on that same URI with read access.
        shadowOf(userCenter).receiveResult(capture, Activity.RESULT_OK, null);
        Intent crop = shadowOf(userCenter).getNextStartedActivityForResult().intent;
        assertEquals(photo, crop.getData());
        assertTrue((crop.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // On this path the crop answer carries the bitmap in the "data" extra instead of a file.
        shadowOf(userCenter).receiveResult(crop, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(220, 220, Bitmap.Config.ARGB_8888)));
        waitFor(() -> UserManager.getAvatar().startsWith(server.getBaseUrl() + "/uploads/"));
        assertTrue(UserManager.getAvatar().startsWith(server.getBaseUrl() + "/uploads/"));
    }

    @Test
    public void qqIsBoundThroughTheSdkAndUnbound() throws Exception {
        openUserCenter("13800008888");
        assertEquals("添加绑定", ub.actionButton1.getText().toString());
        // Primes the answer that the QQ SDK login call gives, so the bind request carries this
        // openid and token.
        Tencent.setLoginResult(true, new JSONObject()
                .put("openid", "QQ-OPEN-8").put("access_token", "qq-token").put("expires_in", "7200"));
        ub.actionButton1.performClick();
        waitFor(() -> "绑定账号成功".equals(ShadowToast.getTextOfLatestToast()));
        // Reset right after the bind, so the unbind tap and later tests do not see a login answer.
        Tencent.setLoginResult(false, null);
        assertEquals("取消绑定", ub.actionButton1.getText().toString());
        ub.actionButton1.performClick();
        waitFor(() -> "添加绑定".contentEquals(ub.actionButton1.getText()));
        assertEquals("添加绑定", ub.actionButton1.getText().toString());
        assertTrue(server.received().contains("POST /cms/v1.0/user/unbind"));
    }

    @Test
    public void weiboAndWechatAreBound() throws Exception {
        openUserCenter("13800002525");
        SsoHandler.setResult(new Oauth2AccessToken("WB-UID-25", "wb-token"));
        try {
            ub.actionButton2.performClick();
            waitFor(() -> "取消绑定".contentEquals(ub.actionButton2.getText()));
        } finally {
            // The Weibo result is cleared even when the wait fails, so it does not leak into later
            // tests.
            SsoHandler.setResult(null);
        }
        assertEquals("取消绑定", ub.actionButton2.getText().toString());

        // no WeChat app here: the tap says so; the WeChat app would answer with a code broadcast
        ub.actionButton3.performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().contains("没装微信"));
        // Simulates the WeChat app's answer: an ordered "wxlogin" broadcast carrying the auth code
        // completes the bind.
        userCenter.sendOrderedBroadcast(new Intent("wxlogin").putExtra("code", "wx-code-25"), null);
        waitFor(() -> "取消绑定".contentEquals(ub.actionButton3.getText()));
        assertEquals("取消绑定", ub.actionButton3.getText().toString());
    }

    @Test
    public void logoutClearsTheUserAndReturnsToMine() throws Exception {
        openUserCenter("13800009999");
        ub.actionButton4.performClick();
        waitFor(userCenter::isFinishing);
        assertTrue(userCenter.isFinishing());
        // Result code 1 is the code the Mine tab test delivers to make the tab refresh after the
        // user center.
        assertEquals(1, shadowOf(userCenter).getResultCode());
        assertEquals("退出成功", ShadowToast.getTextOfLatestToast());
        // Logout clears the stored token to an empty string, and the server must have received the
        // logout call.
        assertTrue(UserManager.getToken().isEmpty());
        assertTrue(server.received().contains("POST /cms/v1.0/user/logout"));
    }
}
