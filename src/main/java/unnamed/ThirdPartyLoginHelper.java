/*
 * Starts, binds and unbinds third-party sign-in, turning a provider's result into an EventMessage
 * on the default EventBus. dispatchLogin is static and serves both the login screen and
 * bindThirdParty, which differ only in the event name they pass. Credentials already held in
 * TokenStore are posted at once; otherwise the provider's own sign-in runs first. The QQ and
 * WeChat helpers are static and shared by every instance, while each instance keeps its own Weibo
 * helper.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;
import com.trello.rxlifecycle2.components.RxActivity;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class ThirdPartyLoginHelper {
    private RxActivity activity;
    private WeiboManager weiboHelper;
    /**
     * Replaced by bindQq and by each QQ dispatch, but unbind only creates one when null, so unbind
     * may use a helper obtained from an earlier screen.
     */
    private static TencentManager qqHelper;
    /**
     * Created once on first need; every later WeChat call reuses it.
     */
    private static WeChatManager weixinHelper;

    public ThirdPartyLoginHelper(RxActivity activity) {
        this.activity = activity;
    }

    public void bindThirdParty(int type) {
        // Passes this screen's Weibo helper, which may still be null; dispatchLogin then creates a
        // local one without storing it.
        dispatchLogin(type, activity, weiboHelper, "on_shouquan_sresponse_bind");
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (weiboHelper == null) {
            weiboHelper = WeiboManager.initWithActivity(activity);
        }
        // The helper is created from this activity on first need so results can always be
        // forwarded.
        weiboHelper.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 绑定微信
     */
    public void bindWeixin() {
        if (weixinHelper == null) {
            weixinHelper = WeChatManager.getInstance(activity);
        }

        // The analytics event below is sent whether or not WeChat is installed.
        if (!weixinHelper.isWeChatInstalled()) {
            showToast("亲~，您没装微信客户端哦，快去下载再绑定登录吧！");
        } else {
            bindThirdParty(2);
        }
        AnalyticsFacade.sendEvent(activity, "LoginActivity.weixinbind", null);
    }

    /**
     * 绑定QQ
     */
    public void bindQq() {
        // Always replaced with a helper for this activity before the install check.
        qqHelper = TencentManager.getInstance(activity);
        if (!qqHelper.isQqInstalled()) {
            showToast("亲~，您没装QQ客户端哦，快去下载再绑定登录吧！");
        } else {
            bindThirdParty(3);
        }
        AnalyticsFacade.sendEvent(activity, "LoginActivity.tengxunlogin", null);
    }

    /**
     * 绑定新浪微博
     */
    public void bindWeibo() {
        bindThirdParty(4);
        AnalyticsFacade.sendEvent(activity, "LoginActivity.sinabind", null);
    }

    /**
     * Any code other than 4, 3 or 0, WeChat's 2 included, does nothing. Both helpers are created
     * first, even when only one is used.
     */
    public void unbind(int type) {
        if (weiboHelper == null) {
            weiboHelper = WeiboManager.initWithActivity(activity);
        }

        if (qqHelper == null) {
            qqHelper = TencentManager.getInstance(activity);
        }
        switch (type) {
            case 4: // Weibo
                weiboHelper.logout();
                TokenStore.clearSinaToken(activity);
                break;
            case 3: // QQ
                qqHelper.logout();
                TokenStore.clearTencentToken(activity);
                break;
            case 0: // both Weibo and QQ
                weiboHelper.logout();
                TokenStore.clearSinaToken(activity);
                qqHelper.logout();
                TokenStore.clearTencentToken(activity);
                break;
        }
    }

    /**
     * Runs sign-in for one provider code and posts the credentials under eventName as a map with
     * open_id, access_token and provider, the same fields loginWithProvider sends; other codes do
     * nothing. context must be an Activity for 3, and for 4 when weibo is null.
     */
    public static void dispatchLogin(int type, final Context context,
                              WeiboManager weibo, final String eventName) {
        switch (type) {
            case 2: // WeChat
                if (weixinHelper == null) {
                    weixinHelper = WeChatManager.getInstance(context);
                }
                // Only the auth request is sent here; this branch posts no event.
                weixinHelper.sendAuthRequest();
                break;
            case 3: // QQ
                // The QQ branch casts context to Activity, so callers must pass an Activity; the
                // helper follows the calling screen, which the QQ sign-in starts from.
                qqHelper = TencentManager.getInstance((Activity) context);
                // When TencentManager reports a session, the stored token is posted at once
                // without running the QQ sign-in.
                if (TencentManager.isLoggedIn(context)) {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("open_id",
                            TokenStore.loadTencentToken(context).getOpenId());
                    map.put("access_token",
                            TokenStore.loadTencentToken(context).getAccessToken());
                    map.put("provider", 3);
                    EventBus.getDefault().post(new EventMessage(eventName, map));
                } else {
                    if (!qqHelper.isQqInstalled()) {
                        Toast.makeText(context, "亲~，您没装QQ客户端哦，快去下载再登录吧！", Toast.LENGTH_SHORT).show();
                    } else {
                        qqHelper.login(new LoginCallback() {
                            @Override
                            public void onComplete(JSONObject data) {
                                HashMap<String, Object> map = new HashMap<>();
                                // The credentials are read back from TokenStore; data is not used.
                                map.put("open_id", TokenStore.loadTencentToken(context).getOpenId());
                                map.put("access_token", TokenStore.loadTencentToken(context).getAccessToken());
                                map.put("provider", 3);
                                EventBus.getDefault().post(new EventMessage(eventName, map));
                            }

                            @Override
                            public void onError(String errMsg) {
                                // Errors post the login error event even when eventName is the
                                // bind one.
                                EventBus.getDefault().post(new EventMessage(
                                        "on_shouquan_eresponse_login", errMsg));
                            }

                            @Override
                            public void onCancel() {
                                // Cancel posts no event, so subscribers get neither success nor
                                // error.
                                LogUtils.i("ThirdLoginHelper", "qqlogin cancel");
                            }
                        });
                    }

                }
                break;
            case 4: // Weibo
                // A stored token must be non-null and non-empty to skip the Weibo sign-in.
                if ((TokenStore.loadSinaToken(context) != null &&
                        !TextUtils.isEmpty(TokenStore.loadSinaToken(context).getToken()))) {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("open_id", TokenStore.loadSinaToken(context).getUid());
                    map.put("access_token", TokenStore.loadSinaToken(context).getToken());
                    map.put("provider", 4);
                    EventBus.getDefault().post(new EventMessage(eventName, map));
                } else {
                    if (weibo == null) {
                        weibo = WeiboManager.initWithActivity((Activity) context);
                    }
                    weibo.login(new RequestListener() {
                        @Override
                        public void onComplete(String s) {
                            // The credentials come from TokenStore, not from s; an empty s posts
                            // no event.
                            if (!TextUtils.isEmpty(s)) {
                                HashMap<String, Object> map = new HashMap<>();
                                map.put("open_id", TokenStore.loadSinaToken(context).getUid());
                                map.put("access_token", TokenStore.loadSinaToken(context).getToken());
                                map.put("provider", 4);
                                EventBus.getDefault().post(new EventMessage(eventName, map));
                            }
                        }

                        @Override
                        public void onWeiboException(WeiboException e) {
                            ShareError.parse(e.getMessage());
                            // Like QQ, Weibo errors post the login error event.
                            EventBus.getDefault().post(new EventMessage("on_shouquan_eresponse_login", e));
                        }
                    });
                }
                break;
        }
    }

    private void showToast(String text) {
        Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
    }
}
