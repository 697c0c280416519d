/*
 * Click handler for the search bar's cancel button. It empties the hint text and posts
 * "show_search_history" with a null payload, the same event the text watcher posts when the field
 * becomes empty.
 */
package unnamed;

import android.view.View;

import org.greenrobot.eventbus.EventBus;

final class SearchBarCancelClick implements View.OnClickListener {
    private final SearchBarViewModel viewModel;

    private SearchBarCancelClick(SearchBarViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static View.OnClickListener create(SearchBarViewModel viewModel) {
        return new SearchBarCancelClick(viewModel);
    }

    @Override
    public void onClick(View v) {
        viewModel.getHintText().set("");
        EventBus.getDefault().post(new EventMessage("show_search_history", null));
    }
}
