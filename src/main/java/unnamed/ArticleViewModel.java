/*
 * Backs an article screen by fetching an article's detail by id and rendering it into an
 * ArticleWebController, while exposing loading and error flags for data binding. requestData runs
 * the call on the IO scheduler and delivers the result on the main scheduler. On success it clears
 * loading and passes the title, tidied content, origin and reformatted release time to the
 * controller; on failure it clears loading and raises error. initPhotoView has to run before a
 * successful response arrives, because rendering goes through photoView. showEmptyOrNetworkError
 * fills the empty-state header according to network connectivity.
 */
package unnamed;

import android.app.Activity;
import android.databinding.ObservableBoolean;
import android.text.TextUtils;
import android.view.View;

import com.seltara.crhtv.R;
import com.selnofen.service.response.RspArticleDetail;

import java.util.Date;
import io.reactivex.functions.Consumer;

public class ArticleViewModel {
    private final Activity activity;
    private TitleBarViewModel stateView;
    private BookHistoryHeader emptyView;
    /**
     * Starts true so the screen shows progress from construction until either callback of
     * requestData clears it.
     */
    private ObservableBoolean loading = new ObservableBoolean(true);
    private ObservableBoolean error = new ObservableBoolean(false);
    private ArticleWebController photoView;

    public ArticleViewModel(Activity activity) {
        this.activity = activity;
        stateView = new TitleBarViewModel(this.activity);
        emptyView = new BookHistoryHeader(activity);
    }

    public TitleBarViewModel getStateView() {
        return stateView;
    }

    public BookHistoryHeader getEmptyView() {
        return emptyView;
    }

    public ObservableBoolean getLoading() {
        return loading;
    }

    public ObservableBoolean getError() {
        return error;
    }

    /**
     * Creates and attaches the renderer used by loadContent; until this runs, photoView is null
     * and a success callback would have nowhere to render.
     */
    public void initPhotoView(View v) {
        photoView = new ArticleWebController(activity);
        photoView.attach(v);
    }

    public void requestData(String objectId) {
        RequestParams params = new RequestParams();
        params.addString("id", objectId);
        ArticleApi api = ApiClient.getRetrofit().create(ArticleApi.class);
        // The id is sent as a flat parameter map; observing on the main scheduler keeps the
        // ObservableBoolean updates and the web controller calls on the UI thread.
        api
                .getArticleDetail(params.toFlatMap())
                .subscribeOn(IoScheduler.get())
                .observeOn(MainScheduler.get())
                .subscribe(new Consumer<RspArticleDetail>() {
                    @Override
                    public void accept(RspArticleDetail rspArticleDetail) throws Exception {
                        LogUtils.info("ArticleWebViewModel", "requestData, success!");
                        // Loading is cleared before rendering, so the progress state ends even if
                        // rendering itself fails.
                        loading.set(false);
                        showArticle(rspArticleDetail);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.info("ArticleWebViewModel", "requestData, error! throwable = " + throwable.getMessage());
                        // Both outcomes clear loading; only this path sets error, and nothing here
                        // resets it to false.
                        loading.set(false);
                        error.set(true);
                    }
                });
    }

    private void showArticle(RspArticleDetail rspArticleDetail) {
        RspArticleDetail.DataBean data = rspArticleDetail.getData();
        String title = data.getTitle();
        String content = data.getContent();
        String origin = data.getOrigin();
        String time = data.getReleased_at();
        // The release time string is parsed into a Date and then formatted again from its epoch
        // milliseconds.
        final Date date = TimeFormatUtils.parseDate(time);
        String formatTime = TimeFormatUtils.formatTime(date.getTime());
        String trimmedContent = trimParagraphs(content);
        loadContent(title, trimmedContent, origin, formatTime, "article");
    }

    private String trimParagraphs(String originalContent) {
        if (!TextUtils.isEmpty(originalContent)) {
            // Removes only whitespace directly after an opening paragraph tag, newlines included;
            // for example "<p>\n  Hello" becomes "<p>Hello". Null or empty content is returned as
            // it is.
            return originalContent.replaceAll("<p>\\s+", "<p>");
        }
        return originalContent;
    }

    private void loadContent(String title, String content, String source, String time, String type) {
        // The controller takes its arguments in a different order (title, source, time, content,
        // type) from this method's parameters.
        photoView.loadArticle(title, source, time, content, type);
    }

    public void showEmptyOrNetworkError() {
        // If connected, the empty state means there is no content; otherwise it shows the
        // no-network icon and text.
        if (AppUtils.isNetworkConnected(activity)) {
            emptyView.setIcon(ResourceUtils.getDrawableById(R.drawable.icn_no_content));
            emptyView.setText(ResourceUtils.getStringById(R.string.detect_content));
        } else {
            emptyView.setIcon(ResourceUtils.getDrawableById(R.drawable.icn_no_network));
            emptyView.setText(ResourceUtils.getStringById(R.string.detect_network));
        }
    }
}
