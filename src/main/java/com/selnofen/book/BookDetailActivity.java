/*
 * Shows one book's details, looked up by the "detail_content_id" intent extra. handleIntent sends
 * two independent Retrofit requests, one for the detail and one for related books. Each runs on
 * the IO scheduler and delivers on the main scheduler to consumer objects built with this
 * activity. Successful responses come back through the static callbacks to the private bind
 * methods, which fill the data-bound header and content. onNewIntent shows the loading state and
 * repeats the whole sequence for the new id.
 */
package com.selnofen.book;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;

import com.seltara.crhtv.R;
import com.selnofen.base.activity.BaseHeaderActivity;
import com.selnofen.service.response.RspBookDetail;
import com.selnofen.service.response.RspRelatedBook;

import unnamed.ApiClient;
import unnamed.RequestParams;
import unnamed.BookApi;
import unnamed.TimeFormatUtils;
import unnamed.LogUtils;
import unnamed.MainScheduler;
import unnamed.IoScheduler;
import unnamed.BookDetailConsumer;
import unnamed.BookDetailErrorConsumer;
import unnamed.BookDetailClickListener;
import unnamed.RelatedBookConsumer;
import unnamed.RelatedBookErrorConsumer;
import unnamed.BookDownloadManager;
import unnamed.RelatedBooksAdapter;
import unnamed.BookDetailViewModel;
import unnamed.ActivityBookDetailBinding;
import unnamed.HeaderBookDetailBinding;

public class BookDetailActivity extends BaseHeaderActivity<HeaderBookDetailBinding, ActivityBookDetailBinding> {
    /**
     * Read from the intent extra. It is null if the extra is absent and is sent unchanged in both
     * requests.
     */
    private String contentId;
    /**
     * Stays null until the detail response is bound. getHeaderUrl and onActionClick read it.
     */
    private BookDetailViewModel detailModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_detail);

        // onNewIntent reuses the same path, so both requests are repeated for each new intent.
        handleIntent(getIntent());
    }

    private void handleIntent(Intent intent) {
        contentId = intent.getStringExtra("detail_content_id");
        LogUtils.log("BookDetailActivity", "mContentId = " + contentId);

        // The two requests do not wait for each other, so the related list may be bound before or
        // after the detail.
        requestBookDetailData();
        requestRelatedBookData();
    }

    private void requestBookDetailData() {
        RequestParams params = new RequestParams();
        params.addString("id", contentId);
        // Work runs on the IO scheduler and results arrive on the main scheduler, so the bind
        // methods can touch views directly.
        ApiClient.getRetrofit().create(BookApi.class)
                .getBookDetail(params.toFlatMap())
                .subscribeOn(IoScheduler.get())
                .observeOn(MainScheduler.get())
                .subscribe(BookDetailConsumer.create(this), BookDetailErrorConsumer.getInstance());
    }

    /**
     * Logs, then binds the response on the given activity. This is the only path that reaches
     * bindBookDetail.
     */
    public static void onBookDetailLoaded(BookDetailActivity activity, RspBookDetail rspBookDetail) throws Exception {
        LogUtils.log("BookDetailActivity", "requestBookDetailData, success!");
        activity.bindBookDetail(rspBookDetail);
    }

    /**
     * Only logs, so showContent is never called and the screen stays in whatever state it was in.
     */
    public static void onBookDetailError(Throwable throwable) throws Exception {
        LogUtils.log("BookDetailActivity", "requestBookDetailData, error! throwable = " + throwable);
    }

    private void bindBookDetail(RspBookDetail rspBookDetail) {
        // Title and subtitle come from the new model. The subtitle is the author prefixed by a
        // fixed label.
        detailModel = new BookDetailViewModel(rspBookDetail.getData());
        setTitle(detailModel.getTitle());
        setSubtitle("作者：" + detailModel.getAuthor());

        // A null or unparseable update time is left as received, so the header and content are
        // still shown.
        try {
            // The raw update time is parsed and reformatted, and the model value is replaced only
            // if both steps succeed.
            String updateTime = TimeFormatUtils.formatDate(TimeFormatUtils.parseDate(detailModel.getUpdateTime()).getTime());
            detailModel.setUpdateTime(updateTime);
        } catch (Exception e) {
            LogUtils.log("BookDetailActivity", "bindBookDetail, update time not formatted: " + e);
        }
        // Applies the header binding now rather than on the next frame, so the header is filled
        // before the cover loads and the content is shown.
        headerBinding.setDetail(detailModel);
        headerBinding.executePendingBindings();

        contentBinding.expandTextView.setText(detailModel.getDescription(), -1, null, null);
        contentBinding.startReadView.setOnClickListener(BookDetailClickListener.create(this));

        // detailModel is set by this point, so getHeaderUrl returns the cover URL rather than an
        // empty string.
        loadHeader(getHeaderUrl(), getHeaderView());
        showContent();
    }

    /**
     * setContext comes before downloadBook so the manager has the activity when the book is opened. A
     * click before the detail has loaded cannot happen because the listener is only set in
     * bindBookDetail.
     */
    public static void onActionClick(BookDetailActivity activity, View v) {
        BookDownloadManager.getInstance().setContext(activity);
        BookDownloadManager.getInstance().downloadBook(activity.detailModel, activity.contentBinding.startReadView);
    }

    private void requestRelatedBookData() {
        RequestParams params = new RequestParams();
        params.addString("content_id", contentId);
        // The content type is sent as a fixed integer alongside the id.
        params.addInt("content_type", 26);

        ApiClient.getRetrofit().create(BookApi.class)
                .getRelatedBooks(params.toFlatMap())
                .subscribeOn(IoScheduler.get())
                .observeOn(MainScheduler.get())
                .subscribe(RelatedBookConsumer.create(this), RelatedBookErrorConsumer.getInstance());
    }

    public static void onRelatedBooksLoaded(BookDetailActivity activity, RspRelatedBook rspRelatedBook) throws Exception {
        LogUtils.log("BookDetailActivity", "requestRelatedBookData, success!");
        activity.bindRelatedBooks(rspRelatedBook);
    }

    public static void onRelatedBooksError(Throwable throwable) throws Exception {
        LogUtils.log("BookDetailActivity", "requestRelatedBookData, error! message = " + throwable.getMessage());
    }

    private void bindRelatedBooks(RspRelatedBook rspRelatedBook) {
        // Each response creates a new layout manager and adapter, replacing any list bound by an
        // earlier request.
        contentBinding.relatedBooksList.setLayoutManager(new LinearLayoutManager(this));
        RelatedBooksAdapter relatedBooksAdapter = new RelatedBooksAdapter(this);
        relatedBooksAdapter.setBooks(rspRelatedBook.getData());
        contentBinding.relatedBooksList.setAdapter(relatedBooksAdapter);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Hides the current content until the new detail response reaches showContent in
        // bindBookDetail.
        showLoading();

        handleIntent(intent);
    }

    @Override
    protected int getHeaderLayoutId() {
        return R.layout.header_book_detail;
    }

    @Override
    protected String getHeaderUrl() {
        // Returns an empty string while no detail has been bound, such as when loadHeader runs
        // before a response arrives.
        return detailModel == null ? "" : detailModel.getCoverUrl();
    }

    @Override
    protected ImageView getHeaderView() {
        return headerBinding.coverImage;
    }
}
