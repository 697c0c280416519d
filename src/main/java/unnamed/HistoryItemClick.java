/*
 * Click handler for a history row that forwards the row's keyword as an "on_search" event. It
 * reads the keyword from its HistoryViewModel when the click happens, not when the handler is
 * created.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import org.greenrobot.eventbus.EventBus;

final class HistoryItemClick implements View.OnClickListener {
    private final HistoryViewModel viewModel;

    private HistoryItemClick(HistoryViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static View.OnClickListener create(HistoryViewModel viewModel) {
        return new HistoryItemClick(viewModel);
    }

    @Override
    public void onClick(View v) {
        // When the keyword is null or empty, nothing is posted.
        if (!TextUtils.isEmpty(viewModel.getQueryText().get())) {
            // Single quotes are doubled before the keyword is passed on
            final String keyword = viewModel.getQueryText().get().replace("'", "''");
            // For example, it's becomes it''s in the posted payload.
            EventBus.getDefault().post(new EventMessage("on_search", keyword));
        }
    }
}
