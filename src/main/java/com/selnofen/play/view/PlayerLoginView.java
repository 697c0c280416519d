/*
 * A row of three login buttons that start Sina Weibo, QQ or WeChat sign-in and pass the result to
 * onLogin as a map of openid, access_token and logtype. One shared click listener maps each button
 * to a numeric type (4, 3, 2) and runs loginByType. It then stores a display label in loginType
 * and forwards the click to an outside listener. For QQ and Weibo a token already held by
 * TokenStore is reused at once; otherwise the SDK login runs and its callback builds the map.
 * WeChat only sends an auth request, and its code comes back later as a broadcast to wxReceiver.
 */
package com.selnofen.play.view;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.seltara.crhtv.R;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;

import java.util.HashMap;

import org.json.JSONObject;

import unnamed.LoginCallback;
import unnamed.TencentManager;
import unnamed.TokenStore;
import unnamed.WeChatManager;
import unnamed.WeiboManager;

public class PlayerLoginView extends RelativeLayout {
    private Context context;

    /**
     * Each manager is created on the first login of its type and then reused; the QQ and Weibo
     * ones cast the context to Activity, so the view must be built with an Activity.
     */
    private TencentManager tencentManager = null;
    private WeChatManager weChatManager = null;
    private WeiboManager sinaManager = null;

    public PlayerLoginView(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        View view = inflate(context, R.layout.player_loginview, this);
        view.findViewById(R.id.login_to_sina).setOnClickListener(loginClickListener);
        view.findViewById(R.id.login_to_qq).setOnClickListener(loginClickListener);
        view.findViewById(R.id.login_to_weixin).setOnClickListener(loginClickListener);
    }

    /**
     * Runs after the login attempt and the loginType update, so the outer listener can read
     * getLoginType for the tapped button.
     */
    private View.OnClickListener externalClickListener;
    public void setClickListener(OnClickListener clickListener) {
        this.externalClickListener = clickListener;
    }

    /**
     * Null until the first tap; holds the label of the last tapped button, not whether that login
     * succeeded.
     */
    private String loginType = null;
    public String getLoginType() {
        return loginType;
    }

    /**
     * Every successful path ends here; with an empty body, only an override in a subclass acts on
     * the map.
     */
    public void onLogin(HashMap<String, String> authInfo) {
    }

    private OnClickListener loginClickListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            // loginByType runs before loginType is set, so during that call getLoginType still
            // returns the previous label.
            switch (v.getId()) {
                case R.id.login_to_sina:
                    loginByType(4);
                    loginType = "新浪微博";
                    break;

                case R.id.login_to_qq:
                    loginByType(3);
                    loginType = "QQ";
                    break;
                case R.id.login_to_weixin:
                    loginByType(2);
                    loginType = "微信";
                    break;
            }

            if(externalClickListener != null) {
                externalClickListener.onClick(v);
            }
        }
    };

    public void loginByType(int type) {
        if (type == 3) {
            if (tencentManager == null) {
                tencentManager = TencentManager.getInstance((Activity) context);
            }
            // With a stored QQ session the map is built straight from TokenStore with no SDK round
            // trip.
            if (TencentManager.isLoggedIn(context)) {
                HashMap<String, String> authInfo = new HashMap<>();
                authInfo.put("openid", TokenStore.loadTencentToken(context).getOpenId());
                authInfo.put("access_token", TokenStore.loadTencentToken(context).getAccessToken());
                authInfo.put("logtype", String.valueOf(3));
                onLogin(authInfo);
            } else {
                // Without the QQ app only a short toast appears and no login starts.
                if (!tencentManager.isQqInstalled()) {
                    showToast("亲~，您没装QQ客户端哦，快去下载再登录吧！");
                } else {
                    // On success the ids are read back from TokenStore rather than from the
                    // response JSON; onError and onCancel do nothing, so onLogin is not called.
                    tencentManager.login(new LoginCallback() {
                        @Override
                        public void onComplete(JSONObject response) {
                            HashMap<String, String> authInfo = new HashMap<>();
                            authInfo.put("openid", TokenStore.loadTencentToken(context).getOpenId());
                            authInfo.put("access_token", TokenStore.loadTencentToken(context).getAccessToken());
                            authInfo.put("logtype", String.valueOf(3));
                            onLogin(authInfo);
                        }

                        @Override
                        public void onError(String error) {
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
                }
            }
        } else if (type == 4) {
            // A stored Weibo token counts only when it exists and its token string is non-empty.
            boolean isAuth = TokenStore.loadSinaToken(context) != null &&
                    !TextUtils.isEmpty(TokenStore.loadSinaToken(context).getToken());
            if (isAuth) {
                HashMap<String, String> authInfo = new HashMap<>();
                authInfo.put("openid", TokenStore.loadSinaToken(context).getUid());
                authInfo.put("access_token", TokenStore.loadSinaToken(context).getToken());
                authInfo.put("logtype", String.valueOf(4));
                onLogin(authInfo);
            } else {
                if (sinaManager == null) {
                    sinaManager = WeiboManager.initWithActivity((Activity) context);
                }
                sinaManager.login(new RequestListener() {
                    @Override
                    public void onWeiboException(WeiboException arg0) {
                    }

                    @Override
                    public void onComplete(String response) {
                        // The response is only checked for emptiness; uid and token come from
                        // TokenStore, and an empty response or a WeiboException leaves onLogin
                        // uncalled.
                        if (!TextUtils.isEmpty(response)) {
                            HashMap<String, String> authInfo = new HashMap<>();
                            authInfo.put("openid", TokenStore.loadSinaToken(context).getUid());
                            authInfo.put("access_token", TokenStore.loadSinaToken(context).getToken());
                            authInfo.put("logtype", String.valueOf(4));
                            onLogin(authInfo);
                        }
                    }
                });
            }
        } else if (type == 2) {
            if (weChatManager == null) {
                weChatManager = WeChatManager.getInstance(context);
            }
            // WeChat has no stored-token shortcut: each tap with the app installed sends a fresh
            // auth request.
            if (!weChatManager.isWeChatInstalled()) {
                Toast.makeText(context, "亲~，您没装微信客户端哦，快去下载再登录吧！", Toast.LENGTH_LONG).show();
            } else {
                weChatManager.sendAuthRequest();
            }
        }
    }

    private void showToast(String msg) {
        Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * On the wxlogin action the auth code is passed as openid with an empty access_token; an
     * intent without a code is ignored.
     */
    private BroadcastReceiver wxReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("wxlogin")) {
                String code = intent.getStringExtra("code");
                if (code != null) {
                    HashMap<String, String> authInfo = new HashMap<>();
                    authInfo.put("openid", code);
                    authInfo.put("access_token", "");
                    authInfo.put("logtype", String.valueOf(2));

                    onLogin(authInfo);
                }
            }
        }
    };
}
