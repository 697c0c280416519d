/*
 * Pairs the holder and the SslErrorHandler of one certificate error, so that the two dialog
 * listeners, each given this object, can reach them. show builds the dialog with holder.this$0 as
 * its context.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.SslErrorHandler;

import com.alipay.sdk.auth.AuthActivity;

/**
 * 页面证书有误时的询问：继续（AuthSslProceedListener）或放弃并关闭页面（AuthSslCancelListener）。
 */
public final class AuthSslState {
    final AuthActivity.b holder;
    final SslErrorHandler handler;

    public AuthSslState(AuthActivity.b holder, SslErrorHandler handler) {
        this.holder = holder;
        this.handler = handler;
    }

    public void show() {
        new AlertDialog.Builder(holder.this$0)
                .setMessage("安全证书有误，是否继续？")
                .setPositiveButton("继续", new AuthSslProceedListener(this))
                .setNegativeButton("退出", new AuthSslCancelListener(this))
                .show();
    }
}
