/*
 * Extends WebView so that loaded pages can call into the app through two JavaScript bridges,
 * mAdJsInterface and mJsInterface, which init registers from every constructor. Script calls
 * arrive on a WebView background thread, so download requests are posted to the main-thread
 * mHandler before they reach the application's downloadApk. Downloads that the page starts itself
 * go to the same call through the DownloadListener. Page events leave through listener (page
 * finished) and mOnReceivedErrorListener (load and HTTP errors), and shouldOverrideUrlLoading
 * hands URLs with one scheme to the system. setActivity must be called before loadUrlNewPage can
 * open a new screen.
 */
package com.selnofen.interactwebview;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.google.gson.GsonBuilder;
import com.selnofen.SelnoFenTvApplication;
import com.selnofen.login.PhoneLoginActivity;
import com.selnofen.util.EncryptUtil;
import com.selnofen.webview.WebViewActivity;

import java.io.File;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import unnamed.AnalyticsFacade;
import unnamed.AppVersionUtils;
import unnamed.FileUtils;
import unnamed.LogUtils;
import unnamed.RequestParams;
import unnamed.StringPair;
import unnamed.UserManager;

public class InteractWebView extends WebView {

    public static final String KEY_NETWORK = "net";
    public static final String KEY_PLATFORM = "platform";
    public static final String KEY_APP_VERSION_NAME = "appver";
    public static final String KEY_APP_TOKEN = "app_key";
    public static final String KEY_WIFI_MAC = "wifi_mac";
    public static final String KEY_IP = "ip";
    public static final String KEY_UUID = "uuid";
    public static final String KEY_DMODEL = "dmodel";
    public static final String KEY_ANDROID_ID = "android_id";
    public static final String KEY_MANUFACTURER = "manufacturer";
    public static final String KEY_OSVERSION = "osver";
    public static final String KEY_APP_VERSION_CODE = "app_ver";
    public static final String KEY_MARKET_ID = "marketid";
    public static final String KEY_DEVICEID = "deviceid";
    public static final String KEY_IMSI = "imsi";
    public static final String KEY_USER_ID = "userid";
    public static final String KEY_RESOLUTION = "resolution";
    public static final String KEY_IMEI = "imei";
    public static final String KEY_MAC = "mac";

    public static final String KEY_LOGIN_ID = "Login_ID";
    public static final String KEY_RESLEVEL = "reslevel";
    protected static final String UNDEFINED = "undefined";
    public static final String UNKNOWN = "UNKNOWN";
    public static final String KEY_IS_BROKEN = "isbroken";

    /**
     * These values are returned by checkAdUrl. VOD_VIDEO means the URL contains TYPE_VOD, and
     * TYPE_IFENGTV means it contains TYPE_LIVE.
     */
    public static final int VOD_VIDEO = 0;
    public static final int TYPE_IFENGTV = 12;
    /**
     * If a URL contains this substring, checkAdUrl rejects it outright, before it tests TYPE_LIVE
     * or TYPE_VOD.
     */
    public static final String TYPE_AD_LETV = "type=ad_";
    public static final String TYPE_LIVE = "m3u8";
    public static final String TYPE_VOD = "mp4";
    public static String[] videoidArr;

    private Context mContext;
    private Activity mActivity;
    private View rootView;
    private interactwebviewListener listener;

    private IVAadListener mIvaAdListener;
    private ImsInitListener mImsInitListener;
    private boolean mCancancel = true;
    private boolean flag = true;
    /**
     * These three fields hold the values from setParameter. Until that call, the type is -1, the
     * channel id is empty and the session is null.
     */
    private int mChannel_type = -1;
    private String mSessionid;
    private String mChannel_id = "";

    private String mDeviceInfo;
    /**
     * getnameFromSDcard looks for a downloaded APK in this directory. It is first built from
     * external storage, and it is overwritten with the app's internal files directory whenever
     * external storage is not mounted at lookup time. Once overwritten, it keeps the internal path
     * for the life of this view.
     */
    private String THIRDAPPDIR = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Dopooltv/thirdapp";

