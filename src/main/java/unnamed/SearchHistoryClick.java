/*
 * Click handler that clears the search history through the SearchModel given at creation.
 */
package unnamed;

import android.view.View;

final class SearchHistoryClick implements View.OnClickListener {
    private final SearchModel model;

    private SearchHistoryClick(SearchModel model) {
        this.model = model;
    }

    public static View.OnClickListener create(SearchModel model) {
        return new SearchHistoryClick(model);
    }

    @Override
    public void onClick(View v) {
        model.clearHistory();
    }
}
