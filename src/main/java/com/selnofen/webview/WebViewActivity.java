/*
 * Shows a web page in an InteractWebView, taking its URL, title, share and fullscreen options from
 * intent extras. Loads go through loadUrl or reload, which check connectivity first; when offline
 * they show the spinner and post NoDataRunnable after 2000 ms to swap in the no-data image. Static
 * click handlers take the activity explicitly and act on its private fields. Event bus
 * registration spans onCreate to onDestroy, and back navigation walks web history before closing.
 */
package com.selnofen.webview;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.seltara.crhtv.R;
import com.selnofen.base.activity.StatusActivity;
import com.selnofen.interactwebview.InteractWebView;
import com.selnofen.util.StatusBarUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AnalyticsFacade;
import unnamed.EventBusHelper;
import unnamed.EventMessage;
import unnamed.LogUtils;
import unnamed.TencentManager;
import unnamed.WebViewBackClick;
import unnamed.WebViewClickListener;
import unnamed.WebViewCloseClick;
import unnamed.WebViewRefreshClick;
import unnamed.WebViewShareClick;
import unnamed.WeiboManager;

public class WebViewActivity extends StatusActivity {
    private View rootView;
    /**
     * Intent title; while it is null or empty, the page's own title is shown instead.
     */
    private String title;
    /**
     * Starting URL, loaded again whenever the WebView has no back history.
     */
    private String url;
    private InteractWebView webView;
    /**
     * Looked up only when show_share is true; otherwise it stays null.
     */
    private View shareButton;
    /**
     * Both share fields are read from extras only when show_share is true.
     */
    private String shareDesc;
    private String shareImageUrl;
    private ProgressBar progressBar;
    /**
     * This activity, set in onCreate before initViews so the connectivity check in loadUrl can use
     * it.
     */
    private Context context;
    private View noDataView;
    private NoDataRunnable noDataRunnable;
    /**
     * Created in onCreate on the main thread, so delayed runnables update views on that thread.
     */
    private Handler handler;

    WebChromeClient chromeClient = new WebChromeClient() {

        @Override
        public void onReceivedTitle(WebView view, String title) {

            super.onReceivedTitle(view, title);
            LogUtils.log("WebViewActivity", "TITLE=" + title);
            // An intent title takes priority; the page title fills the bar only when none was
            // passed.
            if (TextUtils.isEmpty(WebViewActivity.this.title)) {
                ((TextView) rootView.findViewById(R.id.title)).setText(title);
            }
        }

    };

    private WebViewClient webViewClient = new WebViewClient() {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Hides the no-data image as soon as a load starts, so a successful retry clears it.
            noDataView.setVisibility(View.GONE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            progressBar.setVisibility(View.GONE);
            super.onPageFinished(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (isOtherScheme(url)) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                } catch (Exception e) {
                    Map<String, String> map = new HashMap<String, String>();
                    map.put("exception_info", e.getMessage());
                    AnalyticsFacade.sendEvent(WebViewActivity.this, "webview_catch", map);
                }

            } else if (isWeixinUrl(url)) {
                try {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(getApplicationContext(), "请安装微信最新版！",
                            Toast.LENGTH_SHORT).show();
                }

            } else {
                return false;
            }

            return true;
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                view.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            }
            // Cancels the request that hit the certificate error, so that resource does not load.
            handler.cancel();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The handler and context must exist before initViews, whose loadUrl may post to the
        // handler and query connectivity.
        handler = new Handler();
        rootView = View.inflate(this, R.layout.activity_webview_stars, null);
        setContentView(rootView);
        context = this;
        // The extra WebViewActivity holds the URL; show_share and fullscreen default to false.
        url = getIntent().getStringExtra("WebViewActivity");
        title = getIntent().getStringExtra("title");
        boolean showShare = getIntent().getBooleanExtra("show_share", false);

