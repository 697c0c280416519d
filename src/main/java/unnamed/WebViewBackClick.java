/*
 * Click listener that forwards a view click to the activity's static back handler, passing the
 * activity captured at creation.
 */
package unnamed;

import android.view.View;

import com.selnofen.webview.WebViewActivity;

public final class WebViewBackClick implements View.OnClickListener {
    private final WebViewActivity activity;

    private WebViewBackClick(WebViewActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(WebViewActivity activity) {
        return new WebViewBackClick(activity);
    }

    @Override public void onClick(View view) {
        WebViewActivity.onBackClick(this.activity, view);
    }
}
