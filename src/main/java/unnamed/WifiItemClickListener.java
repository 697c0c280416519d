/*
 * Turns a list row click into a call to WifiItemViewModel.onItemClick with the row's view model.
 */
package unnamed;

import android.view.View;

/**
 * WiFi 列表条目点击监听器
 */
final class WifiItemClickListener implements View.OnClickListener {
    private final WifiItemViewModel viewModel;

    private WifiItemClickListener(WifiItemViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * A new listener per view model, typed only as View.OnClickListener for callers.
     */
    public static View.OnClickListener create(WifiItemViewModel viewModel) {
        return new WifiItemClickListener(viewModel);
    }

    @Override
    public void onClick(View v) {
        WifiItemViewModel.onItemClick(viewModel, v);
    }
}