        boolean fullScreen = getIntent().getBooleanExtra("fullscreen", false);
        if (showShare) {
            shareImageUrl = getIntent().getStringExtra("img_url");
            shareDesc = getIntent().getStringExtra("desc");
        }
        initViews(title, url, showShare, fullScreen);
        // Registered after initViews, so a refresh event never finds webView null.
        EventBusHelper.registerEventBus(this);
    }

    /**
     * 初始化view
     */
    private void initViews(String title, String url, boolean showShare, boolean fullscreen) {
        // Created before loadUrl below, which may post it.
        noDataRunnable = new NoDataRunnable();
        ((TextView) rootView.findViewById(R.id.title)).setText(title);
        if (showShare) {
            shareButton = rootView.findViewById(R.id.share);
            shareButton.setVisibility(View.VISIBLE);
            shareButton.setOnClickListener(WebViewShareClick.create(this));
        }
        progressBar = (ProgressBar) rootView.findViewById(R.id.progressbar);
        progressBar.setIndeterminateDrawable(getResources().getDrawable(R.drawable.loading_progress));
        noDataView = rootView.findViewById(R.id.img_nodate);
        noDataView.setOnClickListener(WebViewClickListener.create(this));
        rootView.findViewById(R.id.close).setOnClickListener(WebViewCloseClick.create(this));
        rootView.findViewById(R.id.back).setOnClickListener(WebViewBackClick.create(this));
        rootView.findViewById(R.id.refresh).setOnClickListener(WebViewRefreshClick.create(this));
        webView = (InteractWebView) rootView.findViewById(R.id.webview);
        webView.setActivity(this);
        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(chromeClient);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager cm = CookieManager.getInstance();
            // On API 21 and later, this WebView accepts third-party cookies; the call does not
            // exist on earlier versions.
            cm.setAcceptThirdPartyCookies(webView, true);
        }
        loadUrl(url);
        if (fullscreen) {
            StatusBarUtil.setTranslucentForView(this, 0, null);
            // Fullscreen hides the lyt_title container and, on API 19 and later, hides the status
            // and navigation bars in sticky immersive mode.
            rootView.findViewById(R.id.lyt_title).setVisibility(View.GONE);
            View decorView = getWindow().getDecorView();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                decorView.setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                ); // hide status bar
            }
        }
    }


    /**
     * Records a show_share analytics event with the title under name and the starting URL under
     * show_url.
     */
    public static void onShareClick(WebViewActivity activity, View view) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("name", activity.title);
        map.put("show_url", activity.url);
        AnalyticsFacade.sendEvent(activity, "show_share", map);
    }

    /**
     * Same steps as reload: with back history it reloads the current page; otherwise it loads the
     * starting URL, which also covers a first load skipped while offline.
     */
    public static void onRefreshClick(WebViewActivity activity, View view) {
        if (activity.isNetworkAvailable()) {
            activity.progressBar.setVisibility(View.VISIBLE);
            if (activity.webView.canGoBack()) {
                activity.webView.reload();
            } else {
                activity.webView.loadUrl(activity.url);
            }
        } else {
            // When offline, the spinner shows for 2000 ms before NoDataRunnable swaps in the
            // no-data image, and each tap posts it again.
            activity.showLoading();
            activity.handler.postDelayed(activity.noDataRunnable, 2000);
        }
    }

    public static void onCloseClick(WebViewActivity activity, View view) {
        activity.finish();
    }

    public static void onBackClick(WebViewActivity activity, View view) {
        // Subclasses change this by overriding handleBack.
        activity.handleBack();
    }

    public static void onNoDataClick(WebViewActivity activity, View view) {
        // Retries through reload, which checks connectivity again.
        activity.reload();
    }

    /**
     * Works for any URL, but the argument is not stored, so later refreshes still use the starting
     * URL.
     */
    public void loadUrl(String url) {
        if (isNetworkAvailable()) {
            webView.loadUrl(url);
        } else {
            showLoading();
            handler.postDelayed(noDataRunnable, 2000);
        }
    }

    /**
     * Delivered on the main thread. Only the refresh tag is handled, and only when code equals
     * this WebView's hashCode, so with several pages open only the matching one reloads; a sender
     * with code 12345 reloads just the page whose webView.hashCode() is 12345.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventLogin(EventMessage message) {
        switch (message.tag) {
            case "refresh":
                if (webView.hashCode() == message.code) {
                    reload();
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Keeps the WebView paused and resumed together with the activity.
        webView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        webView.onPause();
    }

    @Override
    public void finish() {
        // Every finish, whether from close, back or a subclass, reports RESULT_OK to the caller.
        setResult(RESULT_OK);
        super.finish();
    }

    @Override
    protected void onDestroy() {
        // Unregisters first so no refresh event reaches a destroyed WebView.
        EventBusHelper.unregisterEventBus(this);
        // The WebView is detached from its parent before destroy; if it has no parent, destroy is
        // skipped.
        if (webView.getParent() != null) {
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result, whatever its request code, goes to both WeiboManager and TencentManager.
        WeiboManager.initWithActivity(this).onActivityResult(requestCode,
                resultCode, data);
        TencentManager.handleLoginResult(data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key with web history goes through goBackIfPossible and is consumed when that
        // returns true; otherwise default handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && webView != null && webView.canGoBack()) {
            if (goBackIfPossible()) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    private void showLoading() {
        noDataView.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Ends the offline wait: spinner off, no-data image on.
     */
    public void showNoData() {
        progressBar.setVisibility(View.GONE);
        noDataView.setVisibility(View.VISIBLE);
    }

    /**
     * 判断网络是否可用
     */
    public boolean isNetworkAvailable() {
        // True only when the connectivity service exists and an active network reports available;
        // no active network gives false.
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (null == cm) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isAvailable();
    }

    /**
     * Reports whether back was handled within web history; FeedbackActivity overrides it to finish
     * and return true.
     */
    public boolean goBackIfPossible() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    /**
     * Back button: steps back in web history when possible, or else closes through finish, which
     * sets RESULT_OK, since context is this activity.
     */
    protected void handleBack() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            ((Activity) context).finish();
        }
    }

    /**
     * Used by the no-data click and the refresh event; mirrors onRefreshClick.
     */
    private void reload() {
        if (isNetworkAvailable()) {
            progressBar.setVisibility(View.VISIBLE);
            if (webView.canGoBack()) {
                webView.reload();
            } else {
                webView.loadUrl(url);
            }
        } else {
            showLoading();
            handler.postDelayed(noDataRunnable, 2000);
        }
    }

    public static boolean isOtherScheme(String url) {
        return !isHttpUrl(url);
    }

    public static boolean isHttpUrl(String url) {
        return url != null
                && (url.startsWith("http:") || url.startsWith("https:"));
    }

    public static boolean isWeixinUrl(String url) {
        return url.startsWith("weixin:");
    }

    /**
     * Inner class, so run can call showNoData on this activity; the single instance lives in
     * noDataRunnable.
     */
    class NoDataRunnable implements Runnable {
        @Override
        public void run() {
            showNoData();
        }
    }

}
