/*
 * Builds a two-button dialog on holder.this$0. Both button listeners get this object, and through
 * it the holder and the SslErrorHandler.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.SslErrorHandler;

import com.alipay.sdk.app.H5PayActivity;

/**
 * 页面证书有误时的询问：继续（H5PaySslProceedListener）或放弃并关闭页面（H5PaySslCancelListener）。
 */
public final class H5PaySslState {
    final H5PayActivity.b holder;
    /**
     * Kept only for the button listeners, which read it through this object.
     */
    final SslErrorHandler handler;

    public H5PaySslState(H5PayActivity.b holder, SslErrorHandler handler) {
        this.holder = holder;
        this.handler = handler;
    }

    public void show() {
        new AlertDialog.Builder(holder.this$0)
                .setMessage("安全证书有误，是否继续？")
                .setPositiveButton("继续", new H5PaySslProceedListener(this))
                .setNegativeButton("退出", new H5PaySslCancelListener(this))
                .show();
    }
}
