// Stand-in for the QQ open SDK's entry point (com.tencent.tauth.Tencent). There is no QQ app here: it answers
// "QQ not installed", and a sign-in answers "cancelled" at once, unless a test has set a result with setLoginResult.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.json.JSONObject;

public class Tencent {
    private static boolean qqInstalled;
    private static JSONObject loginResult;

    private final String appId;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    /** For tests: whether QQ counts as installed, and the answer of the next sign-in (null: cancelled). */
    public static void setLoginResult(boolean installed, JSONObject result) {
        qqInstalled = installed;
        loginResult = result;
    }

    public boolean isQQInstalled(Context context) {
        return qqInstalled;
    }

    /**
     * Answers before returning and ignores scope, unlike QQ's, which opens QQ or a web page and
     * answers through handleResultData.
     */
    public int login(Activity activity, String scope, IUiListener listener) {
        if (loginResult != null) {
            listener.onComplete(loginResult);
        } else {
            listener.onCancel();
        }
        return 0;
    }

    public void logout(Context context) {
    }

    /** The answer is given in login(); no QQ activity returns a result here. */
    public static boolean handleResultData(Intent data, IUiListener listener) {
        return false;
    }
}
