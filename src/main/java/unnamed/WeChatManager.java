/*
 * Keeps one IWXAPI for the whole process, built from the application context and registered under
 * AppConfig.wxAppId, so every caller shares that registration; sendAuthRequest asks WeChat for a
 * user-info grant tagged "login".
 */
package unnamed;

import android.content.Context;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信登录：向微信发起授权请求。结果由微信回调 WXEntryActivity，再以 "wxlogin" 广播送回。
 */
public class WeChatManager {
    /** Held only by this app (signature level): "wxlogin" is sent and received with it. */
    public static final String LOGIN_PERMISSION = "com.seltara.crhtv.permission.WX_LOGIN";
    private static WeChatManager instance;
    private final IWXAPI api;

    private WeChatManager(Context context) {
        api = WXAPIFactory.createWXAPI(context, AppConfig.wxAppId, true);
        api.registerApp(AppConfig.wxAppId);
    }

    public static synchronized WeChatManager getInstance(Context context) {
        if (instance == null) {
            // The application context is stored rather than the caller's, because the static
            // instance lives on after the activity that first asked for it.
            instance = new WeChatManager(context.getApplicationContext());
        }
        return instance;
    }

    public boolean isWeChatInstalled() {
        return api.isWXAppInstalled();
    }

    public void sendAuthRequest() {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "login";
        api.sendReq(req);
    }
}
