// Stand-in for Alipay's H5 sign-in page (com.alipay.sdk.app.H5AuthActivity): shows the page of its Intent's "url" in
// a WebView, with the accessors and the nested class b that the project's H5Auth* pieces call. There is no Alipay
// server here: it answers cancelled (RESULT_CANCELED) when it closes, unless WebSession.current.success has been set.
package com.alipay.sdk.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.net.http.SslError;
import android.os.Bundle;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONException;

import unnamed.BridgeMessage;
import unnamed.H5AuthDialogOkListener;
import unnamed.H5AuthFinishOnClickListener;
import unnamed.H5AuthFirstRunnable;
import unnamed.H5AuthLoadUrlRunnable;
import unnamed.H5AuthSecondRunnable;
import unnamed.H5AuthSslState;
import unnamed.H5AuthThirdRunnable;
import unnamed.WebSession;

public class H5AuthActivity extends Activity {
    /** The page function that takes the JS bridge's answers. */
    private static final String JS_CALLBACK = "bridgeCallback";

    private WebView webView;
    private ProgressDialog loading;
    private boolean sslErrorAccepted;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebSession.current = WebSession.create();
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new b(this));
        setContentView(webView);
        webView.post(new H5AuthSecondRunnable(this));
        webView.post(new H5AuthFirstRunnable(this));
    }

    /** Loads the sign-in page (also from a worker thread, when the user retries). */
    public static void a(H5AuthActivity activity) {
        String url = activity.getIntent().getStringExtra("url");
        if (url != null) {
            activity.runOnUiThread(new H5AuthLoadUrlRunnable(activity, url));
        }
    }

    /** Hands an answer of the JS bridge to the page. */
    public static void a(H5AuthActivity activity, BridgeMessage message) {
        try {
            activity.runOnUiThread(new H5AuthLoadUrlRunnable(activity,
                    "javascript:" + JS_CALLBACK + "(" + message.toJson() + ")"));
        } catch (JSONException ignored) {
        }
    }

    /** Whether the user chose to go on after a certificate error. */
    public static void a(H5AuthActivity activity, boolean accepted) {
        activity.sslErrorAccepted = accepted;
    }

    /** Shows the loading indicator. */
    public static void b(H5AuthActivity activity) {
        activity.loading = ProgressDialog.show(activity, null, "正在加载...");
    }

    /** Hides the loading indicator. */
    public static void c(H5AuthActivity activity) {
        if (activity.loading != null) {
            activity.loading.dismiss();
            activity.loading = null;
        }
    }

    public static WebView d(H5AuthActivity activity) {
        return activity.webView;
    }

    @Override
    public void finish() {
        c(this);
        setResult(WebSession.current.success ? RESULT_OK : RESULT_CANCELED);
        super.finish();
    }

    /** Follows the page: hides the loading indicator, offers a retry on a load error, asks on a certificate error. */
    public static class b extends WebViewClient {
        public final H5AuthActivity this$0;

        b(H5AuthActivity activity) {
            this.this$0 = activity;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            this$0.runOnUiThread(new H5AuthThirdRunnable(this$0));
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            new AlertDialog.Builder(this$0).setMessage("网络连接失败，是否重试？")
                    .setPositiveButton("重试", new H5AuthDialogOkListener(this$0))
                    .setNegativeButton("退出", new H5AuthFinishOnClickListener(this$0))
                    .show();
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            if (this$0.sslErrorAccepted) {
                handler.proceed();
            } else {
                new H5AuthSslState(this, handler).show();
            }
        }
    }
}
