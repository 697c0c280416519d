/*
 * Keeps the current user in static fields shared across the app and persists it through
 * DbBizService and preferences. loggedIn follows whether the stored token is non-empty and is
 * recomputed by getInstance, setToken and saveUser. setUser and saveUser save a user or, given
 * null, clear storage and log out, and logout posts a refresh event so screens reload. The getters
 * return 0 or "" while no user is loaded.
 */
package unnamed;

import android.text.TextUtils;

import com.seltara.crhtv.R;
import com.selnofen.SelnoFenTvApplication;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.HttpException;

public class UserManager {
    private static UserInfo2 userInfo;
    private static UserManager instance;
    /**
     * Mirrors the saved token rather than the profile, so it can be true while userInfo is still
     * null.
     */
    private static boolean loggedIn = false;
    /**
     * Never set in the shown code, so isFullyLoggedIn stays false.
     */
    private static boolean phoneVerified = false;

    private UserManager() {
    }

    /**
     * Every call starts an asynchronous reload of the stored profile, not just the first. The
     * cached userInfo and loggedIn update when the callback fires, so values read right after this
     * returns can be stale.
     */
    public static UserManager getInstance() {
        if (instance == null) {
            instance = new UserManager();
        }

        DbBizService.getInstance().getUserInfo(new TypedResultCallback<UserInfo2>() {
            @Override
            public void onError(String error, PayloadItem item) {

            }

            @Override
            public void onResult(UserInfo2 result, PayloadItem item) {
                userInfo = result;
                loggedIn = !TextUtils.isEmpty(getToken());
            }
        });
        return instance;
    }

    /**
     * A null user clears storage and then logs out, which also wipes the token.
     */
    private static void dispatchUser(UserInfo2 userInfo, TypedResultCallback callback) {
        if (userInfo != null) {
            DbBizService.getInstance().insertUserInfo(userInfo, callback);
        } else {
            DbBizService.getInstance().clearUserInfo(callback);
            logout();
        }
    }

    public static int getCheckinDays() {
        return userInfo == null ? 0 : userInfo.checkinDays;
    }

    public static String getLastCheckin() {
        return userInfo == null ? "" : userInfo.lastCheckin;
    }

    public static int getTodayGold() {
        return userInfo == null ? 0 : userInfo.todayGold;
    }

    public static int getTomorrowGold() {
        return userInfo == null ? 0 : userInfo.tomorrowGold;
    }


    public static boolean isLoggedIn() {
        return loggedIn;
    }

    public static boolean isFullyLoggedIn() {
        return loggedIn && phoneVerified;
    }

    /**
     * Only an HTTP 403 counts as an invalid token; it shows a toast and clears the user through
     * setUser(null). Other errors are ignored.
     */
    public static void handleError(Throwable error) {
        if (error instanceof HttpException) {
            HttpException httpError = (HttpException) error;
            if (httpError.code() == 403) {

                ToastUtils.showToast(R.string.token_invalid);
                UserManager.setUser(null);
            }
        }
    }

    public static String getNickname() {
        return userInfo == null ? "" : userInfo.nickname;
    }

    public static List<UserInfo2.AuthInfo2> getAuths() {
        // Returns a fresh empty list only when no user is loaded; a loaded user with no auths
        // returns null.
        return userInfo == null ? new ArrayList<UserInfo2.AuthInfo2>() : userInfo.auths;
    }

    public static String getAvatar() {
        return userInfo == null ? "" : userInfo.avatar;
    }

    public static int getUserId() {
        return userInfo == null ? 0 : userInfo.userId;
    }

    /**
     * The token is saved before the flag changes; an empty or null token marks the user as logged
     * out.
     */
    public static void setToken(String token) {
        SharedPreferencesUtils.saveUserToken(token);
        if (TextUtils.isEmpty(token)) {
            loggedIn = false;
        } else {
            loggedIn = true;
        }
    }

    public static int getGold() {
        return userInfo == null ? 0 : userInfo.gold;
    }

    public static String getCity() {
        return userInfo == null ? "" : userInfo.city;
    }

    public static String getThirdPartyNickname() {
        return userInfo == null ? "" : userInfo.thirdPartyNickname;
    }

    public static String getBirthday() {
        return userInfo == null ? "" : userInfo.birthday;
    }

    public static int getGender() {
        return userInfo == null ? 0 : userInfo.gender;
    }


    /**
     * For a non-null user, the login flag is refreshed from the token and the user id is written
     * to preferences before the database write.
     */
    public static void saveUser(UserInfo2 userInfo1, TypedResultCallback callback) {
        if (userInfo1 != null) {
            loggedIn = !TextUtils.isEmpty(getToken());
            PrefUtils.put(SelnoFenTvApplication.snapshotActivityListeners(), "Integer", "user_id", userInfo1.userId);
        }
        dispatchUser(userInfo1, callback);
    }

    /**
     * Updates the in-memory copy first, so the getters reflect it before the asynchronous save
     * completes.
     */
    public static void setUser(UserInfo2 userInfo1) {
        userInfo = userInfo1;
        saveUser(userInfo, null);
    }

    /**
     * Posts a "refresh" message with no code, so only subscribers that accept code-less messages
     * will react.
     */
    public static void logout() {
        userInfo = null;
        setToken("");
        EventBus.getDefault().post(new EventMessage("refresh"));
    }

    /**
     * These setters change only the in-memory copy; nothing is persisted until saveUser runs.
     */
    public static void setCity(String city) {
        if (userInfo != null) {
            userInfo.city = city;
        }
    }

    public static void setNickname(String nickname) {
        if (userInfo != null) {
            userInfo.nickname = nickname;
        }
    }

    public static void setBirthday(String birthday) {
        if (userInfo != null) {
            userInfo.birthday = birthday;
        }
    }

    public static void setAvatar(String avatar) {
        if (userInfo != null) {
            userInfo.avatar = avatar;
        }
    }

    public static String getToken() {
        return SharedPreferencesUtils.getUserToken();
    }
}
