/*
 * Click listener that forwards a view click to the activity's static close handler, passing the
 * activity captured at creation.
 */
package unnamed;

import android.view.View;

import com.selnofen.webview.WebViewActivity;

public final class WebViewCloseClick implements View.OnClickListener {
    private final WebViewActivity activity;

    private WebViewCloseClick(WebViewActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(WebViewActivity activity) {
        return new WebViewCloseClick(activity);
    }

    @Override public void onClick(View view) {
        WebViewActivity.onCloseClick(this.activity, view);
    }
}
