/*
 * Click handler that holds one WebViewActivity and forwards each click, together with the clicked
 * view, to that activity's static onNoDataClick.
 */
package unnamed;

import android.view.View;

import com.selnofen.webview.WebViewActivity;

public final class WebViewClickListener implements View.OnClickListener {

  private final WebViewActivity activity;

  private WebViewClickListener(WebViewActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(WebViewActivity activity) {
    return new WebViewClickListener(activity);
  }

  @Override public void onClick(final View view) {
    WebViewActivity.onNoDataClick(activity, view);
  }
}
