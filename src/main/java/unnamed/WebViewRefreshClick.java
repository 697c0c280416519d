/*
 * Click listener that forwards a view click to the activity's static refresh handler, passing the
 * activity captured at creation.
 */
package unnamed;

import android.view.View;

import com.selnofen.webview.WebViewActivity;

public final class WebViewRefreshClick implements View.OnClickListener {
    private final WebViewActivity activity;

    private WebViewRefreshClick(WebViewActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(WebViewActivity activity) {
        return new WebViewRefreshClick(activity);
    }

    @Override public void onClick(View view) {
        WebViewActivity.onRefreshClick(this.activity, view);
    }
}
