/*
 * Runs a title search and sorts the response into four observable lists that the result tabs
 * observe, while observable flags drive which parts of the screen show. search resets the flags,
 * marks loading and sends the request. The response arrives on the main thread through the two
 * consumers. onSearchResponse then either sorts the items in handleResult or falls back to
 * showEmpty, which request errors also reach.
 */
package unnamed;

import android.databinding.ObservableArrayList;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableList;

import com.selnofen.service.response.RspSearchResult;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SearchResultViewModel extends BasePresenter {

    private ObservableList<RspSearchResult.DataBean> resultItems = new ObservableArrayList<>();
    private ObservableList<RspSearchResult.DataBean> resultCache = new ObservableArrayList<>();
    private ObservableBoolean movieFlag = new ObservableBoolean(false);
    private ObservableBoolean showFlag = new ObservableBoolean(false);
    private ObservableBoolean newsFlag = new ObservableBoolean(false);
    private ObservableBoolean musicFlag = new ObservableBoolean(false);
    private ObservableBoolean loadingFlag = new ObservableBoolean(false);
    /**
     * emptyFlag starts true; search sets it false, handleResult sets it true and showEmpty sets it
     * false.
     */
    private ObservableBoolean emptyFlag = new ObservableBoolean(true);

    private ObservableArrayList<FeedItem> searchItems = new ObservableArrayList<>();
    private ObservableArrayList<FeedItem> newsItems = new ObservableArrayList<>();
    private ObservableArrayList<FeedItem> musicItems = new ObservableArrayList<>();
    private ObservableArrayList<FeedItem> showItems = new ObservableArrayList<>();

    public ObservableBoolean getMovieFlag() {
        return movieFlag;
    }

    public ObservableBoolean getShowFlag() {
        return showFlag;
    }

    public ObservableBoolean getNewsFlag() {
        return newsFlag;
    }

    public ObservableBoolean getMusicFlag() {
        return musicFlag;
    }

    public ObservableBoolean getLoadingFlag() {
        return loadingFlag;
    }

    public ObservableBoolean getEmptyFlag() {
        return emptyFlag;
    }

    /**
     * All four section flags go false and loading goes true before the request is sent.
     */
    public void search(String keyword) {
        this.movieFlag.set(false);
        this.showFlag.set(false);
        this.newsFlag.set(false);
        this.musicFlag.set(false);

        this.loadingFlag.set(true);
        this.emptyFlag.set(false);
        requestSearch(keyword);
    }

    private void handleResult(RspSearchResult result) {
        // This is reached only with non-null, non-empty data, as checked in onSearchResponse.
        List<RspSearchResult.DataBean> dataBeans = result.getData();
        final ArrayList<FeedItem> video = new ArrayList<>();
        final ArrayList<FeedItem> small = new ArrayList<>();
        final ArrayList<FeedItem> texts = new ArrayList<>();
        final ArrayList<FeedItem> medium = new ArrayList<>();
        // Content types 1 and 4 go to video, 26 to small, 19 and 20 to texts, and 23 and 24 to
        // medium; any other type is dropped.
        for (RspSearchResult.DataBean dataBean : dataBeans) {
            switch (dataBean.getContent_type()) {
                case 1:
                    video.add(new VideoItem(dataBean));
                    break;
                case 4:
                    video.add(new EpgSearchItem(dataBean));
                    break;
                case 26:
                    small.add(new SimpleFeedItem(dataBean));
                    break;
                case 19:
                    texts.add(new NewsItem(dataBean, 1));
                    break;
                case 20:
                    texts.add(new NewsItem(dataBean, 2));
                    break;
                case 23:
                    medium.add(new OverlayTypeItem(dataBean, OverlayTypeItem.TYPE_LARGE));
                    break;
                case 24:
                    medium.add(new OverlayTypeItem(dataBean, OverlayTypeItem.TYPE_SMALL));
                    break;
                default:
                    break;
            }
        }

        // Each list is cleared before it is refilled: video goes to showItems, medium to
        // musicItems, texts to searchItems and small to newsItems. An empty bucket adds nothing,
        // so that list's observers see only the removal and no insertion.
        showItems.clear();
        if (!AppUtils.isEmpty(video)) {
            showItems.addAll(video);
        }

        musicItems.clear();
        if (!AppUtils.isEmpty(medium)) {
            musicItems.addAll(medium);
        }

        searchItems.clear();
        if (!AppUtils.isEmpty(texts)) {
            searchItems.addAll(texts);
        }

        newsItems.clear();
        if (!AppUtils.isEmpty(small)) {
            newsItems.addAll(small);
        }

        // movieFlag is the inverse of isFound, so it is true when the response reports nothing
        // found.
        if (result.isFound()) {
            this.movieFlag.set(false);
        } else {
            this.movieFlag.set(true);
        }

        this.showFlag.set(true);

        this.emptyFlag.set(true);
        this.musicFlag.set(false);
        this.newsFlag.set(false);

        // All four buckets can be empty when every item had an unhandled type; the empty state
        // then overrides the flags just set. Otherwise the tabs are told to refresh their
        // placeholders.
        if (video.size() == 0 && medium.size() == 0 && texts.size() == 0 && small.size() == 0) {
            showEmpty();
        } else {
            EventBus.getDefault().post(new EventMessage("select_result_movie_page"));
        }

        // Loading ends last, after either showEmpty or the event post.
        this.loadingFlag.set(false);
    }

    /**
     * Shared by an empty response, a failed request and a response whose items all have unhandled
     * types. Afterwards newsFlag is the only true flag.
     */
    public void showEmpty() {
        this.musicFlag.set(false);
        this.showFlag.set(false);
        this.emptyFlag.set(false);
        this.loadingFlag.set(false);

        this.movieFlag.set(false);
        this.newsFlag.set(true);
    }

    private void requestSearch(String keyword) {
        final RequestParams requestParams = new RequestParams();
        // The keyword is sent as the "title" parameter.
        requestParams.addString("title", keyword);

        // The request runs on the IO scheduler and both consumers run on the main scheduler, so
        // all list and flag updates happen on the main thread.
        ApiClient.getRetrofit().create(SearchApi.class)
                .search(requestParams.toFlatMap())
                .subscribeOn(IoScheduler.get())
                .observeOn(MainScheduler.get())
                .subscribe(SearchResultSuccessConsumer.create(this), SearchResultErrorConsumer.create(this));
    }

    /**
     * A null result, null data or zero items all lead to showEmpty.
     */
    static void onSearchResponse(SearchResultViewModel viewModel, RspSearchResult result) throws Exception {
        if (result != null && result.getData() != null && result.getData().size() > 0) {
            viewModel.handleResult(result);
        } else {
            viewModel.showEmpty();
        }
    }

    /**
     * The throwable is not inspected; every failure shows the empty state.
     */
    static void onSearchError(SearchResultViewModel viewModel, Throwable error) throws Exception {
        viewModel.showEmpty();
    }

    public ObservableArrayList<FeedItem> getSearchItems() {
        return searchItems;
    }

    public ObservableArrayList<FeedItem> getNewsItems() {
        return newsItems;
    }

    public ObservableArrayList<FeedItem> getMusicItems() {
        return musicItems;
    }

    public ObservableArrayList<FeedItem> getShowItems() {
        return showItems;
    }
}
