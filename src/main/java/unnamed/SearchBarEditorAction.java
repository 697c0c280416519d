/*
 * Keyboard action handler for the search field: the IME search action submits the search through
 * the view model's activity, which must be a SearchActivity or the cast throws ClassCastException.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.selnofen.search.SearchActivity;

final class SearchBarEditorAction implements TextView.OnEditorActionListener {
    private final SearchBarViewModel viewModel;

    private SearchBarEditorAction(SearchBarViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static TextView.OnEditorActionListener create(SearchBarViewModel viewModel) {
        return new SearchBarEditorAction(viewModel);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (EditorInfo.IME_ACTION_SEARCH == actionId) {
            ((SearchActivity) viewModel.activity).submitSearch();
        }
        // True is returned for every action id, so the field also consumes other editor actions
        // without handling them.
        return true;
    }
}
