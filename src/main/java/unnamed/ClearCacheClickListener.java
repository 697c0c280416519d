/*
 * Confirm button of the clear-cache dialog: closes the dialog, deletes the file cache, then
 * measures the cache again so the shown size updates.
 */
package unnamed;

import android.view.View;
import android.webkit.WebView;

final class ClearCacheClickListener implements View.OnClickListener {

    private final SettingsPresenter presenter;

    private ClearCacheClickListener(SettingsPresenter presenter) {
        this.presenter = presenter;
    }

    public static View.OnClickListener create(SettingsPresenter presenter) {
        return new ClearCacheClickListener(presenter);
    }

    @Override
    public void onClick(View view) {
        // clear cache
        presenter.cacheDialog.dismiss();
        presenter.cacheDialog = null;

        FileUtils.clearCache(presenter.activity);
        // A throwaway WebView is created only to clear the WebView cache, disk files included, and
        // is destroyed right after.
        final WebView webView = new WebView(presenter.activity);
        webView.clearCache(true);
        webView.destroy();

        presenter.loadCacheSize();
    }
}
