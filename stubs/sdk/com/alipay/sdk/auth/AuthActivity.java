// Stand-in for Alipay's sign-in page (com.alipay.sdk.auth.AuthActivity): shows the page of its Intent's "url" in
// a WebView, with the accessors and the nested class b that the project's Auth* pieces call. There is no Alipay
// server here: it answers cancelled (RESULT_CANCELED) when it closes, unless WebSession.current.success has been set.
package com.alipay.sdk.auth;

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
import unnamed.AuthDialogOkListener;
import unnamed.AuthFinishOnClickListener;
import unnamed.AuthInitRunnable;
import unnamed.AuthJsEvalRunnable;
import unnamed.AuthLoadUrlRunnable;
import unnamed.AuthPrimaryRunnable;
import unnamed.AuthSslState;
import unnamed.AuthTertiaryRunnable;
import unnamed.WebSession;

public class AuthActivity extends Activity {
    /** The page function that takes the JS bridge's answers. */
    private static final String JS_CALLBACK = "bridgeCallback";

    private WebView webView;
    private ProgressDialog loading;
    private boolean sslErrorAccepted;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebSession.current = WebSession.create();
        runOnUiThread(new AuthInitRunnable(this));
        runOnUiThread(new AuthPrimaryRunnable(this));
    }

    /** Sets up the page's WebView. */
    public static void i(AuthActivity activity) {
        activity.webView = new WebView(activity);
        activity.webView.getSettings().setJavaScriptEnabled(true);
        activity.webView.setWebViewClient(new b(activity));
        activity.setContentView(activity.webView);
    }

    /** Loads the sign-in page (also from a worker thread, when the user retries). */
    public static void a(AuthActivity activity) {
        String url = activity.getIntent().getStringExtra("url");
        if (url != null) {
            activity.runOnUiThread(new AuthLoadUrlRunnable(activity, url));
        }
    }

    /** Hands an answer of the JS bridge to the page. */
    public static void a(AuthActivity activity, BridgeMessage message) {
        try {
            activity.runOnUiThread(new AuthJsEvalRunnable(activity,
                    JS_CALLBACK + "(" + message.toJson() + ")"));
        } catch (JSONException ignored) {
        }
    }

    /** Whether the user chose to go on after a certificate error. */
    public static void a(AuthActivity activity, boolean accepted) {
        activity.sslErrorAccepted = accepted;
    }

    /** Shows the loading indicator. */
    public static void b(AuthActivity activity) {
        activity.loading = ProgressDialog.show(activity, null, "正在加载...");
    }

    /** Hides the loading indicator. */
    public static void c(AuthActivity activity) {
        if (activity.loading != null) {
            activity.loading.dismiss();
            activity.loading = null;
        }
    }

    public static WebView d(AuthActivity activity) {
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
        public final AuthActivity this$0;

        b(AuthActivity activity) {
            this.this$0 = activity;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            this$0.runOnUiThread(new AuthTertiaryRunnable(this$0));
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            new AlertDialog.Builder(this$0).setMessage("网络连接失败，是否重试？")
                    .setPositiveButton("重试", new AuthDialogOkListener(this$0))
                    .setNegativeButton("退出", new AuthFinishOnClickListener(this$0))
                    .show();
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            if (this$0.sslErrorAccepted) {
                handler.proceed();
            } else {
                new AuthSslState(this, handler).show();
            }
        }
    }
}
