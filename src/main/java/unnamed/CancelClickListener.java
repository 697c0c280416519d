/*
 * Cancel button of the clear-cache dialog: dismisses it and nulls the presenter's reference, so
 * the next showClearCacheDialog builds a new dialog.
 */
package unnamed;

import android.view.View;

final class CancelClickListener implements View.OnClickListener {

    private final SettingsPresenter presenter;

    private CancelClickListener(SettingsPresenter presenter) {
        this.presenter = presenter;
    }

    public static View.OnClickListener create(SettingsPresenter presenter) {
        return new CancelClickListener(presenter);
    }

    @Override
    public void onClick(View v) {
        presenter.cacheDialog.dismiss();
        presenter.cacheDialog = null;
    }
}
