/*
 * A click listener, built through create, that forwards each click and the clicked view to
 * SearchActivity.onChannelSearchClick for its activity.
 */
package unnamed;

import android.view.View;

import com.selnofen.search.SearchActivity;

public final class SearchClickListener implements View.OnClickListener {

    private final SearchActivity activity;

    private SearchClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(SearchActivity activity) {
        return new SearchClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        SearchActivity.onChannelSearchClick(activity, v);
    }

}
