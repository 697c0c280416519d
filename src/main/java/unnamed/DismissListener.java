/*
 * Clears CartBarViewModel's dialogShowing whenever the popup closes, by any route, so the next
 * toggleCart opens it again instead of dismissing.
 */
package unnamed;

import android.widget.PopupWindow;

final class DismissListener implements PopupWindow.OnDismissListener {
    private final CartBarViewModel viewModel;

    private DismissListener(CartBarViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static PopupWindow.OnDismissListener create(CartBarViewModel viewModel) {
        return new DismissListener(viewModel);
    }

    @Override
    public void onDismiss() {
        viewModel.dialogShowing = false;
    }
}
