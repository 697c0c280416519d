/*
 * RxJava success consumer for the search request. It casts the emitted value to RspSearchResult
 * and passes it, with its view model, to SearchResultViewModel.onSearchResponse, which either
 * sorts the results into lists or shows the empty state.
 */
package unnamed;

import com.selnofen.service.response.RspSearchResult;

import io.reactivex.functions.Consumer;

final class SearchResultSuccessConsumer implements Consumer {
    private final SearchResultViewModel viewModel;

    private SearchResultSuccessConsumer(SearchResultViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Consumer create(SearchResultViewModel viewModel) {
        return new SearchResultSuccessConsumer(viewModel);
    }

    @Override
    public void accept(Object obj) throws Exception {
        SearchResultViewModel.onSearchResponse(viewModel, (RspSearchResult) obj);
    }
}
