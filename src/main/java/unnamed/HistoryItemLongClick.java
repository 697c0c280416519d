/*
 * Long-click handler for a history row that posts "history_list_item_long_click" with the row's
 * current keyword, unescaped and possibly null.
 */
package unnamed;

import android.view.View;

import org.greenrobot.eventbus.EventBus;

final class HistoryItemLongClick implements View.OnLongClickListener {
    private final HistoryViewModel viewModel;

    private HistoryItemLongClick(HistoryViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static View.OnLongClickListener create(HistoryViewModel viewModel) {
        return new HistoryItemLongClick(viewModel);
    }

    @Override
    public boolean onLongClick(View v) {
        EventBus.getDefault().post(new EventMessage("history_list_item_long_click", viewModel.getQueryText().get()));
        // Returning true consumes the long press, so no ordinary click follows it.
        return true;
    }
}
