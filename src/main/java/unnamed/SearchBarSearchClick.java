/*
 * Click handler for the search button. It submits the search the same way the keyboard search
 * action does and likewise needs the view model's activity to be a SearchActivity.
 */
package unnamed;

import android.view.View;

import com.selnofen.search.SearchActivity;

final class SearchBarSearchClick implements View.OnClickListener {
    private final SearchBarViewModel viewModel;

    private SearchBarSearchClick(SearchBarViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static View.OnClickListener create(SearchBarViewModel viewModel) {
        return new SearchBarSearchClick(viewModel);
    }

    @Override
    public void onClick(View v) {
        ((SearchActivity) viewModel.activity).submitSearch();
    }
}
