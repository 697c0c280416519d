/*
 * RxJava error consumer for the search request. It casts the value to Throwable and passes it,
 * with its view model, to SearchResultViewModel.onSearchError, which shows the empty state.
 */
package unnamed;

import io.reactivex.functions.Consumer;

final class SearchResultErrorConsumer implements Consumer {
    private final SearchResultViewModel viewModel;

    private SearchResultErrorConsumer(SearchResultViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Consumer create(SearchResultViewModel viewModel) {
        return new SearchResultErrorConsumer(viewModel);
    }

    @Override
    public void accept(Object obj) throws Exception {
        SearchResultViewModel.onSearchError(viewModel, (Throwable) obj);
    }
}
