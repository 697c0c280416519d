// Stand-in for Alipay's H5 pay page (com.alipay.sdk.app.H5PayActivity): shows the page of its Intent's "url" in a
// WebView, with the accessors and nested classes the project's H5Pay* pieces call. There is no Alipay server here:
// it answers unpaid (RESULT_CANCELED) when it closes, unless WebSession.current.success has been set.
package com.alipay.sdk.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.net.http.SslError;
import android.os.Bundle;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import unnamed.H5PayInitRunnable;
import unnamed.H5PayJsAlertCancelListener;
import unnamed.H5PayJsAlertConfirmListener;
import unnamed.H5PayJsConfirmCancelListener;
import unnamed.H5PayJsConfirmConfirmListener;
import unnamed.H5PayJsPromptCancelListener;
import unnamed.H5PayJsPromptConfirmListener;
import unnamed.H5PaySslState;
import unnamed.WebSession;

public class H5PayActivity extends Activity {
    private WebView webView;
    private boolean sslErrorAccepted;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebSession.current = WebSession.create();
        webView = new WebView(this);
        webView.setWebViewClient(new b(this));
        webView.setWebChromeClient(new a());
        setContentView(webView);
        webView.post(new H5PayInitRunnable(this));
    }

    /** Whether the user chose to go on after a certificate error. */
    public static void a(H5PayActivity activity, boolean accepted) {
        activity.sslErrorAccepted = accepted;
    }

    /** Loads the pay page. */
    public static void f(H5PayActivity activity) {
        String url = activity.getIntent().getStringExtra("url");
        if (url != null) {
            activity.webView.loadUrl(url);
        }
    }

    @Override
    public void finish() {
        setResult(WebSession.current.success ? RESULT_OK : RESULT_CANCELED);
        super.finish();
    }

    /** The page's alert, confirm and prompt dialogs. */
    public class a extends WebChromeClient {
        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            new AlertDialog.Builder(H5PayActivity.this).setMessage(message)
                    .setPositiveButton("确定", new H5PayJsAlertConfirmListener(this, result))
                    .setNegativeButton("取消", new H5PayJsAlertCancelListener(this, result))
                    .show();
            return true;
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
            new AlertDialog.Builder(H5PayActivity.this).setMessage(message)
                    .setPositiveButton("确定", new H5PayJsConfirmConfirmListener(this, result))
                    .setNegativeButton("取消", new H5PayJsConfirmCancelListener(this, result))
                    .show();
            return true;
        }

        @Override
        public boolean onJsPrompt(WebView view, String url, String message, String defaultValue,
                                  JsPromptResult result) {
            new AlertDialog.Builder(H5PayActivity.this).setMessage(message)
                    .setPositiveButton("确定", new H5PayJsPromptConfirmListener(this, result))
                    .setNegativeButton("取消", new H5PayJsPromptCancelListener(this, result))
                    .show();
            return true;
        }
    }

    /** Asks before going on after a certificate error. */
    public static class b extends WebViewClient {
        public final H5PayActivity this$0;

        b(H5PayActivity activity) {
            this.this$0 = activity;
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            if (this$0.sslErrorAccepted) {
                handler.proceed();
            } else {
                new H5PaySslState(this, handler).show();
            }
        }
    }
}
