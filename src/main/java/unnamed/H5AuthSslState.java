/*
 * Shows a two-button dialog built on holder.this$0. Each button's listener receives this object
 * and reaches the holder and the SslErrorHandler through it.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.SslErrorHandler;

import com.alipay.sdk.app.H5AuthActivity;

/**
 * 页面证书有误时的询问：继续（H5AuthSslProceedListener）或放弃并关闭页面（H5AuthSslCancelListener）。
 */
public final class H5AuthSslState {
    final H5AuthActivity.b holder;
    /**
     * Not used here; it is kept so the button listeners can reach it through this object.
     */
    final SslErrorHandler handler;

    public H5AuthSslState(H5AuthActivity.b holder, SslErrorHandler handler) {
        this.holder = holder;
        this.handler = handler;
    }

    public void show() {
        new AlertDialog.Builder(holder.this$0)
                .setMessage("安全证书有误，是否继续？")
                .setPositiveButton("继续", new H5AuthSslProceedListener(this))
                .setNegativeButton("退出", new H5AuthSslCancelListener(this))
                .show();
    }
}