    /**
     * Bound to the main looper so that bridge calls, which run off the UI thread, can hand work to
     * it.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    private static final String TAG = "InteractWebView";
    private String mAppName;
    private ArrayList<StringPair> ads = new ArrayList<>();

    /**
     * Registered under AdJsInterface.JSNAME. Every download method here ends in dowloadApp, so a
     * change to how downloads start belongs there.
     */
    private AdJsInterface mAdJsInterface = new AdJsInterface() {

        @Override
        @JavascriptInterface
        public void dowloadApp(final String url, final String appName) {
            LogUtils.debug(TAG, "AdJsInterface - dowloadApp - appName :" + appName);

            // Posted to the main thread because bridge methods arrive on a background thread; url
            // and appName are passed on unchanged.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    SelnoFenTvApplication.snapshotActivityListeners().downloadApk(url, appName);
                }
            });
            Toast.makeText(mContext, "开始下载...", Toast.LENGTH_SHORT);

        }


        @Override
        @JavascriptInterface
        public boolean intentOtherApp(String packageName, String className) {

            LogUtils.debug(TAG, "AdJsInterface - intentOtherApp - pkgName :" + packageName);

            // Reports true only when getPackageInfo finds the package and its launch intent has
            // been started. A package that is not installed leaves packageInfo null and gives
            // false. The result depends on packageName alone.
            boolean isRunApp = false;
            PackageManager packageManager = mContext.getPackageManager();
            PackageInfo packageInfo = null;
            try {
                // Flag 0 asks for the basic package record only. NameNotFoundException is the
                // not-installed case, and it is swallowed so the method falls through to false.
                packageInfo = packageManager
                        .getPackageInfo(packageName, 0);
            } catch (PackageManager.NameNotFoundException e) {
                // not installed
            }
            if (packageInfo != null) {
                Intent intent = packageManager.getLaunchIntentForPackage(packageName);

                mContext.startActivity(intent);


                isRunApp = true;

            }
            return isRunApp;
        }


        @Override
        @JavascriptInterface
        public boolean intentOtherApp(String url) {

            LogUtils.debug(TAG, "AdJsInterface - intentOtherApp - uri :" + url);
            return false;

        }

        @Override
        @JavascriptInterface
        public String[] dowloadApps(String[] Url) {

            LogUtils.debug(TAG, "AdJsInterface - dowloadApps - Url :" + TextUtils.join(",", Url));

            // Each URL is downloaded under a name guessed from the URL itself; for example, a URL
            // ending in /files/game.apk yields game.apk. The value returned to script is always
            // null.
            for (int i = 0; i < Url.length; i++) {
                String url = Url[i];
                this.dowloadApp(url, URLUtil.guessFileName(url, null, null));
            }
            return null;
        }

        @Override
        @JavascriptInterface
        public void ForcedDowloadApp(final String url, final String appName) {

            LogUtils.debug(TAG, "AdJsInterface - ForcedDowloadApp - url :" + url);

            // Takes exactly the same path as dowloadApp.
            dowloadApp(url, appName);
        }


    };

    public onCatchedPlayUrlListener mOnCatchedListener;
    private JSInterface mJsInterface = new JSInterface() {


        // Remembers the last URL that showSource accepted, so repeated reports of the same URL do
        // not notify mOnCatchedListener again.
        String playUrl;

        @Override
        @JavascriptInterface
        public void playUrl(final String url) {

            LogUtils.debug(TAG, "JSInterface - playUrl - url :" + url);
        }

        @JavascriptInterface
        public void playUrl(final String url, int chid) {


        }

        @Override
        @JavascriptInterface
        public void loadUrlSilently(String url) {
            LogUtils.debug(TAG, "JSInterface - loadUrlSilently - url :" + url);
        }

        @Override
        @JavascriptInterface
        public void showSource(final String url) {

            LogUtils.debug(TAG, "JSInterface - showSource - url :" + url);
                // A URL is acted on only when it differs from the last accepted one and checkAdUrl
                // classifies it. For example, the first report of a URL containing m3u8 gives
                // TYPE_IFENGTV, is stored in playUrl and notifies mOnCatchedListener; a second
                // report of the same URL is ignored.
                if (url != null && !url.equals(playUrl)) {

                    int id = checkAdUrl(url);
                    if (id != -1) {
                        playUrl(url, id);
                        playUrl = url;
                        if (mOnCatchedListener != null) {
                            mOnCatchedListener.onCatched();
                        }

                    }

                }
            }


        @Override
        @JavascriptInterface
        public void playUrls(String urls) {

        }


        @Override
        @JavascriptInterface
        public String getChannelInfo() {

            return "";

        }

        @Override
        @JavascriptInterface
        public void showSharePop(String mName, final String mTitle, final String mContent, final String mShow_url) {
            // Sends only the name and show URL to analytics as a show_share event. The title and
            // content are not sent, and no share UI is opened from here.
            LogUtils.debug(TAG, "JSInterface - showSharePop - mName : " + mName);
            Map<String, String> map = new HashMap<>();
            map.put("name", mName);
            map.put("show_url", mShow_url);
            AnalyticsFacade.sendEvent(getContext(), "show_share", map);
        }

        @Override
        @JavascriptInterface
        public void loadUrlNewPage(final String url, final String title) {
            // Same as the three-argument form with fullscreen set to false.
            loadUrlNewPage(url, title, false);
        }

        @Override
        @JavascriptInterface
        public void loadUrlNewPage(String url, String title, boolean fullscreen) {
            LogUtils.info(TAG, "JSInterface - loadUrlNewPage - url : " + url + " title " + title + " fullscreen " + fullscreen);
            // Needs setActivity to have been called. If there is no Activity or the URL is empty,
            // the request is dropped silently. The URL is passed under the extra key
            // WebViewActivity, beside title and fullscreen.
            if (!TextUtils.isEmpty(url) && mActivity != null) {
                Intent intent;
                intent = new Intent(mActivity, WebViewActivity.class);
                intent.putExtra("WebViewActivity", url);
                intent.putExtra("title", title);
                intent.putExtra("fullscreen", fullscreen);
                mActivity.startActivity(intent);
            }
        }

        @Override
        @JavascriptInterface
        public String getUserId() {
            String encryptItem = "";
            // A logged-out user gets an empty string at once, and the login screen is started with
            // this view's hashCode.
            if (!UserManager.isLoggedIn()) {
                PhoneLoginActivity.startLoginActivity(mContext, InteractWebView.this.hashCode());
                return encryptItem;
            }
            // Builds the signed payload. The user id and the current time in seconds become a
            // query string through RequestParams. That string is signed by EncryptUtil.hmacSha1,
            // whose key is the decimal text of EncryptUtil.mixBits(timestamp). The sign is added
            // to the map, and the whole map is then serialized to JSON.
            Map<String, Object> params = new HashMap<>();


            params.put("id", UserManager.getUserId());
            // Whole seconds, not milliseconds; for example, 1234567 ms gives 1234.
            long timestamp = System.currentTimeMillis() / 1000;
            params.put("timestamp", timestamp);
            String encryptBody = RequestParams.buildQueryString(params);
            long keyString = EncryptUtil.mixBits(timestamp);
            try {
                String encryptUrl = EncryptUtil.hmacSha1(encryptBody, Long.toString(keyString));
                params.put("sign", encryptUrl);
                encryptItem = new GsonBuilder()
                        .enableComplexMapKeySerialization()
                        .create()
                        .toJson(params);
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            } catch (InvalidKeyException e) {
                e.printStackTrace();
            }
            return encryptItem;
        }


        @Override
        @JavascriptInterface
        public String encrypt(long timestamp, String uid) {
            // Delegates entirely to RequestParams.computeSignature.
            return RequestParams.computeSignature(timestamp, uid);
        }
    };

    WebViewClient mWebviewclient = new WebViewClient() {

        @Override
        public void onPageFinished(WebView view, String url) {


            // listener stays null for views built with the one- or two-argument constructors until
            // loadUrl(String, listener) sets it.
            if (listener != null) {

                listener.PageFinished();
            }
            super.onPageFinished(view, url);

        }


        // Errors are forwarded after the default handling, and only if setOnReceivedErrorListener
        // has supplied a listener. The platform calls these request-based overloads only on API 23
        // and above.
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            if(mOnReceivedErrorListener!=null){
                mOnReceivedErrorListener.onReceivedError(view, request, error);
            }
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
            if(mOnReceivedErrorListener!=null){
                mOnReceivedErrorListener.onReceivedHttpError(view, request, errorResponse);
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            LogUtils.info(TAG, "load url = " + url);
            // A URL accepted by isTaoBaoStart goes to whatever app handles ACTION_VIEW for it. If
            // no app handles it, ActivityNotFoundException is caught and a toast is shown instead;
            // either way, the WebView does not load it.
            if (isTaoBaoStart(url)) {
                try {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    mContext.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(mContext, "请安装淘宝最新版！", Toast.LENGTH_SHORT).show();
                }
                return true;//自己处理要打开的url
            } else {
                return false;//不处理，还是用webview继续加载
            }

        }
    };

    public InteractWebView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public InteractWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public InteractWebView(Context context, View rootView,
                           interactwebviewListener listener) {
        // Delegates to the one-argument constructor, so init runs before rootView and listener are
        // stored.
        this(context);
        this.rootView = rootView;
        this.listener = listener;
    }

    private void init() {
        // Each bridge becomes a global object in page script, named by its interface's JSNAME. On
        // API 17 and above, only methods marked @JavascriptInterface can be called.
        addJavascriptInterface(mAdJsInterface, AdJsInterface.JSNAME);
        addJavascriptInterface(mJsInterface, JSInterface.JSNAME);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setJavaScriptCanOpenWindowsAutomatically(true);//设置js可以直接打开窗口，如window.open()，默认为false
        getSettings().setAllowFileAccess(true);// 设置允许访问文件数据
        getSettings().setLoadWithOverviewMode(true);
        getSettings().setDomStorageEnabled(true);
        getSettings().setAppCacheEnabled(true);
        getSettings().setSaveFormData(true);//支持保存数据
        getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);//支持缓存模式

        getSettings().setUseWideViewPort(true);
        getSettings().setUserAgentString(AppVersionUtils.getUserAgent(mContext));
        setWebChromeClient(new WebChromeClient());

        // setAcceptThirdPartyCookies exists only from Lollipop on; older versions fall back to the
        // global setAcceptCookie switch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(this, true);
        } else {
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);//允许接受cookie
            LogUtils.logMessage(TAG, "cookieManager.acceptCookie() " + cookieManager.acceptCookie());
        }
        // Returning true consumes long presses, so the WebView's default long-press handling, such
        // as text selection, never starts.
        setOnLongClickListener(new OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {

                return true;
            }
        });
        this.setWebViewClient(mWebviewclient);

        // Downloads that the page starts itself take the same downloadApk path as script requests.
        // The name is guessed from the URL alone, ignoring contentDisposition and mimetype.
        setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                final String appName = URLUtil.guessFileName(url, null, null);
                SelnoFenTvApplication.snapshotActivityListeners().downloadApk(url, appName);
            }
        });


    }

    public interface OnReceivedErrorListener{
        void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error);
        void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse);
    }

    OnReceivedErrorListener mOnReceivedErrorListener;

    public void setOnReceivedErrorListener(OnReceivedErrorListener mOnReceivedErrorListener) {
        this.mOnReceivedErrorListener = mOnReceivedErrorListener;
    }

    /**
     * The new listener replaces any earlier one, including one passed to the three-argument
     * constructor.
     */
    public void loadUrl(String url, interactwebviewListener listener) {
        loadUrl(url);
        this.listener = listener;
    }


    OnLoginListener mOnLoginListener;

    /**
     * A non-empty name set here takes precedence over the name passed to getnameFromSDcard.
     */
    public void setAppName(String appName) {

        mAppName = appName;
        LogUtils.debug("mi","setAppName==>" + mAppName);


    }

    /**
     * Returns false when an APK with the chosen name already exists in THIRDAPPDIR, after trying
     * to open it with ACTION_VIEW and the MIME type from FileUtils. Returns true when no name is
     * available or no such file exists. For example, with mAppName empty and appName game.apk, it
     * checks THIRDAPPDIR/game.apk.
     */
    private boolean getnameFromSDcard(String url, String appName) {
        appName = !TextUtils.isEmpty(mAppName) ? mAppName : appName;
        if (!TextUtils.isEmpty(appName)) {
            // fall back to internal storage when external storage is not mounted
            if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                THIRDAPPDIR = mContext.getFilesDir().getAbsolutePath();
            }
            File apkFile = new File(THIRDAPPDIR + "/" + appName);
            if (apkFile.exists()) {
                Intent intent = new Intent();

                // NEW_TASK is needed because mContext need not be an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setAction(Intent.ACTION_VIEW);
                String type = FileUtils.getMimeType(apkFile);
                intent.setDataAndType(Uri.fromFile(apkFile), type);
                // A failure to start the viewer, such as having no handler for the type, is caught
                // and only logged, and the method still returns false.
                try {
                    mContext.startActivity(intent);
                } catch (Exception e2) {
                    String msg = e2.getMessage() == null ? "" : e2.getMessage();
                    LogUtils.debug("打印异常信息", msg);
                }
                Map<String, String> map = new HashMap<>();
                map.put("name", appName);

                return false;
            }

        }
        return true;

    }


    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public void setActivity(Activity activity) {
        mActivity = activity;

    }

    public void setIvaAdListener(IVAadListener ivaAdListener) {
        this.mIvaAdListener = ivaAdListener;
    }

    public void setImsInitListener(ImsInitListener imsInitListener) {
        this.mImsInitListener = imsInitListener;
    }

    public void setParameter(String sessionid, int channel_type, String live_id) {
        this.mSessionid = sessionid;
        this.mChannel_type = channel_type;
        this.mChannel_id = live_id;
    }

    public interface IVAadListener {
        void showIvaAd(final String mAdUrl);
    }

    public interface ImsInitListener {

        public void init();
    }

    public interface interactwebviewListener {
        void success(String path, String path2);

        void resultError();

        void cancel();

        void close();

        void PageFinished();

    }

    public interface onCatchedPlayUrlListener {
        void onCatched();
    }


    private int checkAdUrl(String url) {
        int type;
        if (url.equals("")) {
            return -1;
        }
        if (url.indexOf(InteractWebView.TYPE_AD_LETV) > 0) {
            return -1;
        }

        if (url.indexOf(InteractWebView.TYPE_LIVE) > 0) {
            type = InteractWebView.TYPE_IFENGTV;
        } else if (url.indexOf(InteractWebView.TYPE_VOD) > 0) {

            type = InteractWebView.VOD_VIDEO;
        } else {
            type = -1;
        }
        return type;
    }

    public void setOnLoginListener(OnLoginListener onLoginListener) {
        this.mOnLoginListener = onLoginListener;
    }

    /**
     * True only for a non-null URL that starts with this exact, case-sensitive prefix.
     */
    private boolean isTaoBaoStart(String url) {
        return (url != null) && url.startsWith("taobao:");
    }

    public interface OnLoginListener {
        void login();
    }

}
