/*
 * Click listener that forwards a view click to the activity's static share handler, passing the
 * activity captured at creation.
 */
package unnamed;

import android.view.View;

import com.selnofen.webview.WebViewActivity;

public final class WebViewShareClick implements View.OnClickListener {
    private final WebViewActivity activity;

    private WebViewShareClick(WebViewActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(WebViewActivity activity) {
        return new WebViewShareClick(activity);
    }

    @Override public void onClick(View view) {
        WebViewActivity.onShareClick(this.activity, view);
    }
}
